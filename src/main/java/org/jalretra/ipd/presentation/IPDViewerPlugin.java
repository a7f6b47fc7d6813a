/*
 * Registers an "IPD Viewer" menu group in the presentation container's show menu. The group gets
 * three entries, each a create-component action built from a label and a viewer class, for the
 * score, strategy evolution and battle viewers.
 */
package org.jalretra.ipd.presentation;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.container.BESPPlugin;
import org.jalretra.besp.presentation.bface.menu.Menu;
import org.jalretra.besp.presentation.guifw.CreateComponentAction;

/**
 * IPDのシミュレートを表示するための display クラスファミリーを GUI の plugin として呼び出すメニューを設定します。
 */
public class IPDViewerPlugin implements BESPPlugin {
	
	public static void initializePlugin(BESPContainer container) {
		Menu group = new Menu("IPD Viewer");
		container.getPresentationContainer().addMenuElementToShowMenu(group);
		
		//スコアビューワーを開くメニューを作成します。
		// The action receives the viewer class, not an instance.
		CreateComponentAction showIPDScoreViewerAction = new CreateComponentAction("IPD Score Viewer", IPDScoreViewer.class);
		group.add(showIPDScoreViewerAction);
		
		//戦略変遷ビューワーを開くメニューを作成します。
		CreateComponentAction showIPDStrategyEvolutionViewerAction = new CreateComponentAction("IPD Strategy Evolution Viewer", IPDStrategyEvolutionViewer.class);
		group.add(showIPDStrategyEvolutionViewerAction);
		
		//バトルビューワーを開くメニューを作成します。
		CreateComponentAction showIPDBattleViewerAction = new CreateComponentAction("IPD Battle Viewer", IPDBattleViewer.class);
		group.add(showIPDBattleViewerAction);
	}
}
