/*
 * Runs a shortest-path search from node 1 to node 4 on a five-edge graph and prints the route and
 * its cost. The source and target go to the walker before traverse, and the finder reads the
 * result afterwards.
 */
import com.jalleto.graph.path.ShortPathFinder;
import com.jalleto.graph.structure.Graph;
import com.jalleto.graph.structure.base.BaseGraphGenerator;
import com.jalleto.graph.structure.base.BaseRestriction;
import com.jalleto.graph.traverse.algorithm.ShortPathWalker;
import com.jalleto.graph.traverse.base.ShortPathVisitor;

/**
 * Builds a small road graph and prints the shortest path from node 1 to node 4.
 */
public class ShortestPath
{
	public static void main(String[] args)
	{
		BaseGraphGenerator generator = new BaseGraphGenerator();
		// Route 1-3-4 costs 2 + 3 = 5, which beats 1-3-2-4 at 2 + 1 + 5 = 8 and 1-2-4 at 4 + 5 =
		// 9.
		generator.add("1", "2", "road-a", 4, false);
		generator.add("2", "4", "road-b", 5, false);
		generator.add("1", "3", "road-c", 2, false);
		generator.add("3", "4", "road-d", 3, false);
		generator.add("2", "3", "road-e", 1, false);
		Graph graph = generator.getGraph();

		ShortPathWalker walker = new ShortPathWalker(graph, new ShortPathVisitor(new BaseRestriction()));
		walker.addSourceNode(graph.getNodeByFeatureID(1));
		walker.setTargetNode(graph.getNodeByFeatureID(4));
		walker.traverse();

		// The finder is made only after traverse has run, since it takes its route from the
		// walker.
		ShortPathFinder finder = new ShortPathFinder(walker);
		System.out.println("nodes (target to source): " + finder.getShortPathNodeId());
		System.out.println("edges (source to target): " + finder.getShortPathEdgeId());
		System.out.println("cost: " + finder.getShortPathValue());
	}
}
