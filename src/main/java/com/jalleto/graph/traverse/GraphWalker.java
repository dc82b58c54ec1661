/*
 * Defines a traversal driver: source nodes seed a queue, next pops the next unvisited node, and
 * cont expands that node through the visitor. queuePop sets the order: first in, first out in BFS
 * and last in, first out in DFS.
 */
package com.jalleto.graph.traverse;

import com.jalleto.graph.structure.Graph;
import com.jalleto.graph.structure.Node;

import java.util.ArrayList;

/**
 * 图的搜索遍历员接口
 *
 */
public interface GraphWalker {
	public void init();
	
	public void setGraph(Graph graph);
	
	public Graph getGraph();

	public ArrayList getSourceNodes();

	public void addSourceNode(Node node);

	public GraphVisitor getGraphVisitor();
	
	public void setGraphVisitor(GraphVisitor visitor);

	public Node next();

	public void cont(Node node);

	public Object queuePop();

	public void queuePush(Node node);
	
	public void traverse();
	
	public ArrayList getTravelNodes();
	
	public ArrayList getTravelEdges();
}
