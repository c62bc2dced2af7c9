/*
 * Records each outgoing queue message as an EnvioFilaEntity row through the injected
 * EntityManager, and checks whether a row already exists for a given system and sequence number,
 * so a sender can detect a sequence it has already used.
 */
package br.com.mivalin.jms.manager;

import br.com.mivalin.jms.entity.EnvioFilaEntity;
import br.com.mivalin.jms.form.IDadosFila;
import br.com.mivalin.jms.type.SistemaType;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

@Stateless
public class EnvioManager implements IEnvioManager {

	@PersistenceContext
	protected EntityManager entityManager;
	
	@Override
	public void gravaEnvio(String nomeFila, IDadosFila base) {
		EnvioFilaEntity envioFila = new EnvioFilaEntity(base);
		envioFila.setNomeFila(nomeFila);
		// The content column receives only the fully qualified runtime class name of the message's
		// IDadosFila implementation, not its field data.
		envioFila.setConteudo(base.getClass().getName());
		envioFila.setMunicipioId(base.getMunicipioId());
		this.entityManager.persist(envioFila);
	}

	@Override
	public boolean existeSequenciaSistema(SistemaType sistema, long sequencia) {
		CriteriaBuilder builder = this.entityManager.getEntityManagerFactory().getCriteriaBuilder();
        CriteriaQuery<EnvioFilaEntity> criteria = builder.createQuery(EnvioFilaEntity.class);
        Root<EnvioFilaEntity> root = criteria.from(EnvioFilaEntity.class);
        criteria.select(root);
        Predicate whereSistema = builder.equal(root.get("sistema"), sistema);
        Predicate whereSequencia = builder.equal(root.get("sequencial"), sequencia);
        
        // Passing both predicates to where joins them with AND, so a row must match both the
        // system and the sequence.
        criteria.where(whereSistema,whereSequencia);
               
        List<EnvioFilaEntity> listaRetorno = this.entityManager.createQuery(criteria).getResultList();
        // One or more matching rows, duplicates included, yields true.
        return listaRetorno.size() > 0; 
	}

}
