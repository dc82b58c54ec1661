package com.jalleto.graph.structure;

import java.util.Collection;

public interface Node extends Element
{   
	public void addEdge(Edge edge);
	
	public void removeEdge(Edge edge);
	
	public Collection getAdjEdges();
	
	/**
	 * Returns one edge linking this node to the given node, where getEdges returns all of them.
	 */
	public Edge getEdge(Node node);
	
	/**
	 * return the edges, which connect current node with target node
	 * @param node target node
	 */
	public Collection getEdges(Node node);
	
	public int getDegree();
	
	public double getX();
	
	public double getY();
}
