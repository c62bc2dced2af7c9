/*
 * Lists the delivery confirmation states, each paired with a readable description given in its
 * constructor.
 */
package br.com.mivalin.jms.comunicador;

public enum ConfirmacaoType 
{
	R("Recebido"), L("Lido"), E("Erro no envio");
	
	private String descricao;
	
	ConfirmacaoType(String descricao)
	{
		this.descricao = descricao;
	}
	
	public String getCodigo()
	{
		return name();
	}
	
	public String getDescricao()
	{
		return descricao;
	}
	
	/**
	 * Returns the description instead of the constant name, so string joins and logs show the
	 * readable text.
	 */
	@Override
	public String toString()
	{
		return descricao;
	}
}
