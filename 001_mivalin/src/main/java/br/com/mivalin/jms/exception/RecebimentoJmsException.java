/*
 * Checked exception for receive failures that keeps the original exception as its cause. Escaping
 * a bean method rolls back the transaction.
 */
package br.com.mivalin.jms.exception;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class RecebimentoJmsException extends Exception {

    private static final long serialVersionUID = -3024439109842224070L;

    public RecebimentoJmsException() {
    }

    public RecebimentoJmsException(Exception ex) {
        super(ex);
    }
}
