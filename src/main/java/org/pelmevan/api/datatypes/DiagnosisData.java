/*
 * A diagnoser's report, holding detection and isolation flags, a candidate set and notes; only the
 * candidates have a getter.
 */
package org.pelmevan.api.datatypes;

public class DiagnosisData extends DxcData {

	private boolean detection, isolation;
	
	private CandidateSet candidates;
	
	private String notes;
	
	public DiagnosisData(boolean detection, boolean isolation, CandidateSet candidates, String notes) {
		this.detection = detection;
		this.isolation = isolation;
		this.notes = notes;
		if(candidates == null) {//the nominal diagnosis: one candidate, all healthy
			candidates = new CandidateSet();
			candidates.add(new Candidate(new FaultSet(), 1.0));
		}
		this.candidates = candidates;
	}
	
	/**
	 * Never null, because the constructor replaces null with the nominal one-candidate set.
	 */
	public CandidateSet getCandidateSet() {
		return candidates;
	}
}
