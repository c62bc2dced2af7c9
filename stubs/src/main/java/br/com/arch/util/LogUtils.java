/*
 * Stand-in for the maker's br.com.arch framework, which cannot be had: a small working replacement
 * holding only the members that this project calls.
 */
package br.com.arch.util;

import java.util.logging.Logger;

public class LogUtils {

    private static final Logger LOGGER = Logger.getLogger(LogUtils.class.getName());

    public static void gera(String mensagem) {
        LOGGER.info(mensagem);
    }

    public static void chamaAtencao(String mensagem) {
        LOGGER.warning(mensagem);
    }

}
