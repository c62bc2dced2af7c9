/*
 * Two status codes whose descriptions are looked up in the message bundle by name.
 */
package br.com.mivalin.jms.type;

import br.com.arch.util.BundleUtils;

public enum SituacaoObjetoMensageriaEnvioType {
	
	ED,EE;

	public String getCodigo(){
		return toString();
	}
	
	public String getDescricao(){
		// For ED the key is SituacaoObjetoMensageriaEnvioType.ED.
		return BundleUtils.messageBundle(this.getClass().getSimpleName() + "." + getCodigo());
	}
	

}
