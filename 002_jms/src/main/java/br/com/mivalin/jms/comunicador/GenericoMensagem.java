/*
 * Serializable base for every outgoing message, holding the sender, the recipient lists, body,
 * subject, attachments, a reply system and a schedule time. List fields start null and are created
 * lazily by both the add methods and the list getters. As a result a list getter never returns
 * null, and callers may add to the returned list directly. Subclasses name their channel through
 * getMsgType and may extend valida, which checks the sender and main recipient list.
 */
package br.com.mivalin.jms.comunicador;

import br.com.mivalin.jms.type.SistemaType;
import br.com.mivalin.type.MsgType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class GenericoMensagem implements Serializable
{

	private static final long serialVersionUID = -3225221162485887443L;

	private List<String> destinatarios;
	private String remetente;
	private List<String> destinatariosOcultos;
	private List<String> destinatariosComCopia;
	private String corpoMsg;
	private String assuntoMsg;
	private List<AnexoMsg> anexos;
	private SistemaType sistemaResposta;
	private Date dataHoraAgendamento;
	
	/**
	 * Stores the list reference as given. A null list here makes valida fail until addDestinatario
	 * or getDestinatarios creates a fresh list.
	 */
	public void setDestinatarios(List<String> destinatarios)
	{
		this.destinatarios = destinatarios;
	}

	public void setDestinatariosOcultos(List<String> destinatariosOcultos)
	{
		this.destinatariosOcultos = destinatariosOcultos;
	}
	
	public void setDestinatariosComCopia(List<String> destinatariosComCopia)
	{
		this.destinatariosComCopia = destinatariosComCopia;
	}
	
	public void setCorpoMensagem(String corpoMsg)
	{
		this.corpoMsg = corpoMsg;
	}
	
	public void setAnexos(List<AnexoMsg> anexos)
	{
		this.anexos = anexos;
	}
	
	/**
	 * Creates the attachment list on first use, so adding works whether or not setAnexos was ever
	 * called.
	 */
	public void addAnexo(AnexoMsg anexo)
	{
		if(anexos == null)
			anexos = new ArrayList<AnexoMsg>();
		
		anexos.add(anexo);
	}
	
	public void addDestinatario(String destinatario)
	{
		if(destinatarios == null)
			destinatarios = new ArrayList<String>();
		
		destinatarios.add(destinatario);
	}
	
	/**
	 * The new list is stored before it is returned, so anything a caller adds to it becomes part
	 * of this message's recipients.
	 */
	public List<String> getDestinatarios()
	{
		if(destinatarios == null)
			destinatarios = new ArrayList<String>();
		
		return destinatarios;
	}
	
	public void addDestinatarioOculto(String destinatarioOculto)
	{
		if(destinatariosOcultos == null)
			destinatariosOcultos = new ArrayList<String>();
		
		destinatariosOcultos.add(destinatarioOculto);
	}
	
	public List<String> getDestinatariosOcultos()
	{
		if(destinatariosOcultos == null)
			destinatariosOcultos = new ArrayList<String>();
		
		return destinatariosOcultos;
	}
	
	public void addDestinatariosComCopia(String destinatarioComCopia)
	{
		if(destinatariosComCopia == null)
			destinatariosComCopia = new ArrayList<String>();
		
		destinatariosComCopia.add(destinatarioComCopia);
	}
	
	public List<String> getDestinatariosComCopia()
	{
		if(destinatariosComCopia == null)
			destinatariosComCopia = new ArrayList<String>();
		
		return destinatariosComCopia;
	}
	
	
	public String getCorpoMensagem()
	{
		return corpoMsg;
	}
	
	public List<AnexoMsg> getAnexos()
	{
		if(anexos == null)
			anexos = new ArrayList<AnexoMsg>();
		
		return anexos;
	}
	
	public void setAssuntoMsg(String assuntoMsg)
	{
		this.assuntoMsg = assuntoMsg;
	}
	
	/**
	 * Reads the same field as getCorpoMensagem.
	 */
	public String getCorpoMsg()
	{
		return corpoMsg;
	}
	
	public String getAssuntoMsg()
	{
		return assuntoMsg;
	}
	
	
	public String getRemetente()
	{
		return remetente;
	}

	public void setRemetente(String remetente)
	{
		this.remetente = remetente;
	}
	
	public abstract MsgType getMsgType();
	
	/**
	 * Reads the fields directly rather than through the getters. A message that has a sender but
	 * never gained a recipient therefore fails the second check.
	 */
	public void valida()throws Exception
	{
		if (null == remetente || "".equals(remetente))
		{
			throw new Exception("remetente vazio");
		}
		if (null == destinatarios || destinatarios.size() == 0)
		{
			throw new Exception("remetentes vazios");
		}
	}

	public SistemaType getSistemaResposta()
	{
		return sistemaResposta;
	}
	
	public void setSistemaResposta(SistemaType sistemaResposta)
	{
		this.sistemaResposta = sistemaResposta;
	}

	public Date getDataHoraAgendamento()
	{
		return dataHoraAgendamento;
	}
	
	public void setDataHoraAgendamento(Date dataHoraAgendamento)
	{
		this.dataHoraAgendamento = dataHoraAgendamento;
	}
	
	
}
