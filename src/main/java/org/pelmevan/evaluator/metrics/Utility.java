package org.pelmevan.evaluator.metrics;

import org.pelmevan.api.datatypes.Candidate;
import org.pelmevan.api.datatypes.DiagnosisData;
import org.pelmevan.api.datatypes.DxcData;
import org.pelmevan.api.datatypes.FaultInjectData;
import org.pelmevan.api.datatypes.FaultSet;
import org.pelmevan.api.datatypes.ScenarioData;
import org.pelmevan.api.datatypes.SystemCatalog;
import org.pelmevan.api.datatypes.SystemCatalogXML;

/**
 * Scores the held diagnosis against the faults injected so far as the sum of u*w over its
 * candidates.
 */
public class Utility implements ScenarioMetricCalculator {

	private double utility = Double.NaN;
	
	private FaultSet injection = new FaultSet();
	
	private DiagnosisData lastDiagnosis;
	
	int faultableComponents;
	
	public void addData(DxcData d) {
		if(d instanceof FaultInjectData) {
			FaultInjectData fid = (FaultInjectData)d;
			if(fid.isInjection()) {
				injection.add(fid.getFault());
			}
			else {
				injection.remove(fid.getFault());
			}
		}
		else if(d instanceof DiagnosisData) {
			DiagnosisData dd = (DiagnosisData)d;
			if(lastDiagnosis != null) {
				// Only a candidate set that differs from the held one replaces it, so repeated
				// sets keep the earlier diagnosis object.
				if(!lastDiagnosis.getCandidateSet().equals(dd.getCandidateSet())) {//new diagnosis
					this.lastDiagnosis = dd;
				}
			}
			else {//first diagnosis
				this.lastDiagnosis = dd;
			}
		}
		else if(d instanceof ScenarioData) {
			ScenarioData sd = (ScenarioData)d;
			try {
				SystemCatalog sys = SystemCatalogXML.getInstance(sd.getSystemName());
				if(sys != null) {
					this.faultableComponents = sys.getComponentIDs().size() - sys.getNumNoFaultComponents();
				}
			} catch (Exception ex) {
				// -1 makes calculate return early, leaving the score NaN, the same as when no
				// ScenarioData arrives and the field stays 0.
				this.faultableComponents = -1;
			}
		}//end of switching between input data types
	}//end of addData
	
	public void calculate() {
		if(this.faultableComponents < 1) {//incorrect count of comps.
			return;
		}
		if(lastDiagnosis == null){//no diagnosis
			this.lastDiagnosis = new DiagnosisData(false, false, null, null);
		}
		//break out candidate list
		for(Candidate c : lastDiagnosis.getCandidateSet()) {
			FaultSet diagnosis = c.getFaultSet();
			//compare values
			FaultSet falseNegatives = new FaultSet(injection);
			falseNegatives.removeAll(diagnosis);
			FaultSet falsePositives = new FaultSet(diagnosis);
			falsePositives.removeAll(injection);
	
			//collect w from candidate
			double w = c.getWeight();
			//adjust compensates for total healthy & faulty components
			//define utility score
			int healthyGuess = this.faultableComponents - diagnosis.size();
			int faultyGuess = diagnosis.size();
			
			double Ep = this.calculateE(falsePositives.size(), faultyGuess);
			double En = this.calculateE(falseNegatives.size(), healthyGuess);
			// Example: 10 faultable components, Ep = 1.5 and En = 0 give u = 1 - 0.5*1.5/10 =
			// 0.925. An exact candidate gives u = 1.
			double u = 1.0 - 0.5*(Ep + En) / this.faultableComponents;
			//Aggregate by adding it to original
			//(u*w)
			if(Double.isNaN(this.utility)) {//should only run once in any circumstance
				this.utility = u*w;
			}
			else {
				this.utility += u*w;
			}
		}//end of iterating through candidates
	}
	
	private double calculateE(int n, int N) {
		// Zero when n is 0. Example: n = 1 and N = 3 give 1*3/2 = 1.5.
		return n * (N - n + 1.0) / (n + 1.0);
	}
	
	public double getScore() {
		return utility;
	}
	
	public void print() {
		System.out.println("Utility: " + utility);
	}
}
