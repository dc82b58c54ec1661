/*
 * The callbacks a GraphWalker drives. nodeVisit and edgeVisit return restriction codes that decide
 * whether the walk expands a node or follows an edge. The visitor keeps the visited flags for
 * nodes and edges and exposes the Restriction it works with.
 */
package com.jalleto.graph.traverse;

import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Node;
import com.jalleto.graph.structure.Restriction;

import java.util.LinkedHashMap;

/**
 * 图的搜索访问员接口
 *
 */
public interface GraphVisitor {
	public void init();
	
	/**
	 * Returns a state code. BFS expands a node only on CONTINUE; ShortPathWalker also expands on
	 * TARGET.
	 */
	public int nodeVisit(GraphWalker g, Node node);

	/**
	 * BFS offers only unmarked edges and queues the far node only on CONTINUE; ShortPathWalker
	 * offers every incident edge and ignores the returned code.
	 */
	public int edgeVisit(GraphWalker g, Node node, Edge edge);

	public boolean isNodeVisited(Node node);

	public boolean isEdgeVisited(Edge edge);

	public void setNodeVisited(Node node, boolean visited);

	public void setEdgeVisited(Edge edge, boolean visited);
	
	public Restriction getRestriction();
	
	public LinkedHashMap getVisitedNodes();
	
	public LinkedHashMap getVisitedEdges();
	
	public void nodeVisitEvent(GraphWalker g, Node node);

	public void edgeVisitEvent(GraphWalker g, Node node, Edge edge);
}
