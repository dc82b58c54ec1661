/*
 * Acts as the relaxation step of a shortest-path search driven by ShortPathWalker. Each visited
 * edge offers the adjacent node a cost equal to the entry node's cost plus the edge cost plus any
 * turn cost. A lower offer updates the walker's PathNode for that node, records the entry node as
 * its parent and requeues the node. Offers above the best target cost found so far are dropped.
 */
package com.jalleto.graph.traverse.base;

import com.jalleto.graph.path.structure.PathNode;
import com.jalleto.graph.structure.Edge;
import com.jalleto.graph.structure.Node;
import com.jalleto.graph.structure.Restriction;
import com.jalleto.graph.traverse.GraphWalker;
import com.jalleto.graph.traverse.algorithm.ShortPathWalker;

import java.util.ArrayList;

public class ShortPathVisitor extends BaseGraphVisitor {
    /**
     * Equal to the walker's starting cost, so the first candidate cost always passes the pruning
     * check.
     */
    private final double MAX_COST = 1e16;

    /**
     * Best known cost to reach a target, reset by init; candidates above it are pruned.
     */
    private double value = MAX_COST;

    public ShortPathVisitor(Restriction restriction) {
        super(restriction);
    }

    @Override
    public void init() {
        super.init();
        value = MAX_COST;
    }

    @Override
    public int edgeVisit(GraphWalker walker, Node entryNode, Edge edge) {
        // Unlike the base class, SUSPEND and TARGET mark only the edge here, not its end nodes.
        int state = getRestriction().checkEdgeRestriction(edge);
        switch (state) {
            case Restriction.STOP:
                setEdgeVisited(edge, false);
                break;
            case Restriction.CONTINUE:
            case Restriction.SUSPEND:
            case Restriction.TARGET:
                setEdgeVisited(edge, true);
                edgeVisitEvent(walker, entryNode, edge);
                break;
        }
        return state;
    }

    // value为最短路径结束点的cost，实现剪枝算法
    @Override
    public void edgeVisitEvent(GraphWalker walker, Node entryNode, Edge edge) {
        double turnCost = 0;
        ArrayList pathNodes = ((ShortPathWalker) walker).getPathNodes();  // 所有的路径节点

        PathNode pathNode = (PathNode) pathNodes.get(entryNode.getID());
        Node parentNode = pathNode.getParent();
        // The start node has no parent, so its outgoing edges carry no turn cost.
        if (parentNode != null) {
            Edge entryEdge = entryNode.getEdge(parentNode);
            if (entryEdge != null) {   // 考虑转向代价
                turnCost = getRestriction().getTurnCost(entryEdge, edge);
            }
        }

        // Example: an entry cost of 4, an edge cost of 3 and a turn cost of 1 give 8.
        double shortCost = pathNode.getCost() + edge.getCost() + turnCost;
        Node adjNode = edge.getAdjacencyNode(entryNode);  // 目标路径节点
        if (adjNode != null) {
            pathNode = (PathNode) pathNodes.get(adjNode.getID());  // 目标路径节点信息
            if (shortCost < pathNode.getCost()) {  // 更新最短路径
                // With a stored cost of 10, an offer of 8 is accepted when value is 9 and pruned
                // when value is 7.
                if (shortCost <= value) {   // 剪枝算法
                    if (getRestriction().checkNodeRestriction(adjNode) == Restriction.TARGET) {
                        if (((ShortPathWalker) walker).getTempTargetNode1() != null) {  // 临时节点
                            // The bound adds the matching temporary target's extra cost, cost1 if
                            // adjNode is the first temporary node and cost2 otherwise. For
                            // example, an offer of 8 at the first node with cost1 of 2 sets value
                            // to 10.
                            value = shortCost + (adjNode.equals(((ShortPathWalker) walker).getTempTargetNode1()) ?
                                    ((ShortPathWalker) walker).getTempTargetCost1() : ((ShortPathWalker) walker).getTempTargetCost2());
                        } else {
                            value = shortCost;  // 更新剪枝值
                        }
                    }

                    adjNode.setVisited(this, false);
                    walker.queuePush(adjNode);

                    pathNode.setCost(shortCost);
                    pathNode.setParent(entryNode);
                    adjNode.setCost(shortCost);
                }
            }
        }
    }
}
