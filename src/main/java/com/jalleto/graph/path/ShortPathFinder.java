/*
 * Reads the result of a ShortPathWalker run and rebuilds the route by following parent links in
 * the walker's PathNode list, starting from the target node. Each lookup indexes that list by a
 * node's inner ID, so the walker's list must be indexed the same way. Node lists come out target
 * first, edge lists come out source first, and a target with no parent gives empty lists.
 */
package com.jalleto.graph.path;

import com.jalleto.graph.path.structure.PathNode;
import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Node;
import com.jalleto.graph.traverse.algorithm.ShortPathWalker;

import java.util.ArrayList;
import java.util.LinkedList;

public class ShortPathFinder 
{
	private ShortPathWalker walker;
	
	public ShortPathFinder(ShortPathWalker walker)
	{
		this.walker = walker;
	}
	
	public ShortPathWalker getWalker()
	{
		return walker;
	}
	
	public void setWalker(ShortPathWalker walker)
	{
		this.walker = walker;
	}
	
	/**
	 * Example: parents T→P→S→null give [T, P, S]. A lone target has a null parent, so it is
	 * removed again and an unreachable target yields an empty list.
	 */
	public LinkedList getShortPathNode()
	{
		LinkedList path = new LinkedList();
		ArrayList pathNodes = walker.getPathNodes();
		Node pNode = walker.getTargetNode();
		do
		{
			path.add(pNode);
			PathNode pathNode = (PathNode)pathNodes.get(pNode.getID());
			pNode = pathNode.getParent();
		}
		while(pNode!=null);
		
		if(path.size()==1)
		{
			path.removeFirst();		
		}
		
		return path;
	}
	
	/**
	 * Same walk as getShortPathNode but collects feature IDs, so the order is again target first.
	 */
	public LinkedList getShortPathNodeId()
	{
		LinkedList path = new LinkedList();
		ArrayList pathNodes = walker.getPathNodes();
		Node pNode = walker.getTargetNode();
		do
		{
			path.add(pNode.getFeatureID());
			PathNode pathNode = (PathNode)pathNodes.get(pNode.getID());
			pNode = pathNode.getParent();
		}
		while(pNode!=null);
		
		if(path.size()==1)
		{
			path.removeFirst();		
		}
		return path;
	}
	
	/**
	 * addFirst reverses the walk: for T→P→S it adds edge(T,P), then puts edge(P,S) in front,
	 * giving [edge(P,S), edge(T,P)], source to target. If the target has no parent, the body is
	 * skipped and the list stays empty.
	 */
	public LinkedList<Edge> getShortPathEdge()
	{
		LinkedList<Edge> path = new LinkedList<Edge>();
		ArrayList pathNodes = walker.getPathNodes();
		Node cNode = walker.getTargetNode();
		PathNode pathNode = (PathNode)pathNodes.get(cNode.getID());
		Node pNode = pathNode.getParent();
		do
		{
			if(pNode!=null)
			{
				Edge edge = cNode.getEdge(pNode);
				path.addFirst(edge);
				cNode = pNode;
				pathNode = (PathNode)pathNodes.get(cNode.getID());
				pNode = pathNode.getParent();
			}
		}
		while(pNode!=null);
		
		return path;
	}
	
	public LinkedList getShortPathEdgeId()
	{
		LinkedList path = new LinkedList();
		ArrayList pathNodes = walker.getPathNodes();
		Node cNode = walker.getTargetNode();
		PathNode pathNode = (PathNode)pathNodes.get(cNode.getID());
		Node pNode = pathNode.getParent();
		do
		{
			if(pNode!=null)
			{
				Edge edge = cNode.getEdge(pNode);
				// An edge that getEdge cannot find is left out, but the walk still moves on to the
				// parent.
				if(edge!=null)
				{
					path.addFirst(edge.getFeatureID());
				}
				cNode = pNode;
				
				pathNode = (PathNode)pathNodes.get(cNode.getID());
				pNode = pathNode.getParent();
			}
		}
		while(pNode!=null);
		
		return path;
	}

	/**
	 * The walker works the value out when it picks the target, so the target is picked first.
	 */
	public double getShortPathValue()
	{
		walker.getTargetNode();
		return walker.getShortPathValue();
	}

	public Node getTargetNode() 
	{
		return walker.getTargetNode();
	}
	
	public Node getSourceNode() 
	{
		// the node path runs from the target back to the source
		return (Node) getShortPathNode().getLast();
	}
}
