package org.pelmevan.evaluator.metrics;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.pelmevan.api.datatypes.Fault;

/**
 * What each fault calls for, read from oracle/SYSTEM.properties on the class path at first use.
 * An entry is COMPONENT.Mode=response, or COMPONENT.Mode=response Parameter limit.
 */
public class OracleInterface {

	/**
	 * Parsed oracle files keyed by system name, kept until shutdown.
	 */
	private static Map<String, Properties> oracles = new HashMap<String, Properties>();
	
	/**
	 * Returns ABORT, a recovery command ("command=value"), or null where the fault calls for nothing.
	 */
	static synchronized String getResponse(String systemName, Fault f) throws Exception {
		Properties oracle = oracles.get(systemName);
		if(oracle == null) {
			oracle = new Properties();
			try(InputStream in = OracleInterface.class.getResourceAsStream("/oracle/" + systemName + ".properties")) {
				if(in == null) {
					// A missing catalog gives null, but a missing oracle is an error, and nothing
					// is cached for it.
					throw new Exception("No oracle for system " + systemName);
				}
				oracle.load(in);
			}
			oracles.put(systemName, oracle);
		}
		// The key is component and mode joined by a dot; parameters play no part in it.
		String entry = oracle.getProperty(f.getComponent() + "." + f.getMode());
		if(entry == null) {
			return null;
		}
		// Split on single spaces. Two fields mean no limit. With a limit of 1, an offset of -0.5
		// gives null and -2.5 gives the response.
		String[] r = entry.split(" ");
		// With a limit, the response holds only when the parameter's absolute value reaches it.
		if(r.length == 3 && Math.abs(Double.parseDouble(f.getParameters().get(r[1]).toString())) < Double.parseDouble(r[2])) {
			return null;
		}
		return r[0];
	}
	
	/**
	 * The next getResponse reloads the file from the class path.
	 */
	public static synchronized void shutdown() {
		oracles.clear();
	}
}
