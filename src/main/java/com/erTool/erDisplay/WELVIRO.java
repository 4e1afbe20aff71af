package com.erTool.erDisplay;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.erTool.erTouch.CanvasView;

import java.util.HashMap;

/**
 * The engine's shared state and its tools: EP paints images and numbers, EF paints words, EM
 * compares rectangles.
 */
public class WELVIRO {
	
	/** The frame loop runs while this is true. */
	public static boolean isAlive;
	public static boolean isDebug, isLoadDefFont;
	/** Touches are scaled from the view's size to the fixed screen. */
	public static boolean isAdaTouchPoint;
	public static CanvasView cv;
	public static float SENSOR_X, SENSOR_Y, SENSOR_Z;
	public static int fontSize;
	/** What the images are read with. */
	public static Resources res;
	
	public static final ErPaint EP = new ErPaint();
	public static final ErFont EF = new ErFont();
	public static final ErMath EM = new ErMath();
	
	public static void setResources(Resources resources) {
		res = resources;
	}
	
	public static class ErPaint {
		
		public int encryption;
		public String encryptionData;
		
		/** Only records how the images are encrypted; the images ship plain. */
		public void setEncryption(int type, String data) {
			encryption = type;
			encryptionData = data;
		}
		
		/** Anchor 0, the one the game uses, draws the image centred on (x, y). */
		public void paintImage(Canvas g, Paint p, Bitmap image, int x, int y, int anchor) {
			g.drawBitmap(image, x - image.getWidth() / 2, y - image.getHeight() / 2, p);
		}
		
		/**
		 * Draws number with the digit strip's ten equal cells, gap pixels between digits. The anchor
		 * takes Graphics' flags: 1 centres across, 8 puts the right edge at x, else the left; 2
		 * centres down, else the top is at y.
		 */
		public void paintNumberX(Canvas g, Paint p, Bitmap digits, int number, int x, int y, int gap, int anchor) {
			String s = String.valueOf(number);
			int w = digits.getWidth() / 10, h = digits.getHeight();
			int width = s.length() * (w + gap) - gap;
			if ((anchor & 8) != 0) {
				x -= width;
			} else if ((anchor & 1) != 0) {
				x -= width / 2;
			}
			if ((anchor & 2) != 0) {
				y -= h / 2;
			}
			for (int i = 0; i < s.length(); i++, x += w + gap) {
				int d = s.charAt(i) - '0';
				g.drawBitmap(digits, new Rect(d * w, 0, d * w + w, h), new Rect(x, y, x + w, y + h), p);
			}
		}
	}
	
	public static class ErFont {
		
		/** The outline's width and the shadow's offset of the words. */
		public int linew, offsetW, offsetH;
		/** Each word drawn once, kept until clearVSFont. */
		private final HashMap<String, Bitmap> words = new HashMap<String, Bitmap>();
		
		public synchronized void clearVSFont() {
			words.clear();
		}
		
		/** Draws text centred on (x, y): white, outlined and shadowed in black. */
		public synchronized void paintString(Canvas g, String text, int x, int y) {
			Bitmap word = words.get(text);
			if (word == null) {
				Paint f = new Paint(Paint.ANTI_ALIAS_FLAG);
				f.setTextSize(fontSize);
				f.setStrokeWidth(linew * 2);
				word = Bitmap.createBitmap((int) f.measureText(text) + linew * 2 + offsetW,
						fontSize * 5 / 4 + linew * 2 + offsetH, Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(word);
				c.drawText(text, linew + offsetW, linew + fontSize + offsetH, f);
				f.setStyle(Paint.Style.STROKE);
				c.drawText(text, linew, linew + fontSize, f);
				f.setStyle(Paint.Style.FILL);
				f.setColor(Color.WHITE);
				c.drawText(text, linew, linew + fontSize, f);
				words.put(text, word);
			}
			g.drawBitmap(word, x - word.getWidth() / 2, y - word.getHeight() / 2, null);
		}
	}
	
	public static class ErMath {
		
		/** True when the two rectangles, each given by its top-left corner and size, overlap. */
		public boolean intersectRectWithRect(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
			return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
		}
	}
}
