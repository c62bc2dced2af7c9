/*
 * File attached to a DEC message: its name, format and bytes, set once in the constructor.
 */
package br.com.mivalin.jms.dec;

import br.com.mivalin.jms.padrao.MensagemGenericoTrafegadaJMS;
import br.com.mivalin.type.FormatoArquivoType;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class MensagemArquivoTrafegadaJMS extends MensagemGenericoTrafegadaJMS implements Serializable
{
	private static final long serialVersionUID = 3120478745412632905L;

	/**
	 * Bean Validation constraints: the name must hold 1 to 250 characters.
	 */
	@NotNull
	@Size(min = 1, max = 250)
	private String nome;
	@NotNull
	private FormatoArquivoType formato;
	@NotNull
	@Size(min = 1)
	private byte[] imagem;

	/**
	 * Protected, so code outside this package and its subclasses obtains instances through
	 * MensagemArquivoTrafegadaBuilder.montaObjeto. The array is kept as passed, not copied.
	 */
	protected MensagemArquivoTrafegadaJMS(String nome, FormatoArquivoType formato, byte[] imagem)
	{
		super();
		this.nome = nome;
		this.formato = formato;
		this.imagem = imagem;
	}

	public String getNome()
	{
		return nome;
	}

	public FormatoArquivoType getFormato()
	{
		return formato;
	}

	/**
	 * Returns the stored array itself, so writing into it changes the message.
	 */
	public byte[] getImagem()
	{
		return imagem;
	}
}
