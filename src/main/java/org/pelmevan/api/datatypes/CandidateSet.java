/*
 * A set of candidates, where duplicates collapse by fault set and weight.
 */
package org.pelmevan.api.datatypes;

import java.util.HashSet;

public class CandidateSet extends HashSet<Candidate> {
}
