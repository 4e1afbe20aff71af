package com.erTool.erDisplay;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.erTool.erPreTool.BitGame;

/** The frame loop: each frame the shown screen runs and paints into BitGame.systemA. */
public enum MainDisplay implements Runnable {
	INSTANCE;
	
	private int fps = 30;
	private volatile Thread loop;
	
	/** Starts the frame loop; one started before ends. */
	public void init() {
		loop = new Thread(this);
		loop.start();
	}
	
	public void setFPS(int fps) {
		this.fps = fps;
	}
	
	public void run() {
		Paint p = new Paint();
		Canvas g = new Canvas(BitGame.systemA);
		while (WELVIRO.isAlive && loop == Thread.currentThread()) {
			MainCanvas screen = MainCanvas.shown;
			if (screen != null) {
				// A screen's own synchronized methods wait for the frame to end.
				synchronized (screen) {
					screen.run();
					screen.paint(g, p);
				}
				WELVIRO.cv.postInvalidate();
			}
			try {
				Thread.sleep(1000 / fps);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
