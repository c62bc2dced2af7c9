package br.com.mivalin.crud.entity;

import br.com.arch.crud.entity.CrudEntity;
import br.com.mivalin.crud.listener.MunicipioListener;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.EntityListeners;
import javax.persistence.MappedSuperclass;

/**
 * Classe base que deve ser estendida pelas classes que controle municipio
 * 
 */
@EntityListeners(MunicipioListener.class)
@MappedSuperclass
@Cacheable
public abstract class MunicipioEntity extends CrudEntity implements IMunicipioEntity {

    private static final long serialVersionUID = -3359171325449188392L;

    /** Municipio no qual o usuario que alterou a informacao no banco tem na sessao / contexto */
    @Column(name = "id_municipio")
    private Long municipioId;

    @Override
    public Long getMunicipioId() {
        return this.municipioId;
    }

    @Override
    public void setMunicipioId(Long municipioId) {
        this.municipioId = municipioId;
    }

}
