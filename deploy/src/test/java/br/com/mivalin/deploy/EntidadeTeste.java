package br.com.mivalin.deploy;

import br.com.mivalin.crud.entity.UsuarioMunicipioEntity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/** An entity of a using application, stamped with the altering user and time. */
@Entity
public class EntidadeTeste extends UsuarioMunicipioEntity {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue
    private Long id;

    private String nome;

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

}
