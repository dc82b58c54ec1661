/*
 * Breadth-first traversal driven by a LinkedList queue. addSourceNode seeds both the source list
 * and the queue. next pops until it finds a node the visitor has not marked, then marks it. cont
 * asks the visitor about that node and, on CONTINUE, about each unmarked incident edge, and it
 * queues the far end only when edgeVisit returns CONTINUE. A node can sit in the queue several
 * times; marking at pop time makes next discard the repeats.
 */
package com.jalleto.graph.traverse.algorithm;

import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Graph;
import com.jalleto.graph.structure.Node;
import com.jalleto.graph.structure.Restriction;
import com.jalleto.graph.traverse.GraphVisitor;
import com.jalleto.graph.traverse.base.BaseGraphWalker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 广度优先搜索算法（Breadth first search）【BFS】
 * 根据源点（Source Node）和目标点集合（Visitor）进行遍历，
 */
public class BFS extends BaseGraphWalker {
	private GraphVisitor visitor;	// 设定访问者
	/**
	 * Used as a deque: nodes are always added at the tail, and queuePop decides which end they
	 * leave from.
	 */
	private LinkedList queue;		// 队列保存节点
	private ArrayList sourceNodes; 	// 源点集合

	public BFS(Graph graph, GraphVisitor visitor) {
		super(graph, visitor);
		queue = new LinkedList();
		sourceNodes = new ArrayList();
	}
	
	public GraphVisitor getGraphVisitor() {
		return visitor;
	}
	
	public void setGraphVisitor(GraphVisitor visitor) {
		this.visitor = visitor;
	}
	
	/**
	 * 重新初始化验证参数
	 */
	public void init() {
		super.init();
		
		queue.clear();
		sourceNodes.clear();
	}
	
	public ArrayList getSourceNodes() {
		return sourceNodes;
	}
	
	protected LinkedList getQueue() {
		return queue;
	}
	
	/**
	 * 添加源点
	 */
	public void addSourceNode(Node node) {
		// Adding the same node twice queues it twice; next skips the second copy because the first
		// pop marked it.
		getSourceNodes().add(node);
		
		getQueue().add(node);
	}

	/**
	 * 队列取出的下一个有效节点，标记为已经处理
	 */
	public Node next() {
		// Example: with queue [A, B] and A already marked, A is dropped and B is marked and
		// returned. If the queue empties first, the result is null.
		Node node = null;
		do {
			if (getQueue().isEmpty()) {
				return null;
			}
			
			node = (Node) queuePop();
		} while (node.isVisited(getGraphVisitor()));
		
		node.setVisited(getGraphVisitor(), true);
		return node;
	}
	
	/**
	 * 处理连接线
	 */
	public void cont(Node node) {
		Iterator itr;
		// Any code other than CONTINUE, TARGET included, leaves the node unexpanded even though
		// next has already marked it.
		int nodeVisitState = getGraphVisitor().nodeVisit(this, node);
		// 如果此时节点可以处理，则直接进入连接线处理
		if (nodeVisitState == Restriction.CONTINUE) {
			itr = node.getAdjEdges().iterator();
			// 处理所有节点连接线
		
			while (itr.hasNext()) {
				Edge edge = (Edge) itr.next();
				// Only edges not yet marked are offered, and only CONTINUE queues the far end.
				if (!edge.isVisited(getGraphVisitor())) {
					int edgeVisitState = getGraphVisitor().edgeVisit(this, node, edge);
					// 判断加入队列
					if (edgeVisitState == Restriction.CONTINUE) {
						Node adjNode = edge.getAdjacencyNode(node);
						if (adjNode != null) {
							getQueue().add(adjNode);
						}
					}
				}
			}
		}
	}
	

	/**
	 * 取出队列中元素
	 */
	public Object queuePop() {
		// removeFirst throws on an empty list; next checks isEmpty before every pop.
		return getQueue().removeFirst();
	}
	
	/**
	 * 加入元素到队列
	 */
	public void queuePush(Node node) {
		getQueue().add(node);
	}
}
