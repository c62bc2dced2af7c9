/*
 * Gathers the four acknowledgement fields and turns them into a MensagemDataCienciaTrafegadaJMS
 * through montaObjeto, the hook typed by MensagemGenericoTrafegadaBuilder. Fields can be set
 * through the full constructor, plain setters or chainable adiciona methods. The values stay in
 * the builder until montaObjeto passes their current state to a new message. Later setter calls on
 * the builder reassign its own fields and leave messages already built unchanged. Nothing is
 * checked here; the size and not-null rules sit on the built message.
 */
package br.com.mivalin.jms.dataciencia;

import br.com.mivalin.jms.padrao.MensagemGenericoTrafegadaBuilder;
import br.com.mivalin.jms.type.CienciaType;

import java.util.Date;

public class MensagemDataCienciaTrafegadaBuilder extends MensagemGenericoTrafegadaBuilder<MensagemDataCienciaTrafegadaJMS>
{
	private String cpfCnpjPessoaCiencia;
	private String nomePessoaCiencia;
	private Date dataHoraCiencia;
	private CienciaType tipoCiencia;

	public MensagemDataCienciaTrafegadaBuilder()
	{
		super();
	}

	public MensagemDataCienciaTrafegadaBuilder(String cpfCnpjPessoaCiencia, String nomePessoaCiencia, Date dataHoraCiencia, CienciaType tipoCiencia)
	{
		super();
		this.cpfCnpjPessoaCiencia = cpfCnpjPessoaCiencia;
		this.nomePessoaCiencia = nomePessoaCiencia;
		this.dataHoraCiencia = dataHoraCiencia;
		this.tipoCiencia = tipoCiencia;
	}

	public String getCpfCnpjPessoaCiencia()
	{
		return cpfCnpjPessoaCiencia;
	}

	public String getNomePessoaCiencia()
	{
		return nomePessoaCiencia;
	}

	public Date getDataHoraCiencia()
	{
		return dataHoraCiencia;
	}

	public void setCpfCnpjPessoaCiencia(String cpfCnpjPessoaCiencia)
	{
		this.cpfCnpjPessoaCiencia = cpfCnpjPessoaCiencia;
	}

	public void setNomePessoaCiencia(String nomePessoaCiencia)
	{
		this.nomePessoaCiencia = nomePessoaCiencia;
	}

	public void setDataHoraCiencia(Date dataHoraCiencia)
	{
		this.dataHoraCiencia = dataHoraCiencia;
	}
	
	/**
	 * Each adiciona method sets one field and returns this, so calls can be chained. For example:
	 * new
	 * MensagemDataCienciaTrafegadaBuilder().adicionaTipoCiencia(t).adicionaDataHoraCiencia(d).montaObjeto().
	 */
	public MensagemDataCienciaTrafegadaBuilder adicionaCpfCnpjPessoaCiencia(String cpfCnpjPessoaCiencia)
	{
		this.cpfCnpjPessoaCiencia = cpfCnpjPessoaCiencia;
		return this;
	}
	
	public MensagemDataCienciaTrafegadaBuilder adicionaNomePessoaCiencia(String nomePessoaCiencia)
	{
		this.nomePessoaCiencia = nomePessoaCiencia;
		return this;
	}
	
	public MensagemDataCienciaTrafegadaBuilder adicionaDataHoraCiencia(Date dataHoraCiencia)
	{
		this.dataHoraCiencia = dataHoraCiencia;
		return this;
	}
	
	public MensagemDataCienciaTrafegadaBuilder adicionaTipoCiencia(CienciaType tipoCiencia)
	{
		this.tipoCiencia = tipoCiencia;
		return this;
	}

	public CienciaType getTipoCiencia()
	{
		return tipoCiencia;
	}

	public void setTipoCiencia(CienciaType tipoCiencia)
	{
		this.tipoCiencia = tipoCiencia;
	}

	/**
	 * Builds a new message on every call, so two calls give two separate objects with equal
	 * values. Any field never set reaches the message as null.
	 */
	@Override
	public MensagemDataCienciaTrafegadaJMS montaObjeto()
	{
		return new MensagemDataCienciaTrafegadaJMS(cpfCnpjPessoaCiencia, nomePessoaCiencia, dataHoraCiencia, tipoCiencia);
	}
}
