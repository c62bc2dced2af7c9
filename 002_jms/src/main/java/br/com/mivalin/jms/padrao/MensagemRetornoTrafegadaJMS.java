/*
 * Reply message that holds a status, a text and an optional error list. situacao and mensagem are
 * @NotNull, while excessoes has no constraint and may be null.
 */
package br.com.mivalin.jms.padrao;

import br.com.mivalin.jms.type.SituacaoObjetoMensageriaType;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;

public class MensagemRetornoTrafegadaJMS extends MensagemGenericoTrafegadaJMS implements Serializable {

	private static final long serialVersionUID = -6266648510516678061L;
	
	@NotNull
	private SituacaoObjetoMensageriaType situacao;
	
	@NotNull
	private String mensagem;
	
	private List<JMSException> excessoes;
	
	/**
	 * Protected, so it is created by MensagemRetornoTrafegadaBuilder or other code in this package
	 * or in subclasses. No checks run here.
	 */
	protected MensagemRetornoTrafegadaJMS(SituacaoObjetoMensageriaType situacao, String mensagem, List<JMSException> excessoes) {
		this.mensagem = mensagem;
		this.excessoes = excessoes;
		this.situacao = situacao;
	}

	public SituacaoObjetoMensageriaType getSituacao() {
		return situacao;
	}

	public String getMensagem() {
		return mensagem;
	}

	public List<JMSException> getExcessoes() {
		return excessoes;
	}
}
