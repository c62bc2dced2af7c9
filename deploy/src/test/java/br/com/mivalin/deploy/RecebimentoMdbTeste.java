/*
 * Message-driven bean on the queue java:/jms/queue/TESTE_MDB. Whatever RecebimentoFilaMdb hands to
 * processa is added to a shared static queue, where the tests can wait for it and inspect it.
 */
package br.com.mivalin.deploy;

import br.com.mivalin.jms.fila.RecebimentoFilaMdb;
import br.com.mivalin.jms.padrao.MensagemTrafegadaJMS;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;

/** The message-driven bean that a using application writes, on a queue of the tests. */
@MessageDriven(activationConfig = {
        @ActivationConfigProperty(propertyName = "destinationLookup", propertyValue = "java:/jms/queue/TESTE_MDB"),
        @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue") })
public class RecebimentoMdbTeste extends RecebimentoFilaMdb<MensagemTrafegadaJMS> {

    // A static, thread-safe queue, because container bean instances add to it while the test
    // thread reads from it.
    static final BlockingQueue<MensagemTrafegadaJMS> PROCESSADAS = new LinkedBlockingQueue<>();

    @Override
    public void processa(MensagemTrafegadaJMS mensagem) {
        PROCESSADAS.add(mensagem);
    }

}
