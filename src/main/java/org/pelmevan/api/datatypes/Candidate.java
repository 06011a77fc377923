package org.pelmevan.api.datatypes;

/**
 * One candidate of a diagnosis: the faults it names and its weight.
 */
public class Candidate {

	private FaultSet faults;
	
	private double weight;
	
	public Candidate(FaultSet faults, double weight) {
		this.faults = faults;
		this.weight = weight;
	}
	
	public FaultSet getFaultSet() {
		return faults;
	}
	
	public double getWeight() {
		return weight;
	}
	
	/**
	 * Needs both the same faults and the same weight, so one fault set with two weights stays two
	 * candidates.
	 */
	public boolean equals(Object o) {
		return o instanceof Candidate && faults.equals(((Candidate)o).faults) && weight == ((Candidate)o).weight;
	}
	
	public int hashCode() {
		// Uses the same two fields as equals, as HashSet needs.
		return faults.hashCode() * 31 + Double.valueOf(weight).hashCode();
	}
}
