package br.com.mivalin.jms.exemplo;

import br.com.mivalin.jms.padrao.JMSException;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaBuilder;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaJMS;
import br.com.mivalin.jms.padrao.MensagemRetornoTrafegadaBuilder;
import br.com.mivalin.jms.padrao.MensagemRetornoTrafegadaJMS;
import br.com.mivalin.jms.type.SistemaType;
import br.com.mivalin.jms.type.SituacaoObjetoMensageriaType;
import br.com.mivalin.type.ProvedorType;

import java.util.ArrayList;
import java.util.List;

public class ExemploMontagemMensagemRetorno {
	
	/**
	 * Metodo responsavel por montar a mensagem para Retorno, a ser enviado para a fila do comunicador
	 * 
	 * @return mensagemComunicadorTrafegadaJMS.
	 */
	public MensagemComunicadorTrafegadaJMS montaMensagemRetorno() {

		// Montando mensagem de requisicao de envio Retorno
		MensagemRetornoTrafegadaBuilder mensagemRetornoTrafegadaBuilder = montaMensagemRetornoTrafegadaBuilder();
		
		// Montando mensagem comunicador Retorno
		MensagemComunicadorTrafegadaBuilder<MensagemRetornoTrafegadaJMS> mensagemComunicadorTrafegadaBuilder = montaMensagemComunicadorTrafegadaBuilder(mensagemRetornoTrafegadaBuilder);
		
		// Valida preenchimento dos parametros da mensagem comunicador Retorno
		List<JMSException> exception = mensagemComunicadorTrafegadaBuilder.validaPreenchimento();
		
		if (exception != null && exception.size() > 0) {
			// Caso apresente alguma excecao, o tratamento deve ser feito aqui
			
		}
		
		// Criando a mensagem trafegada Retorno completa
		MensagemComunicadorTrafegadaJMS mensagemComunicadorTrafegadaJMS= mensagemComunicadorTrafegadaBuilder.criaObjeto();

		return mensagemComunicadorTrafegadaJMS;
	}
	
	/**
	 * Metodo para montar a mensagem que contem os dados a serem enviados do Retorno
	 * 
	 * @param mensagemRetornoTrafegadaBuilder
	 * @return mensagemComunicadorTrafegadaBuilder.
	 */
	private MensagemComunicadorTrafegadaBuilder<MensagemRetornoTrafegadaJMS> montaMensagemComunicadorTrafegadaBuilder(MensagemRetornoTrafegadaBuilder mensagemRetornoTrafegadaBuilder) {

		// Criando mensagem comunicador trafegada a ser enviada
		MensagemComunicadorTrafegadaBuilder<MensagemRetornoTrafegadaJMS> mensagemComunicadorTrafegadaBuilder = new MensagemComunicadorTrafegadaBuilder<MensagemRetornoTrafegadaJMS>();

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

		// Adiciona a mensagem do Retorno
		mensagemComunicadorTrafegadaBuilder.adicionaDadosMensagemBuilder(mensagemRetornoTrafegadaBuilder);

		return mensagemComunicadorTrafegadaBuilder;
	}

	/**
	 * Metodo para montar o objeto que contem os dados do Retorno
	 * 
	 * @return mensagemRetornoTrafegadaBuilder.
	 */
	private MensagemRetornoTrafegadaBuilder montaMensagemRetornoTrafegadaBuilder(){
		
		// Criando a mensagem de Retorno
		MensagemRetornoTrafegadaBuilder mensagemRetornoTrafegadaBuilder = new MensagemRetornoTrafegadaBuilder();

		List<JMSException> exception = new ArrayList<JMSException>();
		exception.add(new JMSException("Excessao.."));
		
		// Adicionando a situacao, a mensagem e as excecoes
		mensagemRetornoTrafegadaBuilder.
			adicionaSituacao(SituacaoObjetoMensageriaType.RE).
			adicionaMensagem("Erro: CPF nao existe").
			adicionaExcessoes(exception);

		return mensagemRetornoTrafegadaBuilder;
	}
}
