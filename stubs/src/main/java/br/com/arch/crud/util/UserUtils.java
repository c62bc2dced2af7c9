/*
 * Stand-in for the maker's br.com.arch framework, which cannot be had: a small working replacement
 * holding only the members that this project calls.
 */
package br.com.arch.crud.util;

import br.com.arch.util.JsfUtils;

/** The logged user is kept under the attribute "usuarioLogado", in the session or else in the application. */
public class UserUtils {

    public static final String USUARIO_LOGADO = "usuarioLogado";

    public static Object userSessionOrContextApplication() {
        Object usuario = JsfUtils.getAtributoSessao(USUARIO_LOGADO);
        return usuario != null ? usuario : JsfUtils.getAtributoAplicacao(USUARIO_LOGADO);
    }

}
