/*
 * The registrations an inscricao municipal belongs to: M, mobiliario, and I, imobiliario.
 */
package br.com.mivalin.type;

public enum CadastroType {

	M, I;

}
