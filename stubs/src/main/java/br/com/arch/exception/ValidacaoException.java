/*
 * Stand-in for the maker's br.com.arch framework, which cannot be had: a small working replacement
 * holding only the members that this project calls.
 */
package br.com.arch.exception;

import java.util.List;

public class ValidacaoException extends Exception {

    private static final long serialVersionUID = 1L;

    private final List<Exception> listaExcecao;

    public ValidacaoException(List<Exception> listaExcecao) {
        super(listaExcecao.toString());
        this.listaExcecao = listaExcecao;
    }

    public List<Exception> getListaExcecao() {
        return listaExcecao;
    }

}
