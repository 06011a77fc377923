/*
 * A fault's parameters by name, which OracleInterface reads to check limits.
 */
package org.pelmevan.api.datatypes;

import java.util.HashMap;

public class StringValueMap extends HashMap<String, Value> {
}
