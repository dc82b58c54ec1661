/*
 * Tests the BFS and DFS walkers and BaseGraphVisitor on the diamond 1-2-4 and 1-3-4 with a tail
 * 4-5. The graph and an empty Restriction are rebuilt before each test, and every edge costs 1.
 * walk starts a walker at node 1 and traverses, and featureIDs maps elements to their feature IDs
 * for comparison.
 */
package com.jalleto.graph.traverse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Element;
import com.jalleto.graph.structure.Graph;
import com.jalleto.graph.structure.Node;
import com.jalleto.graph.structure.Restriction;
import com.jalleto.graph.structure.base.BaseGraphGenerator;
import com.jalleto.graph.structure.base.BaseRestriction;
import com.jalleto.graph.traverse.algorithm.BFS;
import com.jalleto.graph.traverse.algorithm.DFS;
import com.jalleto.graph.traverse.base.BaseGraphVisitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class TraversalTest
{
	private BaseGraphGenerator generator;
	private Graph graph;
	private Restriction restriction;

	@Before
	public void buildGraph()
	{
		generator = new BaseGraphGenerator();
		generator.add("1", "2", "12", 1, false);
		generator.add("1", "3", "13", 1, false);
		generator.add("2", "4", "24", 1, false);
		generator.add("3", "4", "34", 1, false);
		generator.add("4", "5", "45", 1, false);
		graph = generator.getGraph();
		restriction = new BaseRestriction();
	}

	private static List featureIDs(List elements)
	{
		List ids = new ArrayList();
		for (Iterator ite = elements.iterator(); ite.hasNext();)
		{
			ids.add(((Element) ite.next()).getFeatureID());
		}
		return ids;
	}

	private GraphWalker walk(GraphWalker walker)
	{
		walker.addSourceNode(graph.getNodeByFeatureID(1));
		walker.traverse();
		return walker;
	}

	@Test
	public void bfsVisitsLevelByLevelAndStopsAtStopNode()
	{
		GraphWalker walker = walk(new BFS(graph, new BaseGraphVisitor(restriction)));
		// Both neighbours of 1 come before 4, and 4 is first reached through 2, so 24 precedes 34.
		// All five edges are recorded, including 34, which leads to a node already seen.
		assertEquals(List.of("1", "2", "3", "4", "5"), featureIDs(walker.getTravelNodes()));
		assertEquals(List.of("12", "13", "24", "34", "45"), featureIDs(walker.getTravelEdges()));

		restriction.addNodeRestriction(graph.getNodeByFeatureID(4), Restriction.STOP);
		walker.init();
		// The STOP on node 4 removes 4 itself and cuts off 5 behind it. init is called before the
		// walker is run again.
		walk(walker);
		assertEquals(List.of("1", "2", "3"), featureIDs(walker.getTravelNodes()));
	}

	@Test
	public void dfsGoesDeepFirst()
	{
		GraphWalker walker = walk(new DFS(graph, new BaseGraphVisitor(restriction)));
		// Node 3, the second neighbour added to node 1, is explored first, and the walk runs 3, 4,
		// 5 before it returns to 2.
		assertEquals(List.of("1", "3", "4", "5", "2"), featureIDs(walker.getTravelNodes()));
	}

	@Test
	public void visitorStateCodesMarkElements()
	{
		BaseGraphVisitor visitor = new BaseGraphVisitor(restriction);
		GraphWalker walker = new BFS(graph, visitor);
		Edge edge = generator.getEdge("2", "4");
		Node node = edge.getNodeA();

		restriction.addEdgeRestriction(edge, Restriction.RESUME);
		// RESUME is returned to the caller, and the edge is not marked as visited.
		assertEquals(Restriction.RESUME, visitor.edgeVisit(walker, node, edge));
		assertFalse(visitor.isEdgeVisited(edge));

		restriction.addEdgeRestriction(edge, Restriction.SUSPEND);
		// SUSPEND marks both the edge and its node B as visited.
		visitor.edgeVisit(walker, node, edge);
		assertTrue(visitor.isEdgeVisited(edge));
		assertTrue(visitor.isNodeVisited(edge.getNodeB()));

		restriction.addEdgeRestriction(edge, Restriction.STOP);
		visitor.edgeVisit(walker, node, edge);
		// STOP reports the edge as not visited, even though the SUSPEND call just before had
		// marked it.
		assertFalse(visitor.isEdgeVisited(edge));

		// With no restriction, the node gets CONTINUE and is marked. A STOP on it returns STOP and
		// leaves it reported as not visited.
		assertEquals(Restriction.CONTINUE, visitor.nodeVisit(walker, node));
		assertTrue(visitor.isNodeVisited(node));
		restriction.addNodeRestriction(node, Restriction.STOP);
		assertEquals(Restriction.STOP, visitor.nodeVisit(walker, node));
		assertFalse(visitor.isNodeVisited(node));
	}
}
