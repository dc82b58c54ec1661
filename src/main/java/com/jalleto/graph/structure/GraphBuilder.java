/*
 * Factory and registry for graph elements: the build methods create nodes and edges, separate add
 * methods register nodes, undirected edges and directed edges, and getGraph returns the result.
 */
package com.jalleto.graph.structure;

import com.vividsolutions.jts.geom.MultiLineString;

public interface GraphBuilder
{	
	public Node buildNode(String nodeFeatureID);
	
	public Node buildNode(String nodeFeatureID, double x, double y);
	
	public Edge buildEdge(String edgeFeatureID, Node nodeA, Node nodeB);
	
	public Edge buildEdge(String edgeFeatureID, Node nodeA, Node nodeB, String name, double distance, 
						MultiLineString multiLineString, String oneway, String remark, String category);
	
	public void addNode(Node node);
	
	public void addDirectionEdge(Edge directionEdge);
	
	public void addEdge(Edge edge);
	
	public Graph getGraph();
}
