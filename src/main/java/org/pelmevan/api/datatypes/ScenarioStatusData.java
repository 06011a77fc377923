/*
 * Marks a scenario status change, such as SCENARIO_STARTED; RecoveryCost ignores it.
 */
package org.pelmevan.api.datatypes;

public class ScenarioStatusData extends DxcData {

	private String status;
	
	public ScenarioStatusData(long timestamp, String status) {
		this.timestamp = timestamp;
		this.status = status;
	}
}
