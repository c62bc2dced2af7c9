package br.com.mivalin.jms.form;

import br.com.mivalin.jms.type.SistemaType;

import java.io.Serializable;
import java.util.Date;

public interface IDadosFila extends Serializable {

	/**
	 * Identificação do sistema que irá receber a resposta da mensagem
	 * @return
	 */
	public SistemaType getSistema();

	/**
	 * Seta o sistema que irá receber a resposta da mensagem
	 * @param sistema
	 */
	public void setSistema(SistemaType sistema);

	/**
	 * Identificador que define o sequencial das mensagens.
	 * Esse dado deve ser controle pelo código que envia a mensagem.
	 * Deve ser processado em ordem crescente
	 * @return
	 */
	public Long getSequencial();

	/**
	 * Seta o sequencial da mensagem
	 * @param sequencial
	 */
	public void setSequencial(Long sequencial);

	/**
	 * Momento que foi enviado a mensagem
	 * @return
	 */
	public Date getDataHoraEnvio();
	
	/**
	 * Seta Data Hora de Envio da mensagem
	 * @param dataEnvio
	 */
	public void setDataHoraEnvio(Date dataEnvio);

	/**
	 * Id do municipio que gerou a mensagem
	 * @return
	 */
	public Long getMunicipioId();
	
	/**
	 * Seta o Id do municipio
	 * @param municipioId
	 */
	public void setMunicipioId(Long municipioId);
	
	
}
