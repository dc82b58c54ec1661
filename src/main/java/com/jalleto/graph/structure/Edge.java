/*
 * Graph edge between two nodes, adding endpoint access, direction reversal, a name and JTS line
 * geometry to Element.
 */
package com.jalleto.graph.structure;

import com.vividsolutions.jts.geom.MultiLineString;

public interface Edge extends Element
{	   
	public Node getNodeA();
	
	public Node getNodeB();
	
	public Node getAdjacencyNode(Node node);
	
	public void reverse();
	
	public String getName();
	
	public MultiLineString getMultiLineString();
}
