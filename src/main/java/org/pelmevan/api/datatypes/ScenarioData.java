/*
 * Describes a scenario and its diagnoser; the constructor leaves the timestamp at 0, and only the
 * system name can be read back.
 */
package org.pelmevan.api.datatypes;

public class ScenarioData extends DxcData {

	private String scenarioName, systemName, description, faultFile, diagnoser, configuration, notes;
	
	private long duration;
	
	public ScenarioData(String scenarioName, String systemName, String description, String faultFile,
			String diagnoser, String configuration, long duration, String notes) {
		this.scenarioName = scenarioName;
		this.systemName = systemName;
		this.description = description;
		this.faultFile = faultFile;
		this.diagnoser = diagnoser;
		this.configuration = configuration;
		this.duration = duration;
		this.notes = notes;
	}
	
	/**
	 * RecoveryCost passes this name to OracleInterface, which loads oracle/NAME.properties from
	 * it.
	 */
	public String getSystemName() {
		return systemName;
	}
}
