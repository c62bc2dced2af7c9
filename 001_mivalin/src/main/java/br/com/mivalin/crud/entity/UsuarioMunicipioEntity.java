package br.com.mivalin.crud.entity;

import br.com.mivalin.crud.listener.UsuarioAlteracaoListener;

import java.util.Date;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.EntityListeners;
import javax.persistence.MappedSuperclass;

/**
 * Classe base que deve ser estendida pelas classes que controle usuario e
 * municipio nas entidades
 * 
 */
@EntityListeners(UsuarioAlteracaoListener.class)
@MappedSuperclass
@Cacheable
public abstract class UsuarioMunicipioEntity extends MunicipioEntity implements IUsuarioMunicipioEntity {

    private static final long serialVersionUID = -3359171325449188392L;

    /** Id do usuario que alterou / atualizou a entidade */
    @Column(name = "id_usuarioalteracao")
    private Long usuarioAlteracaoId;

    /** Data da alteracao da entidade */
    @Column(name = "dh_alteracao")
    private Date dataHoraAlteracao;

    @Override
    public Long getUsuarioAlteracaoId() {
        return this.usuarioAlteracaoId;
    }

    @Override
    public void setUsuarioAlteracaoId(Long usuarioAlteracaoId) {
        this.usuarioAlteracaoId = usuarioAlteracaoId;
    }

    @Override
    public Date getDataHoraAlteracao() {
        return this.dataHoraAlteracao;
    }

    @Override
    public void setDataHoraAlteracao(Date dataAlteracao) {
        this.dataHoraAlteracao = dataAlteracao;
    }

}
