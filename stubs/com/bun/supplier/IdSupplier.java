/* Stand-in for the MSA OAID SDK (a device identifier service): what the lookup found. */
package com.bun.supplier;

public interface IdSupplier {
	String getOAID();
}
