package com.ixtatec.leisure004.chppdlm.ydmm23;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.erTool.erDisplay.MainCanvas;
import com.welviro.shareTool.GameHost;
import com.welviro.shareTool.GameSta;

import java.io.FileOutputStream;

import org.junit.Test;

/** The start: the game launches, opens on the shop, and its screen is written to target/screen.png. */
public class GameStartTest extends GameHost {
	
	@Test
	public void start() throws Exception {
		Thread.sleep(300);
		assertEquals(4, GameSta.MENU);
		// One frame of the shown screen, painted apart from the frame loop's so that it is whole.
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.RGB_565);
		MainCanvas.shown.paint(new Canvas(screen), new Paint());
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
