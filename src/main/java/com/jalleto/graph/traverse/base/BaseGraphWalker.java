/*
 * Holds the graph and the visitor for a walk and drives it. traverse takes each node returned by
 * next and passes it to cont, until next returns null. init resets the visitor's marks, so it
 * belongs before traverse. After a walk, getTravelNodes and getTravelEdges turn the visitor's
 * marked IDs back into graph elements.
 */
package com.jalleto.graph.traverse.base;

import com.jalleto.graph.structure.Graph;
import com.jalleto.graph.structure.Node;
import com.jalleto.graph.traverse.GraphVisitor;
import com.jalleto.graph.traverse.GraphWalker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public abstract class BaseGraphWalker implements GraphWalker {
    private Graph graph;
    private GraphVisitor visitor;

    public BaseGraphWalker(Graph graph, GraphVisitor visitor) {
        setGraph(graph);
        setGraphVisitor(visitor);
    }

    public void setGraph(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    public GraphVisitor getGraphVisitor() {
        return visitor;
    }

    public void setGraphVisitor(GraphVisitor visitor) {
        this.visitor = visitor;
    }

    public void init() {
        getGraphVisitor().init();
    }

    public void traverse() {
        Node node;
        while ((node = next()) != null) {
            cont(node);
        }
    }

    /**
     * Uses each marked ID as an index into the graph's list, so it relies on an element's ID being
     * equal to its position in that list. The result follows the map's marking order.
     */
    private ArrayList getTravelElements(LinkedHashMap visitedElements, ArrayList elements) {
        ArrayList travelElements = new ArrayList();
        Set keySet = visitedElements.keySet();
        Iterator ite = keySet.iterator();
        while (ite.hasNext()) {
            Integer elementID = (Integer) ite.next();
            travelElements.add(elements.get(elementID.intValue()));
        }
        return travelElements;
    }

    public ArrayList getTravelNodes() {
        LinkedHashMap visitedNodes = getGraphVisitor().getVisitedNodes();
        ArrayList nodes = (ArrayList) graph.getNodes();
        return getTravelElements(visitedNodes, nodes);
    }

    public ArrayList getTravelEdges() {
        LinkedHashMap visitedEdges = getGraphVisitor().getVisitedEdges();
        ArrayList edges = (ArrayList) graph.getEdges();
        return getTravelElements(visitedEdges, edges);
    }
}
