/*
 * Stand-in for the maker's br.com.arch framework, which cannot be had: a small working replacement
 * holding only the members that this project calls.
 */
package br.com.arch.jpa.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectionUtils {

    /** Creates the class through the constructor whose parameters take the arguments. */
    public static Object criaInstancia(Class<?> classe, Object[] argumentos) {
        for (Constructor<?> construtor : classe.getDeclaredConstructors()) {
            if (construtor.getParameterCount() != argumentos.length) {
                continue;
            }
            try {
                construtor.setAccessible(true);
                return construtor.newInstance(argumentos);
            } catch (IllegalArgumentException ex) {
                // the arguments do not fit this constructor's parameters
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException(ex);
            }
        }
        throw new RuntimeException("Nenhum construtor de " + classe.getName() + " serve aos argumentos");
    }

    /** Copies each field of origem, superclasses included, into the field of destino with the same name where its type takes the value. */
    public static void copiaAtributosClasse(Object destino, Object origem) {
        for (Class<?> classe = origem.getClass(); classe != null; classe = classe.getSuperclass()) {
            for (Field campoOrigem : classe.getDeclaredFields()) {
                if (Modifier.isStatic(campoOrigem.getModifiers())) {
                    continue;
                }
                Field campoDestino = procuraCampo(destino.getClass(), campoOrigem.getName());
                if (campoDestino == null || Modifier.isStatic(campoDestino.getModifiers()) || Modifier.isFinal(campoDestino.getModifiers())) {
                    continue;
                }
                try {
                    campoOrigem.setAccessible(true);
                    campoDestino.setAccessible(true);
                    campoDestino.set(destino, campoOrigem.get(origem));
                } catch (IllegalAccessException | IllegalArgumentException ex) {
                    // the type of the destination field does not take the value
                }
            }
        }
    }

    private static Field procuraCampo(Class<?> classe, String nome) {
        for (; classe != null; classe = classe.getSuperclass()) {
            try {
                return classe.getDeclaredField(nome);
            } catch (NoSuchFieldException ex) {
                // looks in the superclass
            }
        }
        return null;
    }

}
