package org.pelmevan.api.datatypes;

/**
 * A command sent to the system; the scenario's own set-up commands come with source "SDS".
 */
public class CommandData extends DxcData {

	/**
	 * source stays null unless setSource is called, so such a command counts as the diagnoser's.
	 */
	private String command, source;
	
	private Value value;
	
	public CommandData(long timestamp, String command, Value value) {
		this.timestamp = timestamp;
		this.command = command;
		this.value = value;
	}
	
	public void setSource(String source) {
		this.source = source;
	}
	
	public String getCommand() {
		return command;
	}
	
	public Value getValue() {
		return value;
	}
	
	public String getSource() {
		return source;
	}
}
