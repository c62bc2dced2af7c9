/*
 * Contract shared by the message classes: set the sender, recipients and body, then call valida
 * before sending.
 */
package br.com.mivalin.jms.comunicador;

import java.util.List;

public interface IGenericoMsg
{
	public void setDestinatarios(List<String> destinatarios);
	public void setCorpoMensagem(String corpoMsg);
	public void setRemetente(String remetente);
	public void valida() throws Exception;
}
