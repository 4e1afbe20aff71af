/*
 * Logo screen: loadingData reads image 2 and zeroes the count, each frame paint centres the logo
 * on white and run counts one frame, and the 60th frame asks the Activity for the menu, about two
 * seconds at MainDisplay's default 30 frames a second.
 */
package com.welviro.canvasMain.erMain;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.erTool.erDisplay.MainCanvas;
import com.erTool.erDisplay.WELVIRO;
import com.erTool.erPreTool.BitGame;
import com.ixtatec.leisure004.chppdlm.ydmm23.Loveplay004_chppdlm_Activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The logo, image 2, for 60 frames; then it hands on to the menu. */
public class LogoCanvas extends MainCanvas {
	
	private final List<Integer> imageAsPNG = Arrays.asList(2), imageAsJPG = Collections.emptyList();
	private int frames;
	
	public void loadingData() {
		BitGame.loadImage(imageAsPNG, imageAsJPG, 0);
		frames = 0;
	}
	
	public void disingData() {
		BitGame.disImage(imageAsPNG, imageAsJPG);
	}
	
	public void run() {
		// Testing == fires the hand-off once, even if frames keep coming after it.
		if (++frames == 60) {
			Loveplay004_chppdlm_Activity.showGameMenu();
		}
	}
	
	public void paint(Canvas g, Paint p) {
		g.drawColor(Color.WHITE);
		WELVIRO.EP.paintImage(g, p, BitGame.imageSrcs(2), w_fixed / 2, h_fixed / 2, 0);
	}
}
