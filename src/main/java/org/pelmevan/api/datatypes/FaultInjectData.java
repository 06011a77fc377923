package org.pelmevan.api.datatypes;

/**
 * A fault put into the system, or taken out again when injection is false.
 */
public class FaultInjectData extends DxcData {

	private Fault fault;
	
	private boolean injection;
	
	/**
	 * With injection false, the fault taken out is the one equal by component and mode.
	 */
	public FaultInjectData(long timestamp, Fault fault, boolean injection) {
		this.timestamp = timestamp;
		this.fault = fault;
		this.injection = injection;
	}
	
	public Fault getFault() {
		return fault;
	}
	
	public boolean isInjection() {
		return injection;
	}
}
