/*
 * A cost-bearing turn from one edge onto the next, plus the NO_ENTRY cost constant.
 */
package com.jalleto.graph.structure;

public interface Turn
{
	public final double NO_ENTRY = 1E16;
	
	public Edge getFromEdge();

	public void setFromEdge(Edge fromEdge);

	public Edge getToEdge();

	public void setToEdge(Edge toEdge);
	
	public double getCost();
	
	public void setCost(double cost);
}
