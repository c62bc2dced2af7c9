/*
 * Stand-in for the maker's br.com.arch framework, which cannot be had: a small working replacement
 * holding only the members that this project calls.
 */
package br.com.arch.util;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/** Session and application attributes of the current JSF request; outside one, getters answer null and setters do nothing. */
public class JsfUtils {

    public static HttpSession getSession() {
        FacesContext contexto = FacesContext.getCurrentInstance();
        return contexto == null ? null : (HttpSession) contexto.getExternalContext().getSession(true);
    }

    public static Object getAtributoSessao(String nome) {
        FacesContext contexto = FacesContext.getCurrentInstance();
        return contexto == null ? null : contexto.getExternalContext().getSessionMap().get(nome);
    }

    public static void setAtributoSessao(String nome, Object valor) {
        FacesContext contexto = FacesContext.getCurrentInstance();
        if (contexto != null) {
            contexto.getExternalContext().getSessionMap().put(nome, valor);
        }
    }

    public static Object getAtributoAplicacao(String nome) {
        FacesContext contexto = FacesContext.getCurrentInstance();
        return contexto == null ? null : contexto.getExternalContext().getApplicationMap().get(nome);
    }

    public static void setAtributoAplicacao(String nome, Object valor) {
        FacesContext contexto = FacesContext.getCurrentInstance();
        if (contexto != null) {
            contexto.getExternalContext().getApplicationMap().put(nome, valor);
        }
    }

}
