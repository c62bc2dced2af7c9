/*
 * Supplies the COMUNICADOR queue, injected as a container resource, as the send target for
 * EnvioFilaJms, and computes a fixed expiry time.
 */
package br.com.mivalin.jms.fila;

import java.time.LocalDateTime;

import javax.annotation.Resource;
import javax.jms.Queue;

import org.joda.time.DateTime;

public class ComunicadorFilaJMS extends EnvioFilaJms {

    @Resource(lookup = "java:jboss/exported/jms/queue/COMUNICADOR")
    private Queue destination;

    @Override
    public Queue getFila() {
        return destination;
    }

    
    /**
     * Called in any year Y (the current year by Joda's default zone), this returns January 1 of
     * Y+1 at 01:01.
     */
    public LocalDateTime getExpiracao() {
        return LocalDateTime.of(new DateTime().getYear() + 1, 1, 1, 1, 1);
    }
}
