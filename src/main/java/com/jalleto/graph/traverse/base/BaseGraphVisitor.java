/*
 * Records which nodes and edges a walk has reached, in two maps keyed by element ID, and asks the
 * Restriction for a state for each element. nodeVisit and edgeVisit turn that state into a mark.
 * For every state except STOP they call an event hook that subclasses override, and both return
 * the state unchanged to the walker. The maps only ever hold TRUE, because clearing a mark deletes
 * the key, and their insertion order is the order of the latest marking. Call init before reusing
 * the visitor for another walk.
 */
package com.jalleto.graph.traverse.base;

import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Element;
import com.jalleto.graph.structure.Node;
import com.jalleto.graph.structure.Restriction;
import com.jalleto.graph.traverse.GraphVisitor;
import com.jalleto.graph.traverse.GraphWalker;

import java.util.LinkedHashMap;

public class BaseGraphVisitor implements GraphVisitor {
    Restriction restriction;
    /**
     * Keyed by Integer node ID; a missing key means the node is not visited.
     */
    LinkedHashMap visitedNodes = new LinkedHashMap();
    LinkedHashMap visitedEdges = new LinkedHashMap();

    public BaseGraphVisitor(Restriction restriction) {
        this.restriction = restriction;
    }

    public Restriction getRestriction() {
        return restriction;
    }

    public LinkedHashMap getVisitedNodes() {
        return visitedNodes;
    }

    public LinkedHashMap getVisitedEdges() {
        return visitedEdges;
    }

    /**
     * Empty hook run after a node is marked; subclasses override it to act on the node.
     */
    public void nodeVisitEvent(GraphWalker walker, Node node) {
    }

    public void edgeVisitEvent(GraphWalker walker, Node entryNode, Edge edge) {
    }

    public int nodeVisit(GraphWalker walker, Node node) {
        // STOP clears the node's mark. CONTINUE, SUSPEND and TARGET mark the node and fire the
        // event. Any other state changes nothing but is still returned.
        int state = getRestriction().checkNodeRestriction(node);
        switch (state) {
            case Restriction.STOP:
                setNodeVisited(node, false);
                break;
            case Restriction.CONTINUE:
            case Restriction.SUSPEND:
            case Restriction.TARGET:
                setNodeVisited(node, true);
                nodeVisitEvent(walker, node);
                break;
        }
        return state;
    }

    public int edgeVisit(GraphWalker walker, Node entryNode, Edge edge) {
        // CONTINUE marks only the edge. SUSPEND and TARGET also mark both end nodes. Any other
        // state changes nothing.
        int state = getRestriction().checkEdgeRestriction(edge);
        switch (state) {
            case Restriction.STOP:
                setEdgeVisited(edge, false);
                break;
            case Restriction.SUSPEND:
            case Restriction.TARGET:
                // both end nodes are marked visited, then falls through to mark the edge
                setNodeVisited(edge.getNodeA(), true);
                setNodeVisited(edge.getNodeB(), true);
            case Restriction.CONTINUE:
                setEdgeVisited(edge, true);
                edgeVisitEvent(walker, entryNode, edge);
                break;
        }
        return state;
    }

    public boolean isNodeVisited(Node node) {
        // An absent ID reads as false, so unknown or cleared elements count as not visited.
        Object obj = getVisitedNodes().get(new Integer(node.getID()));
        if (obj != null)
            return ((Boolean) obj).booleanValue();
        return false;
    }

    public boolean isEdgeVisited(Edge edge) {
        Object obj = getVisitedEdges().get(new Integer(edge.getID()));
        if (obj != null)
            return ((Boolean) obj).booleanValue();
        return false;
    }

    public void setNodeVisited(Node node, boolean visited) {
        setElementVisited(visitedNodes, node, visited);
    }

    public void setEdgeVisited(Edge edge, boolean visited) {
        setElementVisited(visitedEdges, edge, visited);
    }

    private void setElementVisited(LinkedHashMap visitedElements, Element element, boolean visited) {
        // Removing first and then putting moves a re-marked element to the end of the insertion
        // order. For example, marking 3, then 5, then 3 again leaves the keys in the order 5, 3.
        // When visited is false, the key is simply dropped.
        Object obj = visitedElements.get(new Integer(element.getID()));
        if (obj != null)
            visitedElements.remove(new Integer(element.getID()));
        if (visited)
            visitedElements.put(new Integer(element.getID()), new Boolean(visited));
    }

    /**
     * Empties both maps so a new walk starts with no marks; the Restriction is kept.
     */
    public void init() {
        getVisitedNodes().clear();
        getVisitedEdges().clear();
    }
}
