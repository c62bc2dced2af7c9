/*
 * Constants: the JMS connection factory JNDI name and the empty-queue message.
 */
package br.com.mivalin.jms.util;

public class Configuracao {

	public static final String CONNECTION_FACTORY = "java:/JmsXA";

	public static final String NAO_EXISTE_MENSAGEM_NA_FILA = "Não existe mensagem na fila";
}
