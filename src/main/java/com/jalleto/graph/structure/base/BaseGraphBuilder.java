/*
 * Builds BaseNode and BaseEdge objects and registers them in two lists shared with the BaseGraph
 * made at construction, handing out inner IDs from two counters. A node's or edge's ID equals its
 * index in its list, which BaseGraph relies on for lookups by ID.
 */
package com.jalleto.graph.structure.base;

import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Graph;
import com.jalleto.graph.structure.GraphBuilder;
import com.jalleto.graph.structure.Node;
import com.vividsolutions.jts.geom.MultiLineString;

import java.util.ArrayList;

public class BaseGraphBuilder implements GraphBuilder
{
	private Graph graph;
	
	private ArrayList nodes = new ArrayList();
	
	private int nodeID;
	
	private ArrayList edges = new ArrayList();
	
	private int edgeID;
	
	public BaseGraphBuilder()
	{
		// The field initializers have already run, so the graph receives the same list objects
		// this builder fills.
		graph = buildGraph();
		nodeID = 0;
		edgeID = 0;
	}
	
	public ArrayList getNodes() 
	{
		return nodes;
	}
	
	public ArrayList getEdges()
	{
		return edges;
	}
	
	public int getNodeID()
	{
		return nodeID;
	}
	
	public int getEdgeID()
	{
		return edgeID;
	}
	
	protected Graph buildGraph()
	{
		return new BaseGraph(getNodes(), getEdges());
	}
	
	public Graph getGraph()
	{
		return graph;
	}
	
	public Node buildNode(String nodeFeatureID) 
	{		
		return new BaseNode(nodeFeatureID);
	}
	
	public Node buildNode(String nodeFeatureID, double x, double y) 
	{		
		return new BaseNode(nodeFeatureID, x, y);
	}
	
	public Edge buildEdge(String edgeFeatureID, Node nodeA, Node nodeB) 
	{				
		return new BaseEdge(edgeFeatureID, nodeA, nodeB);
	}
	
	public Edge buildEdge(String edgeFeatureID, Node nodeA, Node nodeB, String name, double distance, 
			MultiLineString multiLineString, String oneway, String remark, String category)
	{
		return new BaseEdge(edgeFeatureID, nodeA, nodeB, name, distance, multiLineString, oneway, remark, category);
	}

	/**
	 * The ID is set before the add, so it equals the new index; for example, with two nodes
	 * stored, the next one gets ID 2 at index 2.
	 */
	public void addNode(Node node)
	{
		node.setID(nodeID);	
		nodeID++;		
		nodes.add(node);
	}
	
	/**
	 * Only nodeA records the edge, so it appears in nodeA's adjacency alone.
	 */
	public void addDirectionEdge(Edge directionEdge)
	{
		directionEdge.setID(edgeID);
		edgeID++;		
		
		directionEdge.getNodeA().addEdge(directionEdge);	
		edges.add(directionEdge);
	}
	
	public void addEdge(Edge edge)
	{
		edge.setID(edgeID);
		edgeID++;		
		
		edge.getNodeA().addEdge(edge);
		// A self-loop is added to its node once, not twice.
		if(!edge.getNodeA().equals(edge.getNodeB()))
		{
			edge.getNodeB().addEdge(edge);
		}
		edges.add(edge);
	}
}
