/*
 * Sends to a queue chosen at run time: a caller resolves a JNDI name with montaDestination and
 * passes the result to the inherited setFila before sending.
 */
package br.com.mivalin.jms.fila;

import java.time.LocalDateTime;

import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.Queue;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.joda.time.DateTime;

public class RetornoDinamicoFilaJMS extends EnvioFilaDinamicoJms {

    @Override
    public Queue getFila() {
        // Casts whatever destination was set, so a destination that is not a Queue throws
        // ClassCastException here.
        return (Queue) super.getFila();
    }

    /**
     * Returns the destination bound under nomeFila, or null when any JNDI lookup in the method
     * fails.
     */
    public Destination montaDestination(String nomeFila) {
        try {
            Context jndiContext = new InitialContext();
            try {
                ConnectionFactory connectionFactory = (ConnectionFactory) jndiContext.lookup("java:/JmsXA");
                return (Destination) jndiContext.lookup(nomeFila);
            } finally {
                jndiContext.close();
            }
        } catch (NamingException e) {
            return null;
        }
    }

    public LocalDateTime getExpiracao() {
        return LocalDateTime.of(new DateTime().getYear() + 1, 1, 1, 1, 1);
    }
}
