/*
 * SMS message that adds no state to GenericoMensagem and always reports MsgType.SMS.
 */
package br.com.mivalin.jms.comunicador;

import br.com.mivalin.type.MsgType;

public class SMSMsg extends GenericoMensagem implements IGenericoMsg
{

	private static final long serialVersionUID = 4626119045329464013L;

	@Override
	public MsgType getMsgType()
	{
		return MsgType.SMS;
	}
	
}
