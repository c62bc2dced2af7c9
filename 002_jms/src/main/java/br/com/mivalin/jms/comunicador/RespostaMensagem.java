/*
 * Serializable reply to a sent message. It carries the confirmation state, any exception that was
 * raised and the system that answered. All three start null until their setters are called.
 */
package br.com.mivalin.jms.comunicador;

import br.com.mivalin.jms.type.SistemaType;

import java.io.Serializable;

public class RespostaMensagem implements Serializable
{

	private static final long serialVersionUID = -3623848382024877410L;
	
	private ConfirmacaoType confirmacao;
	private Exception exception;
	private SistemaType sistemaRetorno;

	public Exception getException()
	{
		return exception;
	}

	public void setException(Exception exception)
	{
		this.exception = exception;
	}

	public ConfirmacaoType getConfirmacao()
	{
		return confirmacao;
	}

	public void setConfirmacao(ConfirmacaoType confirmacao)
	{
		this.confirmacao = confirmacao;
	}
	
	/**
	 * Writes the same field as setSistemaRetorno, so a value from either setter is read back by
	 * getSistemaRetorno.
	 */
	public void setSistemaResposta(SistemaType sistemaRetorno)
	{
		this.sistemaRetorno = sistemaRetorno;
	}

	public SistemaType getSistemaRetorno()
	{
		return sistemaRetorno;
	}
	
	public void setSistemaRetorno(SistemaType sistemaRetorno)
	{
		this.sistemaRetorno = sistemaRetorno;
	}

}
