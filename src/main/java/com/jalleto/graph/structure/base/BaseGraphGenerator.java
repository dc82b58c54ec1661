/*
 * Builds a graph one edge at a time from feature IDs. Each endpoint node is created the first time
 * its feature ID is seen and reused after that. Node feature IDs are strings parsed into Integer
 * keys, so they must be numeric, while edge feature IDs stay strings. The constructor hands the ID
 * maps to the graph, so the graph's feature-ID lookups see every later add.
 */
package com.jalleto.graph.structure.base;

import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Graph;
import com.jalleto.graph.structure.GraphBuilder;
import com.jalleto.graph.structure.GraphGenerator;
import com.jalleto.graph.structure.Node;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.MultiLineString;

import java.util.HashMap;

public class BaseGraphGenerator implements GraphGenerator
{
	private GraphBuilder builder;
	
	/**
	 * Maps an Integer feature ID to its Node so that later edges reuse the same node.
	 */
	private HashMap nodeMapping;
	
	/**
	 * Maps an Integer feature ID to an Integer inner ID; the graph uses this same map object for
	 * node lookups.
	 */
	private HashMap nodeID_Mapping;
	
	/**
	 * Maps a String feature ID to an Integer inner ID; it is shared with the graph in the same
	 * way.
	 */
	private HashMap edgeID_Mapping;
	
	public BaseGraphGenerator()
	{
		nodeMapping = new HashMap();
		
		nodeID_Mapping = new HashMap();
		
		edgeID_Mapping = new HashMap();
		
		setGraphBuilder(new BaseGraphBuilder());
		
		this.getGraphBuilder().getGraph().setEdgeID_Mapping(edgeID_Mapping);
		
		this.getGraphBuilder().getGraph().setNodeID_Mapping(nodeID_Mapping);
	}
	
	public void setGraphBuilder(GraphBuilder builder)
	{
		this.builder = builder;
	}
	
	public GraphBuilder getGraphBuilder()
	{
		return builder;
	}
	
	public Graph getGraph()
	{
		return builder.getGraph();
	}
	
	public HashMap getNodeMapping()
	{
		return nodeMapping;
	}
	
	public HashMap getNodeID_Mapping()
	{
		return nodeID_Mapping;
	}
	
	public HashMap getEdgeID_Mapping()
	{
		return edgeID_Mapping;
	}
	
	public Edge add(String nodeA_FeatureID, 
					String nodeB_FeatureID,
					String edge_FeatureID,
					double cost,
					boolean direction)
	{
		Node nodeA;
		Node nodeB;
		Edge edge;
		
		nodeA = (Node) nodeMapping.get(new Integer(nodeA_FeatureID));
		if (nodeA == null)
		{
			nodeA = builder.buildNode(nodeA_FeatureID); 			
			// addNode assigns the inner ID, so the ID map entry must come after it.
			builder.addNode(nodeA);
			nodeMapping.put(new Integer(nodeA_FeatureID), nodeA);
			nodeID_Mapping.put(new Integer(nodeA_FeatureID), new Integer(nodeA.getID()));
		}
		
		nodeB = (Node) nodeMapping.get(new Integer(nodeB_FeatureID));
		if (nodeB == null)
		{						
			nodeB = getGraphBuilder().buildNode(nodeB_FeatureID);
			builder.addNode(nodeB);
			nodeMapping.put(new Integer(nodeB_FeatureID), nodeB);
			nodeID_Mapping.put(new Integer(nodeB_FeatureID), new Integer(nodeB.getID()));
		}
		
		edge = builder.buildEdge(edge_FeatureID, nodeA, nodeB);
		edge.setCost(cost);
			
		// Undirected edges go into both endpoints' adjacency; directed ones go only into nodeA's.
		if(direction==false)
		{
			builder.addEdge(edge);
		}
		else
		{
			builder.addDirectionEdge(edge);
		}
		
		// Read after the add call because that is where the edge's ID is set. A repeated edge
		// feature ID replaces the earlier entry, though both edges stay in the graph.
		edgeID_Mapping.put(edge_FeatureID, new Integer(edge.getID()));
		
		return edge;
	}
	
	public Edge add(String nodeA_FeatureID, 
					String nodeB_FeatureID,
					String edge_FeatureID,
					double cost,
					boolean direction,
					String name, double distance, 
					MultiLineString multiLineString, String oneway, String remark, String category)
	{

		// Node coordinates come from the first and last points of the geometry, so it needs at
		// least one coordinate. A node that already exists keeps the position it was first given.
		Coordinate[] coo = multiLineString.getCoordinates();
		double startX = coo[0].x;
		double startY = coo[0].y;			
		double endX = coo[coo.length - 1].x;
		double endY = coo[coo.length - 1].y;
		
		Node nodeA;
		Node nodeB;
		Edge edge;
		
		nodeA = (Node) nodeMapping.get(new Integer(nodeA_FeatureID));
		if (nodeA == null)
		{
			nodeA = builder.buildNode(nodeA_FeatureID, startX, startY); 			
			builder.addNode(nodeA);
			nodeMapping.put(new Integer(nodeA_FeatureID), nodeA);
			nodeID_Mapping.put(new Integer(nodeA_FeatureID), new Integer(nodeA.getID()));
		}
		
		nodeB = (Node) nodeMapping.get(new Integer(nodeB_FeatureID));
		if (nodeB == null)
		{						
			nodeB = getGraphBuilder().buildNode(nodeB_FeatureID, endX, endY);
			builder.addNode(nodeB);
			nodeMapping.put(new Integer(nodeB_FeatureID), nodeB);
			nodeID_Mapping.put(new Integer(nodeB_FeatureID), new Integer(nodeB.getID()));
		}
		
		edge = builder.buildEdge(edge_FeatureID, nodeA, nodeB, name, distance, multiLineString ,oneway, remark, category);
		edge.setCost(cost);


		if(direction==false)
		{
			builder.addEdge(edge);
		}
		else
		{
			builder.addDirectionEdge(edge);
		}
		
		edgeID_Mapping.put(edge_FeatureID, new Integer(edge.getID()));
		
		return edge;
	}
	
	public Edge getEdge(String nodeA_FeatureID, String nodeB_FeatureID)
	{
		// nodeMapping is keyed by the numeric feature ID
		Node nodeA = (Node)nodeMapping.get(new Integer(nodeA_FeatureID));
		Node nodeB = (Node)nodeMapping.get(new Integer(nodeB_FeatureID));

		// Both feature IDs must already be known; if nodeA's is not, nodeA is null here and this
		// call throws NullPointerException.
		return nodeA.getEdge(nodeB);
	}
}
