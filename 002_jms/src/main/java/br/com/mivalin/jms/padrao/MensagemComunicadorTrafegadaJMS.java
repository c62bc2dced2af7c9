/*
 * Carries a message that adds sender, recipient and taxpayer data to the routed message. The
 * constructor passes the routing fields to MensagemTrafegadaJMS and stores the rest. The Bean
 * Validation annotations on these fields are what retornaJMSException and validaPreenchimento in
 * MensagemGenericoTrafegadaJMS check.
 */
package br.com.mivalin.jms.padrao;

import br.com.mivalin.jms.type.SistemaType;
import br.com.mivalin.type.CadastroType;
import br.com.mivalin.type.ProvedorType;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class MensagemComunicadorTrafegadaJMS extends MensagemTrafegadaJMS {

	private static final long serialVersionUID = -8170647871071446804L;
	
	@NotNull
	private ProvedorType tipoProvedor;
	
	@NotNull
	private SistemaType sistemaRemetente;
	
	@NotNull
	@Size(min=1, max=250)
	private String nomeDestinatario;
	
	@NotNull
	@Size(min=1, max=250)
	private String nomeRemetente;
	
	@NotNull
	@Size(min=11, max=14)
	private String cpfCnpj;
	
	/**
	 * Optional: null passes, and min=0 also allows an empty string.
	 */
	@Size(min=0, max=30)
	private String inscricaoMunicipal;
	
	/**
	 * Has no constraint, so null passes validation.
	 */
	private CadastroType tipoCadastro;
	
	/**
	 * Protected, so instances come from subclasses or code in this package. No validation runs
	 * here, so bad values are reported only when validation is called later.
	 */
	protected MensagemComunicadorTrafegadaJMS(Long idObjetoOrigem, String jsonObjetoOrigem,
	        String nomeUsuarioMensageria, SistemaType sistemaOrigem,
	        SistemaType sistemaDestino, Long municipioId, 
	        MensagemGenericoTrafegadaJMS dadosMensagem, ProvedorType tipoProvedor, SistemaType sistemaRemetente, String nomeDestinatario, String nomeRemetente, String cpfCnpj, String inscricaoMunicipal, CadastroType tipoCadastro) {
		super(idObjetoOrigem, jsonObjetoOrigem, nomeUsuarioMensageria, sistemaOrigem, sistemaDestino, municipioId, dadosMensagem);
		this.sistemaRemetente = sistemaRemetente;
		this.tipoProvedor = tipoProvedor;
		this.nomeDestinatario = nomeDestinatario;
		this.nomeRemetente = nomeRemetente;
		this.cpfCnpj = cpfCnpj;
		this.inscricaoMunicipal = inscricaoMunicipal;
		this.tipoCadastro = tipoCadastro;
	}

	public ProvedorType getTipoProvedor() {
		return tipoProvedor;
	}

	public SistemaType getSistemaRemetente() {
		return sistemaRemetente;
	}

	public String getNomeDestinatario() {
		return nomeDestinatario;
	}

	public String getNomeRemetente() {
		return nomeRemetente;
	}

	public String getCpfCnpj() {
		return cpfCnpj;
	}

	public String getInscricaoMunicipal() {
		return inscricaoMunicipal;
	}

	public CadastroType getTipoCadastro() {
		return tipoCadastro;
	}
	
}
