/*
 * Keeps, for each player, a history of the strategy it holds after each step and of the distinct
 * strategies its contest results offered as candidates. Both histories are exposed through public
 * getters, and the drawing panel is built with a reference to this viewer and shown in a scroll
 * pane. worldOpened clears both histories, stores the world and records the strategies at that
 * moment, and each stepCompleted appends another entry per player and repaints. Each contest
 * result a player receives appends one candidate set, built from the winners chosen by its
 * change-strategy behavior type.
 */
package org.jalretra.ipd.presentation;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

import org.jalretra.besp.model.ModelContainerEvent;
import org.jalretra.besp.model.ModelContainerListener;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Behavior;
import org.jalretra.besp.model.fmfw.BehaviorType;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.besp.model.fmfw.update.UpdateChannelEvent;
import org.jalretra.besp.model.fmfw.update.UpdateChannelListener;
import org.jalretra.besp.model.fmfw.update.UpdateClockEvent;
import org.jalretra.besp.model.fmfw.update.UpdateStepListener;
import org.jalretra.besp.presentation.guifw.AbstractInternalFrameComponent;
import org.jalretra.ipd.model.IPDModel;
import org.jalretra.ipd.model.information.ContestInformation;

/**
 * プレイヤーの戦略の進展過程を分かりやすく表示するウィンドウクラスです。
 * このウィンドウはパネルを含みそのパネルをスクロールパネルに張り付けているだけです。
 * 
 */
public class IPDStrategyEvolutionViewer extends AbstractInternalFrameComponent implements ModelContainerListener, UpdateStepListener, UpdateChannelListener {
	
	private World ipdWorld;									//表示対象のワールド
	/**
	 * Entry 0 is the strategy at world open; entry k is the strategy after the k-th completed
	 * step.
	 */
	private HashMap player_selectedStrategyList_Map = new HashMap();		//戦略の選択履歴マップ(key:プレイヤー,value:戦略List)
	/**
	 * Each list entry is a HashMap whose keys and values are the same BehaviorType, used as a set
	 * of distinct candidate strategies.
	 */
	private HashMap player_strategyCandidateList_Map = new HashMap();		//戦略の候補履歴マップ(key:プレイヤー,value:候補戦略List(Map))注意:Listの中身はMap
	private IPDStrategyEvolutionPanel panel;				//実体描画パネル
	private ImageIcon playerIcon;
	
	/**
	 * 唯一のコンストラクタです。
	 * ウィンドウを設定して実体パネルをつくり、スクロールパネルに張り付けてウィンドウに表示させます。
	 */
	public IPDStrategyEvolutionViewer() {
		
		setTitle("IPD Strategy Evolution Viewer");
		setSize(new Dimension(400, 400));
		
		//パネルを作成
		panel = new IPDStrategyEvolutionPanel(this);
		// The panel is larger than the 400 by 400 window, so the scroll pane scrolls over it.
		panel.setPreferredSize(new Dimension(1600, 1600)); //最大表示値
		
		//スクロールパネルの作成
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.getViewport().add(panel);
		getContentPane().add(scrollPane, "Center");
	}
	
	/*
	 * ModelComponent
	 */
	public void initialize() {
		
	}
	
	public void terminate() {
		
	}
	
	/*
	 * PresentationComponent
	 */
	public void prepareWorldOpen(ModelContainerEvent event) {
		
	}
	
	/*
	 * ModelContainerListener
	 */
	public void worldOpened(ModelContainerEvent e) {
		//リスナー登録、データの初期化
		addUpdateChannelListener(this);
		addUpdateStepListener(this);
		player_selectedStrategyList_Map.clear();
		player_strategyCandidateList_Map.clear();
		// The world must be stored before recording, because recording reads the players from it.
		ipdWorld = e.getWorld();
		//各プレイヤーの現時点における戦略の登録
		recordSelectedStrategyByEachAgent();
		//各プレイヤーの戦略に従って描画
		repaint();
	}
	
	public void prepareWorldClose(ModelContainerEvent event) {
		
	}
	
	public void worldClosed(ModelContainerEvent event) {
		removeUpdateChannelListener(this);
		removeUpdateStepListener(this);
	}


	/*
	 * UpdateChannelListener
	 */
	/** 物資の送出に関して通知されます。 */
	public void goodsSent(UpdateChannelEvent event) {
		//なし
	}
	
	/**
	 * 物資の受け取りに関して通知されます。
	 * 成績を受け取ったら、そのプレイヤーの戦略の候補リストを更新します。
	 *
	 * @param e an UpdateChannelEvent
	 */
	public void goodsReceive(UpdateChannelEvent e) {
		// Goods without contest-result information are ignored.
		if (e.getGoods().hasInformation(IPDModel.INFORMATIONTYPE_ContestResultInformation)) {
			//成績を取得
			Agent player = e.getTargetBehavior().getAgent();
			ContestInformation contestResult = (ContestInformation) e.getGoods().getInformation(IPDModel.INFORMATIONTYPE_ContestResultInformation);
			//各プレイヤーの戦略候補集合リストを作る
			recordStrategyCandidateList(player, contestResult);
		}
	}
	
	/*
	 * UpdateStepListener
	 */
	public void prepareStepStart(UpdateClockEvent event) {
		
	}
	
	/** ステップが完了したものと考えて処理を行います。 */
	public void stepCompleted(UpdateClockEvent e) {
		//各プレイヤーの現時点における戦略の登録
		recordSelectedStrategyByEachAgent();
		//各プレイヤーの戦略に従って描画
		repaint();
	}
	
	/*
	 * 以下、メソッド
	 */
	
	//各プレイヤーの現時点における戦略を HashMap(key:プレイヤー,value:戦略List) に追加していく
	private void recordSelectedStrategyByEachAgent() {
		//プレイヤーを取得
		Collection players = ipdWorld.getAgents(IPDModel.AGENTTYPE_PlayerAgent);
		//プレイヤーごとに戦略を登録
		Iterator playerIterator = players.iterator();
		// Each call appends exactly one entry for each player the world currently holds.
		while(playerIterator.hasNext()) {
			Agent player = (Agent)playerIterator.next();
			
			//プレイヤーの戦略を取得
			BehaviorType strategyType = getStrategyType(player);
			
			//戦略登録
			if (player_selectedStrategyList_Map.containsKey(player)) {
				List strategies = (List) player_selectedStrategyList_Map.get(player);
				strategies.add(strategyType);
			} else {
				List strategies = new ArrayList();
				strategies.add(strategyType);
				player_selectedStrategyList_Map.put(player, strategies);
			}
		}
	}
	
	//各プレイヤーの戦略の候補集合(List)をHashMap(key:プレイヤー,value:候補戦略List)に追加する
	private void recordStrategyCandidateList(Agent player, ContestInformation contestResult) {
		
		//プレイヤーのChangeStrategyBehaviorのタイプを取得
		Behavior changeStrategy = (Behavior) player.getBehaviorsRecursively(IPDModel.BEHAVIORTYPE_ChangeStrategyBehavior).get(0);
		// The type of the change behavior decides which winners count as candidates.
		BehaviorType changeType = changeStrategy.getType();
		
		//上位プレイヤー取得
		List winners = new ArrayList();
		// Any other change type leaves winners empty, and an empty candidate map is still
		// appended.
		if (changeType.equals(IPDModel.BEHAVIORTYPE_ChangeStrategyWithHighScorePlayersBehavior)) {
			winners =  contestResult.getHighScorePlayers(player).getWinners();
		} else if (changeType.equals(IPDModel.BEHAVIORTYPE_ChangeStrategyWithStrongerPlayersBehavior)) {
			winners =  contestResult.getStrongerPlayers(player).getWinners();
		}
		
		//戦略候補リストへの追加
		HashMap strategyCandidates = new HashMap();
		Iterator winnerIterator = winners.iterator();
		while(winnerIterator.hasNext()) {
			Agent winner = (Agent)winnerIterator.next();
			BehaviorType winnerStrategyType = ((Behavior) winner.getBehaviorsRecursively(IPDModel.BEHAVIORTYPE_StrategyBehavior).get(0)).getType();
			// Using the type as both key and value drops duplicates: three winners using two
			// strategies give two entries.
			strategyCandidates.put(winnerStrategyType, winnerStrategyType);
		}
		
		//戦略の登録
		if (player_strategyCandidateList_Map.containsKey(player)) {
			List candidateslists = (List) player_strategyCandidateList_Map.get(player);
			candidateslists.add(strategyCandidates);
		} else {
			List candidateslists = new ArrayList();
			candidateslists.add(strategyCandidates);
			player_strategyCandidateList_Map.put(player, candidateslists);
		}
		
	}
	
	//プレイヤーの戦略の取得
	private BehaviorType getStrategyType(Agent player) {
		// The first StrategyBehavior found is taken as the player's strategy.
		Behavior strategyBehavior = (Behavior) player.getBehaviorsRecursively(IPDModel.BEHAVIORTYPE_StrategyBehavior).get(0);
		return strategyBehavior.getType();
	}
	
	
	//表示用に最後の "." の後の文字列のみに整形する
	public String toStringWithFairing(String value) {
		StringBuffer sb = new StringBuffer(value);
		// Without a dot, lastIndexOf gives -1 and nothing is removed: "x.y.Foo" becomes "Foo",
		// while "Foo" stays "Foo".
		return sb.delete(0, value.lastIndexOf(".") + 1).toString();
	}
	
	//getter
	public HashMap getPlayer_selectedStrategyListMap() {
		// Returns the live map, so entries added later show up in the caller's view.
		return player_selectedStrategyList_Map;
	}
	
	public HashMap getPlayer_strategyCandidateListMap() {
		return player_strategyCandidateList_Map;
	}
		
}
