/*
 * Listener base: onMessage extracts the message body, passes it to the subclass's processa, and
 * records the receipt only after processa returns normally.
 */
package br.com.mivalin.jms.fila;

import br.com.arch.util.LogUtils;
import br.com.mivalin.jms.form.IDadosFila;
import br.com.mivalin.jms.manager.IRecebimentoManager;

import javax.inject.Inject;
import javax.jms.Message;
import javax.jms.MessageListener;

public abstract class RecebimentoFilaMdb<T extends IDadosFila> implements MessageListener {

    @Inject
    private IRecebimentoManager recebimentoManager;

    public abstract void processa(T mensagem);

    @Override
    public void onMessage(Message message) {
        try {
            // The unchecked cast checks only IDadosFila at runtime. Any failure is logged and
            // rethrown as a RuntimeException holding just its message.
            T mensagem = (T) message.getBody(Object.class);
            processa(mensagem);
            recebimentoManager.gravaRecebimento(message.getJMSDestination().toString(), mensagem);
        } catch (Exception e) {
            LogUtils.gera(e.getMessage());
            throw new RuntimeException(e.getMessage());
        }
    }
}
