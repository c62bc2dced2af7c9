/*
 * Letter message, a GenericoMensagem that always reports MsgType.CARTA and keeps the recipient and
 * body state it inherits.
 */
package br.com.mivalin.jms.comunicador;

import br.com.mivalin.type.MsgType;

import java.util.List;

public class CartaMsg extends GenericoMensagem implements IGenericoMsg 
{
	private static final long serialVersionUID = 955924654515932067L;
	

	
	public void setDestinatarios(List<String> destinatarios)
	{
		super.setDestinatarios(destinatarios);
	}
	
	@Override
	public MsgType getMsgType() 
	{
		return MsgType.CARTA;
	}

}
