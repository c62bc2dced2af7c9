/*
 * Acknowledgement message holding who acknowledged, their name, when it happened and the
 * acknowledgement type. The values are set once in the constructor and exposed here only through
 * getters. Bean Validation annotations on the fields state the limits a validator enforces.
 */
package br.com.mivalin.jms.dataciencia;

import br.com.mivalin.jms.padrao.MensagemGenericoTrafegadaJMS;
import br.com.mivalin.jms.type.CienciaType;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class MensagemDataCienciaTrafegadaJMS extends MensagemGenericoTrafegadaJMS implements Serializable
{
	private static final long serialVersionUID = -1193975654645882389L;

	@Size(max = 14)
	private String cpfCnpjPessoaCiencia;
	@Size(max = 250)
	private String nomePessoaCiencia;
	@NotNull
	private Date dataHoraCiencia;
	@NotNull
	private CienciaType tipoCiencia;
	
	/**
	 * Protected, so only this package and subclasses can call it;
	 * MensagemDataCienciaTrafegadaBuilder reaches it from the same package.
	 */
	protected MensagemDataCienciaTrafegadaJMS(String cpfCnpjPessoaCiencia, String nomePessoaCiencia, Date dataHoraCiencia, CienciaType tipoCiencia)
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

	public CienciaType getTipoCiencia()
	{
		return tipoCiencia;
	}
}
