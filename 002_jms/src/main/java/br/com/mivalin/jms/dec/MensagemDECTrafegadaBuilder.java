/*
 * Gathers the DEC payload and turns it into a MensagemDECTrafegadaJMS through montaObjeto, each
 * file being built by its own builder. The field names mirror the message's, so a received
 * payload is copied back by name; its files are rebuilt in montaEntidadesDadosMensagemBuilder.
 */
package br.com.mivalin.jms.dec;

import br.com.arch.jpa.util.ReflectionUtils;
import br.com.mivalin.jms.padrao.MensagemGenericoTrafegadaBuilder;
import br.com.mivalin.jms.type.MensagemDECType;

import java.util.ArrayList;
import java.util.List;

public class MensagemDECTrafegadaBuilder extends MensagemGenericoTrafegadaBuilder<MensagemDECTrafegadaJMS>
{
	private String assunto;
	private String mensagem;
	private MensagemDECType tipoMensagem;
	private List<MensagemArquivoTrafegadaBuilder> arquivosBuilder = new ArrayList<MensagemArquivoTrafegadaBuilder>();

	public MensagemDECTrafegadaBuilder adicionaAssunto(String assunto)
	{
		this.assunto = assunto;
		return this;
	}

	public MensagemDECTrafegadaBuilder adicionaMensagem(String mensagem)
	{
		this.mensagem = mensagem;
		return this;
	}

	public MensagemDECTrafegadaBuilder adicionaTipoMensagem(MensagemDECType tipoMensagem)
	{
		this.tipoMensagem = tipoMensagem;
		return this;
	}

	public MensagemDECTrafegadaBuilder adicionaArquivosBuilder(List<MensagemArquivoTrafegadaBuilder> arquivosBuilder)
	{
		this.arquivosBuilder = arquivosBuilder;
		return this;
	}

	@Override
	public MensagemDECTrafegadaJMS montaObjeto()
	{
		List<MensagemArquivoTrafegadaJMS> arquivos = new ArrayList<MensagemArquivoTrafegadaJMS>();
		for (MensagemArquivoTrafegadaBuilder arquivoBuilder : arquivosBuilder)
		{
			arquivos.add(arquivoBuilder.montaObjeto());
		}
		return new MensagemDECTrafegadaJMS(assunto, mensagem, tipoMensagem, arquivos);
	}

	@Override
	public void montaEntidadesDadosMensagemBuilder(MensagemDECTrafegadaJMS mensagemDECTrafegadaJMS)
	{
		arquivosBuilder = new ArrayList<MensagemArquivoTrafegadaBuilder>();
		for (MensagemArquivoTrafegadaJMS arquivo : mensagemDECTrafegadaJMS.getArquivos())
		{
			MensagemArquivoTrafegadaBuilder arquivoBuilder = new MensagemArquivoTrafegadaBuilder();
			ReflectionUtils.copiaAtributosClasse(arquivoBuilder, arquivo);
			arquivosBuilder.add(arquivoBuilder);
		}
	}
}
