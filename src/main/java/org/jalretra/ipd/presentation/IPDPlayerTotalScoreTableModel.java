/*
 * Supplies a Swing table of players ranked by score for the score viewer. Each call reads the
 * player-to-score map the viewer currently exposes, sorts it in descending order and picks the
 * row. The update method fires the change event that makes the JTable re-query the row count and
 * cells.
 */
package org.jalretra.ipd.presentation;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.BehaviorType;

/**
 * プレイヤーの総合得点表示テーブルを描画するためのモデルです。
 * ここでは、プレイヤー、戦略、総合得点の情報を表示します。
 * 
 */
public class IPDPlayerTotalScoreTableModel extends AbstractTableModel {
	
	private IPDScoreViewer viewer;
	
	/**
	 * 唯一のコンストラクタです。
	 * 
	 * @param viewer //得点画面確認クラス
	 */
	public IPDPlayerTotalScoreTableModel(IPDScoreViewer viewer) {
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
				return "Player";
			case 1:
				return "Strategy";
			case 2:
				return "Total Score";
		}
		return null;
	}
	
	/**
	 * 列の数を返します。
	 *
	 * @return 列の数
	 */
	public int getColumnCount() {
		return 3;
	}
	
	/**
	 * 行数を返します。
	 *
	 * @return 行数
	 */
	public int getRowCount() {
		// There is one row per player in whichever map the viewer exposes right now, so the count
		// matches the list sorted in getValueAt.
		return viewer.getPlayer_ScoreMap().entrySet().size();
	}
	
	/**
	 * 表示する値を返します。
	 *
	 * @return 表示する値
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		
		//総合得点をもとにプレイヤーを降順ソート
		List playerWithTotalScores = viewer.setSortedList(viewer.getPlayer_ScoreMap());
		// The list is rebuilt and sorted on every cell request, and row 0 holds the highest score:
		// scores 4, 9 and 6 give rows 9, 6, 4.
		ObjectWithScore objectWithScore = (ObjectWithScore) playerWithTotalScores.get(rowIndex);
		
		switch (columnIndex) {
			case 0:
				return viewer.getPlayerName((Agent)objectWithScore.getKey());
			case 1:
				return viewer.getStrategyName((BehaviorType)viewer.getPlayer_StrategyBehaviorTypeMap().get(objectWithScore.getKey()));
			case 2:
				return new Double(objectWithScore.getValue());
		}
		
		return null;
	}
	
	public void update() {
		fireTableDataChanged();
	}
}
