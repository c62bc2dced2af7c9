/*
 * Enum whose descriptions are looked up in the message bundle instead of being stored.
 */
package br.com.mivalin.jms.type;

import br.com.arch.util.BundleUtils;

public enum MensagemDECType {

	M, N;

	public String getDescricao(){		
		// The key is the simple class name, a dot and the code, e.g. MensagemDECType.M.
		return BundleUtils.messageBundle(this.getClass().getSimpleName() + "." + getCodigo());
	}
	
	public String getCodigo(){
		return toString();
	}
	
	/**
	 * Keeps the plain constant name, which getCodigo and the bundle key depend on.
	 */
	@Override
	public String toString() {
		return super.toString();
	}
}
