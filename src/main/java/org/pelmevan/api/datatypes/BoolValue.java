/*
 * Wraps a boolean so that Value.toString() prints true or false.
 */
package org.pelmevan.api.datatypes;

public class BoolValue extends Value {

	public BoolValue(boolean value) {
		super(value);
	}
}
