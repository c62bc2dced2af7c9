/*
 * Base for builders that gather values, produce a message through montaObjeto and check it with
 * Bean Validation. criaObjeto throws on the first error, while validaPreenchimento returns every
 * error.
 */
package br.com.mivalin.jms.padrao;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public abstract class MensagemGenericoTrafegadaBuilder<T extends MensagemGenericoTrafegadaJMS> {

    /**
     * The class that this builder makes: its T, read from the nearest generic superclass.
     */
    @SuppressWarnings("unchecked")
    public Class<T> getType() {
        Class<?> classe = getClass();
        while (!(classe.getGenericSuperclass() instanceof ParameterizedType)) {
            classe = classe.getSuperclass();
        }
        return (Class<T>) ((ParameterizedType) classe.getGenericSuperclass()).getActualTypeArguments()[0];
    }
    
    public abstract T montaObjeto();
    
    /**
     * Monta o objeto e o valida, lançando exceção em caso de erro de validação.
     */
	public T criaObjeto() {
		// A fresh object is built on each call, so the check always reflects the builder's current
		// values.
		T objetoMensagemTrafegadoJMS = montaObjeto();
		
		// construir objetoMesagem tem que executar validaçao, em caso de exception tratar como jmsException
		List<JMSException> exceptions = objetoMensagemTrafegadoJMS.retornaJMSException();
		// retornaJMSException returns null when the object is valid, hence the null check. Only
		// the first error is wrapped in the thrown RuntimeException.
		if (exceptions != null && exceptions.size() > 0) {
			throw new RuntimeException(exceptions.get(0));
		}
		return objetoMensagemTrafegadoJMS;
	}
	
	/**
	 * Retorna a lista de JMSException com os erros de validação do objeto montado.
	 * 
	 */
	public List<JMSException> validaPreenchimento() {
		// Builds a new object only to validate it. The result is null, not an empty list, when
		// nothing fails.
		return montaObjeto().retornaJMSException();
	}
	
	/**
	 * Empty hook that subclasses may override.
	 */
	public void montaEntidadesDadosMensagemBuilder(T t) {
	}
}
