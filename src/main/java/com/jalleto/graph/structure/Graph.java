/*
 * Read access to a built graph: its node and edge collections, lookups by inner ID that may throw
 * NoSuchElementException, lookups by feature ID through the feature-to-inner-ID maps, and
 * filtering nodes by degree.
 */
package com.jalleto.graph.structure;

import com.jalleto.lang.NoSuchElementException;

import java.util.Collection;
import java.util.HashMap;

public interface Graph
{
	public Collection getNodes();

	public Collection getEdges();
	
	public void setNodeID_Mapping(HashMap nodeID_Mapping);
	
	public HashMap getNodeID_Mapping();
	
	public void setEdgeID_Mapping(HashMap edgeID_Mapping);
	
	public HashMap getEdgeID_Mapping();
	
	public Collection getNodesByDegree(int degree);
	
	public Node getNodeByID(int nodeID) throws NoSuchElementException;
	
	public Node getNodeByFeatureID(int nodeFeatureID);
	
	public Edge getEdgeByID(int edgeID) throws NoSuchElementException;
	
	public Edge getEdgeByFeatureID(String edgeFeatureID);	
}
