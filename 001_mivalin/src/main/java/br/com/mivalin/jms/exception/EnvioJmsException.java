/*
 * Checked exception for send failures. Being a FilaJmsException, it inherits rollback-on-throw
 * marking, and its Exception constructor keeps only the message text.
 */
package br.com.mivalin.jms.exception;

public class EnvioJmsException extends FilaJmsException {

    private static final long serialVersionUID = -3024439109842224070L;
    
    public EnvioJmsException() {
    }

    public EnvioJmsException(Exception ex) {
        super(ex);
    }
    
    public EnvioJmsException(String msg) {
        super(msg);
    }
    
}
