/*
 * Message for the DEC channel. It adds the recipient's name and document, a municipal
 * registration, a registration type, a system sequence number and a DEC message type to the shared
 * fields of GenericoMensagem. Callers fill it through the setters and then call valida. valida
 * first runs the base sender and recipient checks, then rejects each empty DEC field in turn. It
 * throws an Exception naming the first problem it finds, so a message with several gaps reports
 * only one.
 */
package br.com.mivalin.jms.comunicador;

import br.com.mivalin.jms.type.MensagemDECType;
import br.com.mivalin.type.CadastroType;
import br.com.mivalin.type.MsgType;

public class DECMsg extends GenericoMensagem implements IGenericoMsg
{
	
	private static final long serialVersionUID = 8109431563165564538L;

	private String nomeDestinatario;
	private String cpfCnpj;
	private String inscricaoMunicipal;
	private CadastroType tipoCadastro;
	private Long sequencialSistema;
	private MensagemDECType tipoMensagemDEC;
	
	public String getNomeDestinatario()
	{
		return nomeDestinatario;
	}
	public void setNomeDestinatario(String nomeDestinatario)
	{
		this.nomeDestinatario = nomeDestinatario;
	}
	public String getCpfCnpj()
	{
		return cpfCnpj;
	}
	public void setCpfCnpj(String cpfCnpj)
	{
		this.cpfCnpj = cpfCnpj;
	}
	public String getInscricaoMunicipal()
	{
		return inscricaoMunicipal;
	}
	public void setInscricaoMunicipal(String inscricaoMunicipal)
	{
		this.inscricaoMunicipal = inscricaoMunicipal;
	}
	public Long getSequencialSistema()
	{
		return sequencialSistema;
	}
	public void setSequencialSistema(Long sequencialSistema)
	{
		this.sequencialSistema = sequencialSistema;
	}
	public CadastroType getTipoCadastro()
	{
		return tipoCadastro;
	}
	public void setTipoCadastro(CadastroType tipoCadastro)
	{
		this.tipoCadastro = tipoCadastro;
	}
	public MensagemDECType getTipoMensagemDEC()
	{
		return tipoMensagemDEC;
	}
	public void setTipoMensagemDEC(MensagemDECType tipoMensagemDEC)
	{
		this.tipoMensagemDEC = tipoMensagemDEC;
	}
	
	/**
	 * The base checks run before anything else, so a missing sender or an empty recipient list is
	 * reported ahead of any DEC field. Strings must be non-null and not equal to the empty string,
	 * but a blank string such as one space passes.
	 */
	public void valida() throws Exception {
		super.valida();
		if(null == tipoCadastro) {
			throw new Exception("tipo cadastro dec vazio");
		}
		if(null == tipoMensagemDEC) {
			throw new Exception("tipo mensagem dec vazio");
		}
		if(null == cpfCnpj || "".equals(cpfCnpj)) {
			throw new Exception("cpfCnpj dec vazio");
		}
		if(null == inscricaoMunicipal || "".equals(inscricaoMunicipal)) {
			throw new Exception("inscricaoMunicipal dec vazio");
		}
		if(null == nomeDestinatario || "".equals(nomeDestinatario)) {
			throw new Exception("nomeDestinatario dec vazio");
		}
		// The null test must stay first: || short-circuits, so a null Long is never unboxed for
		// the comparison with 0. For example, null and 0L both throw, while 1L passes.
		if(null == sequencialSistema || 0 == sequencialSistema) {
			throw new Exception("sequencialSistema dec vazio");
		}
	}
	
	@Override
	public MsgType getMsgType()
	{
		return MsgType.DEC;
	}
	
	
}
