package com.welviro.canvasMain.erMain;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.erTool.erDisplay.MainCanvas;
import com.erTool.erDisplay.WELVIRO;
import com.erTool.erPreTool.BitGame;
import com.ixtatec.leisure004.chppdlm.ydmm23.Loveplay004_chppdlm_Activity;
import com.welviro.canvasMain.menu.Menu;
import com.welviro.canvasMain.menu.Menu4;
import com.welviro.shareTool.GameSta;

/** The menu screen: it loads, runs, paints and hands taps to menu GameSta.MENU. */
public class MenuCanvas extends MainCanvas {
	
	private final Menu[] menus = { new MenuBlank(0), new MenuBlank(1), new MenuBlank(2), new MenuBlank(3), new Menu4() };
	private Menu menu;
	
	/** Changes to menu n through the loading screen. */
	public static void showMenu(int n) {
		GameSta.MENU = n;
		Loveplay004_chppdlm_Activity.showGameMenu();
	}
	
	/** Holds the frame loop off, so that no frame runs a menu half loaded. */
	public synchronized void loadingData() {
		menu = menus[GameSta.MENU];
		menu.loadingData();
	}
	
	/** Drops the data of the menu loaded last. */
	public synchronized void disingData() {
		if (menu != null) {
			menu.disingData();
		}
	}
	
	public void run() {
		menu.run();
	}
	
	public void paint(Canvas g, Paint p) {
		menu.paint(g, p);
	}
	
	public void touch(int x, int y) {
		menu.touch(x, y);
	}
	
	/** Menus 0 to 3 are not in this project: each shows the menu background and its number. */
	private static class MenuBlank extends Menu {
		
		private final int number;
		
		MenuBlank(int number) {
			this.number = number;
		}
		
		public void loadingData() {}
		
		public void disingData() {}
		
		public void run() {}
		
		public void paint(Canvas g, Paint p) {
			WELVIRO.EP.paintImage(g, p, BitGame.imageSrcs(1), w_fixed / 2, h_fixed / 2, 0);
			WELVIRO.EF.paintString(g, "菜单 " + number, w_fixed / 2, h_fixed / 2);
		}
	}
}
