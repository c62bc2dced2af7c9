package br.com.mivalin.jms.exemplo;

import br.com.mivalin.jms.dec.MensagemArquivoTrafegadaBuilder;
import br.com.mivalin.jms.dec.MensagemDECTrafegadaBuilder;
import br.com.mivalin.jms.dec.MensagemDECTrafegadaJMS;
import br.com.mivalin.jms.padrao.JMSException;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaBuilder;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaJMS;
import br.com.mivalin.jms.type.MensagemDECType;
import br.com.mivalin.jms.type.SistemaType;
import br.com.mivalin.type.FormatoArquivoType;
import br.com.mivalin.type.ProvedorType;

import java.util.ArrayList;
import java.util.List;

public class ExemploMontagemMensagemParaDEC {
	
	/**
	 * Metodo responsavel por montar a mensagem para DEC, a ser enviado para a fila do comunicador
	 * 
	 * @return mensagemComunicadorTrafegadaJMS.
	 */
	public MensagemComunicadorTrafegadaJMS montaMensagemParaDEC() {

		// Montando o arquivo anexo da mensagem DEC
		MensagemArquivoTrafegadaBuilder mensagemArquivoTrafegadaBuilder = montaMensagemArquivoTrafegadaBuilder();
		
		// Montando a lista de arquivos
		List<MensagemArquivoTrafegadaBuilder> mensagensArquivoTrafegadaBuilder = new ArrayList<MensagemArquivoTrafegadaBuilder>();
		mensagensArquivoTrafegadaBuilder.add(mensagemArquivoTrafegadaBuilder);
		
		MensagemDECTrafegadaBuilder mensagemDECTrafegadaBuilder = montaMensagemDECTrafegadaBuilder(mensagensArquivoTrafegadaBuilder);

		// Montando mensagem comunicador DEC
		MensagemComunicadorTrafegadaBuilder<MensagemDECTrafegadaJMS> mensagemComunicadorTrafegadaBuilder = montaMensagemComunicadorTrafegadaBuilder(mensagemDECTrafegadaBuilder);

		// Valida preenchimento dos parametros da mensagem comunicador DEC
		List<JMSException> exception = mensagemComunicadorTrafegadaBuilder.validaPreenchimento();
		
		if (exception != null && exception.size() > 0) {
			// Caso apresente alguma excecao, o tratamento deve ser feito aqui
			
		}
		
		// Criando a mensagem trafegada DEC completa
		MensagemComunicadorTrafegadaJMS mensagemComunicadorTrafegadaJMS= mensagemComunicadorTrafegadaBuilder.criaObjeto();

		return mensagemComunicadorTrafegadaJMS;
	}
	
	/**
	 * Metodo para montar a mensagem que contem os dados a serem enviados para o DEC
	 * 
	 * @param mensagensArquivoTrafegadaBuilder
	 * @return mensagemDECTrafegadaBuilder.
	 */
	private static MensagemDECTrafegadaBuilder montaMensagemDECTrafegadaBuilder(List<MensagemArquivoTrafegadaBuilder> mensagensArquivoTrafegadaBuilder){
		
		// Criando a mensagem do DEC
		MensagemDECTrafegadaBuilder mensagemDECTrafegadaBuilder = new MensagemDECTrafegadaBuilder();

		// Adicionando o assunto
		mensagemDECTrafegadaBuilder.adicionaAssunto("Notificacao de recebimento de pagamento");

		// Adionando a mensagem 
		mensagemDECTrafegadaBuilder.adicionaMensagem("Notificao o senhor a JOAO DA SILVA que o valor de 500 foi recebido");
		
		// Adicionando o tipo de notificacao
		mensagemDECTrafegadaBuilder.adicionaTipoMensagem(MensagemDECType.N);
		
		// Adicionando os arquivos anexos
		mensagemDECTrafegadaBuilder.adicionaArquivosBuilder(mensagensArquivoTrafegadaBuilder);
		
		return mensagemDECTrafegadaBuilder;
	}
	
	/**
	 * Metodo para montar o objeto que serah enviado como anexo para o DEC
	 * 
	 * @return mensagemArquivoTrafegadaBuilder.
	 */
	private static MensagemArquivoTrafegadaBuilder montaMensagemArquivoTrafegadaBuilder(){
		// Preparando o arquivo
		MensagemArquivoTrafegadaBuilder mensagemArquivoTrafegadaBuilder = new MensagemArquivoTrafegadaBuilder();
		
		// Adicionando o formato
		mensagemArquivoTrafegadaBuilder.adicionaFormato(FormatoArquivoType.TXT);
		
		// Adicionando o arquivo
		mensagemArquivoTrafegadaBuilder.adicionaImagem("Teste do JOAO".getBytes());
		
		// Adicionando o nome do arquivo
		mensagemArquivoTrafegadaBuilder.adicionaNome("Teste");
		
		return mensagemArquivoTrafegadaBuilder;
	}

	/**
	 * Metodo para montar a mensagem que contem os dados de DEC
	 * 
	 * @param mensagemDECTrafegadaBuilder
	 * @return mensagemComunicadorTrafegadaBuilder.
	 */
	private static MensagemComunicadorTrafegadaBuilder<MensagemDECTrafegadaJMS> montaMensagemComunicadorTrafegadaBuilder(MensagemDECTrafegadaBuilder mensagemDECTrafegadaBuilder) {

		// Criando mensagem comunicador trafegada a ser enviada
		MensagemComunicadorTrafegadaBuilder<MensagemDECTrafegadaJMS> mensagemComunicadorTrafegadaBuilder = new MensagemComunicadorTrafegadaBuilder<MensagemDECTrafegadaJMS>();

		// Adicionando o tipo de Provedor
		mensagemComunicadorTrafegadaBuilder.adicionaTipoProvedor(ProvedorType.D);

		// Adicionando o sistema remetente
		mensagemComunicadorTrafegadaBuilder.adicionaSistemaRemetente(SistemaType.ADMSIMPLES);
		
		// Adicionando o Sistema de Origem
		mensagemComunicadorTrafegadaBuilder.adicionaSistemaOrigem(SistemaType.ADMSIMPLES);

		// Adicionando o Sistema de Destino
		mensagemComunicadorTrafegadaBuilder.adicionaSistemaDestino(SistemaType.COMUNICADOR);
		
		// Adicionando o nome da Pessoa Destinataria
		mensagemComunicadorTrafegadaBuilder.adicionaNomeDestinatario("JOAO DA SILVA");
		
		// Adicionando o nome da Pessoa Remetente
		mensagemComunicadorTrafegadaBuilder.adicionaNomeRemetente("MARIA DA SILVA");
		
		// Adicionando o CNPJ/CPF
		mensagemComunicadorTrafegadaBuilder.adicionaCpfCnpj("34968362000192");
		
		// Adicionando a inscricao municipal
		mensagemComunicadorTrafegadaBuilder.adicionaInscricaoMunicipal("0450901");
		
		// Adicionando o ID do Objeto de Origem
		mensagemComunicadorTrafegadaBuilder.adicionaIdObjetoOrigem(123456L);

		// Adicionando o Usuario de Mensageria do Comunicador
		mensagemComunicadorTrafegadaBuilder.adicionaNomeUsuarioMensageria("EnviaPagamento");

		// Adicionando o ID do Municipio de Origem
		mensagemComunicadorTrafegadaBuilder.adicionaMunicipioId(6291L);

		// Adiciona a mensagem do DEC
		mensagemComunicadorTrafegadaBuilder.adicionaDadosMensagemBuilder(mensagemDECTrafegadaBuilder);

		return mensagemComunicadorTrafegadaBuilder;
	}
}
