package org.jalretra.ipd.presentation;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.container.BESPPlugin;
import org.jalretra.besp.presentation.bface.menu.Menu;
import org.jalretra.besp.presentation.guifw.CreateComponentAction;

/**
 * IPDのシミュレートを表示するための display クラスファミリーを GUI の plugin として呼び出すメニューを設定します。
 */
public class IPDViewerPlugin implements BESPPlugin {
	
	/**
	 * The classes are cached in statics so Class.forName runs at most once per viewer class.
	 */
	static Class scoreViewerClassCache;
	static Class strategyEvolutionViewerClassCache;
	static Class battleViewerClassCache;
	
	public static void initializePlugin(BESPContainer container) {
		Menu group = new Menu("IPD Viewer");
		container.getPresentationContainer().addMenuElementToShowMenu(group);
		
		//スコアビューワーを開くメニューを作成します。
		Class scoreViewerClass = scoreViewerClassCache;
		if (scoreViewerClass == null) {
			try {
				scoreViewerClass = Class.forName("org.jalretra.ipd.presentation.IPDScoreViewer");
			} catch (ClassNotFoundException e) {
				// A missing class becomes an Error, which ends initializePlugin. Menu items added
				// before that point stay in the group.
				throw new NoClassDefFoundError(e.getMessage());
			}
			scoreViewerClassCache = scoreViewerClass;
		}
		// The action receives the viewer class, not an instance.
		CreateComponentAction showIPDScoreViewerAction = new CreateComponentAction("IPD Score Viewer", scoreViewerClass);
		group.add(showIPDScoreViewerAction);
		
		//戦略変遷ビューワーを開くメニューを作成します。
		Class strategyEvolutionViewerClass = strategyEvolutionViewerClassCache;
		if (strategyEvolutionViewerClass == null) {
			try {
				strategyEvolutionViewerClass = Class.forName("org.jalretra.ipd.presentation.IPDStrategyEvolutionViewer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			strategyEvolutionViewerClassCache = strategyEvolutionViewerClass;
		}
		CreateComponentAction showIPDStrategyEvolutionViewerAction = new CreateComponentAction("IPD Strategy Evolution Viewer", strategyEvolutionViewerClass);
		group.add(showIPDStrategyEvolutionViewerAction);
		
		//バトルビューワーを開くメニューを作成します。
		Class battleViewerClass = battleViewerClassCache;
		if (battleViewerClass == null) {
			try {
				// This class must be loadable by name when the plugin initializes, or the whole
				// call fails.
				battleViewerClass = Class.forName("org.jalretra.ipd.presentation.IPDBattleViewer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			battleViewerClassCache = battleViewerClass;
		}
		CreateComponentAction showIPDBattleViewerAction = new CreateComponentAction("IPD Battle Viewer", battleViewerClass);
		group.add(showIPDBattleViewerAction);
	}
}
