package br.com.mivalin.jms.manager;

import br.com.mivalin.jms.form.IDadosFila;
import br.com.mivalin.jms.type.SistemaType;

import javax.ejb.Local;

@Local
public interface IEnvioManager {
	/**
	 * Grava o envio
	 * @param nomeFila
	 * @param base
	 */
	void gravaEnvio(String nomeFila, IDadosFila base);
	
	/**
	 * Verifica se existe na fila de envio um registro com o sequencial informado
	 * @param sistema
	 * @param sequencia
	 * @return
	 */
	boolean existeSequenciaSistema(SistemaType sistema,long sequencia);
}
