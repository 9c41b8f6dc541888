/* Stand-in for the MSA OAID SDK (a device identifier service): the lookup's callback. */
package com.bun.supplier;

public interface IIdentifierListener {
	void OnSupport(boolean isSupport, IdSupplier supplier);
}
