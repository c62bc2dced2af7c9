/*
 * Sends one IDadosFila payload as an object message to a queue on a remote server found through
 * JNDI, with connection details from the subclass. Each send call opens a fresh connection and
 * session and tags the message with the payload's system name and any stored filters. It then sets
 * the time to live from timeExpiration, records the send through IEnvioManager, and closes the
 * connection. Filters persist on the instance across calls until they are removed or cleared.
 */
package br.com.mivalin.jms.fila;

import br.com.mivalin.jms.form.IDadosFila;
import br.com.mivalin.jms.manager.IEnvioManager;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.inject.Inject;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public abstract class SendQueueRemoteJms {

    /**
     * Property name that carries the payload's SistemaType constant name, which receivers can
     * match in a selector.
     */
    public static final String SISTEMA = "sistema";
	public static final String ORG_JBOSS_NAMING_REMOTE_CLIENT_INITIAL_CONTEXT_FACTORY = "org.jboss.naming.remote.client.InitialContextFactory";

    public static final String JMS_REMOTE_CONNECTION_FACTORY = "jms/RemoteConnectionFactory";

    @Inject
    private IEnvioManager envioManager;

    private ConnectionFactory connectionFactory;
    private Connection connection;
    private Session session;
    private Queue queue;

    private Map<String, Object> filters = new HashMap<>();

    public abstract String server();

    public abstract Integer port();

    public abstract String jndi();

    public abstract String login();

    public abstract String password();
    
    /**
     * Absolute expiry time. The default of seven days ahead gives a time to live of about
     * 604,800,000 ms.
     */
    public LocalDateTime timeExpiration() {
    	return LocalDateTime.now().plusDays(7);
    }

    /**
     * Values become message properties through setObjectProperty, which JMS limits to String and
     * primitive wrapper types.
     */
    public void addFilter(String key, Object value) {
        filters.put(key, value);
    }

    public void removeFilter(String chave) {
        filters.remove(chave);
    }
    
    public void clearFilter() {
        filters.clear();
    }
    
    public <T extends IDadosFila> void send(T msg) throws JMSException, NamingException {
        createConnection();
        try {
            // createObjectMessage takes a Serializable, so the payload travels as a serialized
            // object.
            ObjectMessage objectMessage = session.createObjectMessage(msg);
            MessageProducer messageProducer = session.createProducer(queue);
            // SISTEMA is set before the filters, so a filter stored under the same key overrides
            // it. A null getSistema() throws before anything is sent.
            objectMessage.setStringProperty(SISTEMA, msg.getSistema().name());
            for (String key : filters.keySet()) {
                Object value = filters.get(key);
                objectMessage.setObjectProperty(key, value);
            }
            // the expiration header is set by the provider on send, so it is driven by the producer's time to live
            messageProducer.setTimeToLive(ChronoUnit.MILLIS.between(LocalDateTime.now(), timeExpiration()));
            // The send is recorded under the JNDI name before the message goes out, so gravaEnvio
            // has already run if send then fails. The finally closes the connection either way.
            envioManager.gravaEnvio(jndi(), msg);
            messageProducer.send(objectMessage);
            messageProducer.close();
        } finally {
            closeConnection();
        }
    }

    private void createConnection() throws NamingException, JMSException {
        String httpRemote;
        if (port() == 8080) {
            httpRemote = "http-remoting://";
        } else {
            httpRemote = "remote://";
        }
        Properties props = new Properties();
		props.put(Context.INITIAL_CONTEXT_FACTORY, ORG_JBOSS_NAMING_REMOTE_CLIENT_INITIAL_CONTEXT_FACTORY);
		props.put(Context.PROVIDER_URL, httpRemote + server() + ":" + port());
		props.put(Context.SECURITY_PRINCIPAL, login());
		props.put(Context.SECURITY_CREDENTIALS, password());
        
        InitialContext ic = new InitialContext(props);
        // The naming context is closed right after the lookups, whether or not they succeed.
        try {
            connectionFactory = (ConnectionFactory) ic.lookup(JMS_REMOTE_CONNECTION_FACTORY);
            queue = (Queue) ic.lookup(jndi());
        } finally {
            ic.close();
        }
        connection = connectionFactory.createConnection(login(), password());
        // A failed start or createSession closes the new connection here, because send's finally
        // is reached only after createConnection has returned.
        try {
            connection.start();
            session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        } catch (JMSException e) {
            connection.close();
            throw e;
        }
    }

    private void closeConnection() throws JMSException {
        session.close();
        connection.close();
    }

}
