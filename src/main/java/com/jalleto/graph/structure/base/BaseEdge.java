/*
 * Concrete edge holding two endpoint nodes plus road attributes (name, distance, geometry, oneway,
 * remark, category). The oneway code in getAdjacencyNode decides the direction of travel. The
 * visitor passed in holds the visited state, and edges sort by distance.
 */
package com.jalleto.graph.structure.base;

import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Node;
import com.jalleto.graph.traverse.GraphVisitor;
import com.vividsolutions.jts.geom.MultiLineString;

import java.util.Iterator;
import java.util.LinkedList;

public class BaseEdge extends BaseElement implements Edge, Comparable
{
	private Node nodeA;
	private Node nodeB;
	private String name;
	private double distance;
	private MultiLineString multiLineString;
	private String oneway;
	private String remark;
	private String category;	
	
	public BaseEdge(String featureID, Node nodeA, Node nodeB)
	{
		super();
		setFeatureID(featureID);
		this.nodeA = nodeA;
		this.nodeB = nodeB;		
	}
	
	public BaseEdge(String featureID, Node nodeA, Node nodeB, String name, double distance, 
					MultiLineString multiLineString, String oneway, String remark, String category)
	{
		super();
		setFeatureID(featureID);
		this.nodeA = nodeA;
		this.nodeB = nodeB;		
		this.name = name;
		this.distance = distance;
		this.multiLineString = multiLineString;
		this.oneway = oneway;
		this.remark = remark;
		this.category = category;
	}	
	
	public Node getNodeA()
	{
		return nodeA;
	}

	public Node getNodeB()
	{
		return nodeB;
	}

	/**
	 * Concatenates nodeA's adjacent edges and then nodeB's into a new list with no de-duplication,
	 * so an edge held by both endpoints appears twice.
	 */
	public Iterator getAdjacency()
	{
		LinkedList adjEdges = new LinkedList();
		Iterator itr = getNodeA().getAdjEdges().iterator();
		while(itr.hasNext())
		{
			adjEdges.add(itr.next());
		}
		
		itr = getNodeB().getAdjEdges().iterator();
		while(itr.hasNext())
		{
			adjEdges.add(itr.next());
		}
		
		return adjEdges.iterator();
	}
	
	/**
	 * Both "FT" and "TF" allow travel only from nodeA to nodeB; any other value, null included,
	 * allows both ways. Example: with "FT", nodeA gives nodeB but nodeB gives null. A node that is
	 * not an endpoint also gives null.
	 */
	public Node getAdjacencyNode(Node node)
	{
		if( "FT".equals(oneway) || "TF".equals(oneway) )
		{
			if( node.equals(nodeA) )
			{				
				return nodeB;
			}
		}
		else
		{
			if( node.equals(nodeA) )
			{
				return nodeB;
			}
			else if( node.equals(nodeB))
			{
				return nodeA;
			}
		}		
		
		return null;
	}
	
	/**
	 * Swapping the endpoints changes which way a one-way edge may be walked; the nodes' adjacency
	 * lists are left as they are.
	 */
	public void reverse()
	{
		Node n = nodeA;
		nodeA = nodeB;
		nodeB = n;
	}
	
	/**
	 * Visited state is read from and written to the given visitor; the edge itself keeps none.
	 */
	public boolean isVisited(GraphVisitor visitor)
	{
		return visitor.isEdgeVisited(this);
	}
	
	public void setVisited(GraphVisitor visitor, boolean visited)
	{
		visitor.setEdgeVisited(this, visited);
	}
	
	public String getName(){
		return name;
	}

	public MultiLineString getMultiLineString() {
		return multiLineString;
	}

	public double getDistance(){
		return distance;
	}	
	
	public void setDistance(double distance)
	{
		this.distance = distance;
	}
	
	public String toString()
	{
		return new StringBuilder("[name=").append(name)
					.append(",nodeA=").append(nodeA)
					.append(", nodeB=").append(nodeB)
					.append(", distance=").append(distance)
					.append(", multiLineString=").append(multiLineString)
					.append(", oneway=").append(oneway)
					.append("]").toString();

	}

	public void setName(String name) {
		this.name = name;
	}
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
	/**
	 * Orders by distance alone, so edges of equal distance compare as 0. The argument must be a
	 * BaseEdge, or the cast throws ClassCastException.
	 */
	public int compareTo(Object o)
	{
		if(this.distance > ((BaseEdge)o).getDistance())
			return 1;
		else if (this.distance < ((BaseEdge)o).getDistance())
			return -1;
		else
			return 0;
	}

	public String getOneway() {
		return oneway;
	}

	public void setOneway(String oneway) {
		this.oneway = oneway;
	}
}
