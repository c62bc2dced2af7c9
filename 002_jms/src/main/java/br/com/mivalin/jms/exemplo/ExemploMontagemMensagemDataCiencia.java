package br.com.mivalin.jms.exemplo;

import br.com.mivalin.jms.constante.NomeUsuarioMensageriaConstante;
import br.com.mivalin.jms.dataciencia.MensagemDataCienciaTrafegadaBuilder;
import br.com.mivalin.jms.dataciencia.MensagemDataCienciaTrafegadaJMS;
import br.com.mivalin.jms.padrao.JMSException;
import br.com.mivalin.jms.padrao.MensagemTrafegadaJMS;
import br.com.mivalin.jms.padrao.MensagemTrafegadaBuilder;
import br.com.mivalin.jms.type.CienciaType;
import br.com.mivalin.jms.type.SistemaType;

import java.util.Date;
import java.util.List;

public class ExemploMontagemMensagemDataCiencia {

	/**
	 * Metodo responsavel por montar a mensagem para DataCiencia, a ser enviado para a fila do comunicador
	 * 
	 * @return mensagemComunicadorTrafegadaJMS.
	 */
	public MensagemTrafegadaJMS montaMensagemDataCiencia() {

		// Montando mensagem de requisicao de envio DataCiencia
		MensagemDataCienciaTrafegadaBuilder mensagemDataCienciaTrafegadaBuilder = montaMensagemDataCienciaTrafegadaBuilder();

		// Montando mensagem comunicador trafegada de DataCiencia
		MensagemTrafegadaBuilder<MensagemDataCienciaTrafegadaJMS> mensagemTrafegadaBuilder = montaMensagemComunicadorTrafegadaBuilder(mensagemDataCienciaTrafegadaBuilder);

		// Valida se ouve preenchimento invalido nos parametros da mensagem
		List<JMSException> exception = mensagemTrafegadaBuilder.validaPreenchimento();
		if (exception != null && exception.size() > 0) {

			// Caso apresente alguma excecao, o tratamento deve ser feito aqui

		}

		// Criando a mensagem trafegada de DataCiencia completa
		MensagemTrafegadaJMS mensagemComunicadorTrafegadaJMS = mensagemTrafegadaBuilder.criaObjeto();

		return mensagemComunicadorTrafegadaJMS;
	}

	/**
	 * Metodo para montar a mensagem que contem os dados da DataCiencia
	 * 
	 * @param mensagemDataCienciaTrafegadaBuilder
	 * @return mensagemComunicadorTrafegadaBuilder.
	 */
	private MensagemTrafegadaBuilder<MensagemDataCienciaTrafegadaJMS> montaMensagemComunicadorTrafegadaBuilder(MensagemDataCienciaTrafegadaBuilder mensagemDataCienciaTrafegadaBuilder) {

		// Criando mensagem comunicador trafegada a ser enviada
		MensagemTrafegadaBuilder<MensagemDataCienciaTrafegadaJMS> mensagemComunicadorTrafegadaBuilder = new MensagemTrafegadaBuilder<MensagemDataCienciaTrafegadaJMS>();

		// Adicionando o Sistema de Origem
		mensagemComunicadorTrafegadaBuilder.adicionaSistemaOrigem(SistemaType.ADMSIMPLES);

		// Adicionando o Sistema de Destino
		mensagemComunicadorTrafegadaBuilder.adicionaSistemaDestino(SistemaType.COMUNICADOR);

		// Adicionando o ID do Objeto de Origem
		mensagemComunicadorTrafegadaBuilder.adicionaIdObjetoOrigem(123456L);

		// Adicionando o Usuario de Mensageria do Comunicador
		mensagemComunicadorTrafegadaBuilder.adicionaNomeUsuarioMensageria(NomeUsuarioMensageriaConstante.ENVIARDATACIENCIANOTIFICACAO);

		// Adicionando o ID do Municipio de Origem
		mensagemComunicadorTrafegadaBuilder.adicionaMunicipioId(6291L);

		// Adiciona a mensagem de DataCiencia
		mensagemComunicadorTrafegadaBuilder.adicionaDadosMensagemBuilder(mensagemDataCienciaTrafegadaBuilder);

		return mensagemComunicadorTrafegadaBuilder;
	}

	/**
	 * Metodo para montar o objeto que contem os dados da DataCiencia
	 * 
	 * @return mensagemDataCienciaTrafegadaBuilder.
	 */
	private MensagemDataCienciaTrafegadaBuilder montaMensagemDataCienciaTrafegadaBuilder() {

		// Criando objeto dados da DataCiencia
		MensagemDataCienciaTrafegadaBuilder mensagemDataCienciaTrafegadaBuilder = new MensagemDataCienciaTrafegadaBuilder();

		// Adiciona CPF/CNPJ, nome, data/hora e tipo da ciencia da pessoa que efetuou a DataCiencia
		mensagemDataCienciaTrafegadaBuilder.adicionaCpfCnpjPessoaCiencia("34968362000192").adicionaNomePessoaCiencia("JOAO DA SILVA").adicionaDataHoraCiencia(new Date())
				.adicionaTipoCiencia(CienciaType.A);

		return mensagemDataCienciaTrafegadaBuilder;
	}
}
