package com.jalleto.graph.traverse;

import com.jalleto.graph.structure.Graph;
import com.jalleto.graph.structure.Node;

import java.util.ArrayList;

/**
 * 图的搜索遍历员接口
 *
 */
public abstract interface GraphWalker {
	public abstract void init();
	
	public abstract void setGraph(Graph graph);
	
	public abstract Graph getGraph();

	public abstract ArrayList getSourceNodes();

	public abstract void addSourceNode(Node node);

	public abstract GraphVisitor getGraphVisitor();
	
	public abstract void setGraphVisitor(GraphVisitor visitor);

	/**
	 * Returns the next node to expand, or null once the queue is exhausted.
	 */
	public abstract Node next();

	public abstract void cont(Node node);

	/**
	 * Pop order fixes the search order: BFS takes the head, DFS the tail.
	 */
	public abstract Object queuePop();

	public abstract void queuePush(Node node);
	
	public abstract void traverse();
	
	public abstract ArrayList getTravelNodes();
	
	public abstract ArrayList getTravelEdges();
}
