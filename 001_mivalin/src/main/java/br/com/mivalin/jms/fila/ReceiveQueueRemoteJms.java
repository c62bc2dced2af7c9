/*
 * Receives one object message from a queue on a remote server found through JNDI, using connection
 * details the subclass provides. Each receive call opens its own connection and session, consumes
 * at most one message, records it through IRecebimentoManager and closes everything again, so no
 * connection outlives a call. The selector from configureFilter and the wait from timeWaiting
 * decide how the consumer is created and how long it blocks.
 */
package br.com.mivalin.jms.fila;

import br.com.mivalin.jms.form.IDadosFila;
import br.com.mivalin.jms.manager.IRecebimentoManager;

import java.util.Properties;

import javax.inject.Inject;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public abstract class ReceiveQueueRemoteJms {

    private static final String ORG_JBOSS_NAMING_REMOTE_CLIENT_INITIAL_CONTEXT_FACTORY = "org.jboss.naming.remote.client.InitialContextFactory";

    @Inject
    private IRecebimentoManager recebimentoManager;

    /**
     * These four are reassigned by createConnection on every call and are valid only until
     * closeConnection runs.
     */
    private ConnectionFactory connectionFactory;
    private Queue queue;
    private Connection connection;
    private Session session;
    private String filterQueue;

    public abstract String server();

    public abstract Integer port();

    public abstract String jndi();

    public abstract String login();

    public abstract String password();

    /**
     * Milliseconds handed to receive. The default 0 picks the untimed receive, which blocks until
     * a message arrives.
     */
    public Integer timeWaiting() {
        return 0;
    }

    /**
     * Used as a JMS message selector over message properties, such as the sistema property that
     * senders set. Null or empty means no selector.
     */
    public void configureFilter(String filter) {
        filterQueue = filter;
    }

    public <T extends IDadosFila> T receive() throws JMSException, NamingException {
        // Kept before the try. If setup fails, createConnection has already closed any connection
        // it opened, and closeConnection, which needs a session, is never reached.
        createConnection();
        try {
            MessageConsumer messageConsumer;
            if (filterQueue != null && !filterQueue.isEmpty()) {
                messageConsumer = session.createConsumer(queue, filterQueue);
            } else {
                messageConsumer = session.createConsumer(queue);
            }

            ObjectMessage objectMessage;
            // With a positive wait, receive returns null on timeout, and the method then returns
            // null without recording anything. A message that is not an ObjectMessage fails the
            // cast, and finally still closes the connection.
            if (timeWaiting() == 0) {
                objectMessage = (ObjectMessage) messageConsumer.receive();
            } else {
                objectMessage = (ObjectMessage) messageConsumer.receive(timeWaiting());
            }
            messageConsumer.close();
            if (objectMessage == null) {
                return null;
            }
            // The session auto-acknowledges, so the message is already consumed by the time this
            // cast and the recording run.
            T messageJms = (T) objectMessage.getObject();
            recebimentoManager.gravaRecebimento(queue.toString(), messageJms);
            return messageJms;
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

        final Properties props = new Properties();
        props.put(Context.INITIAL_CONTEXT_FACTORY, ORG_JBOSS_NAMING_REMOTE_CLIENT_INITIAL_CONTEXT_FACTORY);
        props.put(Context.PROVIDER_URL, httpRemote + server() + ":" + port());
        props.put(Context.SECURITY_PRINCIPAL, login());
        props.put(Context.SECURITY_CREDENTIALS, password());

        InitialContext ic = new InitialContext(props);
        // The naming context is needed only for the two lookups and is closed even when one of
        // them fails.
        try {
            connectionFactory = (ConnectionFactory) ic.lookup("jms/RemoteConnectionFactory");
            queue = (Queue) ic.lookup(jndi());
        } finally {
            ic.close();
        }

        connection = connectionFactory.createConnection(login(), password());
        // If start or createSession fails, the connection is closed here, because the caller's
        // finally is never entered.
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
