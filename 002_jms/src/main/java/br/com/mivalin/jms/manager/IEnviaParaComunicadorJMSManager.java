/*
 * Local EJB contract to post a communicator message to COMUNICADOR and read that queue's name.
 */
package br.com.mivalin.jms.manager;

import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaJMS;

import javax.ejb.Local;

@Local
public interface IEnviaParaComunicadorJMSManager {

    void envia(MensagemComunicadorTrafegadaJMS mensagemComunicadorTrafegadaJMS);

    String retornaNomeFila();
}
