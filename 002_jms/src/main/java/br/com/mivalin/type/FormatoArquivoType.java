/*
 * Formats of the files attached to a message.
 */
package br.com.mivalin.type;

public enum FormatoArquivoType {

	TXT;

}
