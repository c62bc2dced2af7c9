/*
 * Stateless EJB that posts a communicator message through the injected COMUNICADOR queue sender
 * and tags it with COMUNICADOR as its destination system.
 */
package br.com.mivalin.jms.manager;

import br.com.mivalin.jms.fila.ComunicadorFilaJMS;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaJMS;
import br.com.mivalin.jms.type.SistemaType;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class EnviaParaComunicadorJMSManager implements IEnviaParaComunicadorJMSManager{

    @Inject
    private ComunicadorFilaJMS fila;

    @Override
    public void envia(MensagemComunicadorTrafegadaJMS mensagemComunicadorTrafegadaJMS) {
        try {
            // The filter and the message's sistema are set on every call, so any sistema the
            // caller put on the message is overwritten.
            fila.adicionaFiltro("sistemaDestino", SistemaType.COMUNICADOR.toString());
            mensagemComunicadorTrafegadaJMS.setSistema(SistemaType.COMUNICADOR);
            fila.envia(mensagemComunicadorTrafegadaJMS);
            System.out.println("Objeto postado na fila "+retornaNomeFila());
        } catch (Exception e) {
            // Any failure is printed and swallowed, so callers get no signal that nothing was
            // posted.
            e.printStackTrace();
        }
    }

    @Override
    public String retornaNomeFila() {
        try {
            return fila.getFila().getQueueName();
        } catch (Exception e) {
            // Returns null rather than throwing when the queue name can't be read.
            return null;
        }
    }
}
