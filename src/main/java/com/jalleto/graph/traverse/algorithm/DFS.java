/*
 * Depth-first variant of BFS: seeding, marking and expansion are unchanged, but queuePop takes the
 * newest node, so the queue acts as a stack.
 */
package com.jalleto.graph.traverse.algorithm;

import com.jalleto.graph.structure.Graph;
import com.jalleto.graph.traverse.GraphVisitor;

/**
 * 深度优先搜索算法（Depth first search）【DFS】
 * 根据源点（Source Node）和目标点集合（Visitor）进行遍历，
 * 
 */
public class DFS extends BFS {
	public DFS(Graph graph, GraphVisitor visitor) {
		super(graph, visitor);
	}
	
	/**
	 * 取出末尾元素
	 */
	public Object queuePop() {
		return getQueue().removeLast();
	}
}
