package com.jalleto.graph.structure;

import java.util.HashMap;

public interface Restriction
{
	/**
	 * Result codes of checkNodeRestriction and checkEdgeRestriction, as listed in their docs.
	 */
	public final static int STOP = 0;
	public final static int CONTINUE = 1;
	public final static int SUSPEND = 2;
	public final static int RESUME = 3;
	public final static int TARGET = 4;
	
	
	public void clearRestriction();
	
	public HashMap getNodeRestrictions();
	
	public HashMap getEdgeRestrictions();
	
	public HashMap getTurns();
	
	public void addNodeRestriction(Node node, int type);
	
	public void removeNodeRestriction(Node node);
	
	public void addEdgeRestriction(Edge edge, int type);
	
	public void removeEdgeRestriction(Edge edge);
	
	public void addTurn(Edge in, Edge out, double value);
	
	public void removeTurn(Edge in, Edge out);
		
	/**
	 * 判断给定的结点是否存在约束
	 * @param node 给定的节点
	 * @return 
	 * STOP=0
	 * CONTINUE=1
	 * SUSPEND=2
	 * RESUME=3
	 * TARGET=4
	 */
	public int checkNodeRestriction(Node node);
	
	/**
	 * 判断给定的边是否存在障碍约束
	 * @param edge 给定的边
	 * @return 
	 * STOP=0
	 * CONTINUE=1
	 * SUSPEND=2
	 * RESUME=3
	 * TARGET=4
	 */
	public int checkEdgeRestriction(Edge edge);
	
	/**
	 * 返回转角的开销(阻抗值)
	 * @param in 转角的第一条边
	 * @param out 转角的后续边
	 * @return 转角开销值
	 */
	public double getTurnCost(Edge in, Edge out);
	
	public void clearNodeRestriction();
	
	public void clearEdgeRestriction();
	
	public void clearTurns();
}
