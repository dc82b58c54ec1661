/*
 * Tests how graphs are built and queried. The cases cover BaseGraphGenerator turning edge records
 * into nodes and edges, the lower-level BaseGraphBuilder, lookups on Graph, and the choice between
 * parallel edges. The static line helper makes a one-part MultiLineString between two points for
 * the tests that pass geometry.
 */
package com.jalleto.graph.structure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalleto.graph.structure.base.BaseEdge;
import com.jalleto.graph.structure.base.BaseGraphBuilder;
import com.jalleto.graph.structure.base.BaseGraphGenerator;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.MultiLineString;

import java.util.Arrays;

import org.junit.Test;

public class GraphStructureTest
{
	static MultiLineString line(double x1, double y1, double x2, double y2)
	{
		GeometryFactory factory = new GeometryFactory();
		LineString part = factory.createLineString(new Coordinate[] { new Coordinate(x1, y1), new Coordinate(x2, y2) });
		return factory.createMultiLineString(new LineString[] { part });
	}

	@Test
	public void generatorBuildsGraphFromEdgeRecords()
	{
		BaseGraphGenerator generator = new BaseGraphGenerator();
		Edge ab = generator.add("1", "2", "a", 4, false);
		// The ID "02" names the same node as "2", so only three nodes result. With the true flag,
		// this edge counts toward node 2's degree of 2, while node 3 stays at degree 0.
		Edge bc = generator.add("02", "3", "b", 6, true);
		Graph graph = generator.getGraph();

		assertEquals(3, graph.getNodes().size());
		assertSame(ab.getNodeB(), bc.getNodeA());
		assertEquals(6, bc.getCost(), 0);
		assertEquals(2, bc.getNodeA().getDegree());
		assertEquals(0, bc.getNodeB().getDegree());
		// Edges are found by their end IDs in either order, including the edge that was added
		// under "02".
		assertSame(ab, generator.getEdge("2", "1"));
		assertSame(bc, generator.getEdge("2", "3"));
	}

	@Test
	public void generatorTakesGeometryAndAttributes()
	{
		BaseGraphGenerator generator = new BaseGraphGenerator();
		generator.add("1", "2", "a", 4, false, "Main", 40, line(0, 0, 3, 4), null, "paved", "road");
		BaseEdge edge = (BaseEdge) generator.add("2", "3", "b", 5, false, "Side", 50, line(9, 9, 6, 8), "FT", null, "lane");
		Graph graph = generator.getGraph();

		// Node 1 takes the first line point (0, 0), and node 3 takes the second edge's last point
		// (6, 8). Node 2 keeps (3, 4) from the first edge rather than taking (9, 9) from the
		// second.
		Node start = graph.getNodeByFeatureID(1);
		Node shared = graph.getNodeByFeatureID(2);
		Node end = graph.getNodeByFeatureID(3);
		assertEquals(0, start.getX(), 0);
		assertEquals(3, shared.getX(), 0);
		assertEquals(4, shared.getY(), 0);
		assertEquals(6, end.getX(), 0);
		assertEquals(8, end.getY(), 0);
		assertEquals("Side", edge.getName());
		// Distance 50 is stored apart from cost 5, and the null attributes of the first record do
		// not stop the build.
		assertEquals(50, edge.getDistance(), 0);
		assertEquals(5, edge.getCost(), 0);
		assertEquals("FT", edge.getOneway());
		assertEquals(2, edge.getMultiLineString().getNumPoints());
	}

	@Test
	public void builderGivesInnerIDsInListOrder()
	{
		BaseGraphBuilder builder = new BaseGraphBuilder();
		Node a = builder.buildNode("10");
		Node b = builder.buildNode("20", 1, 2);
		Node c = builder.buildNode("30");
		builder.addNode(a);
		builder.addNode(b);
		builder.addNode(c);
		Edge ab = builder.buildEdge("x", a, b);
		Edge bc = builder.buildEdge("y", b, c);
		Edge loop = builder.buildEdge("z", c, c);
		builder.addEdge(ab);
		builder.addDirectionEdge(bc);
		builder.addEdge(loop);
		Graph graph = builder.getGraph();

		// Inner IDs follow the order of adding, so c gets 2 and bc gets 1. addDirectionEdge lists
		// bc only at b, and the self-loop z is listed just once at c.
		assertEquals(Arrays.asList(a, b, c), graph.getNodes());
		assertEquals(Arrays.asList(ab, bc, loop), graph.getEdges());
		assertEquals(2, c.getID());
		assertEquals(1, bc.getID());
		assertEquals(Arrays.asList(ab, bc), b.getAdjEdges());
		assertEquals(Arrays.asList(loop), c.getAdjEdges());
	}

	@Test
	public void graphLooksElementsUp() throws Exception
	{
		BaseGraphGenerator generator = new BaseGraphGenerator();
		generator.add("5", "6", "a", 1, false);
		Edge b = generator.add("6", "7", "b", 1, false);
		Graph graph = generator.getGraph();

		// Node 6 and edge b were each the second of their kind to be added, so both have inner ID
		// 1.
		Node six = graph.getNodeByFeatureID(6);
		assertSame(six, graph.getNodeByID(1));
		assertEquals("6", six.getFeatureID());
		assertSame(b, graph.getEdgeByFeatureID("b"));
		assertSame(b, graph.getEdgeByID(1));
		// Node 6 has degree 2 and the end nodes 5 and 7 have degree 1. Missing lookups give null,
		// and an unused degree gives an empty list.
		assertEquals(Arrays.asList(six), graph.getNodesByDegree(2));
		assertEquals(2, graph.getNodesByDegree(1).size());
		assertNull(graph.getNodeByFeatureID(8));
		assertNull(graph.getEdgeByFeatureID("c"));
		assertNull(generator.getEdge("5", "7"));
		assertTrue(graph.getNodesByDegree(0).isEmpty());
	}

	@Test
	public void getEdgeTakesShortestOfParallelEdges()
	{
		BaseGraphGenerator generator = new BaseGraphGenerator();
		generator.add("1", "2", "long", 1, false, null, 7, line(0, 0, 1, 0), null, null, null);
		Edge shortEdge = generator.add("1", "2", "short", 9, false, null, 3, line(0, 0, 1, 0), null, null, null);

		// Between parallel edges, getEdge picks the shorter distance, 3 over 7, even though that
		// edge costs 9 against 1. Both edges stay listed between the two nodes.
		assertSame(shortEdge, generator.getEdge("1", "2"));
		assertSame(shortEdge, generator.getEdge("2", "1"));
		assertEquals(2, shortEdge.getNodeA().getEdges(shortEdge.getNodeB()).size());
	}
}
