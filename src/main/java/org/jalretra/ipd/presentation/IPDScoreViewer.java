/*
 * Collects match scores sent to contest-managing behaviors during each simulation step and shows
 * them in two tabs, per-player totals and per-strategy averages, with a step-progress label above
 * them. goodsReceive adds scores into the current-step maps. prepareStepStart moves those maps
 * into the previous-step fields and starts empty ones, and stepCompleted marks the current maps
 * readable and refreshes both table models. The table models read only through getPlayer_ScoreMap
 * and getPlayer_StrategyBehaviorTypeMap, which pick current or previous maps by canReadData, so a
 * half-collected step is not displayed. Listeners are added in worldOpened and removed in
 * worldClosed.
 */
package org.jalretra.ipd.presentation;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.jalretra.besp.model.ModelContainerEvent;
import org.jalretra.besp.model.ModelContainerListener;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Behavior;
import org.jalretra.besp.model.fmfw.BehaviorType;
import org.jalretra.besp.model.fmfw.Information;
import org.jalretra.besp.model.fmfw.update.UpdateChannelEvent;
import org.jalretra.besp.model.fmfw.update.UpdateChannelListener;
import org.jalretra.besp.model.fmfw.update.UpdateClockEvent;
import org.jalretra.besp.model.fmfw.update.UpdateStepListener;
import org.jalretra.besp.presentation.guifw.AbstractInternalFrameComponent;
import org.jalretra.components.stepclock.StepClock;
import org.jalretra.ipd.model.IPDModel;
import org.jalretra.ipd.model.behavior.ManageContestBehavior;
import org.jalretra.ipd.model.information.MatchInformation;

/**
 * 必要に応じて得点を表示してくれる確認ウィンドウクラスです。
 * 表示する情報は、
 * １）プレイヤー別の総合得点 
 * ２）戦略別の平均得点 
 * の２種類です。
 * 
 */
public class IPDScoreViewer extends AbstractInternalFrameComponent implements ModelContainerListener, UpdateChannelListener, UpdateStepListener {
	
	/**
	 * Holds the scores of the step in progress. It is replaced by a new empty map at each step
	 * start, so a total covers one step, not the whole run.
	 */
	private HashMap player_scoreMap;				//得点の集計用一時マップ(key:プレイヤー,value:得点)
	/**
	 * Holds the last finished step's scores, which are shown while the current step is still
	 * collecting.
	 */
	private HashMap previousPlayer_scoreMap;		//得点の集計用一時マップ(key:プレイヤー,value:得点)
	private HashMap player_strategyBehaviorTypeMap;	//戦略の集計用一時マップ(key:プレイヤー,value:戦略)
	/**
	 * Paired with previousPlayer_scoreMap; both are swapped together so player and strategy
	 * lookups come from the same step.
	 */
	private HashMap previousPlayer_strategyBehaviorTypeMap;	//戦略の集計用一時マップ(key:プレイヤー,value:戦略)
	
	private JTabbedPane tabbedPane;					//得点表示タブ
	
	private JTable playerTotalScoreTable;			//プレイヤーの総合得点テーブル
	private IPDPlayerTotalScoreTableModel playerTotalScoreModel;	//プレイヤーの総合得点テーブルモデル
	
	private JTable strategyAverageScoreTable;		//戦略の平均得点テーブル
	private IPDStrategyAverageScoreTableModel strategyAverageScoreTableModel; //戦略の平均得点テーブルモデル
	
	private JLabel stepText;						//ステップの表示ラベル
	/**
	 * Holds the clock value of the first displayed step; 0 means not yet set.
	 */
	private long startStep;							//ウィンドウを開いたステップNo
	
	/**
	 * 唯一のコンストラクタです。
	 */
	public IPDScoreViewer() {
		player_scoreMap = new HashMap();
		player_strategyBehaviorTypeMap = new HashMap();
		previousPlayer_scoreMap = new HashMap();
		previousPlayer_strategyBehaviorTypeMap = new HashMap();
		stepText = new JLabel("Step : ");
		startStep = 0;
		
		setTitle("IPD Score Viewer");
		setPreferredSize(new Dimension(600, 450));
		
		JPanel stepPanel = new JPanel(new GridLayout(1, 1));
		stepPanel.add(stepText);
		getContentPane().add("North", stepPanel);
		
		playerTotalScoreTable = new JTable();
		playerTotalScoreTable.createDefaultColumnsFromModel();
		playerTotalScoreModel = new IPDPlayerTotalScoreTableModel(this);
		// setModel rebuilds the columns from the given model, because JTable creates columns from
		// its model automatically by default.
		playerTotalScoreTable.setModel(playerTotalScoreModel);
		JScrollPane scolledPlayerTotalScorePane = new JScrollPane();
		scolledPlayerTotalScorePane.getViewport().add(playerTotalScoreTable);
		
		strategyAverageScoreTable = new JTable();
		strategyAverageScoreTable.createDefaultColumnsFromModel();
		strategyAverageScoreTableModel = new IPDStrategyAverageScoreTableModel(this);
		strategyAverageScoreTable.setModel(strategyAverageScoreTableModel);
		JScrollPane scolledStrategyAverageScorePane = new JScrollPane();
		scolledStrategyAverageScorePane.getViewport().add(strategyAverageScoreTable);
		
		tabbedPane = new JTabbedPane();
		getContentPane().add(tabbedPane, "Center");
		tabbedPane.add("Player Total Score", scolledPlayerTotalScorePane);
		tabbedPane.add("Strategy Average Score", scolledStrategyAverageScorePane);
	}
	
	/*
	 * ModelContainerListener
	 */
	public void prepareWorldOpen(ModelContainerEvent event) {
		
	}
	
	public void initialize() {
		
	}
	
	public void worldOpened(ModelContainerEvent event) {
		//各種リスナー登録、集計用一時テーブルの初期化、表示領域の初期化
		addUpdateChannelListener(this);
		addUpdateStepListener(this);
		
		// Clearing all four maps and turning canReadData off leaves both tables empty until the
		// first step completes; resetting startStep to 0 makes the step label restart at 1.
		player_scoreMap.clear();
		player_strategyBehaviorTypeMap.clear();
		previousPlayer_scoreMap.clear();
		previousPlayer_strategyBehaviorTypeMap.clear();
		stepText.setText("Step : ");
		startStep = 0;
		canReadData = false;
		playerTotalScoreModel.update();
		strategyAverageScoreTableModel.update();
		repaint();
	}
	
	public void prepareWorldClose(ModelContainerEvent event) {
		
	}
	
	public void worldClosed(ModelContainerEvent event) {
		//各種リスナー削除
		removeUpdateChannelListener(this);
		removeUpdateStepListener(this);
	}
	
	public void terminate() {
		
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
	 * 得点を受け取ったらそのプレイヤーの得点を加算、戦略を集計用マップにプレイヤーと共にメモします。
	 * 
	 * @param event an UpdateChannelEvent
	 */
	public void goodsReceive(UpdateChannelEvent event) {
		Information informationOnChannel = event.getGoods().getAttachment();
		Behavior targetBehavior = event.getTargetBehavior();
		
		// Only match results delivered to a ManageContestBehavior count; any other goods on the
		// channel are ignored.
		if ((informationOnChannel instanceof MatchInformation) && (targetBehavior instanceof ManageContestBehavior)) {
			MatchInformation match = (MatchInformation) informationOnChannel;
			Agent firstPlayer = match.getEntryPair().getFirstPlayer();
			Agent lastPlayer = match.getEntryPair().getLastPlayer();
			// Each side of the pair gets its own result score from the same match, so one match
			// adds to two players.
			int scoreOfFirstPlayer = match.getResultScore(firstPlayer);
			int scoreOfLastPlayer = match.getResultScore(lastPlayer);
			addScoreByPlayer(firstPlayer, scoreOfFirstPlayer);
			addScoreByPlayer(lastPlayer, scoreOfLastPlayer);
		}
		return;
	}
	
	/*
	 * UpdateStepListener
	 */
	private boolean canReadData = false;
	
	/**
	 * ステップが完了したことが通知されます。
	 * 得点が更新されたものと考えられるので、テーブルを更新します。
	 * 
	 * @param e an UpdateClockEvent
	 */
	public void stepCompleted(UpdateClockEvent e) {
		// Reads are enabled before the updates fire, so the tables re-query the now-finished
		// current maps instead of the previous ones.
		canReadData = true;
		playerTotalScoreModel.update();
		strategyAverageScoreTableModel.update();
		repaint();
		stepEnd(e);
	}
	
	/**
	 * 新ステップの開始が通知されます。
	 * 
	 * @param e an UpdateClockEvent
	 */
	public void prepareStepStart(UpdateClockEvent e) {
		// The finished maps become the previous ones by reference and fresh maps take over, so new
		// scores never touch what the tables show during the step.
		previousPlayer_scoreMap = player_scoreMap;
		previousPlayer_strategyBehaviorTypeMap = player_strategyBehaviorTypeMap;
		player_scoreMap = new HashMap();
		player_strategyBehaviorTypeMap = new HashMap();
		stepBegin(e);
		// Reads stay on the previous maps until stepCompleted sets this back to true.
		canReadData = false;
	}
	
	/*
	 * 以下、private Method
	 */
	
	//同じプレイヤーが２回以上いた場合には得点を加算する
	private void addScoreByPlayer(Agent player, double earnedScore) {
		// A player with several matches in one step gets their sum: results 3 then 5 leave 8.0.
		if (player_scoreMap.containsKey(player)) {
			double oldScore = ((Double)player_scoreMap.get(player)).doubleValue();
			double newScore = oldScore + earnedScore;
			player_scoreMap.put(player, new Double(newScore));
		} else {
			// The strategy is recorded only on the player's first score in a step. It is the type
			// of the first StrategyBehavior found under the player, so at least one is expected.
			player_scoreMap.put(player, new Double(earnedScore));
			Behavior strategyBehavior = (Behavior) player.getBehaviorsRecursively(IPDModel.BEHAVIORTYPE_StrategyBehavior).get(0);
			BehaviorType strategyType = strategyBehavior.getType();
			player_strategyBehaviorTypeMap.put(player, strategyType);
		}
		return;
	}
	
	/**
	 * Map に登録されているオブジェクトをキーとスコアの組にして、スコアの降順にソートします。
	 * 
	 * @param map //スコアが数値で状態されているマップ
	 * @return ソートされた List がで返されます。
	 */
	public List setSortedList(Map map) {
		//マップの中身をKey値と得点のリスト ObjectWithScore に変換
		List keyAndValues = new ArrayList();
		// Every value must be a Double. Each key is wrapped together with its score so the two
		// stay paired through the sort.
		Iterator keyIterator = map.keySet().iterator();
		while (keyIterator.hasNext()) {
			Object key = keyIterator.next();
			double value = ((Double)map.get(key)).doubleValue();
			keyAndValues.add(new ObjectWithScore(key, value));
		}
		//リストを降順ソート
		Collections.sort(keyAndValues);
		return keyAndValues;
	}
	
	private void stepBegin(UpdateClockEvent e) {
		// The event source is expected to be the StepClock.
		StepClock clock = (StepClock)e.getSource();
		// A startStep of 0 means unset. startStep is the clock after display step 1; the clock
		// counts up only after this call.
		if (startStep == 0) {
			startStep = clock.getStep() + 1;
			stepText.setText(new StringBuffer("Step ").append(Long.toString(clock.getStep() - startStep + 2)).append(" is running now...").toString());
		} else {
			// The clock still has the previous step's number here, so 2 is added instead of 1.
			// With startStep 5 and the clock at 6, this shows "Step 3 is running now...".
			stepText.setText(new StringBuffer("Step ").append(Long.toString(clock.getStep() - startStep + 2)).append(" is running now...").toString());
		}
	}
	
	private void stepEnd(UpdateClockEvent e) {
		StepClock clock = (StepClock)e.getSource();
		// This branch runs when no step start was seen since the world opened, for example when
		// the window opened mid-step; the current clock then counts as step 1.
		if (startStep == 0) {
			startStep = clock.getStep();
		}
		// After the clock has counted up, clock minus startStep plus 1 gives the number. With
		// startStep 5 and the clock at 7 the label reads "Step 3 is completed.", matching the
		// begin label of the same step.
		stepText.setText(new StringBuffer("Step ").append(Long.toString(clock.getStep() - startStep + 1)).append(" is completed.").toString());
	}
	
	/**
	 * プレイヤーの名前を表示用の文字列にして返します。
	 * 
	 * @param player 表示されるプレイヤー
	 * @return 整形された文字列
	 */
	public String getPlayerName(Agent player) {
		// The label is the toString of the player's name information.
		return player.getInformation(IPDModel.INFORMATIONTYPE_NameInformation).toString();
	}
	
	/**
	 * 戦略名は BehaviorType の冗長な段階的フルパスです。
	 * 表示のためにもう少し短縮する必要かあると思われるのでFormatします。
	 * 
	 * @param strategy 見せる戦略のビヘイビアタイプ
	 * @return 整形された文字列
	 */
	public String getStrategyName(BehaviorType strategy) {
		StringBuffer sb = new StringBuffer(strategy.getName());
		// Removes everything up to and including the last ".". "x.y.FooStrategyBehavior" becomes
		// "FooStrategyBehavior".
		sb.delete(0, sb.lastIndexOf(".") + 1);
		// This then cuts from "StrategyBehavior" to the end, so "FooStrategyBehavior" becomes
		// "Foo". A name without that suffix makes indexOf return -1, and delete throws.
		sb.delete(sb.indexOf("StrategyBehavior"), sb.length());
		return sb.toString();
	}
	
	/**
	 * データが確定されていなかった場合は一つ前のステップで確定したデータを返します。
	 * 
	 * @return プレイヤーと現在の得点のマップ
	 */
	public HashMap getPlayer_ScoreMap() {
		// Returns the live map, not a copy, so callers see later puts made in the same step.
		if (canReadData) {
			return player_scoreMap;
		}
		return previousPlayer_scoreMap;
	}
	
	/**
	 * データが確定されていなかった場合は一つ前のステップで確定したデータを返します。
	 * 
	 * @return プレイヤーと現在の戦略のマップ
	 */
	public HashMap getPlayer_StrategyBehaviorTypeMap() {
		if (canReadData) {
			return player_strategyBehaviorTypeMap;
		}
		return previousPlayer_strategyBehaviorTypeMap;
	}
	
}
