/*
 * Pairs each one-letter code with a fixed description held in the constant.
 */
package br.com.mivalin.jms.type;

public enum CienciaType {
	
	A("Assinada"), P("Prazo");
	
	private String descricao;
	
	private CienciaType(String descricao) {
		this.descricao = descricao;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * The code is the constant's name, A or P.
	 */
	public String getCodigo() {
		return toString();
	}
	

}
