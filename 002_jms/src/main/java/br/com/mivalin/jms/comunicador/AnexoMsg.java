/*
 * Attachment listed by GenericoMensagem; Serializable, so it travels with the message.
 */
package br.com.mivalin.jms.comunicador;

import java.io.Serializable;

public class AnexoMsg implements Serializable
{

	private static final long serialVersionUID = -4476120384567823115L;

}
