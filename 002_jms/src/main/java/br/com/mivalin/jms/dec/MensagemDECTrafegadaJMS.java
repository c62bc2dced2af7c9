/*
 * DEC payload of a communicator message: the subject, the text, the DEC message type and the
 * files built for it, set once in the constructor.
 */
package br.com.mivalin.jms.dec;

import br.com.mivalin.jms.padrao.MensagemGenericoTrafegadaJMS;
import br.com.mivalin.jms.type.MensagemDECType;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class MensagemDECTrafegadaJMS extends MensagemGenericoTrafegadaJMS implements Serializable
{
	private static final long serialVersionUID = -2635095460853398013L;

	/**
	 * The subject takes 1 to 250 characters. The text below has no upper limit but needs at least
	 * one character.
	 */
	@NotNull
	@Size(min = 1, max = 250)
	private String assunto;
	@NotNull
	@Size(min = 1)
	private String mensagem;
	@NotNull
	private MensagemDECType tipoMensagem;
	@Valid
	private List<MensagemArquivoTrafegadaJMS> arquivos;

	/**
	 * The list is stored as given. MensagemDECTrafegadaBuilder passes a fresh one, filled from its
	 * file builders.
	 */
	protected MensagemDECTrafegadaJMS(String assunto, String mensagem, MensagemDECType tipoMensagem, List<MensagemArquivoTrafegadaJMS> arquivos)
	{
		super();
		this.assunto = assunto;
		this.mensagem = mensagem;
		this.tipoMensagem = tipoMensagem;
		this.arquivos = arquivos;
	}

	public String getAssunto()
	{
		return assunto;
	}

	public String getMensagem()
	{
		return mensagem;
	}

	public MensagemDECType getTipoMensagem()
	{
		return tipoMensagem;
	}

	public List<MensagemArquivoTrafegadaJMS> getArquivos()
	{
		return arquivos;
	}
}
