/*
 * Builder for communicator messages that adds sender, recipient, provider, cpfCnpj,
 * inscricaoMunicipal and tipoCadastro fields to the shared routing fields of its base. It is
 * filled either by chained adiciona calls or by copying a received
 * MensagemComunicadorTrafegadaJMS, whose payload is turned back into a nested builder by
 * reflection. montaObjeto then turns all fields into a new message and builds the payload through
 * the nested builder.
 */
package br.com.mivalin.jms.padrao;

import br.com.mivalin.jms.type.SistemaType;
import br.com.mivalin.type.CadastroType;
import br.com.mivalin.type.ProvedorType;

import java.util.List;

/**
 * The adiciona overrides below exist so that inherited methods keep returning this type in a
 * chain.
 */
public class MensagemComunicadorTrafegadaBuilder<E extends MensagemGenericoTrafegadaJMS> extends MensagemBaseTrafegadaBuilder<MensagemComunicadorTrafegadaJMS,E>{

    /**
     * Sender system, kept apart from the inherited sistemaOrigem; the copying constructor fills
     * both from the received message.
     */
    private SistemaType sistemaRemetente;
    private ProvedorType tipoProvedor;
    private String nomeDestinatario;
    private String nomeRemetente;
    private String cpfCnpj;
    private String inscricaoMunicipal;
    private CadastroType tipoCadastro;

    public MensagemComunicadorTrafegadaBuilder() {
    }

    /**
     * Routing fields go to the base constructor and the rest are assigned here; jsonObjetoOrigem
     * stays null.
     */
    public MensagemComunicadorTrafegadaBuilder(SistemaType sistemaRemetente, ProvedorType tipoProvedor, String nomeDestinatario, String nomeRemetente, String cpfCnpj, String inscricaoMunicipal, CadastroType tipoCadastro, Long idObjetoOrigem, String nomeUsuarioMensageria, SistemaType sistemaOrigem, SistemaType sistemaDestino, Long municipioId, List<JMSException> excessoes, MensagemGenericoTrafegadaBuilder<E> dadosMensagemBuilder) {
        super(idObjetoOrigem, nomeUsuarioMensageria, sistemaOrigem, sistemaDestino, municipioId, excessoes, dadosMensagemBuilder);
        this.sistemaRemetente = sistemaRemetente;
        this.tipoProvedor = tipoProvedor;
        this.nomeDestinatario = nomeDestinatario;
        this.nomeRemetente = nomeRemetente;
        this.cpfCnpj = cpfCnpj;
        this.inscricaoMunicipal = inscricaoMunicipal;
        this.tipoCadastro = tipoCadastro;
    }

    /**
     * The implicit super() leaves every base field null, including dadosMensagemBuilder, so
     * montaObjeto builds a message without a payload unless one is added later.
     */
    public MensagemComunicadorTrafegadaBuilder(SistemaType sistemaRemetente, ProvedorType tipoProvedor, String nomeDestinatario, String nomeRemetente, String cpfCnpj, String inscricaoMunicipal, CadastroType tipoCadastro) {
        this.sistemaRemetente = sistemaRemetente;
        this.tipoProvedor = tipoProvedor;
        this.nomeDestinatario = nomeDestinatario;
        this.nomeRemetente = nomeRemetente;
        this.cpfCnpj = cpfCnpj;
        this.inscricaoMunicipal = inscricaoMunicipal;
        this.tipoCadastro = tipoCadastro;
    }
    /**
     * Copies a received message field by field, including jsonObjetoOrigem, which the other
     * constructors never set.
     */
    public MensagemComunicadorTrafegadaBuilder(MensagemComunicadorTrafegadaJMS mensagemComunicadorTrafegadaJMS) {
        this.sistemaRemetente = mensagemComunicadorTrafegadaJMS.getSistemaRemetente();
        this.tipoProvedor = mensagemComunicadorTrafegadaJMS.getTipoProvedor();
        this.nomeDestinatario = mensagemComunicadorTrafegadaJMS.getNomeDestinatario();
        this.nomeRemetente = mensagemComunicadorTrafegadaJMS.getNomeRemetente();
        this.cpfCnpj = mensagemComunicadorTrafegadaJMS.getCpfCnpj();
        this.inscricaoMunicipal = mensagemComunicadorTrafegadaJMS.getInscricaoMunicipal();
        this.tipoCadastro = mensagemComunicadorTrafegadaJMS.getTipoCadastro();

        // Base fields are set through setters, because this constructor calls the no-argument base
        // constructor implicitly.
        this.setIdObjetoOrigem(mensagemComunicadorTrafegadaJMS.getIdObjetoOrigem());
        this.setJsonObjetoOrigem(mensagemComunicadorTrafegadaJMS.getJsonObjetoOrigem());
        this.setNomeUsuarioMensageria(mensagemComunicadorTrafegadaJMS.getNomeUsuarioMensageria());
        this.setSistemaOrigem(mensagemComunicadorTrafegadaJMS.getSistemaOrigem());
        this.setSistemaDestino(mensagemComunicadorTrafegadaJMS.getSistemaDestino());
        this.setMunicipioId(mensagemComunicadorTrafegadaJMS.getMunicipioId());
        // Rebuilds the payload as a nested builder. This throws RuntimeException when no matching
        // Builder class exists and NullPointerException when the message has no payload, so this
        // constructor cannot copy a message without a payload.
        this.setDadosMensagemBuilder(this.montaDadosMensagemBuilder(mensagemComunicadorTrafegadaJMS));
    }

    public SistemaType getSistemaRemetente() {
        return sistemaRemetente;
    }

    public ProvedorType getTipoProvedor() {
        return tipoProvedor;
    }

    public String getNomeDestinatario() {
        return nomeDestinatario;
    }

    public String getNomeRemetente() {
        return nomeRemetente;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public String getInscricaoMunicipal() {
        return inscricaoMunicipal;
    }

    public CadastroType getTipoCadastro() {
        return tipoCadastro;
    }

    /**
     * The plain setters mirror the adiciona methods but return nothing, so they cannot be chained.
     */
    public void setSistemaRemetente(SistemaType sistemaRemetente) {
        this.sistemaRemetente = sistemaRemetente;
    }

    public void setTipoProvedor(ProvedorType tipoProvedor) {
        this.tipoProvedor = tipoProvedor;
    }

    public void setNomeDestinatario(String nomeDestinatario) {
        this.nomeDestinatario = nomeDestinatario;
    }

    public void setNomeRemetente(String nomeRemetente) {
        this.nomeRemetente = nomeRemetente;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public void setInscricaoMunicipal(String inscricaoMunicipal) {
        this.inscricaoMunicipal = inscricaoMunicipal;
    }

    public void setTipoCadastro(CadastroType tipoCadastro) {
        this.tipoCadastro = tipoCadastro;
    }

    
    //<editor-fold defaultstate="collapsed" desc="Adiciona">
    public MensagemComunicadorTrafegadaBuilder<E> adicionaSistemaRemetente(SistemaType sistemaRemetente) {
        this.sistemaRemetente = sistemaRemetente;
        return this;
    }

    public MensagemComunicadorTrafegadaBuilder<E> adicionaTipoProvedor(ProvedorType tipoProvedor) {
        this.tipoProvedor = tipoProvedor;
        return this;
    }

    /**
     * Calls the base method and casts its result, which is always this, so the cast cannot fail.
     * The narrower return type lets a chain such as
     * adicionaSistemaOrigem(...).adicionaCpfCnpj(...) compile.
     */
    @Override
    public MensagemComunicadorTrafegadaBuilder<E> adicionaIdObjetoOrigem(Long idObjetoOrigem) {
        return (MensagemComunicadorTrafegadaBuilder<E>) super.adicionaIdObjetoOrigem(idObjetoOrigem);
    }

    @Override
    public MensagemComunicadorTrafegadaBuilder<E> adicionaNomeUsuarioMensageria(String nomeUsuarioMensageria) {
        return (MensagemComunicadorTrafegadaBuilder<E>) super.adicionaNomeUsuarioMensageria(nomeUsuarioMensageria);
    }

    @Override
    public MensagemComunicadorTrafegadaBuilder<E> adicionaSistemaOrigem(SistemaType sistemaOrigem) {
        return (MensagemComunicadorTrafegadaBuilder<E>) super.adicionaSistemaOrigem(sistemaOrigem);
    }

    @Override
    public MensagemComunicadorTrafegadaBuilder<E> adicionaSistemaDestino(SistemaType sistemaDestino) {
        return (MensagemComunicadorTrafegadaBuilder<E>) super.adicionaSistemaDestino(sistemaDestino);
    }

    @Override
    public MensagemComunicadorTrafegadaBuilder<E> adicionaMunicipioId(Long municipioId) {
        return (MensagemComunicadorTrafegadaBuilder<E>) super.adicionaMunicipioId(municipioId);
    }

    /**
     * Accepts only a builder that produces the same payload type E.
     */
    @Override
    public MensagemComunicadorTrafegadaBuilder<E> adicionaDadosMensagemBuilder(MensagemGenericoTrafegadaBuilder<E> dadosMensagemBuilder) {
        return (MensagemComunicadorTrafegadaBuilder<E>) super.adicionaDadosMensagemBuilder(dadosMensagemBuilder);
    }

    
    public MensagemComunicadorTrafegadaBuilder<E> adicionaNomeDestinatario(String nomeDestinatario) {
        this.nomeDestinatario = nomeDestinatario;
        return this;
    }

    public MensagemComunicadorTrafegadaBuilder<E> adicionaNomeRemetente(String nomeRemetente) {
        this.nomeRemetente = nomeRemetente;
        return this;
    }

    public MensagemComunicadorTrafegadaBuilder<E> adicionaCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
        return this;
    }

    public MensagemComunicadorTrafegadaBuilder<E> adicionaInscricaoMunicipal(String inscricaoMunicipal) {
        this.inscricaoMunicipal = inscricaoMunicipal;
        return this;
    }

    public MensagemComunicadorTrafegadaBuilder<E> adicionaTipoCadastro(CadastroType tipoCadastro) {
        this.tipoCadastro = tipoCadastro;
        return this;
    }

    //</editor-fold> 

    //<editor-fold defaultstate="collapsed" desc="Monta">

    @Override
    public MensagemComunicadorTrafegadaJMS montaObjeto() {
        // Builds a new message on every call, so one builder can produce several messages, and the
        // payload is built fresh each time or left null. In the arguments, tipoProvedor comes
        // before sistemaRemetente, unlike the field order. The four Strings follow in the order
        // nomeDestinatario, nomeRemetente, cpfCnpj, inscricaoMunicipal, and swapping any two of
        // them would still compile.
        return new MensagemComunicadorTrafegadaJMS(getIdObjetoOrigem(),getJsonObjetoOrigem(),getNomeUsuarioMensageria(), getSistemaOrigem(), getSistemaDestino(), getMunicipioId(), getDadosMensagemBuilder() != null ? getDadosMensagemBuilder().montaObjeto() : null,this.tipoProvedor,this.sistemaRemetente,this.nomeDestinatario,this.nomeRemetente,this.cpfCnpj,this.inscricaoMunicipal,this.tipoCadastro);
    }
    //</editor-fold> 

}
