/*
 * Shows, in a Swing table inside an internal frame, one row for each match result received during
 * the current step. worldOpened registers this viewer for channel and step updates and empties the
 * table, and worldClosed unregisters it. goodsReceive turns each MatchInformation that reaches a
 * ManageContestBehavior into a seven-column row. prepareStepStart clears the rows, so only the
 * latest step is shown. BattleTableModel holds the rows and fires the events that make the JTable
 * repaint.
 */
package org.jalretra.ipd.presentation;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.jalretra.besp.model.ModelContainerEvent;
import org.jalretra.besp.model.ModelContainerListener;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Behavior;
import org.jalretra.besp.model.fmfw.Information;
import org.jalretra.besp.model.fmfw.update.UpdateChannelEvent;
import org.jalretra.besp.model.fmfw.update.UpdateChannelListener;
import org.jalretra.besp.model.fmfw.update.UpdateClockEvent;
import org.jalretra.besp.model.fmfw.update.UpdateStepListener;
import org.jalretra.besp.presentation.guifw.AbstractInternalFrameComponent;
import org.jalretra.ipd.model.IPDModel;
import org.jalretra.ipd.model.behavior.ManageContestBehavior;
import org.jalretra.ipd.model.information.MatchInformation;

/**
 * 現在のステップで行われたマッチの対戦結果を表示する確認ウィンドウクラスです。
 * 一行が一マッチで、両プレイヤーの名前、戦略、得点と勝者(引き分けは "DRAW")を表示します。
 * 
 */
public class IPDBattleViewer extends AbstractInternalFrameComponent implements ModelContainerListener, UpdateChannelListener, UpdateStepListener {
	
	private BattleTableModel battleTableModel;		//対戦結果テーブルモデル
	
	/**
	 * 唯一のコンストラクタです。
	 */
	public IPDBattleViewer() {
		setTitle("IPD Battle Viewer");
		setPreferredSize(new Dimension(600, 450));
		
		battleTableModel = new BattleTableModel();
		JTable battleTable = new JTable(battleTableModel);
		JScrollPane scrolledBattlePane = new JScrollPane();
		// The table sits in the scroll pane's viewport so rows beyond the preferred 600 by 450
		// size can be scrolled; the pane fills the BorderLayout center.
		scrolledBattlePane.getViewport().add(battleTable);
		getContentPane().add(scrolledBattlePane, "Center");
	}
	
	public void initialize() {
		
	}
	
	public void terminate() {
		
	}
	
	/*
	 * ModelContainerListener
	 */
	public void prepareWorldOpen(ModelContainerEvent event) {
		
	}
	
	public void worldOpened(ModelContainerEvent event) {
		//各種リスナー登録、表示領域の初期化
		addUpdateChannelListener(this);
		addUpdateStepListener(this);
		// Clearing here drops rows left over from a previously opened world.
		battleTableModel.clear();
	}
	
	public void prepareWorldClose(ModelContainerEvent event) {
		
	}
	
	public void worldClosed(ModelContainerEvent event) {
		//各種リスナー削除
		removeUpdateChannelListener(this);
		removeUpdateStepListener(this);
	}
	
	/*
	 * UpdateChanelListener
	 */
	/** 物資の送出に関して通知されます。 */
	public void goodsSent(UpdateChannelEvent event) {
		//なし
	}
	
	/**
	 * 情報の受け取りに関して通知されます。
	 * マッチの結果を受け取ったら、その時点の両プレイヤーの名前、戦略、得点と勝者を一行として追加します。
	 * 
	 * @param event an UpdateChannelEvent
	 */
	public void goodsReceive(UpdateChannelEvent event) {
		Information informationOnChannel = event.getGoods().getAttachment();
		Behavior targetBehavior = event.getTargetBehavior();
		
		// Both checks must hold: match information delivered to any other behavior type adds no
		// row, and other attachments are ignored.
		if ((informationOnChannel instanceof MatchInformation) && (targetBehavior instanceof ManageContestBehavior)) {
			MatchInformation match = (MatchInformation) informationOnChannel;
			Agent firstPlayer = match.getEntryPair().getFirstPlayer();
			Agent lastPlayer = match.getEntryPair().getLastPlayer();
			Agent winner = match.getWinner();
			// The strategy is read now, because a player may change it later in the step.
			battleTableModel.add(new Object[] {
					getPlayerName(firstPlayer), getStrategyName(firstPlayer), new Integer(match.getResultScore(firstPlayer)),
					getPlayerName(lastPlayer), getStrategyName(lastPlayer), new Integer(match.getResultScore(lastPlayer)),
					(winner == null) ? "DRAW" : getPlayerName(winner)});
		}
	}
	
	/*
	 * UpdateStepListener
	 */
	/** 新ステップの開始が通知されます。前のステップの対戦結果を消去します。 */
	public void prepareStepStart(UpdateClockEvent e) {
		battleTableModel.clear();
	}
	
	public void stepCompleted(UpdateClockEvent e) {
		
	}
	
	/*
	 * 以下、private Method
	 */
	
	//プレイヤーの名前
	private String getPlayerName(Agent player) {
		return player.getInformation(IPDModel.INFORMATIONTYPE_NameInformation).toString();
	}
	
	//プレイヤーの現在の戦略名("x.y.FooStrategyBehavior" は "Foo")
	private String getStrategyName(Agent player) {
		// get(0) takes the first StrategyBehavior found; a player with none makes this throw
		// IndexOutOfBoundsException.
		Behavior strategyBehavior = (Behavior) player.getBehaviorsRecursively(IPDModel.BEHAVIORTYPE_StrategyBehavior).get(0);
		String name = strategyBehavior.getType().getName();
		// Cuts from after the last dot up to the last "StrategyBehavior", so
		// a.b.TFTStrategyBehavior gives "TFT". A name without that suffix gives an end index of
		// -1, and substring throws.
		return name.substring(name.lastIndexOf(".") + 1, name.lastIndexOf("StrategyBehavior"));
	}
	
	/**
	 * 対戦結果テーブルを描画するためのモデルです。一行が一マッチです。
	 */
	private static class BattleTableModel extends AbstractTableModel {
		
		/**
		 * The column order must match the Object[] built in goodsReceive, because getValueAt
		 * indexes each row array by column.
		 */
		private static final String[] COLUMN_NAMES = {"Player1", "Strategy1", "Score1", "Player2", "Strategy2", "Score2", "Winner"};
		private List rows = new ArrayList();		//行(Object[])のリスト
		
		public String getColumnName(int columnIndex) {
			return COLUMN_NAMES[columnIndex];
		}
		
		public int getColumnCount() {
			return COLUMN_NAMES.length;
		}
		
		public int getRowCount() {
			return rows.size();
		}
		
		public Object getValueAt(int rowIndex, int columnIndex) {
			return ((Object[]) rows.get(rowIndex))[columnIndex];
		}
		
		void add(Object[] row) {
			rows.add(row);
			// Only the newly appended last row is reported, so rows already shown need not be
			// redrawn; after the add makes three rows, both indexes are 2.
			fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
		}
		
		void clear() {
			rows.clear();
			// No removed range is reported; a full data-changed event makes the table drop every
			// row.
			fireTableDataChanged();
		}
	}
}
