/*
 * Adds the changing user's id and change time; a listener sets the time before persist, update and
 * remove, and the id only when a user is found.
 */
package br.com.mivalin.crud.entity;

import java.util.Date;

public interface IUsuarioMunicipioEntity extends IMunicipioEntity {

    public Long getUsuarioAlteracaoId();

    public void setUsuarioAlteracaoId(Long usuarioAlteracaoId);

    public Date getDataHoraAlteracao();

    public void setDataHoraAlteracao(Date dataAlteracao);

}
