/*
 * Builder for the routed MensagemTrafegadaJMS. The routing fields are kept in
 * MensagemBaseTrafegadaBuilder, and a nested builder supplies the payload. montaObjeto reads the
 * stored fields, builds the payload first and then wraps it. The overrides only narrow the return
 * type, so chained calls keep this builder's type.
 */
package br.com.mivalin.jms.padrao;

import br.com.mivalin.jms.type.SistemaType;

import java.util.List;

public class MensagemTrafegadaBuilder<E extends MensagemGenericoTrafegadaJMS> extends MensagemBaseTrafegadaBuilder<MensagemTrafegadaJMS,E> {

    public MensagemTrafegadaBuilder() {
    }
	
	public MensagemTrafegadaBuilder(Long idObjetoOrigem, 
			String nomeUsuarioMensageria, 
			SistemaType sistemaOrigem,
			SistemaType sistemaDestino,
			Long municipioId,
			List<JMSException> excessoes, 
			MensagemGenericoTrafegadaBuilder<E> dadosMensagemBuilder) {
		// Every value, including the error list and the payload builder, is handed to the
		// superclass.
		super(idObjetoOrigem, nomeUsuarioMensageria, sistemaOrigem, sistemaDestino, municipioId, excessoes, dadosMensagemBuilder);
	}
	
	/**
	 * Rebuilds a builder from an existing message. Five routing fields are copied through setters,
	 * and the payload builder comes from montaDadosMensagemBuilder. jsonObjetoOrigem and the error
	 * list are not set here.
	 */
	public MensagemTrafegadaBuilder(MensagemTrafegadaJMS mensagemTrafegadaJMS) {
		setIdObjetoOrigem(mensagemTrafegadaJMS.getIdObjetoOrigem());
		setNomeUsuarioMensageria(mensagemTrafegadaJMS.getNomeUsuarioMensageria());
		setSistemaOrigem(mensagemTrafegadaJMS.getSistemaOrigem());
		setSistemaDestino(mensagemTrafegadaJMS.getSistemaDestino());
		setMunicipioId(mensagemTrafegadaJMS.getMunicipioId());
		setDadosMensagemBuilder(montaDadosMensagemBuilder(mensagemTrafegadaJMS));
	}

	@Override
	public MensagemTrafegadaBuilder<E> adicionaIdObjetoOrigem(Long idObjetoOrigem) {
		// The cast assumes that the superclass method returns this same builder instance.
		return (MensagemTrafegadaBuilder<E>) super.adicionaIdObjetoOrigem(idObjetoOrigem);
	}

	@Override
	public MensagemTrafegadaBuilder<E> adicionaNomeUsuarioMensageria(String nomeUsuarioMensageria) {
		return (MensagemTrafegadaBuilder<E>) super.adicionaNomeUsuarioMensageria(nomeUsuarioMensageria);
	}
	
	@Override
	public MensagemTrafegadaBuilder<E> adicionaSistemaOrigem(SistemaType sistemaOrigem) {
		return (MensagemTrafegadaBuilder<E>) super.adicionaSistemaOrigem(sistemaOrigem);
	}

	@Override
	public MensagemTrafegadaBuilder<E> adicionaSistemaDestino(SistemaType sistemaDestino) {
		return (MensagemTrafegadaBuilder<E>) super.adicionaSistemaDestino(sistemaDestino);
	}

	@Override
	public MensagemTrafegadaBuilder<E> adicionaMunicipioId(Long municipioId) {
		return (MensagemTrafegadaBuilder<E>) super.adicionaMunicipioId(municipioId);
	}
	
	@Override
	public MensagemTrafegadaBuilder<E> adicionaDadosMensagemBuilder(MensagemGenericoTrafegadaBuilder<E> dadosMensagemBuilder) {
		return (MensagemTrafegadaBuilder<E>) super.adicionaDadosMensagemBuilder(dadosMensagemBuilder);
	}

	@Override
	public MensagemTrafegadaJMS montaObjeto() {
		// getDadosMensagemBuilder must not be null here, or this line throws NullPointerException.
		// The payload is built with montaObjeto rather than criaObjeto, so it is not validated at
		// this point. It is checked later by criaObjeto or by
		// MensagemTrafegadaJMS.validaPreenchimento.
		return new MensagemTrafegadaJMS(getIdObjetoOrigem(), getJsonObjetoOrigem(), getNomeUsuarioMensageria(), getSistemaOrigem(), getSistemaDestino(), getMunicipioId(), getDadosMensagemBuilder().montaObjeto());
	}
	
}
