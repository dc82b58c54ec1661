package com.jalleto.graph.path.structure;

import com.jalleto.graph.structure.Node;

/**
 * A shortest-path label for one graph node: the best cost found so far and the node it was
 * reached from.
 */
public class PathNode
{
	private int nodeID;
	private String featureID;
	private Node parent;
	private double cost;
	
	public void setNodeID(int nodeID)
	{
		this.nodeID = nodeID;
	}
	
	public void setFeatureID(String featureID)
	{
		this.featureID = featureID;
	}
	
	public Node getParent()
	{
		return parent;
	}
	
	public void setParent(Node parent)
	{
		this.parent = parent;
	}
	
	public double getCost()
	{
		return cost;
	}
	
	public void setCost(double cost)
	{
		this.cost = cost;
	}
}
