/*
 * Providers that deliver a communicator message: D, the DEC.
 */
package br.com.mivalin.type;

public enum ProvedorType {

	D;

}
