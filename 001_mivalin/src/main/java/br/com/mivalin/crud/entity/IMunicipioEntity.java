/*
 * Extends the CRUD entity contract with a readable and writable municipality id.
 */
package br.com.mivalin.crud.entity;

import br.com.arch.crud.entity.ICrudEntity;

public interface IMunicipioEntity extends ICrudEntity {

    public Long getMunicipioId();

    public void setMunicipioId(Long municipioId);

}
