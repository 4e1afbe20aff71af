package com.welviro.shareTool;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.erTool.erDisplay.WELVIRO;

/** The menus' touch buttons. */
public class ButtonGame {
	
	public static final ButtonGame uib = new ButtonGame();
	
	public TouchButton tbsr = new TouchButton(), tbsl = new TouchButton(), tb_s = new TouchButton();
	
	/** Clears the buttons after a load. */
	public void refUIB() {
		tbsr = new TouchButton();
		tbsl = new TouchButton();
		tb_s = new TouchButton();
	}
	
	public static class TouchButton {
		
		/** The touch area's top-left corner and size. */
		private int x, y, w, h;
		private boolean click;
		
		/** Sets the touch area by its centre and size. */
		public void setTBData(int x, int y, int w, int h) {
			this.x = x - w / 2;
			this.y = y - h / 2;
			this.w = w;
			this.h = h;
		}
		
		/** A tap inside the touch area makes a click. */
		public void keyAction(Point point) {
			if (point != null && WELVIRO.EM.intersectRectWithRect(point.x, point.y, 1, 1, x, y, w, h)) {
				click = true;
			}
		}
		
		/** True once for each click. */
		public boolean getTouchClick() {
			boolean clicked = click;
			click = false;
			return clicked;
		}
		
		/** Outlines the touch area when debugging. */
		public void paintDebug(Canvas g, Paint p) {
			if (PreSta.isDebug) {
				p.setStyle(Paint.Style.STROKE);
				g.drawRect(x, y, x + w, y + h, p);
				p.setStyle(Paint.Style.FILL);
			}
		}
	}
}
