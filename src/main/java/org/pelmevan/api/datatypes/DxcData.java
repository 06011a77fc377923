package org.pelmevan.api.datatypes;

/**
 * Base of every event that a metric takes, with its timestamp in ms.
 */
public abstract class DxcData {

	/**
	 * Stays 0 where a subclass constructor does not set it.
	 */
	protected long timestamp;
}
