/*
 * Checked exception that keeps the raw text or message key as its Exception message. It also keeps
 * a separate display text, descricaoErro, which is normally looked up in the message bundle
 * through BundleUtils.
 */
package br.com.mivalin.jms.padrao;

import br.com.arch.util.BundleUtils;

public class JMSException extends Exception {

    private static final long serialVersionUID = -7102048790604164545L;

    private String descricaoErro;

    public JMSException(String mensagem) {
        super(mensagem);
        this.descricaoErro = BundleUtils.messageBundle(mensagem);
    }

    /**
     * When naoTemMessagemBundle is true, the text is used as given and the bundle lookup is
     * skipped.
     */
    public JMSException(String mensagem, boolean naoTemMessagemBundle) {
        super(mensagem);
        this.descricaoErro = naoTemMessagemBundle ? mensagem : BundleUtils.messageBundle(mensagem);
    }

    public JMSException(String mensagem, Object[] parametros) {
        super(mensagem);
        this.descricaoErro = BundleUtils.messageBundle(mensagem, parametros);
    }

    public JMSException(String mensagem, Object[] parametros, boolean naoTemMessagemBundle) {
        super(mensagem);
        this.descricaoErro = naoTemMessagemBundle ? mensagem : BundleUtils.messageBundle(mensagem, parametros);
    }

    /**
     * Wraps another exception and takes its message as descricaoErro; a null argument throws
     * NullPointerException.
     */
    public JMSException(Exception exception) {
        super(exception);
        this.descricaoErro = exception.getMessage();
    }

    public String getDescricaoErro() {
        return descricaoErro;
    }

    public void setDescricaoErro(String descricaoErro) {
        this.descricaoErro = descricaoErro;
    }

}
