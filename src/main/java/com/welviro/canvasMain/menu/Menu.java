package com.welviro.canvasMain.menu;

import android.graphics.Point;

import com.erTool.erDisplay.MainCanvas;

/** The base of the menus: keyAction takes the latest tap into mPoint, csX and csY. */
public abstract class Menu extends MainCanvas {
	
	private Point tap;
	protected Point mPoint;
	protected int csX, csY;
	
	public abstract void loadingData();
	
	public abstract void disingData();
	
	protected void initCS() {
		tap = mPoint = null;
		csX = csY = -1;
	}
	
	public void keyAction() {
		mPoint = tap;
		csX = tap.x;
		csY = tap.y;
	}
	
	public void touch(int x, int y) {
		tap = new Point(x, y);
		keyAction();
	}
}
