package br.com.mivalin.crud.listener;

import br.com.mivalin.crud.entity.MunicipioEntity;
import br.com.mivalin.crud.util.MunicipioUtils;

import javax.persistence.PrePersist;

/**
 * Trata a gravacao do municipio geral do sistema por todas as entidades (quem
 * extendeu a classe e possui o compoente municipio)
 * 
 */
public class MunicipioListener {

    /**
     * Pega o id municipio para os casos da aplicacao ser multi municipio na
     * hora de persistir no banco de dados
     * 
     * @param entidade entidade a ser alterada
     */
    @PrePersist
    public void prePersist(MunicipioEntity entidade) {
        if (entidade.getMunicipioId() == null || entidade.getMunicipioId().longValue() == 0) {
            // setando o municipio no objeto
            entidade.setMunicipioId(MunicipioUtils.municipioId());
        }
    }

}
