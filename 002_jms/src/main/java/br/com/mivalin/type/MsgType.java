/*
 * Channels through which a message is sent.
 */
package br.com.mivalin.type;

public enum MsgType {

	CARTA, DEC, EMAIL, SMS;

}
