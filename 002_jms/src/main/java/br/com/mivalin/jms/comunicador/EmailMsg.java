/*
 * E-mail message that reports MsgType.EMAIL. Its sender, recipient, hidden-copy, copy and subject
 * methods only call the GenericoMensagem versions, so their behaviour matches the base class.
 */
package br.com.mivalin.jms.comunicador;

import br.com.mivalin.type.MsgType;

import java.util.List;

public class EmailMsg extends GenericoMensagem implements IGenericoMsg
{

	private static final long serialVersionUID = 1781323400920035076L;
	
	
	
	public void setRemetente(String remetente)
	{
		super.setRemetente(remetente);
	}

	public void setDestinatarios(List<String> destinatarios) 
	{
		super.setDestinatarios(destinatarios);
	}
	
	/**
	 * As in the base method, the hidden-copy list is created on the first add.
	 */
	public void addDestinatarioOculto(String destinatarioOculto)
	{
		super.addDestinatarioOculto(destinatarioOculto);
	}
	
	public void addDestinatariosComCopia(String destinatarioComCopia)
	{
		super.addDestinatariosComCopia(destinatarioComCopia);
	}
	
	public void setAssuntoMsg(String assuntoMsg)
	{
		super.setAssuntoMsg(assuntoMsg);
	}
	
	@Override
	public MsgType getMsgType() 
	{
		return MsgType.EMAIL;
	}



}
