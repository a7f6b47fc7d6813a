/*
 * Supplies a Swing table of strategies ranked by the average score of the players using them,
 * computed from the viewer's player-score and player-strategy maps. Every row count and cell
 * request regroups the scores by strategy, averages each group and sorts the averages in
 * descending order through the viewer. Nothing is cached, so the table follows whichever step's
 * maps the viewer currently exposes.
 */
package org.jalretra.ipd.presentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.BehaviorType;

/**
 * 戦略ごとの平均得点表示テーブルを描画するためのモデルです。
 * ここでは、戦略、平均得点の情報を表示します。
 * 
 */
public class IPDStrategyAverageScoreTableModel extends AbstractTableModel {
	
	private IPDScoreViewer viewer;
	
	/**
	 * 唯一のコンストラクタです。
	 * 
	 * @param viewer //得点画面確認クラス
	 */
	public IPDStrategyAverageScoreTableModel(IPDScoreViewer viewer) {
		this.viewer = viewer;
	}
	
	/**
	 * カラムの列名を返します。
	 * 
	 * @return 列名
	 */
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
			case 0:
				return "Strategy";
			case 1:
				return "Average Score";
		}
		return null;
	}
	
	/**
	 * 列の数を返します。
	 *
	 * @return 列の数
	 */
	public int getColumnCount() {
		return 2;
	}
	
	/**
	 * 行数を返します。
	 *
	 * @return 行数
	 */
	public int getRowCount() {
		// There is one row per distinct strategy among the scored players.
		return createStrategy_ScoreListMap().entrySet().size();
	}
	
	/**
	 * 表示する値を返します。
	 *
	 * @return 表示する値
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		
		//戦略ごとのスコアリストのマップを作る
		Map strategyBehaviorType_scoreListMap = createStrategy_ScoreListMap();
		//戦略ごとの平均スコアを一気に計算しマップに登録する
		Map strategyBehaviorType_averageScoreMap = createStrategy_AverageScoreMap(strategyBehaviorType_scoreListMap);
		//平均スコアをもとに戦略を降順ソート
		List strategyWithAverageScores = viewer.setSortedList(strategyBehaviorType_averageScoreMap);
		// Row 0 holds the highest average.
		ObjectWithScore objectWithScore = (ObjectWithScore) strategyWithAverageScores.get(rowIndex);
		
		switch (columnIndex) {
			case 0:
				return viewer.getStrategyName((BehaviorType)objectWithScore.getKey());
			case 1:
				return new Double(objectWithScore.getValue());
		}
		
		return null;
	}
	
	public void update() {
		fireTableDataChanged();
	}
	
	//各戦略の持つプレイヤーのスコアリストマップを作る
	private Map createStrategy_ScoreListMap() {
		
		HashMap strategyBehaviorType_scoreListMap = new HashMap();
		
		// Both viewer getters choose by the same flag, so the scores and strategies read here come
		// from the same step.
		Iterator playerIterator = viewer.getPlayer_ScoreMap().keySet().iterator();
		while (playerIterator.hasNext()) {
			Agent player = (Agent)playerIterator.next();
			BehaviorType strategyBehaviorType = (BehaviorType)viewer.getPlayer_StrategyBehaviorTypeMap().get(player);
			
			//戦略ごとのスコアリストマップへの登録
			if(strategyBehaviorType_scoreListMap.containsKey(strategyBehaviorType)) {
				List scores = (List)strategyBehaviorType_scoreListMap.get(strategyBehaviorType);
				scores.add(new Double((((Double)viewer.getPlayer_ScoreMap().get(player)).doubleValue())));
			} else {
				List scores = new ArrayList();
				scores.add(new Double((((Double)viewer.getPlayer_ScoreMap().get(player)).doubleValue())));
				strategyBehaviorType_scoreListMap.put(strategyBehaviorType,scores);
			}
		}
		return strategyBehaviorType_scoreListMap;
	}
	
	//各戦略の平均スコアを一気に計算しマップに登録する
	private Map createStrategy_AverageScoreMap(Map strategyBehaviorType_scoreListMap) {
		
		HashMap strategyBehaviorType_averageScoreMap = new HashMap();
		
		Iterator typeIterator = strategyBehaviorType_scoreListMap.keySet().iterator();
		while (typeIterator.hasNext()) {
			BehaviorType strategyBehaviorType = (BehaviorType)typeIterator.next();
			List scores = (List)strategyBehaviorType_scoreListMap.get(strategyBehaviorType);
			
			double totalScore = 0;
			// The size is taken before the loop empties the list. Every list holds at least one
			// score, so the division never divides by zero.
			int size = scores.size();
			// Removing each score leaves the given list empty; the lists are built fresh on every
			// call.
			while (!scores.isEmpty()) {
				double score = ((Double)scores.remove(0)).doubleValue();
				totalScore += score;
			}
			// Scores 3.0 and 5.0 give 8.0 / 2 = 4.0.
			double averageScore = totalScore / size;
			
			strategyBehaviorType_averageScoreMap.put(strategyBehaviorType,new Double(averageScore));
		}
		
		return strategyBehaviorType_averageScoreMap;
	}
}
