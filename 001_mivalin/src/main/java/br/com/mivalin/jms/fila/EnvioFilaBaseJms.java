/*
 * Base for producers that send an IDadosFila payload through the container's pooled JMS connection
 * factory and then record the send through IEnvioManager. Subclasses supply the destination and an
 * absolute expiry time. Properties added with the filter methods stay on the instance and apply to
 * every later send until they are removed or cleared.
 */
package br.com.mivalin.jms.fila;

import br.com.arch.util.LogUtils;
import br.com.mivalin.jms.form.IDadosFila;
import br.com.mivalin.jms.manager.IEnvioManager;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.inject.Inject;
import javax.jms.Destination;
import javax.jms.JMSConnectionFactory;
import javax.jms.JMSContext;
import javax.jms.JMSException;
import javax.jms.JMSProducer;
import javax.naming.NamingException;

public abstract class EnvioFilaBaseJms {

    @Inject
    private IEnvioManager envioManager;

    @JMSConnectionFactory("java:/JmsXA")
    @Inject
    JMSContext context;

    /**
     * Each entry becomes a JMS message property that consumers can match in a selector.
     */
    private Map<String, Object> filtros = new HashMap<>();

    public abstract Destination getFila();

    public abstract LocalDateTime getExpiracao();

    public void adicionaFiltro(String chave, Object conteudo) {
        filtros.put(chave, conteudo);
    }

    public void removeFiltro(String chave) {
        filtros.remove(chave);
    }

    public void limpaFiltro() {
        filtros.clear();
    }

    @TransactionAttribute(TransactionAttributeType.MANDATORY)
    public <T extends IDadosFila> void envia(T t) throws JMSException, NamingException {
        try {           
            // The sistema property is set first, so a filter with the key sistema replaces it. The
            // time to live is the number of milliseconds until getExpiracao().
            JMSProducer jmsProducer = context.createProducer()
                    .setProperty("sistema", t.getSistema().name())
                    .setTimeToLive(tempoExpiracaoMensagem());
            for (String chave : filtros.keySet()) {
                Object conteudo = filtros.get(chave);
                jmsProducer = jmsProducer.setProperty(chave, conteudo);
            }
            jmsProducer.send(getFila(), t);
            // The send is recorded only after the send call returns. Any exception, including the
            // declared checked ones, is printed and rethrown as a RuntimeException carrying only
            // its message.
            envioManager.gravaEnvio(getFila().toString(), t);
            LogUtils.gera("=====>>> ENVIADO JMS: " + getFila().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException("ERRO NO PROCESSAMENTO DO ENVIO DA MENSAGEM: " + ex.getMessage());
        }
    }
    
    private long tempoExpiracaoMensagem() {
        // An expiry two hours ahead gives about 7,200,000; an expiry already past gives a negative
        // value.
        return ChronoUnit.MILLIS.between(LocalDateTime.now() , getExpiracao());
    }

}
