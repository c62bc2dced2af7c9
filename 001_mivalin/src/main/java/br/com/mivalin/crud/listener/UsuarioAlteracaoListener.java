package br.com.mivalin.crud.listener;

import br.com.arch.crud.util.UserUtils;
import br.com.arch.util.LogUtils;
import br.com.mivalin.crud.entity.IUsuarioMunicipioEntity;

import java.util.Date;

import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;

/**
 * Trata a gravacao do usuario geral do sistema por todas as entidades (quem
 * extendeu a classe e possui o compoente usuario)
 * 
 */
public class UsuarioAlteracaoListener {

    private final String USUARIO_NAO_LOCALIZADO_NO_CONTEXTO_DA_APLICACAO_FAVOR_VERIFICAR = "USUARIO NAO LOCALIZADO NO CONTEXTO DA APLICACAO ! FAVOR VERIFICAR !!!";

    /**
     * Pega o id do usuario que inseriu a informacao na base de dados
     * 
     * @param entidade entidade a ser alterada
     */
    @PrePersist
    public void prePersist(IUsuarioMunicipioEntity entidade) {
        this.gravaUsuario(entidade);
    }

    /**
     * Pega o id do usuario que atualizou a informacao na base de dados
     * 
     * @param entidade entidade a ser alterada
     */
    @PreUpdate
    public void preUpdate(IUsuarioMunicipioEntity entidade) {
        this.gravaUsuario(entidade);
    }

    /**
     * Pega o id do usuario que removeu as informacao na base de dados
     * 
     * @param entidade entidade a ser alterada
     */
    @PreRemove
    public void preRemove(IUsuarioMunicipioEntity entidade) {
        this.gravaUsuario(entidade);
    }

    private void gravaUsuario(IUsuarioMunicipioEntity entidade) {
        // setando a data no objeto
        entidade.setDataHoraAlteracao(new Date());
        // pegando o usuario da sessao ou do contexto da aplicacao
        IUsuarioMunicipioEntity usuario = (IUsuarioMunicipioEntity) UserUtils.userSessionOrContextApplication();
        if (usuario == null) {
            LogUtils.chamaAtencao(USUARIO_NAO_LOCALIZADO_NO_CONTEXTO_DA_APLICACAO_FAVOR_VERIFICAR);
            return;
        }
        // setando o usuario no objeto
        entidade.setUsuarioAlteracaoId(usuario.getId());
    }
}
