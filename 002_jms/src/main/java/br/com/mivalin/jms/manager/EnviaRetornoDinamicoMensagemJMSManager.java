/*
 * Posts a general traffic message to the COMUNICADOR queue, resolved through JNDI on each send. It
 * tags the message with the destination system, the origin system under the key sistemaRemetente,
 * and the messaging user name.
 */
package br.com.mivalin.jms.manager;

import br.com.mivalin.jms.fila.RetornoDinamicoFilaJMS;
import br.com.mivalin.jms.padrao.MensagemTrafegadaJMS;

import javax.inject.Inject;
import javax.jms.JMSException;

public class EnviaRetornoDinamicoMensagemJMSManager implements IEnviaRetornoDinamicoMensagemJMSManager{

    @Inject
    private RetornoDinamicoFilaJMS fila;

    @Override
    public void envia(MensagemTrafegadaJMS mensagemTrafegadaJMS) {
        try {
            fila.setFila(fila.montaDestination("java:jboss/exported/jms/queue/COMUNICADOR"));
            fila.adicionaFiltro("sistemaDestino", mensagemTrafegadaJMS.getSistemaDestino().toString());
            fila.adicionaFiltro("sistemaRemetente", mensagemTrafegadaJMS.getSistemaOrigem().toString());
            // The user name is passed without toString, so a null name does not fail on this line;
            // a null destination or origin system does fail, and the catch below prints that
            // error.
            fila.adicionaFiltro("nomeUsuarioMensageria", mensagemTrafegadaJMS.getNomeUsuarioMensageria());
            fila.envia(mensagemTrafegadaJMS);
            System.out.println("Objeto postado na fila java:jboss/exported/jms/queue/COMUNICADOR");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String retornaNomeFila() {
        // Starts empty, so a JMSException yields an empty name rather than null.
        String nomeFila = "";
        try {
            nomeFila = fila.getFila().getQueueName();
        } catch (JMSException e) {
            e.printStackTrace();
        }
        return nomeFila;
    }
}
