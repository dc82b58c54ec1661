package com.jalleto.graph.traverse;

import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Node;
import com.jalleto.graph.structure.Restriction;

import java.util.LinkedHashMap;

/**
 * 图的搜索访问员接口
 *
 */
public abstract interface GraphVisitor {
	public abstract void init();
	
	/**
	 * Returns a state code. BFS expands a node only on CONTINUE; ShortPathWalker also expands on
	 * TARGET.
	 */
	public abstract int nodeVisit(GraphWalker g, Node node);

	public abstract int edgeVisit(GraphWalker g, Node node, Edge edge);

	/**
	 * Visited flags live in the visitor, so separate visitors keep separate marks on one graph.
	 */
	public abstract boolean isNodeVisited(Node node);

	public abstract boolean isEdgeVisited(Edge edge);

	public abstract void setNodeVisited(Node node, boolean visited);

	public abstract void setEdgeVisited(Edge edge, boolean visited);
	
	public abstract Restriction getRestriction();
	
	public abstract LinkedHashMap getVisitedNodes();
	
	public abstract LinkedHashMap getVisitedEdges();
	
	public abstract void nodeVisitEvent(GraphWalker g, Node node);

	public abstract void edgeVisitEvent(GraphWalker g, Node node, Edge edge);
}
