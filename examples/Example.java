/*
 * Builds one scenario's events by hand: a start status, ADAPT-Lite scenario data, AC483 FailedOff
 * injected at 500 ms, a diagnosis naming exactly that fault at weight 1.0, and an ABORT
 * systemAction at 1000 ms. Each metric takes every event in this order, then calculates and prints
 * its score.
 */
import org.pelmevan.api.datatypes.Candidate;
import org.pelmevan.api.datatypes.CandidateSet;
import org.pelmevan.api.datatypes.CommandData;
import org.pelmevan.api.datatypes.DiagnosisData;
import org.pelmevan.api.datatypes.DxcData;
import org.pelmevan.api.datatypes.Fault;
import org.pelmevan.api.datatypes.FaultInjectData;
import org.pelmevan.api.datatypes.FaultSet;
import org.pelmevan.api.datatypes.ScenarioData;
import org.pelmevan.api.datatypes.ScenarioStatusData;
import org.pelmevan.api.datatypes.Value;
import org.pelmevan.evaluator.metrics.OracleInterface;
import org.pelmevan.evaluator.metrics.RecoveryCost;
import org.pelmevan.evaluator.metrics.ScenarioMetricCalculator;
import org.pelmevan.evaluator.metrics.Utility;

/**
 * Scores one ADAPT-Lite scenario with each metric: java -cp target/classes examples/Example.java
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Fault f = new Fault("AC483", "FailedOff");
		FaultSet fs = new FaultSet();
		fs.add(f);
		CandidateSet cs = new CandidateSet();
		cs.add(new Candidate(fs, 1.0));
		DxcData[] events = {
			new ScenarioStatusData(0, "SCENARIO_STARTED"),
			new ScenarioData("", "ADAPT-Lite", "", "", "", "", 10, ""),
			new FaultInjectData(500, f, true),
			new DiagnosisData(true, true, cs, ""),
			new CommandData(1000, "systemAction", Value.v("ABORT"))
		};
		ScenarioMetricCalculator[] metrics = {new Utility(), new RecoveryCost()};
		for(ScenarioMetricCalculator m : metrics) {
			for(DxcData d : events) {
				// The command's source is never set, so RecoveryCost counts this ABORT as the
				// diagnoser's own rather than a set-up command.
				m.addData(d);
			}
			m.calculate();
			m.print();
		}
		// Clears the oracle properties that RecoveryCost's calculate cached by system name.
		OracleInterface.shutdown();
	}
}
