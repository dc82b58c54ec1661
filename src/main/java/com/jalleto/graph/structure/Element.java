/*
 * Members shared by nodes and edges: an inner integer ID, a string feature ID, a cost, an attached
 * object, adjacency iteration, visitor-tracked visited state and visitor dispatch.
 */
package com.jalleto.graph.structure;

import com.jalleto.graph.traverse.GraphVisitor;

import java.util.Iterator;

public interface Element
{	
	public int getID();
	
	public void setID(int id);
	
	public String getFeatureID();
	
	public void setFeatureID(String featureID);
		
	public boolean isVisited(GraphVisitor visitor);
	
	public void setVisited(GraphVisitor visitor, boolean visited);
	
	public double getCost();
	
	public void setCost(double cost);
	
	public Object getObject();
	
	public void setObject(Object obj);
	
	public Iterator getAdjacency();
	
	public void accept(GraphVisitor visitor);
}
