/*
 * Adds nothing of its own; subclasses still implement getFila and getExpiracao.
 */
package br.com.mivalin.jms.fila;

public abstract class EnvioFilaJms extends EnvioFilaBaseJms {
   
}
