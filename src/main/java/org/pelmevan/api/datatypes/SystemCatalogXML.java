package org.pelmevan.api.datatypes;

import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A system catalog read from catalogs/SYSTEM.xml on the class path, one element a component:
 * <component id="DC485" modes="FailedOff ResistanceOffset"/>. One without modes cannot fault.
 */
public class SystemCatalogXML implements SystemCatalog {

	/**
	 * Only catalogs that were found get cached. A missing one is looked up again on every call.
	 */
	private static Map<String, SystemCatalogXML> instances = new HashMap<String, SystemCatalogXML>();
	
	private Set<String> componentIDs = new HashSet<String>();
	
	private int numNoFaultComponents;
	
	/**
	 * Returns null where there is no catalog for the system.
	 */
	public static synchronized SystemCatalogXML getInstance(String systemName) throws Exception {
		SystemCatalogXML sys = instances.get(systemName);
		if(sys != null) {
			return sys;
		}
		try(InputStream in = SystemCatalogXML.class.getResourceAsStream("/catalogs/" + systemName + ".xml")) {
			if(in == null) {
				return null;
			}
			sys = new SystemCatalogXML();
			NodeList nl = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("component");
			for(int i = 0; i < nl.getLength(); i++) {
				Element e = (Element)nl.item(i);
				// A repeated id adds nothing to the set, but each element is still checked for
				// modes.
				sys.componentIDs.add(e.getAttribute("id"));
				// A missing modes attribute reads as "", so that component also counts as unable
				// to fault.
				if(e.getAttribute("modes").trim().isEmpty()) {
					sys.numNoFaultComponents++;
				}
			}
		}
		instances.put(systemName, sys);
		return sys;
	}
	
	public Set<String> getComponentIDs() {
		return componentIDs;
	}
	
	public int getNumNoFaultComponents() {
		return numNoFaultComponents;
	}
}
