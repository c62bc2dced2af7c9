/*
 * Message class that adds no fields to GenericoMensagem and overrides only getMsgType.
 */
package br.com.mivalin.jms.comunicador;

import br.com.mivalin.type.MsgType;

public class URAMsg extends GenericoMensagem implements IGenericoMsg
{

	private static final long serialVersionUID = -1704818481667352646L;

	@Override
	public MsgType getMsgType()
	{
		return null;
	}
	
}
