/*
 * Local EJB contract to post a communicator message to a queue resolved at run time and read its
 * name.
 */
package br.com.mivalin.jms.manager;

import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaJMS;

import javax.ejb.Local;

@Local
public interface IEnviaRetornoDinamicoComunicadorJMSManager {

    void envia(MensagemComunicadorTrafegadaJMS mensagemComunicadorTrafegadaJMS);

    String retornaNomeFila();
}
