/*
 * Wraps a double so that Value.toString() prints its decimal text.
 */
package org.pelmevan.api.datatypes;

public class RealValue extends Value {

	public RealValue(double value) {
		super(value);
	}
}
