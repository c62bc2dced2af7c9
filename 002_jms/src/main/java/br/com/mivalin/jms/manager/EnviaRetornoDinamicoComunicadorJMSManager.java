/*
 * Stateless EJB that posts a communicator message to the COMUNICADOR queue. It resolves the queue
 * through JNDI on each send and tags the message with the destination and sender systems taken
 * from the message itself.
 */
package br.com.mivalin.jms.manager;

import br.com.mivalin.jms.fila.RetornoDinamicoFilaJMS;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaJMS;

import javax.ejb.Stateless;
import javax.inject.Inject;
import javax.jms.JMSException;

@Stateless
public class EnviaRetornoDinamicoComunicadorJMSManager implements IEnviaRetornoDinamicoComunicadorJMSManager{

    @Inject
    private RetornoDinamicoFilaJMS fila;

    @Override
    public void envia(MensagemComunicadorTrafegadaJMS mensagemComunicadorTrafegadaJMS) {
        try {
            // The queue is resolved before the filters are added; a failed lookup sets a null
            // destination on the injected sender.
            fila.setFila(fila.montaDestination("java:jboss/exported/jms/queue/COMUNICADOR"));
            // A null sistemaDestino or sistemaRemetente throws NullPointerException at toString,
            // which ends the call before anything is posted.
            fila.adicionaFiltro("sistemaDestino", mensagemComunicadorTrafegadaJMS.getSistemaDestino().toString());
            fila.adicionaFiltro("sistemaRemetente", mensagemComunicadorTrafegadaJMS.getSistemaRemetente().toString());
            fila.envia(mensagemComunicadorTrafegadaJMS);
            System.out.println("Objeto postado na fila java:jboss/exported/jms/queue/COMUNICADOR");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String retornaNomeFila() {
        String nomeFila = "";
        try {
            nomeFila = fila.getFila().getQueueName();
        } catch (JMSException e) {
            e.printStackTrace();
        }
        return nomeFila;
    }
}
