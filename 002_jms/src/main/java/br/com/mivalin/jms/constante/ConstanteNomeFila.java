/*
 * Holds the queue names for the Comunicador, Admsimples and DEC queues as string constants.
 */
package br.com.mivalin.jms.constante;

public class ConstanteNomeFila
{
	
	public static final String nomeFilaComunicador = "Comunicador";
	public static final String nomeFilaAdmsimples = "Admsimples";
	public static final String nomeFilaDEC = "DEC";
	
}
