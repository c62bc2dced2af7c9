/*
 * Sender whose destination is set at runtime through setFila rather than fixed by a subclass.
 * Until it is set, getFila returns null.
 */
package br.com.mivalin.jms.fila;

import javax.jms.Destination;

public abstract class EnvioFilaDinamicoJms extends EnvioFilaBaseJms {

    private Destination destination;

    @Override
    public Destination getFila() {
        return destination;
    }

    public void setFila(Destination destination) {
        this.destination = destination;
    }
}
