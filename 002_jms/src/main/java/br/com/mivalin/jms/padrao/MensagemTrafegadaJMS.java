/*
 * Routed message envelope that holds routing data and a nested payload message, each checked with
 * Bean Validation. validaPreenchimento checks the envelope first and then the payload.
 */
package br.com.mivalin.jms.padrao;

import br.com.mivalin.jms.type.SistemaType;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class MensagemTrafegadaJMS extends MensagemGenericoTrafegadaJMS implements Serializable {

	private static final long serialVersionUID = -6499079893070995076L;
	
	@NotNull
	private Long idObjetoOrigem;
	
	/**
	 * The only field without a constraint, so it may be null.
	 */
	private String jsonObjetoOrigem;

	@NotNull
	@Size(min=1)
	private String nomeUsuarioMensageria;

	@NotNull
	private SistemaType sistemaOrigem;

	@NotNull
	private SistemaType sistemaDestino;
	
	@NotNull
	private Long municipioId;
	
	@NotNull
	private MensagemGenericoTrafegadaJMS dadosMensagem;
	
	protected MensagemTrafegadaJMS(Long idObjetoOrigem, String jsonObjetoOrigem, String nomeUsuarioMensageria, SistemaType sistemaOrigem, SistemaType sistemaDestino,
	        Long municipioId, MensagemGenericoTrafegadaJMS dadosMensagem) {
		this.idObjetoOrigem = idObjetoOrigem;
		this.jsonObjetoOrigem = jsonObjetoOrigem;
		this.nomeUsuarioMensageria = nomeUsuarioMensageria;
		this.sistemaOrigem = sistemaOrigem;
		this.sistemaDestino = sistemaDestino;
		this.municipioId = municipioId;
		this.dadosMensagem = dadosMensagem;
		// Passes sistemaDestino to the inherited setSistema, after all fields have been assigned.
		setSistema(sistemaDestino);
	}
	public Long getIdObjetoOrigem() {
		return idObjetoOrigem;
	}
	public String getNomeUsuarioMensageria() {
		return nomeUsuarioMensageria;
	}
	public SistemaType getSistemaOrigem() {
		return sistemaOrigem;
	}
	public SistemaType getSistemaDestino() {
		return sistemaDestino;
	}
	public MensagemGenericoTrafegadaJMS getDadosMensagem() {
		return dadosMensagem;
	}

	/**
	 * Valida o preenchimento da própria mensagem e, quando presentes, dos dados da mensagem.
	 * 
	 */
	@Override
	public void validaPreenchimento() throws JMSException {
		// An envelope error throws here, so the payload is checked only when the envelope is
		// valid.
		super.validaPreenchimento();
		
		// A null payload already fails @NotNull in the call above, so this branch is reached only
		// with a payload present.
		if (dadosMensagem != null) {
			dadosMensagem.validaPreenchimento();
		}
	}
	
	public String getJsonObjetoOrigem() {
		return jsonObjetoOrigem;
	}
	public Long getMunicipioId() {
		return municipioId;
	}
}
