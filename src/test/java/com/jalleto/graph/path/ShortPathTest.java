/*
 * Tests shortest-path search from start to finish: each test adds edges to a generator, runs a
 * ShortPathWalker whose ShortPathVisitor shares one Restriction, and reads the route from a
 * ShortPathFinder. A walker is reused only after init has been called on it. The cases cover
 * node-to-node routes, unreachable targets, ends part way along an edge, stop restrictions, turn
 * costs and one-way edges.
 */
package com.jalleto.graph.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Node;
import com.jalleto.graph.structure.Restriction;
import com.jalleto.graph.structure.base.BaseEdge;
import com.jalleto.graph.structure.base.BaseGraphGenerator;
import com.jalleto.graph.structure.base.BaseRestriction;
import com.jalleto.graph.traverse.algorithm.ShortPathWalker;
import com.jalleto.graph.traverse.base.ShortPathVisitor;
import com.jalleto.lang.CostOutOfBoundsException;
import com.jalleto.lang.NoSuchElementException;

import java.util.List;

import org.junit.Test;

public class ShortPathTest
{
	private BaseGraphGenerator generator = new BaseGraphGenerator();
	private Restriction restriction = new BaseRestriction();

	/**
	 * Reads the generator's current graph, so it finds only nodes that an added edge has named;
	 * any other feature ID gives null.
	 */
	private Node node(int featureID)
	{
		return generator.getGraph().getNodeByFeatureID(featureID);
	}

	private ShortPathWalker walker()
	{
		return new ShortPathWalker(generator.getGraph(), new ShortPathVisitor(restriction));
	}

	private ShortPathFinder find(int source, int target)
	{
		return find(walker(), source, target);
	}

	/**
	 * Sets one source and the target, then traverses before wrapping the walker in a finder.
	 */
	private ShortPathFinder find(ShortPathWalker walker, int source, int target)
	{
		walker.addSourceNode(node(source));
		walker.setTargetNode(node(target));
		walker.traverse();
		return new ShortPathFinder(walker);
	}

	/** The square 1-2-4 (cost 1 + 1) and 1-3-4 (cost 2 + 2), with 5 off on its own. */
	private void square()
	{
		generator.add("1", "2", "12", 1, false);
		generator.add("2", "4", "24", 1, false);
		generator.add("1", "3", "13", 2, false);
		generator.add("3", "4", "34", 2, false);
		generator.add("5", "6", "56", 1, false);
	}

	@Test
	public void nodeToNodePath()
	{
		square();
		// Route 1-2-4 costs 1 + 1 = 2, against 2 + 2 = 4 for 1-3-4. Node lists run from target to
		// source, and edge lists from source to target.
		ShortPathFinder finder = find(1, 4);

		assertEquals(2, finder.getShortPathValue(), 0);
		assertEquals(List.of(node(4), node(2), node(1)), finder.getShortPathNode());
		assertEquals(List.of("4", "2", "1"), finder.getShortPathNodeId());
		assertEquals(List.of(generator.getEdge("1", "2"), generator.getEdge("2", "4")), finder.getShortPathEdge());
		assertEquals(List.of("12", "24"), finder.getShortPathEdgeId());
		assertSame(node(1), finder.getSourceNode());
		assertSame(node(4), finder.getTargetNode());

		// Node 5 joins only node 6, so no route exists, and each path list comes back empty rather
		// than null.
		finder = find(1, 5);
		assertTrue(finder.getShortPathNode().isEmpty());
		assertTrue(finder.getShortPathNodeId().isEmpty());
		assertTrue(finder.getShortPathEdge().isEmpty());
		assertTrue(finder.getShortPathEdgeId().isEmpty());

		ShortPathWalker walker = walker();
		find(walker, 1, 2);
		restriction.removeNodeRestriction(node(2));
		// The first run left the walker set for 1 to 2. After init, the run from 1 to 4 still
		// costs 2.
		walker.init();
		assertEquals(2, find(walker, 1, 4).getShortPathValue(), 0);
	}

	@Test
	public void pointToPointPathTakesCheaperEnds() throws Exception
	{
		Edge a = generator.add("1", "2", "a", 10, false);
		generator.add("2", "3", "b", 4, false);
		Edge c = generator.add("3", "4", "c", 10, false);
		generator.add("1", "4", "d", 5, false);
		ShortPathWalker walker = walker();
		// Offsets count from the given node. The source lies 3 along a from node 1, so node 1
		// costs 3 and node 2 costs 7. The target lies 2 along c from node 4.
		walker.setSourceNode(node(1), a, 3);
		walker.setTargetNode(node(4), c, 2);
		walker.traverse();
		ShortPathFinder finder = new ShortPathFinder(walker);

		// Going back 3 to node 1, crossing d for 5 and going 2 on from node 4 gives 10, against 7
		// + 4 + 8 = 19 through nodes 2 and 3. The partial edges a and c appear in neither list.
		assertEquals(10, finder.getShortPathValue(), 0);
		assertEquals(List.of("4", "1"), finder.getShortPathNodeId());
		assertEquals(List.of("d"), finder.getShortPathEdgeId());

		try
		{
			// Node 3 is not an end of edge a, and an offset below zero or above the edge cost of
			// 10 is out of bounds.
			walker.setSourceNode(node(3), a, 1);
			fail();
		}
		catch (NoSuchElementException expected)
		{
		}
		try
		{
			walker.setTargetNode(node(4), c, 11);
			fail();
		}
		catch (CostOutOfBoundsException expected)
		{
		}
		try
		{
			walker.setSourceNode(node(1), a, -1);
			fail();
		}
		catch (CostOutOfBoundsException expected)
		{
		}
	}

	@Test
	public void restrictionsAndTurnsSteerThePath()
	{
		square();
		Edge in = generator.getEdge("1", "2");
		Edge out = generator.getEdge("2", "4");

		restriction.addEdgeRestriction(out, Restriction.STOP);
		assertEquals(List.of("13", "34"), find(1, 4).getShortPathEdgeId());
		restriction.removeEdgeRestriction(out);

		// The turn from 12 onto 24 adds 5, so 1 + 1 + 5 = 7 loses to 2 + 2 = 4 through node 3.
		restriction.addTurn(in, out, 5);
		ShortPathFinder finder = find(1, 4);
		assertEquals(List.of("13", "34"), finder.getShortPathEdgeId());
		assertEquals(4, finder.getShortPathValue(), 0);

		restriction.removeTurn(in, out);
		assertEquals(List.of("12", "24"), find(1, 4).getShortPathEdgeId());
	}

	@Test
	public void onewayEdgeIsCrossedFromNodeAOnly() throws Exception
	{
		BaseEdge ft = (BaseEdge) generator.add("1", "2", "ft", 1, false);
		ft.setOneway("FT");
		generator.add("2", "3", "23", 5, false);
		generator.add("3", "1", "31", 5, false);

		assertSame(node(2), ft.getAdjacencyNode(node(1)));
		assertNull(ft.getAdjacencyNode(node(2)));
		assertEquals(List.of("ft"), find(1, 2).getShortPathEdgeId());
		ShortPathFinder back = find(2, 1);
		assertEquals(List.of("23", "31"), back.getShortPathEdgeId());
		assertEquals(10, back.getShortPathValue(), 0);

		restriction.clearNodeRestriction();
		ShortPathWalker walker = walker();
		walker.addSourceNode(node(3));
		// From node 3, edge 31 costs 5 and ft adds 1 - 0.25 = 0.75. Entering ft from node 2, at 5
		// + 0.25, is shut because ft runs only from node 1 to node 2.
		walker.setTargetNode(node(2), ft, 0.25);
		walker.traverse();
		ShortPathFinder toPoint = new ShortPathFinder(walker);
		assertEquals(5.75, toPoint.getShortPathValue(), 0);
		assertEquals(List.of("31"), toPoint.getShortPathEdgeId());
	}
}
