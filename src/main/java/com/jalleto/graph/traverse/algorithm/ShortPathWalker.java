/*
 * Computes shortest paths Dijkstra-style on top of the BFS queue. Each graph node has a PathNode,
 * found by node ID, that holds the node's best cost and its parent. A source is either a whole
 * node at cost 0 or a point along an edge, which seeds both endpoints with partial costs. A target
 * is set the same way, and its endpoints are marked TARGET in the visitor's Restriction. cont
 * expands CONTINUE and TARGET nodes and hands every incident edge to the visitor. getTargetNode
 * then chooses the cheaper endpoint and records shortPathValue, so it must run before
 * getShortPathValue.
 */
package com.jalleto.graph.traverse.algorithm;

import com.jalleto.graph.path.structure.PathNode;
import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Graph;
import com.jalleto.graph.structure.Node;
import com.jalleto.graph.structure.Restriction;
import com.jalleto.graph.structure.base.BaseEdge;
import com.jalleto.graph.traverse.GraphVisitor;
import com.jalleto.lang.CostOutOfBoundsException;
import com.jalleto.lang.NoSuchElementException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 最短路径算法
 * 迪杰斯特拉算法（Dijkstra）改进
 *
 */
public class ShortPathWalker extends BFS {
	/**
	 * Starting cost of every PathNode, meaning not yet reached. getTargetNode adds a partial edge
	 * cost to it, so an unreached endpoint scores about 1e16 and loses to any reached one.
	 */
	private final double MAX_COST = 1e16;
	private ArrayList pathNodes; // 记录路径上所有点
	private Node targetNode; // 目的点
	/**
	 * The two target candidates and their remaining costs come from setTargetNode(Node, Edge,
	 * double). When both nodes are non-null, getTargetNode uses them in place of targetNode, and
	 * init does not reset them.
	 */
	private Node tempTargetNode1;
	private Node tempTargetNode2;
	private double tempTargetCost1;
	private double tempTargetCost2;
	private double shortPathValue; // 最短路径值
	private Map<Integer,Node> tempNodesMap; // 记录临时节点Map

	/**
	 * 构造函数
	 * 
	 * @param graph
	 * @param visitor
	 */
	public ShortPathWalker(Graph graph, GraphVisitor visitor) {
		super(graph, visitor);
		pathNodes = new ArrayList();
		tempNodesMap = new HashMap<Integer,Node>();
		// init runs only after pathNodes exists because initPathNodes reads it; on this first call
		// the list is empty, so one PathNode is built per graph node.
		init();
	}

	/**
	 * 重新初始化
	 */
	public void init() {
		// Restriction entries written by setTargetNode and the candidate target fields survive
		// this reset; only costs, parents, queue, sources and targetNode are reset.
		super.init();

		targetNode = null;
		shortPathValue = 0;

		initPathNodes(getGraph().getNodes());
	}

	/**
	 * 设置起点
	 */
	public void addSourceNode(Node node) {
		super.addSourceNode(node);

		// The node ID is used as a list position, so IDs must match the order in which
		// initPathNodes filled pathNodes.
		PathNode pathNode = (PathNode) pathNodes.get(node.getID());

		// 路径为0
		pathNode.setCost(0);
	}
	
	/**
	 * 设置起点
	 */
	public void setSourceNode(Node refNode, Edge refEdge, double cost) throws
			NoSuchElementException, CostOutOfBoundsException {
		double cost1 = 0, cost2 = 0;
		// The cast requires a BaseEdge. Only the oneway values FT and TF change how the endpoints
		// are queued.
		String oneway = ((BaseEdge) refEdge).getOneway();
		
		// 验证传入点和边是否匹配
		if (!refEdge.getNodeA().equals(refNode) && 
				!refEdge.getNodeB().equals(refNode)) {
			throw new NoSuchElementException(
					new StringBuilder(
							"\n *--------------------------------------------*\n * Error!! \n")
							.append(" * Both the node(")
							.append(refNode.getFeatureID()).append(") and the edge(")
							.append(refEdge.getFeatureID()).append(") are not matching!\n")
							.append(" *--------------------------------------------*")
							.toString());
		}
		
		// 判断cost是否在范围内
		if (cost < 0 || cost > refEdge.getCost()) {
			throw new CostOutOfBoundsException(
					new StringBuilder(
							"\n *--------------------------------------------*\n * Error!! \n")
							.append(" * The cost(").append(cost).append(") is invalid!\n")
							.append(" *--------------------------------------------*")
							.toString());
		}
		
		// 初始化队列
		if (!getQueue().isEmpty()) {
			// Clearing drops nodes queued by earlier sources. The endpoints below go straight onto
			// the queue, not through addSourceNode, so getSourceNodes is left unchanged.
			getQueue().clear();
		}
		// 取出端点
		Node node1 = refEdge.getNodeA();
		Node node2 = refEdge.getNodeB();
		// Example: an edge of cost 10, refNode equal to nodeA and cost 3 give nodeA 3 and nodeB 7,
		// and both endpoints are queued.
		if (refNode.equals(node1)) {
			cost1 = cost;
			cost2 = refEdge.getCost() - cost;
			getQueue().add(node1);
			getQueue().add(node2);
		}
		// With refNode equal to nodeB and cost 3, nodeB gets 3 and nodeA gets 7; on a one-way edge
		// only nodeB is queued, though nodeA still receives its cost.
		if (refNode.equals(node2)) {
			cost2 = cost;
			cost1 = refEdge.getCost() - cost;
			if ("FT".equals(oneway) || "TF".equals(oneway)) {
				getQueue().add(node2);
			} else {
				getQueue().add(node1);
				getQueue().add(node2);
			}
		}
		
		// Costs are written only when PathNodes exist, and they go to both endpoints whichever one
		// refNode is.
		if (pathNodes.size() > 0) {
			PathNode pathNode = (PathNode) pathNodes.get(node1.getID());
			pathNode.setCost(cost1);

			pathNode = (PathNode) pathNodes.get(node2.getID());
			pathNode.setCost(cost2);
		}
	}
	
	/**
	 * 设置目的点
	 * 
	 * @param node
	 */
	public void setTargetNode(Node node) {
		// This plain target is read by getTargetNode only while the two candidate target nodes are
		// not both set.
		targetNode = node;
		// 设置停止条件
		getGraphVisitor().getRestriction().addNodeRestriction(node, Restriction.TARGET);
	}

	/**
	 * 设置目的点
	 * 
	 * @param refNode
	 * @param refEdge
	 * @param cost
	 * @throws NoSuchElementException
	 * @throws CostOutOfBoundsException
	 */
	public void setTargetNode(Node refNode, Edge refEdge, double cost) throws
			NoSuchElementException, CostOutOfBoundsException {
		String oneway = ((BaseEdge) refEdge).getOneway();
		// 验证传入点是否为连接线端点
		if (!refEdge.getNodeA().equals(refNode) &&
				!refEdge.getNodeB().equals(refNode)) {
			throw new NoSuchElementException(
					new StringBuilder(
							"\n *--------------------------------------------*\n * Error!! \n")
							.append(" * Both the node(")
							.append(refNode.getFeatureID()).append(") and the edge(")
							.append(refEdge.getFeatureID()).append(") are not matching!\n")
							.append(" *--------------------------------------------*")
							.toString());
		}
		
		// 判断cost是否在范围内
		if (cost < 0 || cost > refEdge.getCost()) {
			throw new CostOutOfBoundsException(
					new StringBuilder(
							"\n *--------------------------------------------*\n * Error!! \n")
							.append(" * The cost(").append(cost).append(") is invalid!\n")
							.append(" *--------------------------------------------*")
							.toString());
		}
		
		// 取出端点
		Node node1 = refEdge.getNodeA();
		Node node2 = refEdge.getNodeB();
		// tempTargetNode1 is refNode with distance cost; tempTargetNode2 is the other end
		// with the rest of the edge cost.
		if (refNode.equals(node1)) {
			// Example: edge cost 10, refNode nodeA and cost 4 give candidate 1 nodeA with 4 and
			// candidate 2 nodeB with 6.
			tempTargetNode1 = node1;
			tempTargetNode2 = node2;
			tempTargetCost1 = cost;
			tempTargetCost2 = refEdge.getCost() - cost;
		}
		if (refNode.equals(node2)) {
			tempTargetNode1 = node2;
			tempTargetNode2 = node1;
			tempTargetCost1 = cost;
			tempTargetCost2 = refEdge.getCost() - cost;
		}
		// 设置停止条件
		if ("FT".equals(oneway) || "TF".equals(oneway)) {
			// A one-way edge is entered only at nodeA, so both candidates become nodeA with the
			// distance from it, and getTargetNode compares it with itself.
			tempTargetNode1 = tempTargetNode2 = node1;
			tempTargetCost1 = tempTargetCost2 = refNode.equals(node1) ? cost : refEdge.getCost() - cost;
			getGraphVisitor().getRestriction().addNodeRestriction(node1, Restriction.TARGET);
		} else {
			// On a two-way edge both endpoints are marked TARGET, so the walk can reach the target
			// edge from either side.
			getGraphVisitor().getRestriction().addNodeRestriction(node1, Restriction.TARGET);
			getGraphVisitor().getRestriction().addNodeRestriction(node2, Restriction.TARGET);
		}
	}

	/**
	 * 处理连接线
	 */
	public void cont(Node node) {
		Iterator itr;
		// A TARGET node is expanded as well, so the walk does not stop at the first target
		// endpoint it reaches.
		int nodeVisitState = getGraphVisitor().nodeVisit(this, node);
		// 如果此时节点可以处理，则直接进入连接线处理
		if (nodeVisitState == Restriction.CONTINUE
				|| nodeVisitState == Restriction.TARGET) {
			itr = node.getAdjEdges().iterator();
			while (itr.hasNext()) {

				Edge edge = (Edge) itr.next();
				// Every incident edge is offered whatever its visited flag, and the returned code
				// is ignored. Nothing is queued here, and in this class setCost is called only by
				// initPathNodes and the source setters.
				getGraphVisitor().edgeVisit(this, node, edge);
			}
		}
	}

	/**
	 * 获取当前路径 PathNode集合
	 * 
	 * @return
	 */
	public ArrayList getPathNodes() {
		return pathNodes;
	}

	/**
	 * 设置路径PathNode集合
	 * 
	 * @param pathNodes
	 */
	public void setPathNodes(ArrayList pathNodes) {
		// A replacement list must still hold one PathNode per node, at the position equal to that
		// node's ID.
		this.pathNodes = pathNodes;
	}

	/**
	 * 初始化顶点数组
	 */
	private void initPathNodes(Collection nodes) {
		// 如果路径数组存在
		if (getPathNodes().size() > 0) {
			// On later calls the existing PathNode objects are reset in place, so references taken
			// earlier see the new costs.
			Iterator e = getPathNodes().iterator();

			while (e.hasNext()) {
				PathNode pathNode = (PathNode) e.next();

				pathNode.setParent(null);
				pathNode.setCost(MAX_COST);
			}
			// 如果路径数组不存在，则按照传入点给定顺序进行添加
		} else {
			// The list is first filled in getNodes iteration order, which fixes the position of
			// each node's PathNode.
			Iterator ite = nodes.iterator();
			while (ite.hasNext()) {
				// 构建节点
				Node node = (Node) ite.next();
				PathNode pathNode = new PathNode();
				pathNode.setNodeID(node.getID());
				pathNode.setFeatureID(node.getFeatureID());
				pathNode.setParent(null);
				pathNode.setCost(MAX_COST);

				// 添加节点到路径数组
				getPathNodes().add(pathNode);
			}
		}
	}

	/**
	 * 设置最短路径值
	 */
	private void setShortPathValue(double value) {
		shortPathValue = value;
	}

	/**
	 * 获取目的点
	 * 
	 * @return
	 */
	public Node getTargetNode() {
		// Example: candidate 1 with path cost 12 plus 5 scores 17, and candidate 2 with path cost
		// 20 plus 2 scores 22, so candidate 1 is returned and shortPathValue becomes 17.
		Node targetNode;
		if (tempTargetNode1 != null && tempTargetNode2 != null) {
			PathNode pathNode = (PathNode) getPathNodes().get(tempTargetNode1.getID());
			double shortPathValue1 = pathNode.getCost() + tempTargetCost1;
			pathNode = (PathNode) getPathNodes().get(tempTargetNode2.getID());
			double shortPathValue2 = pathNode.getCost() + tempTargetCost2;
			// On a tie, candidate 1 (the endpoint named by refNode) wins.
			if (shortPathValue1 <= shortPathValue2) {
				targetNode = tempTargetNode1;
				setShortPathValue(shortPathValue1);
			} else {
				targetNode = tempTargetNode2;
				setShortPathValue(shortPathValue2);
			}
		} else {
			// This branch needs setTargetNode(Node) to have been called; with targetNode null, the
			// getID call throws NullPointerException.
			targetNode = this.targetNode;
			PathNode pathNode = (PathNode) getPathNodes().get(targetNode.getID());
			setShortPathValue(pathNode.getCost());
		}
		
		return targetNode;
	}
	
	/**
	 * 获取最短路径结果
	 * 
	 * @return
	 */
	public double getShortPathValue() {
		// Holds the value from the most recent getTargetNode call, or 0 after init.
		return shortPathValue;
	}
	
	/**
	 * 获取临时顶点Map
	 * @return
	 */
	public Map<Integer,Node> getTempNodesMap() {
		return tempNodesMap;
	}

	/**
	 * 设置临时顶点Map
	 * @param tempNodesMap
	 */
	public void setTempNodesMap(Map<Integer,Node> tempNodesMap) {
		this.tempNodesMap = tempNodesMap;
	}

	
	/**
	 * 得到临时目标节点1
	 * @return the tempTargetNode1
	 */
	public Node getTempTargetNode1() {
		return tempTargetNode1;
	}

	/**
	 * 设置临时目标节点
	 * @param tempTargetNode1 the tempTargetNode1 to set
	 */
	public void setTempTargetNode1(Node tempTargetNode1) {
		this.tempTargetNode1 = tempTargetNode1;
	}

	/**
	 * 得到临时目标节点2
	 * @return the tempTargetNode2
	 */
	public Node getTempTargetNode2() {
		return tempTargetNode2;
	}

	/**
	 * 设置临时目标节点2
	 * @param tempTargetNode2 the tempTargetNode2 to set
	 */
	public void setTempTargetNode2(Node tempTargetNode2) {
		this.tempTargetNode2 = tempTargetNode2;
	}

	/**
	 * 得到临时目标节点1的权值
	 * @return the tempTargetCost1
	 */
	public double getTempTargetCost1() {
		return tempTargetCost1;
	}

	/**
	 * 设置临时目标节点1的权值
	 * @param tempTargetCost1 the tempTargetCost1 to set
	 */
	public void setTempTargetCost1(double tempTargetCost1) {
		this.tempTargetCost1 = tempTargetCost1;
	}

	/**
	 * 得到临时目标节点2的权值
	 * @return the tempTargetCost2
	 */
	public double getTempTargetCost2() {
		return tempTargetCost2;
	}

	/**
	 * 设置临时目标节点2的权值
	 * @param tempTargetCost2 the tempTargetCost2 to set
	 */
	public void setTempTargetCost2(double tempTargetCost2) {
		this.tempTargetCost2 = tempTargetCost2;
	}
}
