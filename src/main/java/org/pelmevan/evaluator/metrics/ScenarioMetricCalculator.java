package org.pelmevan.evaluator.metrics;

import org.pelmevan.api.datatypes.DxcData;

/**
 * A metric of one scenario: takes its events in time order, then calculates its score.
 */
public interface ScenarioMetricCalculator {

	void addData(DxcData d);
	
	void calculate() throws Exception;
	
	/**
	 * Meaningful only after calculate.
	 */
	double getScore();
	
	void print();
}
