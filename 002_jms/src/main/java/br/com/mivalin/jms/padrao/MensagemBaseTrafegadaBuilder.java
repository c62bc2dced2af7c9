/*
 * Abstract base for builders of traffic messages. It holds the routing and origin fields every
 * message shares, and each adiciona method returns the builder so calls chain. It also keeps a
 * nested builder for the message payload. When rebuilding from a received message,
 * montaDadosMensagemBuilder finds the payload's builder class by name through reflection, creates
 * it and fills it from the payload. Subclasses read these fields through the getters in
 * montaObjeto.
 */
package br.com.mivalin.jms.padrao;

import br.com.arch.jpa.util.ReflectionUtils;
import br.com.mivalin.jms.type.SistemaType;

import java.util.List;

/**
 * E is the payload type that the nested builder produces through its own montaObjeto.
 */
public abstract class MensagemBaseTrafegadaBuilder<T extends MensagemTrafegadaJMS, E extends MensagemGenericoTrafegadaJMS> extends MensagemGenericoTrafegadaBuilder<T> {
    private Long idObjetoOrigem;
    /**
     * Only setJsonObjetoOrigem assigns this; neither constructor nor any adiciona method does.
     */
    private String jsonObjetoOrigem;
    private String nomeUsuarioMensageria;
    private SistemaType sistemaOrigem;
    private SistemaType sistemaDestino;
    private Long municipioId;
    /**
     * Stored as the reference passed in, so the caller's list and this builder see the same
     * changes.
     */
    private List<JMSException> excessoes;
    /**
     * Nested payload builder; when it is null, the subclass's montaObjeto builds a message without
     * a payload.
     */
    private MensagemGenericoTrafegadaBuilder<E> dadosMensagemBuilder;

    //<editor-fold defaultstate="collapsed" desc="Getters e Setters">
    public Long getIdObjetoOrigem() {
        return idObjetoOrigem;
    }

    public void setIdObjetoOrigem(Long idObjetoOrigem) {
        this.idObjetoOrigem = idObjetoOrigem;
    }

    public String getNomeUsuarioMensageria() {
        return nomeUsuarioMensageria;
    }

    public void setNomeUsuarioMensageria(String nomeUsuarioMensageria) {
        this.nomeUsuarioMensageria = nomeUsuarioMensageria;
    }

    public SistemaType getSistemaOrigem() {
        return sistemaOrigem;
    }

    public void setSistemaOrigem(SistemaType sistemaOrigem) {
        this.sistemaOrigem = sistemaOrigem;
    }

    public SistemaType getSistemaDestino() {
        return sistemaDestino;
    }

    public void setSistemaDestino(SistemaType sistemaDestino) {
        this.sistemaDestino = sistemaDestino;
    }

    public MensagemGenericoTrafegadaBuilder<E> getDadosMensagemBuilder() {
        return dadosMensagemBuilder;
    }

    public Long getMunicipioId() {
        return municipioId;
    }

    public void setMunicipioId(Long municipioId) {
        this.municipioId = municipioId;
    }

    public void setDadosMensagemBuilder(MensagemGenericoTrafegadaBuilder<E> dadosMensagemBuilder) {
        this.dadosMensagemBuilder = dadosMensagemBuilder;
    }
    //</editor-fold> 

    //<editor-fold defaultstate="collapsed" desc="Constructors">
    public MensagemBaseTrafegadaBuilder() {
    }

    /**
     * Sets every field except jsonObjetoOrigem, which stays null until it is set separately.
     */
    public MensagemBaseTrafegadaBuilder(Long idObjetoOrigem, String nomeUsuarioMensageria, SistemaType sistemaOrigem, SistemaType sistemaDestino, Long municipioId, List<JMSException> excessoes,  MensagemGenericoTrafegadaBuilder<E> dadosMensagemBuilder) {
        this.idObjetoOrigem = idObjetoOrigem;
        this.nomeUsuarioMensageria = nomeUsuarioMensageria;
        this.sistemaOrigem = sistemaOrigem;
        this.sistemaDestino = sistemaDestino;
        this.municipioId = municipioId;
        this.excessoes = excessoes;
        this.dadosMensagemBuilder = dadosMensagemBuilder;
    }

    //</editor-fold> 
    
    @SuppressWarnings("unchecked")
    public MensagemBaseTrafegadaBuilder<T, E> adicionaIdObjetoOrigem(Long idObjetoOrigem) {
        // Each adiciona method assigns one field and returns this; subclasses override them only
        // to narrow the return type for chaining.
        this.idObjetoOrigem = idObjetoOrigem;
        return this;
    }
    
    @SuppressWarnings("unchecked")
    public MensagemBaseTrafegadaBuilder<T, E> adicionaNomeUsuarioMensageria(String nomeUsuarioMensageria) {
        this.nomeUsuarioMensageria = nomeUsuarioMensageria;
        return this;
    }
    
    @SuppressWarnings("unchecked")
    public MensagemBaseTrafegadaBuilder<T, E> adicionaSistemaOrigem(SistemaType sistemaOrigem) {
        this.sistemaOrigem = sistemaOrigem;
        return this;
    }
    
    @SuppressWarnings("unchecked")
    public MensagemBaseTrafegadaBuilder<T, E> adicionaSistemaDestino(SistemaType sistemaDestino) {
        this.sistemaDestino = sistemaDestino;
        return this;
    }
    
    public MensagemBaseTrafegadaBuilder<T, E> adicionaMunicipioId(Long municipioId) {
        this.municipioId = municipioId;
        return this;
    }
    
    @SuppressWarnings("unchecked")
    public MensagemBaseTrafegadaBuilder<T, E> adicionaDadosMensagemBuilder(MensagemGenericoTrafegadaBuilder<E> dadosMensagemBuilder) {
        this.dadosMensagemBuilder = dadosMensagemBuilder;
        return this;
    }

    public List<JMSException> getExcessoes() {
        return excessoes;
    }

    public void setExcessoes(List<JMSException> excessoes) {
        this.excessoes = excessoes;
    }

    public String getJsonObjetoOrigem() {
        return jsonObjetoOrigem;
    }

    public void setJsonObjetoOrigem(String jsonObjetoOrigem) {
        this.jsonObjetoOrigem = jsonObjetoOrigem;
    }

    // Resolves the builder class by swapping "JMS" for "Builder" in the message data class name
    public MensagemGenericoTrafegadaBuilder<E> montaDadosMensagemBuilder(MensagemTrafegadaJMS mensagemTrafegadaJMS) {
        // Works from the runtime class of the payload rather than E, so the builder found matches
        // the object actually received.
        try {            
            // A null payload throws NullPointerException on getClass, and this method does not
            // catch it.
            String nomeClasse = mensagemTrafegadaJMS.getDadosMensagem().getClass().getName();
            // String.replace is case-sensitive and replaces every match, so a lowercase jms
            // package segment survives: x.jms.AlgoJMS becomes x.jms.AlgoBuilder.
            nomeClasse = nomeClasse.replace("JMS", "Builder");
            // A builder class must exist under exactly that name, or the ClassNotFoundException is
            // rethrown below as a RuntimeException.
            Class<?> classe = Class.forName(nomeClasse);
            // The builder is created with an empty argument array.
            // ReflectionUtils.copiaAtributosClasse then receives the new builder first and the
            // payload second.
            MensagemGenericoTrafegadaBuilder<E> objeto = (MensagemGenericoTrafegadaBuilder<E>) ReflectionUtils.criaInstancia(classe, new Object[]{});
            ReflectionUtils.copiaAtributosClasse(objeto, mensagemTrafegadaJMS.getDadosMensagem());
            ((MensagemGenericoTrafegadaBuilder) objeto).montaEntidadesDadosMensagemBuilder(mensagemTrafegadaJMS.getDadosMensagem());
            // The builder is returned, not stored; the caller decides whether to set it as
            // dadosMensagemBuilder.
            return objeto;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Error montaDadosMensagemBuilder ", e);
        }
    }
}
