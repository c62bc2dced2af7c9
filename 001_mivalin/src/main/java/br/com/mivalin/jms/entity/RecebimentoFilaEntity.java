/*
 * JPA entity for table tb_recebimentofila, holding one row per message taken from a queue under
 * its own sequence-generated id. It mirrors the sent-message entity column for column: system,
 * sequence number, timestamp, queue name and short content, plus what MunicipioEntity maps. A row
 * is usually built from the received IDadosFila payload through the copy constructor.
 */
package br.com.mivalin.jms.entity;

import br.com.mivalin.crud.entity.MunicipioEntity;
import br.com.mivalin.jms.form.IDadosFila;
import br.com.mivalin.jms.type.SistemaType;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tb_recebimentofila")
public class RecebimentoFilaEntity extends MunicipioEntity implements IDadosFila {

    private static final long serialVersionUID = 4955215296343818839L;

    /**
     * allocationSize 1 makes every insert fetch one fresh value from sq_idrecebimentofila rather
     * than a cached range.
     */
    @SequenceGenerator(name = "RecebimentoFilaIdSequence", sequenceName = "sq_idrecebimentofila", allocationSize = 1)
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "RecebimentoFilaIdSequence")
    @Column(name = "id_recebimentofila")
    private Long id;

    /**
     * Persisted as the constant's name in at most 20 characters. Rows written under a renamed
     * constant no longer map back to the enum.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "tp_sistema", length = 20)
    private SistemaType sistema;

    @Column(name = "sq_sequencia")
    private Long sequencial;

    /**
     * Column dh_envio holds the payload's send time as copied by the constructor, not the moment
     * of receipt.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dh_envio")
    private Date dataHoraEnvio;

    @Column(name = "nm_fila", length = 100)
    private String nomeFila;

    @Column(name = "gn_conteudo", length = 100)
    private String conteudo;

    public RecebimentoFilaEntity() {
    }

    /**
     * Takes system, sequence and send time from the payload. The id is left to the sequence, and
     * the queue name and content remain null until their setters run. A null base throws
     * NullPointerException.
     */
    public RecebimentoFilaEntity(IDadosFila base) {
        this.sistema = base.getSistema();
        this.sequencial = base.getSequencial();
        this.dataHoraEnvio = base.getDataHoraEnvio();
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public SistemaType getSistema() {
        return sistema;
    }

    @Override
    public void setSistema(SistemaType sistema) {
        this.sistema = sistema;
    }

    @Override
    public Long getSequencial() {
        return sequencial;
    }

    @Override
    public void setSequencial(Long sequencial) {
        this.sequencial = sequencial;
    }

    @Override
    public Date getDataHoraEnvio() {
        return dataHoraEnvio;
    }

    @Override
    public void setDataHoraEnvio(Date dataHoraEnvio) {
        this.dataHoraEnvio = dataHoraEnvio;
    }

    public String getNomeFila() {
        return nomeFila;
    }

    public void setNomeFila(String nomeFila) {
        this.nomeFila = nomeFila;
    }

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String conteudo) {
        this.conteudo = conteudo;
    }
}
