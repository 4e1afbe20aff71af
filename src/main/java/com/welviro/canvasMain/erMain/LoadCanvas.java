package com.welviro.canvasMain.erMain;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.erTool.erDisplay.MainCanvas;
import com.erTool.erDisplay.WELVIRO;
import com.ixtatec.leisure004.chppdlm.ydmm23.Loveplay004_chppdlm_Activity;

/** The loading screen: shown while a screen's data loads, then it hands on to that screen. */
public class LoadCanvas extends MainCanvas {
	
	/** The screen being loaded: 1 logo, 2 menu, 3 game. */
	public static int status;
	/** How it looks: 0 black, 1 over the last picture, 2 in the colour that setColor picked. */
	public static int loadSta;
	private static int color;
	
	/** Picks a new dark colour, under which the white words stay readable. */
	public static void setColor() {
		color = Color.HSVToColor(new float[] { (float) (Math.random() * 360), 0.6f, 0.5f });
	}
	
	public void run() {
		if (Loveplay004_chppdlm_Activity.isLoading) {
			return;
		}
		switch (status) {
		case 1:
			Loveplay004_chppdlm_Activity.eracti.showLogoEr();
			break;
		case 2:
			Loveplay004_chppdlm_Activity.eracti.showMenuEr();
			break;
		case 3:
			Loveplay004_chppdlm_Activity.eracti.showGameEr();
			break;
		}
	}
	
	public void paint(Canvas g, Paint p) {
		if (loadSta == 0) {
			g.drawColor(Color.BLACK);
		} else if (loadSta == 2) {
			g.drawColor(color);
		}
		WELVIRO.EF.paintString(g, "加载中...", w_fixed / 2, h_fixed / 2);
	}
}
