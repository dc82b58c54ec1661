package com.jalleto.graph.structure;

public interface GraphGenerator
{
	/**
	 * 添加边
	 * @param nodeA_FeatureID A结点要素ID
	 * @param nodeB_FeatureID B结点要素ID
	 * @param edge_FeatureID 边要素ID
	 * @param cost 开销（距离/时间/费用）
	 * @param direction 方向性,false为非方向性,true为方向性
	 * @return 所添加的边
	 */
	public Edge add(String nodeA_FeatureID, 
					String nodeB_FeatureID,
					String edge_FeatureID,
					double cost,
					boolean direction);
	
	/**
	 * Finds the edge joining the two nodes, which are given by feature ID.
	 */
	public Edge getEdge(String nodeA_FeatureID, String nodeB_FeatureID);
	
	public void setGraphBuilder(GraphBuilder builder);
	
	public GraphBuilder getGraphBuilder();
	
	public Graph getGraph();
}
