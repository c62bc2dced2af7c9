/*
 * Holds one messaging user name as a static string on the class.
 */
package br.com.mivalin.jms.constante;

public class NomeUsuarioMensageriaConstante 
{

	public static String ENVIARDATACIENCIANOTIFICACAO = "EnviarDataCienciaNotificacao";

}
