/*
 * Tests for RecoveryCost, each following one pattern: build a fresh calculator, feed it events
 * through addData in time order, call calculate, and compare getScore with an expected cost within
 * a small tolerance. The events are a scenario-start status, a ScenarioData whose second argument
 * names the system (ADAPT-Lite or ADAPT), optional SDS setup commands, a fault injection, and
 * operator commands such as systemAction NOP or ABORT. No calculator instance is shared between
 * tests; the one piece of shared state is OracleInterface, which is shut down once after the whole
 * class has run.
 */
package org.pelmevan.evaluator.metrics;

import org.pelmevan.api.datatypes.CommandData;
import org.pelmevan.api.datatypes.Fault;
import org.pelmevan.api.datatypes.FaultInjectData;
import org.pelmevan.api.datatypes.RealValue;
import org.pelmevan.api.datatypes.ScenarioData;
import org.pelmevan.api.datatypes.ScenarioStatusData;
import org.pelmevan.api.datatypes.StringValue;
import org.pelmevan.api.datatypes.StringValueMap;
import org.pelmevan.api.datatypes.Value;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Test;

public class TestRecoveryCost {

	@Test
	public void defaultNaN() {
		RecoveryCost rc = new RecoveryCost();
		
		// In Java, NaN == NaN is false, but JUnit's delta-based assertEquals treats two NaN values
		// as equal, so this passes only when nothing has been calculated and the score is still
		// NaN.
		Assert.assertEquals("Score should be NaN by default", Double.NaN, rc.getScore(), 0.0001);
	}
	
	/* 
	 * ADAPT Checking
	 */
	@Test
	public void abortCostAdaptLite() throws Exception {
		
		RecoveryCost rc = new RecoveryCost();
		
		rc.addData(new ScenarioStatusData(0, "SCENARIO_STARTED"));
		// The events after this line are given in rising time order, so they reach the calculator
		// in that order.
		rc.addData(new ScenarioData("", "ADAPT-Lite", "", "", "", "", 10, ""));
		
		StringValueMap pm = new StringValueMap();
		pm.put("Offset", new RealValue(-2.5));
		Fault f = new Fault("DC485", "ResistanceOffset", pm);
		// The injection at 500 comes before the ABORT at 1000, and the pair is expected to score
		// 0.
		rc.addData(new FaultInjectData(500, f, true));
		
		rc.addData(new CommandData(1000, "systemAction", new StringValue("ABORT")));
		
		rc.calculate();
		
		// The next test sends the same ABORT without any injected fault and expects 25, so the
		// cost is set by the fault, not by the command alone.
		Assert.assertEquals(0.0, rc.getScore(), 0.00001);
	}

	@Test
	public void loseMissionAdaptLite() throws Exception {
		
		RecoveryCost rc = new RecoveryCost();
		
		rc.addData(new ScenarioStatusData(0, "SCENARIO_STARTED"));
		rc.addData(new ScenarioData("", "ADAPT-Lite", "", "", "", "", 10, ""));
		
		rc.addData(new CommandData(1000, "systemAction", new StringValue("ABORT")));
		
		rc.calculate();
		
		// With no fault injected, the ABORT is expected to cost 25.
		Assert.assertEquals(25.0, rc.getScore(), 0.00001);
	}
	
	@Test
	public void stringValue() throws Exception {
		
		RecoveryCost rc = new RecoveryCost();
		
		rc.addData(new ScenarioStatusData(0, "SCENARIO_STARTED"));
		rc.addData(new ScenarioData("", "ADAPT-Lite", "", "", "", "", 10, ""));
		
		StringValueMap pm = new StringValueMap();
		// The offset here is a StringValue with a leading space rather than a RealValue. The
		// expected score matches abortCostAdaptLite, so the test checks that the string form gives
		// the same result as the numeric -2.5.
		pm.put("Offset", new StringValue(" -2.5"));
		Fault f = new Fault("DC485", "ResistanceOffset", pm);
		rc.addData(new FaultInjectData(500, f, true));
		
		rc.addData(new CommandData(1000, "systemAction", new StringValue("ABORT")));
		
		rc.calculate();
		
		Assert.assertEquals(0.0, rc.getScore(), 0.00001);
	}
	
	@Test
	public void loseVehicleCostAdaptLite() throws Exception {
		
		RecoveryCost rc = new RecoveryCost();
		
		rc.addData(new ScenarioStatusData(0, "SCENARIO_STARTED"));
		rc.addData(new ScenarioData("", "ADAPT-Lite", "", "", "", "", 10, ""));
		
		// This fault has no parameter map, unlike the ResistanceOffset faults above.
		Fault f = new Fault("AC483", "FailedOff");
		rc.addData(new FaultInjectData(31000, f, true));
		
		rc.addData(new CommandData(33000, "systemAction", new StringValue("NOP")));
		
		rc.calculate();
		
		// Answering this FailedOff fault with only a NOP is expected to cost 125.
		Assert.assertEquals(125.0, rc.getScore(), 0.00001);
	}
	
	@Test
	public void missedCommandCostAdapt() throws Exception {
		
		RecoveryCost rc = new RecoveryCost();
		
		rc.addData(new ScenarioStatusData(0, "SCENARIO_STARTED"));
		rc.addData(new ScenarioData("", "ADAPT", "", "", "", "", 240000, ""));
		
		// These commands go through sendSDSCommand, which tags each one with source SDS. That tag
		// is the only thing that separates them from operator commands added directly.
		sendSDSCommand(rc, 2407, "EY141_CL");
		sendSDSCommand(rc, 2438, "EY160_CL");
		sendSDSCommand(rc, 3641, "EY244_CL");
		sendSDSCommand(rc, 3672, "EY260_CL");
		sendSDSCommand(rc, 5047, "EY170_CL");
		sendSDSCommand(rc, 5750, "EY171_CL");
		sendSDSCommand(rc, 6891, "EY183_CL");
		sendSDSCommand(rc, 7750, "EY270_CL");
		sendSDSCommand(rc, 8500, "EY271_CL");
		
		Fault f = new Fault("EY170", "StuckOpen");
		rc.addData(new FaultInjectData(31000, f, true));
		
		rc.addData(new CommandData(33000, "systemAction", new StringValue("NOP")));
		
		rc.calculate();
		
		Assert.assertEquals(125.0, rc.getScore(), 0.00001);
	}
	
	@Test
	public void stuckFault() throws Exception {
		
		RecoveryCost rc = new RecoveryCost();
		
		rc.addData(new ScenarioStatusData(0, "SCENARIO_STARTED"));
		rc.addData(new ScenarioData("", "ADAPT", "", "", "", "", 240000, ""));
		
		sendSDSCommand(rc, 2407, "EY141_CL");
		sendSDSCommand(rc, 2438, "EY160_CL");
		sendSDSCommand(rc, 3641, "EY344_CL");
		sendSDSCommand(rc, 3672, "EY260_CL");
		sendSDSCommand(rc, 5047, "EY170_CL");
		sendSDSCommand(rc, 5750, "EY171_CL");
		sendSDSCommand(rc, 6891, "EY183_CL");
		sendSDSCommand(rc, 7750, "EY270_CL");
		sendSDSCommand(rc, 8500, "EY271_CL");
		
		StringValueMap pm = new StringValueMap();
		// The stuck value is built with Value.v from a string with a leading space, the same form
		// that the stringValue test uses for an offset.
		pm.put("StuckAt", Value.v(" 0.0"));
		Fault f = new Fault("E281", "Stuck", pm);
		rc.addData(new FaultInjectData(31000, f, true));
		
		// No command follows this injection, and the expected score is 0.
		rc.calculate();
		
		Assert.assertEquals(0.0, rc.getScore(), 0.00001);
	}
	
	@Test
	public void wrongCommandCostAdapt() throws Exception {
		
		RecoveryCost rc = new RecoveryCost();
		
		rc.addData(new ScenarioStatusData(0, "SCENARIO_STARTED"));
		rc.addData(new ScenarioData("", "ADAPT", "", "", "", "", 240000, ""));
		
		sendSDSCommand(rc, 2407, "EY141_CL");
		sendSDSCommand(rc, 2438, "EY160_CL");
		sendSDSCommand(rc, 3641, "EY244_CL");
		sendSDSCommand(rc, 3672, "EY260_CL");
		sendSDSCommand(rc, 5047, "EY170_CL");
		sendSDSCommand(rc, 5750, "EY171_CL");
		sendSDSCommand(rc, 6891, "EY183_CL");
		sendSDSCommand(rc, 7750, "EY270_CL");
		sendSDSCommand(rc, 8500, "EY271_CL");
		
		Fault f = new Fault("EY170", "StuckOpen");
		rc.addData(new FaultInjectData(31000, f, true));
		
		rc.addData(new CommandData(33000, "systemAction", new StringValue("NOP")));
		
		rc.calculate();
		
		Assert.assertEquals(125.0, rc.getScore(), 0.00001);
	}
	
	@Test
	public void overlapCommandCostAdapt() throws Exception {
		
		RecoveryCost rc = new RecoveryCost();
		
		rc.addData(new ScenarioStatusData(0, "SCENARIO_STARTED"));
		rc.addData(new ScenarioData("", "ADAPT", "", "", "", "", 240000, ""));
		
		sendSDSCommand(rc, 2407, "EY141_CL");
		sendSDSCommand(rc, 2438, "EY160_CL");
		sendSDSCommand(rc, 3641, "EY244_CL");
		sendSDSCommand(rc, 3672, "EY260_CL");
		sendSDSCommand(rc, 5047, "EY170_CL");
		sendSDSCommand(rc, 5750, "EY171_CL");
		sendSDSCommand(rc, 6891, "EY183_CL");
		sendSDSCommand(rc, 7750, "EY270_CL");
		sendSDSCommand(rc, 8500, "EY271_CL");
		
		Fault f = new Fault("EY170", "StuckOpen");
		rc.addData(new FaultInjectData(31000, f, true));
		
		// EY271_CL is set false and then true again, followed by NOP and then ABORT. The combined
		// sequence is expected to cost 26.
		rc.addData(new CommandData(32000, "EY271_CL", Value.v(false)));
		rc.addData(new CommandData(33000, "EY271_CL", Value.v(true)));
		
		rc.addData(new CommandData(34000, "systemAction", new StringValue("NOP")));
		rc.addData(new CommandData(35000, "systemAction", new StringValue("ABORT")));
		
		rc.calculate();
		
		Assert.assertEquals(26.0, rc.getScore(), 0.00001);
	}

	@Test
	public void recoveryCommandAdapt() throws Exception {
		
		RecoveryCost rc = new RecoveryCost();
		
		rc.addData(new ScenarioStatusData(0, "SCENARIO_STARTED"));
		rc.addData(new ScenarioData("", "ADAPT", "", "", "", "", 240000, ""));
		
		Fault f = new Fault("EY170", "StuckOpen");
		rc.addData(new FaultInjectData(31000, f, true));
		
		// Closing EY172, the recovery that a stuck-open EY170 calls for, is expected to score 0.
		rc.addData(new CommandData(33000, "EY172_CL", Value.v(true)));
		
		rc.calculate();
		
		Assert.assertEquals(0.0, rc.getScore(), 0.00001);
	}
	
	@Test
	public void offsetUnderLimitAdaptLite() throws Exception {
		
		RecoveryCost rc = new RecoveryCost();
		
		rc.addData(new ScenarioStatusData(0, "SCENARIO_STARTED"));
		rc.addData(new ScenarioData("", "ADAPT-Lite", "", "", "", "", 10, ""));
		
		StringValueMap pm = new StringValueMap();
		pm.put("Offset", new RealValue(-0.5));
		Fault f = new Fault("DC485", "ResistanceOffset", pm);
		rc.addData(new FaultInjectData(500, f, true));
		
		// An offset under the limit calls for nothing, so the ABORT is expected to score 25.
		rc.addData(new CommandData(1000, "systemAction", new StringValue("ABORT")));
		
		rc.calculate();
		
		Assert.assertEquals(25.0, rc.getScore(), 0.00001);
	}

	
	/**
	 * Setup commands are always sent with the value true and the source SDS, at the time the
	 * caller gives. The parameter is typed as the ScenarioMetricCalculator interface, so any
	 * calculator can be passed in.
	 */
	void sendSDSCommand(ScenarioMetricCalculator s, long time, String cmd) {
		CommandData cd = new CommandData(time, cmd, Value.v(true));
		cd.setSource("SDS");
		s.addData(cd);
	}
	
	/**
	 * Runs once after every test in the class has finished, not after each test.
	 */
	@AfterClass
	public static void shutDownOracle() {
		OracleInterface.shutdown();
	}
}
