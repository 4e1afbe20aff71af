/*
 * Drives the launched game from outside, as a user and the platform would: taps through
 * GameHost.tap, key and sensor events, and Activity calls, then checks the shown screen, dialogs,
 * toasts and saved preferences. Every test starts from a fresh launch showing the shop, menu 4,
 * and the tests that count props read them first and assert changes.
 */
package com.ixtatec.leisure004.chppdlm.ydmm23;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.erTool.erDisplay.MainCanvas;
import com.erTool.erDisplay.WELVIRO;
import com.erTool.erPreTool.BitGame;
import com.welviro.canvasMain.erMain.LoadCanvas;
import com.welviro.shareTool.GDataBase;
import com.welviro.shareTool.GameHost;
import com.welviro.shareTool.GameSta;
import com.welviro.shareTool.StrData;
import com.xmld.chppdlm.yxmlq.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends GameHost {
	
	/**
	 * Takes the newest dialog, so it must follow the action that opens one; only part of the
	 * message is matched, its two lines joined by a newline.
	 */
	private static MMPayDialog payDialog(String item, String fee) {
		MMPayDialog dialog = (MMPayDialog) ShadowDialog.getLatestDialog();
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertTrue(dialog.message.getText().toString().contains("道具名称：" + item + "\n资费说明：消费人民币" + fee + "元"));
		return dialog;
	}
	
	@Test
	public void shopTapsOpenThePurchaseDialogThatEndsUnpaid() throws Exception {
		int owned = GDataBase.db.getProp(1);
		// Expected to open prop 1's item; confirm ends the purchase unpaid, so the dialog closes
		// with a failure toast and the count stays.
		tap(346, 161 + 98);
		MMPayDialog dialog = payDialog("冻结泡泡X1", "0.10");
		dialog.confirm.performClick();
		assertFalse(dialog.isShowing());
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals(owned, GDataBase.db.getProp(1));
		
		tap(54, 752);
		payDialog("大礼包:爆弹泡泡X5、冻结泡泡X5、双倍泡泡X5、魔术泡泡X5", "15.00").cancel.performClick();
		// Cancelling toasts too, so there are two toasts now, and the shop is still menu 4.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(4, GameSta.MENU);
		
		activity.setMessage(1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming activation is expected to leave the shop for menu 0, with a third toast.
		payDialog("激活游戏", "2.00").confirm.performClick();
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals(0, GameSta.MENU);
	}
	
	@Test
	public void tapBetweenItemRowsDoesNothing() throws Exception {
		// A point between the item rows: no dialog opens and the menu screen stays shown.
		tap(346, 210);
		assertNull(ShadowDialog.getLatestDialog());
		assertSame(Loveplay004_chppdlm_Activity.gameMenu, MainCanvas.shown);
	}
	
	@Test
	public void backButtonLeavesTheShopForMenu2ThroughTheLoadingScreen() throws Exception {
		tap(397, 757);
		assertEquals(2, GameSta.MENU);
		// 2 is the loading look coloured by LoadCanvas.setColor; the wait then needs the loading
		// screen to hand back to the menu screen.
		assertEquals(2, LoadCanvas.loadSta);
		waitFor(() -> MainCanvas.shown == Loveplay004_chppdlm_Activity.gameMenu);
	}
	
	@Test
	public void paidPurchasesChangeAndSaveTheData() throws Exception {
		GDataBase db = GDataBase.db;
		int[] props = { db.getProp(0), db.getProp(1), db.getProp(2), db.getProp(3) };
		int levels = db.getLayerc(0);
		for (int index : new int[] { 0, 1, 5, 6, 8 }) {
			Loveplay004_chppdlm_Activity.indexOfSmsType = index;
			Loveplay004_chppdlm_Activity.onBillingSuccess();
		}
		// A new GDataBase reads only the preferences, so these checks pass only if the purchases
		// were saved, not just held in GDataBase.db.
		GDataBase saved = new GDataBase();
		assertEquals(props[0] + 11, saved.getProp(0));
		for (int i = 1; i < 4; i++) {
			assertEquals(props[i] + 8, saved.getProp(i));
		}
		assertEquals(levels + 1, saved.getLayerc(0));
		// gmode and gameMode2 are read straight from the file, as GDataBase has no getters for
		// them.
		assertEquals(1, activity.getSharedPreferences("GDataBase", 0).getInt("gmode", 0));
		assertEquals(1, activity.getSharedPreferences("GDataBase", 0).getInt("gameMode2", 0));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void logoAndGameScreensLoadThenShowAndPauseStopsTheGame() throws Exception {
		activity.showGameLogo();
		waitFor(() -> MainCanvas.shown == Loveplay004_chppdlm_Activity.gameLogo);
		// The logo hands on to the menu by itself after its 60 frames, so no tap is needed.
		waitFor(() -> MainCanvas.shown == Loveplay004_chppdlm_Activity.gameMenu);
		activity.showGameCanvas();
		waitFor(() -> MainCanvas.shown == Loveplay004_chppdlm_Activity.gameCanvas);
		controller.pause();
		assertTrue(Loveplay004_chppdlm_Activity.gameCanvas.paused);
	}
	
	@Test
	public void backKeyOpensTheExitDialogAndCancelGoesOn() throws Exception {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !exit.isShowing());
		assertTrue(WELVIRO.isAlive);
		assertFalse(activity.isFinishing());
	}
	
	@Test
	public void deviceCallsReachTheDevice() throws Exception {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { 1, 2, 3 }).build());
		assertEquals(1f, WELVIRO.SENSOR_X, 0);
		assertEquals(2f, WELVIRO.SENSOR_Y, 0);
		assertEquals(3f, WELVIRO.SENSOR_Z, 0);
		activity.vibrator(300);
		assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}
	
	@Test
	public void dialogsShowAndGoAndNameTheApp() throws Exception {
		String name = activity.getString(R.string.app_name);
		assertEquals(name, StrData.about);
		activity.showDialog(0);
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertTrue(shadowOf(exit).getTitle().toString().contains(name));
		activity.showProgressDialog();
		assertTrue(Loveplay004_chppdlm_Activity.mProgressDialog.isShowing());
		activity.dismissProgressDialog();
		assertFalse(Loveplay004_chppdlm_Activity.mProgressDialog.isShowing());
	}
	
	@Test
	public void aTapOnTheViewReachesTheShownScreenInFixedCoordinates() throws Exception {
		Point got = new Point();
		// An anonymous screen records the point it is handed, so the test sees exactly what
		// CanvasView passes on.
		new MainCanvas() {
			public void run() {}
			
			public void paint(Canvas g, Paint p) {}
			
			public void touch(int x, int y) {
				got.set(x, y);
			}
		}.show();
		// GameHost.tap scales fixed to view coordinates and CanvasView scales them back, so the
		// same point must arrive.
		tap(120, 600);
		assertEquals(new Point(120, 600), got);
	}
	
	@Test
	public void disImageDropsAllButTheKeptImages() throws Exception {
		Bitmap background = BitGame.imageSrcs(1), back = BitGame.imageSrcs(12);
		// Image 1 is expected in BitGame.imageSrcsNoDis and keeps its bitmap; image 12, dropped,
		// is read again by imageSrcs into a new Bitmap.
		BitGame.disImage(Arrays.asList(1, 12), Collections.emptyList());
		assertSame(background, BitGame.imageSrcs(1));
		assertNotSame(back, BitGame.imageSrcs(12));
	}
	
	@Test
	public void rectanglesOverlapOnlyInsideTheirEdges() throws Exception {
		assertTrue(WELVIRO.EM.intersectRectWithRect(9, 9, 1, 1, 0, 0, 10, 10));
		// x1 < x2 + w2 is 10 < 10, false: touching the right edge is no overlap; the next line
		// checks the bottom edge the same way.
		assertFalse(WELVIRO.EM.intersectRectWithRect(10, 5, 1, 1, 0, 0, 10, 10));
		assertFalse(WELVIRO.EM.intersectRectWithRect(5, 10, 1, 1, 0, 0, 10, 10));
		// Spans 0 to 10 and -5 to 1 share 0 to 1 on each axis, so they overlap.
		assertTrue(WELVIRO.EM.intersectRectWithRect(0, 0, 10, 10, -5, -5, 6, 6));
	}
}
