/*
 * Stand-in for the maker's br.com.arch framework, which cannot be had: a small working replacement
 * holding only the members that this project calls.
 */
package br.com.arch.report;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A report renderer is not rebuilt: this base only keeps the parameters handed to the report. */
public abstract class Relatorio implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Map<String, Object> parametros = new HashMap<>();

    public void adicionaParametro(String nome, Object valor) {
        parametros.put(nome, valor);
    }

    protected Map<String, Object> getParametros() {
        return parametros;
    }

}
