/*
 * Base message type that runs Bean Validation on itself through BeanValidationUtils. It reports
 * failures either as a list of errors or as a single exception.
 */
package br.com.mivalin.jms.padrao;

import br.com.arch.exception.ValidacaoException;
import br.com.arch.util.BeanValidationUtils;
import br.com.mivalin.jms.entity.EnvioFilaEntity;

import java.util.ArrayList;
import java.util.List;

public class MensagemGenericoTrafegadaJMS extends EnvioFilaEntity {
	
	private static final long serialVersionUID = 7252122156950017776L;
	
	public List<JMSException> retornaJMSException() {
		// Stays null when validation passes, so callers get null rather than an empty list.
		List<JMSException> jmsException = null;
		try {
			BeanValidationUtils.validation(this);
		} catch (ValidacaoException e) {
			jmsException = new ArrayList<>();
			List<Exception> excessoes = e.getListaExcecao();
			// Adds one JMSException per validation error, in the order that ValidacaoException
			// lists them.
			for (Exception excessao : excessoes) {
				jmsException.add(new JMSException(excessao));
			}
			e.printStackTrace();
		}
		return jmsException;
	}
	
	/**
	 * Valida o preenchimento da mensagem, lançando JMSException em caso de erro.
	 * 
	 */
	public void validaPreenchimento() throws JMSException {
		try {
			BeanValidationUtils.validation(this);
		} catch (ValidacaoException e) {
			// The individual errors are dropped, and only the fixed code is reported.
			throw new JMSException("UCJMS.G1");
		}
	}
}
