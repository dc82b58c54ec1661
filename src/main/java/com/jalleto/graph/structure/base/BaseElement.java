package com.jalleto.graph.structure.base;

import com.jalleto.graph.structure.Element;
import com.jalleto.graph.traverse.GraphVisitor;

/**
 * Holds what nodes and edges share: the inner ID given by the builder, the feature ID from the
 * source data, the cost and a user object.
 */
public abstract class BaseElement implements Element
{
	private int id;
	private String featureID;
	private double cost;
	private Object object;
	
	public int getID()
	{
		return id;
	}
	
	public void setID(int id)
	{
		this.id = id;
	}
	
	public String getFeatureID()
	{
		return featureID;
	}
	
	public void setFeatureID(String featureID)
	{
		this.featureID = featureID;
	}
	
	public double getCost()
	{
		return cost;
	}
	
	public void setCost(double cost)
	{
		this.cost = cost;
	}
	
	public Object getObject()
	{
		return object;
	}
	
	public void setObject(Object obj)
	{
		this.object = obj;
	}
	
	public void accept(GraphVisitor visitor)
	{
		// Do nothing.
	}
}
