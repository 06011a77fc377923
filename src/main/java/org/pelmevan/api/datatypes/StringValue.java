/*
 * Wraps a string; Value.v(String) builds one, and toString returns it.
 */
package org.pelmevan.api.datatypes;

public class StringValue extends Value {

	public StringValue(String value) {
		super(value);
	}
}
