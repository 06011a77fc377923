package org.pelmevan.evaluator.metrics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.pelmevan.api.datatypes.CommandData;
import org.pelmevan.api.datatypes.DxcData;
import org.pelmevan.api.datatypes.Fault;
import org.pelmevan.api.datatypes.FaultInjectData;
import org.pelmevan.api.datatypes.FaultSet;
import org.pelmevan.api.datatypes.ScenarioData;

/**
 * Scores the diagnoser's recovery (ABORT, NOP, its commands) against what the oracle says each
 * fault present calls for.
 */
public class RecoveryCost implements ScenarioMetricCalculator {

	/**
	 * Costs: a lost mission, a lost vehicle, and each command that was not called for.
	 */
	static final double MISSION = 25, VEHICLE = 100, COMMAND = 0.5;
	
	/**
	 * NaN until calculate runs.
	 */
	private double cost = Double.NaN;
	
	private String systemName;
	
	private FaultSet faults = new FaultSet();
	
	private boolean aborted;
	
	// the diagnoser's commands, as "command=value"
	private List<String> commands = new ArrayList<String>();
	
	public void addData(DxcData d) {
		if(d instanceof ScenarioData) {
			this.systemName = ((ScenarioData)d).getSystemName();
		}
		else if(d instanceof FaultInjectData) {
			FaultInjectData fid = (FaultInjectData)d;
			if(fid.isInjection()) {
				// This is a set, so the same fault injected twice and taken out once leaves
				// nothing.
				faults.add(fid.getFault());
			}
			else {
				faults.remove(fid.getFault());
			}
		}
		else if(d instanceof CommandData && !"SDS".equals(((CommandData)d).getSource())) {//SDS: set-up
			CommandData cd = (CommandData)d;
			if(cd.getCommand().equals("systemAction")) {//ABORT or NOP
				// Once an ABORT is seen it stays set, so a later NOP does not undo it.
				this.aborted |= cd.getValue().toString().equals("ABORT");
			}
			else {
				// The value comes from toString, so a boolean true gives "EY172_CL=true".
				commands.add(cd.getCommand() + "=" + cd.getValue());
			}
		}
	}
	
	public void calculate() throws Exception {
		// A fault that calls for nothing adds null, which is removed before the checks.
		Set<String> calledFor = new HashSet<String>();
		for(Fault f : faults) {
			calledFor.add(OracleInterface.getResponse(systemName, f));
		}
		calledFor.remove(null);
		// After this, calledFor holds only recovery commands.
		boolean abortCalledFor = calledFor.remove("ABORT");
		this.cost = 0;
		if(aborted && !abortCalledFor) {//a needless abort loses the mission
			this.cost += MISSION;
		}
		else if(!aborted && (abortCalledFor || !commands.containsAll(calledFor))) {//the vehicle is lost, and the mission with it
			this.cost += VEHICLE + MISSION;
		}
		// Charged also after an abort. Two needless commands after a needless abort give 25 + 2 *
		// 0.5 = 26.
		for(String c : commands) {
			if(!calledFor.contains(c)) {
				this.cost += COMMAND;
			}
		}
	}
	
	public double getScore() {
		return cost;
	}
	
	public void print() {
		System.out.println("RecoveryCost: " + cost);
	}
}
