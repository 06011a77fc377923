/*
 * A set of faults, unique by component and mode, ignoring parameters.
 */
package org.pelmevan.api.datatypes;

import java.util.HashSet;

public class FaultSet extends HashSet<Fault> {

	public FaultSet() {
	}
	
	public FaultSet(FaultSet faults) {
		super(faults);
	}
}
