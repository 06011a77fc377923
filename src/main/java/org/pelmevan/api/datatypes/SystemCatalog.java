package org.pelmevan.api.datatypes;

import java.util.Set;

/**
 * A system's components, and how many of them cannot fault.
 */
public interface SystemCatalog {

	Set<String> getComponentIDs();
	
	/**
	 * These are counted in getComponentIDs too.
	 */
	int getNumNoFaultComponents();
}
