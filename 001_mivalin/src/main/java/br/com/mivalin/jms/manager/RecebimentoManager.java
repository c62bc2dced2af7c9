/*
 * Persists each received queue message as a RecebimentoFilaEntity row, storing the queue name, the
 * message's municipality id and its class name as content.
 */
package br.com.mivalin.jms.manager;

import br.com.mivalin.jms.entity.RecebimentoFilaEntity;
import br.com.mivalin.jms.form.IDadosFila;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class RecebimentoManager implements IRecebimentoManager {

	@PersistenceContext
	protected EntityManager entityManager;
	
	@Override
	public void gravaRecebimento(String nomeFila, IDadosFila base) {
		RecebimentoFilaEntity recebimentoFila = new RecebimentoFilaEntity(base);
		recebimentoFila.setNomeFila(nomeFila);
		// Only the concrete class name is stored as content, not the message fields.
		recebimentoFila.setConteudo(base.getClass().getName());
		recebimentoFila.setMunicipioId(base.getMunicipioId());
		this.entityManager.persist(recebimentoFila);

	}

}
