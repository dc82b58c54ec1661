/*
 * Holds restriction codes for nodes and for edges, keyed by the Integer of their getID, and turn
 * costs keyed first by the from-edge and then by the to-edge. Lookups on missing entries fall back
 * to CONTINUE for nodes and edges and to 0.0 for turns. ShortPathWalker writes its TARGET codes
 * through addNodeRestriction on the visitor's Restriction.
 */
package com.jalleto.graph.structure.base;

import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Node;
import com.jalleto.graph.structure.Restriction;

import java.util.HashMap;

public class BaseRestriction implements Restriction {
	/**
	 * Node and edge codes sit in separate maps, so a node and an edge with the same ID number do
	 * not overwrite each other; a second code for the same ID replaces the first.
	 */
	private HashMap nodeRestrictions; 
	private HashMap edgeRestrictions;
	/**
	 * Maps each from-edge to a map from to-edge to BaseTurn; these keys are Edge objects, not IDs,
	 * so lookups depend on Edge equality and hashing.
	 */
	private HashMap turns;
	
	public BaseRestriction() {
		nodeRestrictions = new HashMap();
		edgeRestrictions = new HashMap();
		turns = new HashMap();
	}

	public HashMap getNodeRestrictions() {
		return nodeRestrictions;
	}

	public HashMap getEdgeRestrictions() {
		return edgeRestrictions;
	}

	public HashMap getTurns() {
		return turns;
	}

	public void addNodeRestriction(Node node, int restriction) {
		nodeRestrictions.put(new Integer(node.getID()), new Integer(restriction));
	}

	public void removeNodeRestriction(Node node) {
		nodeRestrictions.remove(new Integer(node.getID()));
	}

	public void addEdgeRestriction(Edge edge, int restriction) {
		edgeRestrictions.put(new Integer(edge.getID()), new Integer(restriction));
	}

	public void removeEdgeRestriction(Edge edge) {
		edgeRestrictions.remove(new Integer(edge.getID()));
	}

	public void addTurn(Edge fromEdge, Edge toEdge, double cost) {
		BaseTurn turn = new BaseTurn(fromEdge, toEdge, cost);
		// The inner map is created on the first turn out of fromEdge, and later turns from the
		// same edge are added to it.
		HashMap turns = (HashMap) getTurns().get(fromEdge);
		if (turns == null) turns = new HashMap();
		turns.put(toEdge, turn);
		getTurns().put(fromEdge, turns);
	}

	public void removeTurn(Edge fromEdge, Edge toEdge) {
		// Removing the last turn leaves an empty inner map behind; getTurnCost then returns 0.0,
		// as for a pair never added.
		HashMap turns = (HashMap) getTurns().get(fromEdge);
		if (turns != null) turns.remove(toEdge);
	}

	public int checkNodeRestriction(Node node) {
		Object restriction = nodeRestrictions.get(new Integer(node.getID()));
		if (restriction != null) return ((Integer) restriction).intValue();
		// A node with no entry reports CONTINUE, so walkers go on through it.
		return CONTINUE;
	}

	public int checkEdgeRestriction(Edge edge) {
		Object restriction = edgeRestrictions.get(new Integer(edge.getID()));
		if (restriction != null) return ((Integer) restriction).intValue();
		return CONTINUE;
	}

	public double getTurnCost(Edge fromEdge, Edge toEdge) {
		HashMap turns = (HashMap) getTurns().get(fromEdge);
		BaseTurn turn = null;
		if (turns != null) turn = (BaseTurn) turns.get(toEdge);
		if (turn != null) return turn.getCost();
		return 0.0;
	}

	public void clearNodeRestriction() {
		nodeRestrictions.clear();
	}

	public void clearEdgeRestriction() {
		edgeRestrictions.clear();
	}
	
	public void clearTurns() {
		turns.clear();
	}
	
	public void clearRestriction() {
		clearNodeRestriction();
		clearEdgeRestriction();
		clearTurns();
	}

}
