/*
 * Gathers a file's name, format and bytes and turns them into a MensagemArquivoTrafegadaJMS
 * through montaObjeto. The field names mirror the message's, so a received file is copied back
 * into a builder by name.
 */
package br.com.mivalin.jms.dec;

import br.com.mivalin.jms.padrao.MensagemGenericoTrafegadaBuilder;
import br.com.mivalin.type.FormatoArquivoType;

public class MensagemArquivoTrafegadaBuilder extends MensagemGenericoTrafegadaBuilder<MensagemArquivoTrafegadaJMS>
{
	private String nome;
	private FormatoArquivoType formato;
	private byte[] imagem;

	public MensagemArquivoTrafegadaBuilder adicionaNome(String nome)
	{
		this.nome = nome;
		return this;
	}

	public MensagemArquivoTrafegadaBuilder adicionaFormato(FormatoArquivoType formato)
	{
		this.formato = formato;
		return this;
	}

	public MensagemArquivoTrafegadaBuilder adicionaImagem(byte[] imagem)
	{
		this.imagem = imagem;
		return this;
	}

	@Override
	public MensagemArquivoTrafegadaJMS montaObjeto()
	{
		return new MensagemArquivoTrafegadaJMS(nome, formato, imagem);
	}
}
