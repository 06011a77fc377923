/*
 * Checks Utility's score for scenarios fed directly through addData: a weighted two-candidate
 * diagnosis, no diagnosis at all, a fault injected and then taken out, and a system with no
 * catalog. Each test builds a fresh Utility, adds a ScenarioData naming the system, a fault
 * injection and, in one case, a diagnosis. It then calls calculate once and compares getScore
 * within 1e-5.
 */
package org.pelmevan.evaluator.metrics;

import org.pelmevan.api.datatypes.Candidate;
import org.pelmevan.api.datatypes.CandidateSet;
import org.pelmevan.api.datatypes.DiagnosisData;
import org.pelmevan.api.datatypes.Fault;
import org.pelmevan.api.datatypes.FaultInjectData;
import org.pelmevan.api.datatypes.FaultSet;
import org.pelmevan.api.datatypes.ScenarioData;
import org.junit.Assert;
import org.junit.Test;

/**
 * The ADAPT-Lite catalog has 11 components, one of which cannot fault: 10 faultable.
 */
public class TestUtility {

	@Test
	public void weightedCandidatesAdaptLite() {
		Utility u = new Utility();
		u.addData(new ScenarioData("", "ADAPT-Lite", "", "", "", "", 10, ""));
		Fault f = new Fault("AC483", "FailedOff");
		u.addData(new FaultInjectData(500, f, true));
		
		FaultSet right = new FaultSet();
		right.add(f);
		FaultSet wrong = new FaultSet();
		// INV2 is a different component from AC483, so this candidate names the wrong fault.
		wrong.add(new Fault("INV2", "FailedOff"));
		CandidateSet cs = new CandidateSet();
		cs.add(new Candidate(right, 0.75));
		cs.add(new Candidate(wrong, 0.25));
		u.addData(new DiagnosisData(true, true, cs, ""));
		
		u.calculate();
		
		// right: u = 1. wrong: Ep = 1*(1-1+1)/2 = 0.5, En = 1*(9-1+1)/2 = 4.5,
		// u = 1 - 0.5*5/10 = 0.75. Score: 0.75*1 + 0.25*0.75 = 0.9375.
		Assert.assertEquals(0.9375, u.getScore(), 0.00001);
	}
	
	@Test
	public void noDiagnosisAdaptLite() {
		Utility u = new Utility();
		u.addData(new ScenarioData("", "ADAPT-Lite", "", "", "", "", 10, ""));
		// No DiagnosisData is added, so Utility scores the scenario without any report.
		u.addData(new FaultInjectData(500, new Fault("AC483", "FailedOff"), true));
		
		u.calculate();
		
		// The nominal candidate misses the fault: En = 1*(10-1+1)/2 = 5, u = 1 - 0.5*5/10 = 0.75.
		Assert.assertEquals(0.75, u.getScore(), 0.00001);
	}
	
	@Test
	public void faultTakenOutAdaptLite() {
		Utility u = new Utility();
		u.addData(new ScenarioData("", "ADAPT-Lite", "", "", "", "", 10, ""));
		u.addData(new FaultInjectData(500, new Fault("AC483", "FailedOff"), true));
		// A new but equal Fault removes the injected one, since Fault equality compares only
		// component and mode.
		u.addData(new FaultInjectData(900, new Fault("AC483", "FailedOff"), false));
		
		u.calculate();
		
		// No fault is left, so the nominal diagnosis is exact.
		Assert.assertEquals(1.0, u.getScore(), 0.00001);
	}
	
	@Test
	public void noCatalog() {
		Utility u = new Utility();
		u.addData(new ScenarioData("", "NoSuchSystem", "", "", "", "", 10, ""));
		u.addData(new FaultInjectData(500, new Fault("AC483", "FailedOff"), true));
		
		u.calculate();
		
		// assertEquals with a delta treats NaN as equal to NaN, so this checks that the score is
		// NaN.
		Assert.assertEquals(Double.NaN, u.getScore(), 0.00001);
	}
}
