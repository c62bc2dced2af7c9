/*
 * Pulls one payload synchronously from a destination chosen by the subclass, over the pooled
 * connection factory, and records the receipt through IRecebimentoManager before returning it.
 */
package br.com.mivalin.jms.fila;

import br.com.arch.util.LogUtils;
import br.com.mivalin.jms.exception.RecebimentoJmsException;
import br.com.mivalin.jms.form.IDadosFila;
import br.com.mivalin.jms.manager.IRecebimentoManager;

import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.inject.Inject;
import javax.jms.Destination;
import javax.jms.JMSConnectionFactory;
import javax.jms.JMSConsumer;
import javax.jms.JMSContext;

public abstract class RecebimentoFilaJms{

    @Inject
    private IRecebimentoManager recebimentoManager;

    @Inject
    @JMSConnectionFactory("java:/JmsXA")
    private JMSContext context;

    public abstract Destination getFila();

    /**
     * Declared MANDATORY, so as an EJB method it needs an active caller transaction. receiveBody
     * without a timeout blocks until a message arrives, and at runtime the cast checks only
     * IDadosFila. Any failure becomes a RecebimentoJmsException, which rolls the transaction back.
     */
    @TransactionAttribute(TransactionAttributeType.MANDATORY)
    public <T extends IDadosFila> T recebe() throws RecebimentoJmsException {
        try {
            JMSConsumer consumer = context.createConsumer(getFila());
            T recebimento = (T) consumer.receiveBody(Object.class);
            recebimentoManager.gravaRecebimento(getFila().toString(), recebimento);
            LogUtils.gera("<<<===== RECEBIDO JMS: " + getFila().toString());
            return recebimento;
        } catch (Exception ex) {
            throw new RecebimentoJmsException(ex);
        }
    }

}
