/*
 * Builder for reply messages. The setters and the chained adiciona methods fill the same three
 * fields. montaObjeto copies those fields into a new MensagemRetornoTrafegadaJMS, which criaObjeto
 * then validates.
 */
package br.com.mivalin.jms.padrao;

import br.com.mivalin.jms.type.SituacaoObjetoMensageriaType;

import java.util.List;

public class MensagemRetornoTrafegadaBuilder extends MensagemGenericoTrafegadaBuilder<MensagemRetornoTrafegadaJMS> {

	private SituacaoObjetoMensageriaType situacao;
	private String mensagem;
	private List<JMSException> excessoes;
	
	public MensagemRetornoTrafegadaBuilder() {
	}
	
	public MensagemRetornoTrafegadaBuilder(SituacaoObjetoMensageriaType situacao, String mensagem, List<JMSException> excessoes) {
		this.situacao = situacao;
		this.mensagem = mensagem;
		this.excessoes = excessoes;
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
	
	public void setSituacao(SituacaoObjetoMensageriaType situacao) {
		this.situacao = situacao;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public void setExcessoes(List<JMSException> excessoes) {
		this.excessoes = excessoes;
	}

	/**
	 * Replaces the stored list rather than appending to it, so a second call discards the list
	 * from the first call.
	 */
	public MensagemRetornoTrafegadaBuilder adicionaExcessoes(List<JMSException> excessoes) {
		this.excessoes = excessoes;
		return this;
	}
	
	public MensagemRetornoTrafegadaBuilder adicionaMensagem(String mensagem) {
		this.mensagem = mensagem;
		return this;
	}
	
	public MensagemRetornoTrafegadaBuilder adicionaSituacao(SituacaoObjetoMensageriaType situacao) {
		this.situacao = situacao;
		return this;
	}

	@Override
	public MensagemRetornoTrafegadaJMS montaObjeto() {
		// Passes the same list reference that the builder holds. The constructor stores it without
		// copying, so every object built shares that list.
		return new MensagemRetornoTrafegadaJMS(situacao, mensagem, excessoes);
	}
	
    
}
