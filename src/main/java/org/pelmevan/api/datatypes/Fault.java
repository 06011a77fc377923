package org.pelmevan.api.datatypes;

/**
 * A component's fault mode. Two faults are equal when component and mode are: parameters are
 * not compared, so a diagnosis names a fault without its size.
 */
public class Fault {

	private String component, mode;
	
	private StringValueMap parameters;
	
	/**
	 * Starts with an empty parameter map rather than null.
	 */
	public Fault(String component, String mode) {
		this(component, mode, new StringValueMap());
	}
	
	public Fault(String component, String mode, StringValueMap parameters) {
		this.component = component;
		this.mode = mode;
		this.parameters = parameters;
	}
	
	public String getComponent() {
		return component;
	}
	
	public String getMode() {
		return mode;
	}
	
	public StringValueMap getParameters() {
		return parameters;
	}
	
	/**
	 * Parameters are left out, so a Fault built anew can take out an injected one that has
	 * parameters.
	 */
	public boolean equals(Object o) {
		return o instanceof Fault && component.equals(((Fault)o).component) && mode.equals(((Fault)o).mode);
	}
	
	/**
	 * Uses the same two fields as equals.
	 */
	public int hashCode() {
		return component.hashCode() * 31 + mode.hashCode();
	}
}
