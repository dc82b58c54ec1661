/*
 * A graph vertex that keeps the edges touching it in one list, plus optional x and y coordinates.
 * Neighbours are derived from those edges through getAdjacencyNode, and getEdge and getEdges find
 * the edges that join this node to a given one. Visited flags are not stored on the node; they are
 * read from and written to whichever GraphVisitor is passed in, so separate walks can mark the
 * same node independently.
 */
package com.jalleto.graph.structure.base;

import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Node;
import com.jalleto.graph.traverse.GraphVisitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BaseNode extends BaseElement implements Node {
	/**
	 * Incident edges in insertion order; addEdge does not check for duplicates, so an edge added
	 * twice is stored twice and counted twice by getDegree.
	 */
	private LinkedList adjEdges;
	private double x;
	private double y;

	public BaseNode(String featureID) {
		setFeatureID(featureID);
		adjEdges = new LinkedList();
	}
	
	public BaseNode(String featureID, double x, double y) {
		setFeatureID(featureID);
		adjEdges = new LinkedList();
		this.x = x;
		this.y = y;
	}

	public boolean isVisited(GraphVisitor visitor) {
		return visitor.isNodeVisited(this);
	}

	public void setVisited(GraphVisitor visitor, boolean visited) {
		visitor.setNodeVisited(this, visited);
	}

	/**
	 * 获取邻接点
	 */
	public Iterator getAdjacency() {
		// Neighbours go into a new list on each call, and an edge whose getAdjacencyNode gives
		// null for this node contributes nothing.
		LinkedList adjNodes = new LinkedList();

		Iterator i = adjEdges.iterator();
		while (i.hasNext()) {
			Edge e = (Edge) i.next();
			Node node = e.getAdjacencyNode(this);
			if (node != null) {
				adjNodes.add(node);
			}
		}

		return adjNodes.iterator();
	}

	public void accept(GraphVisitor visitor) {
		// Do nothing.
	}

	public void addEdge(Edge edge) {
		adjEdges.add(edge);
	}

	/**
	 * LinkedList.remove drops only the first equal occurrence, so an edge added twice needs two
	 * removals.
	 */
	public void removeEdge(Edge edge) {
		adjEdges.remove(edge);
	}

	/**
	 * Edges joining the two nodes in either direction are gathered from both nodes' lists. The
	 * second pass catches edges registered only at the other end and skips any already found,
	 * judged by equals.
	 */
	public Edge getEdge(Node adjacencyNode) {
		Iterator ite = adjEdges.iterator();
		List list = new ArrayList();
		while (ite.hasNext()) {
			Edge e = (Edge) ite.next();
			if ((e.getNodeA().equals(this) && e.getNodeB().equals(adjacencyNode)) ||
					(e.getNodeA().equals(adjacencyNode) && e.getNodeB().equals(this))) {
				list.add(e);
			}
		}

		Iterator ite2 = adjacencyNode.getAdjEdges().iterator();
		while (ite2.hasNext()) {
			Edge e = (Edge) ite2.next();
			if ((e.getNodeA().equals(this) && e.getNodeB().equals(adjacencyNode)) ||
					(e.getNodeA().equals(adjacencyNode) && e.getNodeB().equals(this))) {
				if (!list.contains(e)) {
					list.add(e);
				}
			}
		}
		
		// 多条边时排序后取第一条
		if (list.isEmpty()) {
			return null;
		} else if (list.size() == 1) {
			return (Edge) list.get(0);
		} else {
			Edge[] edgeall = new Edge[list.size()];
			list.toArray(edgeall);
			
			// Several matches are put in natural order, so the Edge objects must be Comparable
			// with each other; the smallest one is returned.
			Arrays.sort(edgeall);
			return Arrays.asList(edgeall).get(0);
		}
	}

	/**
	 * Unlike getEdge, only this node's own list is searched and duplicates are kept.
	 */
	public Collection getEdges(Node adjacencyNode) {
		ArrayList edges = new ArrayList();

		Iterator ite = adjEdges.iterator();
		while (ite.hasNext()) {
			Edge e = (Edge) ite.next();
			if ((e.getNodeA().equals(this) && e.getNodeB().equals(adjacencyNode)) ||
					(e.getNodeA().equals(adjacencyNode) && e.getNodeB().equals(this))) {
				edges.add(e);
			}
		}

		return edges;
	}

	/**
	 * Returns the list itself, so a caller that adds or removes through it changes this node's
	 * adjacency and degree.
	 */
	public Collection getAdjEdges() {
		return adjEdges;
	}

	/**
	 * 获取节点度
	 */
	public int getDegree() {
		if (adjEdges == null) {
			return 0;
		} else
			return adjEdges.size();
	}
	
	public double getX() {
		return x;
	}
	
	public double getY() {
		return y;
	}
	
	public void setX(double x) {
		this.x = x;
	}
	
	public void setY(double y) {
		this.y = y;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("BaseNode [FeatureId=").append(getFeatureID()).append("]");
		
		return sb.toString();
	}
}
