/*
 * Message class that adds no fields to GenericoMensagem, with an explicit no-argument constructor
 * and its own getMsgType.
 */
package br.com.mivalin.jms.comunicador;

import br.com.mivalin.type.MsgType;

public class WhatsAppMsg extends GenericoMensagem implements IGenericoMsg
{
	private static final long serialVersionUID = -1098190239455678257L;
	
	public WhatsAppMsg()
	{
	}

	@Override
	public MsgType getMsgType()
	{
		return null;
	}	
	
}
