package com.welviro.shareTool;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;

import com.erTool.erDisplay.MainCanvas;
import com.erTool.erDisplay.WELVIRO;
import com.ixtatec.leisure004.chppdlm.ydmm23.Loveplay004_chppdlm_Activity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * The host's part: a device with an accelerometer and playable media launches the manifest's
 * launcher Activity as Android does; the game is ready once the shop shows and the music plays.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
	
	protected ActivityController<? extends Activity> controller;
	protected Loveplay004_chppdlm_Activity activity;
	
	@Before
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		GameSta.MENU = 4; // a new process
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup();
		activity = (Loveplay004_chppdlm_Activity) controller.get();
		waitFor(() -> MainCanvas.shown == Loveplay004_chppdlm_Activity.gameMenu
				&& SoundPlayer.muaup.musicPlayer != null && SoundPlayer.muaup.musicPlayer.isPlaying());
	}
	
	/** The game leaves the screen, as when another app comes up; it is never destroyed. */
	@After
	public void leave() {
		if (activity.isResumed()) {
			controller.pause();
		}
	}
	
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}
	
	/** Taps the view where the fixed screen's (x, y) shows, then lets the main thread run. */
	public static void tap(int x, int y) {
		WELVIRO.cv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				x * WELVIRO.cv.getWidth() / 480f, y * WELVIRO.cv.getHeight() / 800f, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
