package org.pelmevan.api.datatypes;

/**
 * A value whose toString() is the held value's plain text.
 */
public abstract class Value {

	private Object value;
	
	/**
	 * Package-private, so only classes in this package can construct one.
	 */
	Value(Object value) {
		this.value = value;
	}
	
	public static Value v(String s) {
		return new StringValue(s);
	}
	
	public static Value v(boolean b) {
		return new BoolValue(b);
	}
	
	public String toString() {
		return String.valueOf(value);
	}
}
