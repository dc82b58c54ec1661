/*
 * Pairs an entry edge and an exit edge with a cost, and computes nothing itself. The constructor
 * sets all three values, and each can be replaced later through its setter.
 */
package com.jalleto.graph.structure.base;

import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Turn;

/**
 * The cost of going from fromEdge on to toEdge.
 */
public class BaseTurn implements Turn
{
	private Edge fromEdge;
	private Edge toEdge;
	private double cost;
	
	public BaseTurn(Edge fromEdge, Edge toEdge, double cost)
	{
		this.fromEdge = fromEdge;
		this.toEdge = toEdge;
		this.cost = cost;
	}
	
	public Edge getFromEdge()
	{
		return fromEdge;
	}

	public void setFromEdge(Edge fromEdge)
	{
		this.fromEdge = fromEdge;
	}

	public Edge getToEdge()
	{
		return toEdge;
	}

	public void setToEdge(Edge toEdge)
	{
		this.toEdge = toEdge;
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
