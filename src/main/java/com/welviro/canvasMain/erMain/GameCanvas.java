/*
 * Game screen that only shows image 3: loadingData reads it and clears the pause, and each frame
 * paint centres it on the fixed screen, adding the pause word once pauseGame has run. disingData
 * drops image 3 unless BitGame keeps it.
 */
package com.welviro.canvasMain.erMain;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.erTool.erDisplay.MainCanvas;
import com.erTool.erDisplay.WELVIRO;
import com.erTool.erPreTool.BitGame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The game screen. The game itself is not in this project: its picture is image 3. */
public class GameCanvas extends MainCanvas {
	
	private final List<Integer> imageAsPNG = Arrays.asList(3), imageAsJPG = Collections.emptyList();
	public boolean paused;
	
	public void loadingData() {
		BitGame.loadImage(imageAsPNG, imageAsJPG, 0);
		paused = false;
	}
	
	public void disingData() {
		BitGame.disImage(imageAsPNG, imageAsJPG);
	}
	
	public void pauseGame() {
		paused = true;
	}
	
	public void run() {}
	
	public void paint(Canvas g, Paint p) {
		// imageSrcs rereads the file when the image was dropped, so a frame painted after
		// disingData still draws.
		WELVIRO.EP.paintImage(g, p, BitGame.imageSrcs(3), w_fixed / 2, h_fixed / 2, 0);
		if (paused) {
			WELVIRO.EF.paintString(g, "暂停", w_fixed / 2, h_fixed / 2);
		}
	}
}
