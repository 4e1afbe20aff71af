package com.erTool.erDisplay;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The fixed screen's size, and the base of every screen: the one shown is run, painted and
 * tapped by the engine.
 */
public abstract class MainCanvas {
	
	public static int screenType, w_fixed, h_fixed;
	public static volatile MainCanvas shown;
	
	public void show() {
		shown = this;
	}
	
	public abstract void run();
	
	public abstract void paint(Canvas g, Paint p);
	
	/** A tap at (x, y) of the fixed screen. */
	public void touch(int x, int y) {}
}
