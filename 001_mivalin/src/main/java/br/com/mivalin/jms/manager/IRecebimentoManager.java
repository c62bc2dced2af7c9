/*
 * Local contract for recording a message received from a named queue.
 */
package br.com.mivalin.jms.manager;

import br.com.mivalin.jms.form.IDadosFila;

import javax.ejb.Local;

@Local
public interface IRecebimentoManager {
	void gravaRecebimento(String nomeFila, IDadosFila base);
}
