/*
 * Stand-in for the maker's br.com.arch framework, which cannot be had: a small working replacement
 * holding only the members that this project calls.
 */
package br.com.arch.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Texts of the resource bundle "messages" on the class path; a key that it lacks comes back as the key. */
public class BundleUtils {

    private static final String BUNDLE = "messages";

    public static String messageBundle(String chave) {
        try {
            return ResourceBundle.getBundle(BUNDLE).getString(chave);
        } catch (MissingResourceException ex) {
            return chave;
        }
    }

    public static String messageBundle(String chave, Object[] parametros) {
        return MessageFormat.format(messageBundle(chave), parametros);
    }

}
