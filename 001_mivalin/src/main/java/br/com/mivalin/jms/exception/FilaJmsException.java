/*
 * Base checked exception for queue errors. When it escapes a bean method, the EJB container rolls
 * back the current transaction.
 */
package br.com.mivalin.jms.exception;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class FilaJmsException extends Exception {

    private static final long serialVersionUID = -8407774909534654185L;

    public FilaJmsException() {
    }

    /**
     * Keeps only ex.getMessage(); the exception itself is not attached as the cause.
     */
    public FilaJmsException(Exception ex) {
        super(ex.getMessage());
    }
    
    public FilaJmsException(String msg) {
        super(msg);
    }
}
