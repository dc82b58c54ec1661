/*
 * Graph backed by two lists, in which a node's or edge's inner ID is its index, plus two maps from
 * feature ID to inner ID. Lookups by inner ID index the lists directly. Lookups by feature ID
 * first translate through the matching map, and on failure they print the message and return null.
 * The maps are not built here and must be set before any feature-ID lookup.
 */
package com.jalleto.graph.structure.base;

import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Graph;
import com.jalleto.graph.structure.Node;
import com.jalleto.lang.NoSuchElementException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class BaseGraph implements Graph
{
	private ArrayList nodes;
	
	private ArrayList edges;
	
	/**
	 * Keys are Integer feature IDs; values are Integer inner IDs.
	 */
	private HashMap nodeID_Mapping;
	
	/**
	 * Keys are String feature IDs; values are Integer inner IDs.
	 */
	private HashMap edgeID_Mapping;
	
	/**
	 * Keeps the given lists themselves, so elements a builder adds to them later are visible
	 * through this graph.
	 */
	public BaseGraph(ArrayList nodes, ArrayList edges)
	{
		this.nodes = nodes;
		this.edges = edges;
	}
	
	public Collection getNodes()
	{
		return nodes;
	}

	public Collection getEdges()
	{
		return edges;
	}		
	
	public void setNodeID_Mapping(HashMap nodeID_Mapping)
	{
		this.nodeID_Mapping = nodeID_Mapping;
	}
	
	public HashMap getNodeID_Mapping()
	{
		return nodeID_Mapping;
	}
	
	public void setEdgeID_Mapping(HashMap edgeID_Mapping)
	{
		this.edgeID_Mapping = edgeID_Mapping;
	}
	
	public HashMap getEdgeID_Mapping()
	{
		return edgeID_Mapping;
	}
	
	/**
	 * Returns a new list; for example, degree 2 collects every node whose getDegree() is 2. A
	 * degree of 0 or below prints a warning and returns an empty list.
	 */
	public Collection getNodesByDegree(int degree)
	{
		ArrayList nodes = new ArrayList();
		if(degree>0)
		{
			Iterator ite = this.nodes.iterator();
			Node node = null;
			while(ite.hasNext())
			{
				node = (Node)ite.next();
				if(node.getDegree()==degree)
				{
					nodes.add(node);
				}
			}
		}
		else
		{
			System.out.println(new StringBuilder("\n *--------------------------------------------*\n")
							.append(" * Warning!! \n")
							.append(" * The degree(").append(degree).append(") is invalid!\n")
							.append(" *--------------------------------------------*")
							.toString());
		}
		
		return nodes;
	}
	
	/**
	 * The int feature ID is boxed to Integer to match the map's keys. An absent key throws
	 * NoSuchElementException instead of returning 0.
	 */
	private int getElementInnerID(HashMap elementID_Mapping, int featureID) throws NoSuchElementException
	{
		int elementID = 0;
		Object id = elementID_Mapping.get(new Integer(featureID));
		if(id!=null)
		{
			elementID = ((Integer)id).intValue();
		}
		else
		{
			throw new NoSuchElementException(new StringBuilder("\n *--------------------------------------------*\n")
										.append(" * Error!! \n")
										.append(" * The specified element(").append(featureID).append(") is not exist!\n")
										.append(" *--------------------------------------------*")
										.toString());
			
		}
		return elementID;
	}
	
	/**
	 * Same as getElementInnerID but keyed by the String feature ID, as the edge map is.
	 */
	private int getEdgeInnerID(HashMap elementID_Mapping, String featureID) throws NoSuchElementException
	{
		int elementID = 0;
		Object id = elementID_Mapping.get(featureID);
		if(id!=null)
		{
			elementID = ((Integer)id).intValue();
		}
		else
		{
			throw new NoSuchElementException(new StringBuilder("\n *--------------------------------------------*\n")
										.append(" * Error!! \n")
										.append(" * The specified edge(").append(featureID).append(") is not exist!\n")
										.append(" *--------------------------------------------*")
										.toString());
			
		}
		return elementID;
	}
	
	/**
	 * Any exception, including one from an unknown feature ID or an unset map, is printed and
	 * turns into a null result.
	 */
	public Node getNodeByFeatureID(int nodeFeatureID)
	{
		Node node = null;
		try
		{
			node = (Node)nodes.get( getElementInnerID(getNodeID_Mapping(), nodeFeatureID));
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
		}
		
		return node;
	}
	
	/**
	 * The exception covers a null slot; an ID outside the list fails earlier inside ArrayList.get
	 * with IndexOutOfBoundsException.
	 */
	public Node getNodeByID(int nodeID) throws NoSuchElementException
	{
		Node node = (Node)nodes.get(nodeID);
		if(node == null)
		{
			throw new NoSuchElementException(new StringBuilder("\n *--------------------------------------------*\n")
										.append(" * Error!! \n")
										.append(" * The node inner ID(").append(nodeID).append(") is not exist!\n")
										.append(" *--------------------------------------------*")
										.toString());
	
		}

		return node;
	}
	
	/**
	 * Like getNodeByFeatureID, any failure prints its message and gives null.
	 */
	public Edge getEdgeByFeatureID(String edgeFeatureID)
	{
		Edge edge = null;
		try
		{
			edge = (Edge)edges.get( getEdgeInnerID(getEdgeID_Mapping(), edgeFeatureID));
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
		}
		
		return edge;
	}
	
	public Edge getEdgeByID(int edgeID) throws NoSuchElementException
	{
		Edge edge = (Edge)edges.get(edgeID);
		if(edge == null)
		{
			throw new NoSuchElementException(new StringBuilder("\n *--------------------------------------------*\n")
										.append(" * Error!! \n")
										.append(" * The edge inner ID(").append(edgeID).append(") is not exist!\n")
										.append(" *--------------------------------------------*")
										.toString());
	
		}

		return edge;
	}
	
}
