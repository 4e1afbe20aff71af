/*
 * Bridges the Android view and the engine: onDraw stretches the frame loop's bitmap over the whole
 * view, and onTouchEvent passes on only presses, in fixed-screen coordinates when isAdaTouchPoint
 * is set, else as raw view pixels.
 */
package com.erTool.erTouch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.erTool.erDisplay.MainCanvas;
import com.erTool.erDisplay.WELVIRO;
import com.erTool.erPreTool.BitGame;

/** Shows BitGame.systemA at the view's size and hands each tap to the shown screen. */
public class CanvasView extends View {
	
	public CanvasView(Context context) {
		super(context);
	}
	
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(BitGame.systemA, null, new Rect(0, 0, getWidth(), getHeight()), null);
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		MainCanvas screen = MainCanvas.shown;
		if (event.getAction() == MotionEvent.ACTION_DOWN && screen != null) {
			float x = event.getX(), y = event.getY();
			if (WELVIRO.isAdaTouchPoint) {
				// With a 480x800 fixed screen in a 960x1600 view, a press at (692, 518) becomes
				// (346, 259).
				x = x * MainCanvas.w_fixed / getWidth();
				y = y * MainCanvas.h_fixed / getHeight();
			}
			screen.touch((int) x, (int) y);
		}
		return true;
	}
}
