/*
 * Local EJB contract to post a general traffic message and read the target queue name.
 */
package br.com.mivalin.jms.manager;

import br.com.mivalin.jms.padrao.MensagemTrafegadaJMS;

import javax.ejb.Local;

@Local
public interface IEnviaRetornoDinamicoMensagemJMSManager {

    void envia(MensagemTrafegadaJMS mensagemTrafegadaJMS);

    String retornaNomeFila();
}
