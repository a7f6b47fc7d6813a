/*
 * Paints each player's strategy history as text, reading both maps from the viewer anew on every
 * paint. Players are ordered by name length, then alphabetically. Each player gets a block: its
 * name and recorded strategies along one baseline, and below that the sorted candidate strategies
 * of each contest, shifted half a column. A block is as tall as its longest candidate list needs,
 * which pushes later players down.
 */
package org.jalretra.ipd.presentation;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.BehaviorType;
import org.jalretra.ipd.model.IPDModel;

/**
 * 戦略変遷ビューワーの実体描画パネルです。
 * プレイヤーごとに一行を使い、記録された時点ごとの戦略と、コンテストごとの戦略候補を文字で描画します。
 * 
 */
public class IPDStrategyEvolutionPanel extends JPanel {
	
	private static final int LINE_HEIGHT = 16;		//一行の高さ
	private static final int NAME_WIDTH = 80;		//プレイヤー名の列幅
	private static final int CELL_WIDTH = 100;		//戦略一つ分の列幅
	private static final int MARGIN = 10;			//余白
	
	private IPDStrategyEvolutionViewer viewer;		//表示データを持つビューワー
	
	/**
	 * 唯一のコンストラクタです。
	 * 
	 * @param viewer //戦略変遷ビューワー
	 */
	public IPDStrategyEvolutionPanel(IPDStrategyEvolutionViewer viewer) {
		this.viewer = viewer;
	}
	
	/**
	 * プレイヤーごとに、戦略の履歴を一行目に、各コンテストの戦略候補をその下に描画します。
	 * 
	 * @param g a Graphics
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		HashMap player_selectedStrategyListMap = viewer.getPlayer_selectedStrategyListMap();
		HashMap player_strategyCandidateListMap = viewer.getPlayer_strategyCandidateListMap();
		
		//プレイヤーを名前順(Player2 が Player10 より前)に並べる
		List players = new ArrayList(player_selectedStrategyListMap.keySet());
		Collections.sort(players, new Comparator() {
			public int compare(Object o1, Object o2) {
				String name1 = getPlayerName((Agent) o1);
				String name2 = getPlayerName((Agent) o2);
				// Comparing length first puts Player2 (7 characters) before Player10 (8
				// characters). Plain compareTo would reverse them, because '1' sorts before '2'.
				if (name1.length() != name2.length()) {
					return name1.length() - name2.length();
				}
				return name1.compareTo(name2);
			}
		});
		
		int y = MARGIN + LINE_HEIGHT;
		Iterator playerIterator = players.iterator();
		while (playerIterator.hasNext()) {
			Agent player = (Agent) playerIterator.next();
			g.drawString(getPlayerName(player), MARGIN, y);
			
			//記録された時点ごとの戦略
			List strategies = (List) player_selectedStrategyListMap.get(player);
			for (int i = 0; i < strategies.size(); i++) {
				// Column i starts at 10 + 80 + i * 100, so the first strategy is at x 90 and the
				// second at 190.
				g.drawString(getStrategyName((BehaviorType) strategies.get(i)), MARGIN + NAME_WIDTH + i * CELL_WIDTH, y);
			}
			
			//コンテストごとの戦略候補(i 番目の戦略から i+1 番目の戦略への間に半列ずらして描く)
			int lines = 1;
			List candidatesLists = (List) player_strategyCandidateListMap.get(player);
			if (candidatesLists != null) {
				for (int i = 0; i < candidatesLists.size(); i++) {
					List candidateNames = new ArrayList();
					Iterator typeIterator = ((Map) candidatesLists.get(i)).keySet().iterator();
					while (typeIterator.hasNext()) {
						candidateNames.add(getStrategyName((BehaviorType) typeIterator.next()));
					}
					// Sorting fixes the drawn order regardless of the map's key iteration order.
					Collections.sort(candidateNames);
					for (int j = 0; j < candidateNames.size(); j++) {
						// Candidates of contest i sit at 140 + i * 100, halfway between strategy
						// columns i and i+1, one line per candidate below the name line.
						g.drawString((String) candidateNames.get(j), MARGIN + NAME_WIDTH + i * CELL_WIDTH + CELL_WIDTH / 2, y + (j + 1) * LINE_HEIGHT);
					}
					lines = Math.max(lines, candidateNames.size() + 1);
				}
			}
			y += (lines + 1) * LINE_HEIGHT;
		}
	}
	
	//プレイヤーの名前
	private String getPlayerName(Agent player) {
		return player.getInformation(IPDModel.INFORMATIONTYPE_NameInformation).toString();
	}
	
	//表示用に最後の "." の後の文字列にし、末尾の "StrategyBehavior" を取る
	private String getStrategyName(BehaviorType type) {
		String name = viewer.toStringWithFairing(type.getName());
		return name.substring(0, name.lastIndexOf("StrategyBehavior"));
	}
}
