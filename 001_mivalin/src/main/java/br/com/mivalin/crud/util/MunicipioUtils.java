package br.com.mivalin.crud.util;

import br.com.arch.util.JsfUtils;

import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpSession;

public class MunicipioUtils {

    private static final String SESSAO_MUNICIPIO_ID = "sessaoMunicipioId";
    private static final String APLICACAO_MUNICIPIO_ID = "aplicacaoMunicipioId";

    /**
     * Pega o Id do municipio que deve ser gravado na entidade. Se existir o atributo de
     * sessao municipio, pegara dela. Se o atributo municipio
     * nao tiver na sessao, pegaremos do atributo "aplicacaoMunicipioId" do contexto da aplicacao.
     * 
     * @return o id do municipio a ser salvo na base de dados
     */
    public static Long municipioId() {
        Object municipioId = JsfUtils.getAtributoSessao(SESSAO_MUNICIPIO_ID);
        if (municipioId == null) {
            municipioId = JsfUtils.getAtributoAplicacao(APLICACAO_MUNICIPIO_ID);
        }
        if (municipioId == null) {
            return null;
        }
        return new Long(municipioId.toString());
    }

    /**
     * Grava o id do municipio conectado na aplicacao via contexto aplicacao
     * (mesmo nome do atributo usado na leitura do id municipio)
     * 
     * @param novoId novo valor a ser registrado para o id
     */
    public static void gravaMunicipioIdContextoAplicacao(Long novoId) {
        JsfUtils.setAtributoAplicacao(APLICACAO_MUNICIPIO_ID, novoId);
    }

    /**
     * Grava o id do municipio conectado na aplicacao via contexto aplicacao
     * (mesmo nome do atributo usado na leitura do id municipio)
     * 
     * @param novoId novo valor a ser registrado para o id
     */
    public static void gravaMunicipioIdContextoAplicacao(ServletContextEvent sce, Long novoId) {
        sce.getServletContext().setAttribute(APLICACAO_MUNICIPIO_ID, novoId);
    }

    /**
     * Grava o id do municipio conectado na aplicacao via sessao aplicacao
     * (mesmo nome do atributo usado na leitura do id municipio)
     * 
     * @param novoId novo valor a ser registrado para o id
     */
    public static void gravaMunicipioIdSessao(Long novoId) {
        JsfUtils.setAtributoSessao(SESSAO_MUNICIPIO_ID, novoId);
    }

    /**
     * Grava o id do municipio conectado na aplicacao via sessao aplicacao
     * (mesmo nome do atributo usado na leitura do id municipio)
     * 
     * @param novoId novo valor a ser registrado para o id
     */
    public static void gravaMunicipioIdSessao(HttpSession session, Long novoId) {
        session.setAttribute(SESSAO_MUNICIPIO_ID, novoId);
    }

}
