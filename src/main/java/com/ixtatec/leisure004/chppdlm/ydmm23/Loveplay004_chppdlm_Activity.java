/*
 * Hosts a game on a single full-screen canvas and connects it to lifecycle events, the
 * accelerometer, sound and paid in-game purchases. On first start it fixes a 480x800 layout,
 * creates the logo, menu, game and loading screens, and opens the menu. Each screen change shows
 * the loading screen while a background thread frees the other screens' data and loads the chosen
 * one. A purchase starts in setMessage, which stores indexOfSmsType and posts to the handler;
 * checkFees then asks the user to confirm and calls the billing library. The billing result
 * updates the saved props, levels or modes.
 */
package com.ixtatec.leisure004.chppdlm.ydmm23;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import android.widget.VideoView;

import cn.cmgame.billing.api.GameInterface;

import com.erTool.erDisplay.WELVIRO;
import com.erTool.erDisplay.MainCanvas;
import com.erTool.erDisplay.MainDisplay;
import com.erTool.erPreTool.BitGame;
import com.erTool.erPreTool.PeoCtr;
import com.erTool.erTouch.CanvasView;
import com.welviro.canvasMain.erMain.GameCanvas;
import com.welviro.canvasMain.erMain.LoadCanvas;
import com.welviro.canvasMain.erMain.LogoCanvas;
import com.welviro.canvasMain.erMain.MenuCanvas;
import com.welviro.shareTool.GDataBase;
import com.welviro.shareTool.GameSta;
import com.welviro.shareTool.PreSta;
import com.welviro.shareTool.SoundPlayer;
import com.welviro.sunData.MenuData;
import com.welviro.sunData.PreData;
import com.xmld.chppdlm.yxmlq.R;

public class Loveplay004_chppdlm_Activity extends Activity {
	/**
	 * Set only by initYD.
	 */
	private static Context context;
	/**
	 * Most recently constructed instance; static callbacks and dialogs use it as their Context.
	 */
	public static Loveplay004_chppdlm_Activity eracti;
	/**
	 * True while a background load started by a showGame method is still running.
	 */
	public static boolean isLoading = false;
	/**
	 * Never set to true in this class; while false, purchases go through billing and the back key
	 * uses the library's exit dialog.
	 */
	private static boolean isFree = false;
	public static VideoView videoView;	
	/**
	 * Confirming exit ends the whole process; cancelling leaves the game running.
	 */
	private static final GameInterface.GameExitCallback cmExitCallBack = new GameInterface.GameExitCallback() {
		@Override
		public void onConfirmExit() {
			System.exit(0);
		}

		@Override
		public void onCancelExit() {
		}
	};
	/**
	 * Item names shown in the purchase dialog, indexed by indexOfSmsType (0 to 8); FEE runs
	 * parallel to this array.
	 */
	private static String[] PROP_NAME = { "激活游戏",
			"爆弹泡泡X3",
			"冻结泡泡X1",
			"双倍泡泡X1",
			"魔术泡泡X3",
			"大礼包:爆弹泡泡X5、冻结泡泡X5、双倍泡泡X5、魔术泡泡X5",
			"立即解锁下一关", "立即解锁随机模式", "立即解锁生存模式" };
	/**
	 * Price in yuan for each PROP_NAME entry at the same index.
	 */
	private static String[] FEE = { "2.00", "4.00", "0.10", "2.00", "8.00",
			"15.00", "1.00", "6.00", "10.00" };
	public static ProgressDialog mProgressDialog;
	/**
	 * Purchase being handled (0 to 8); it selects the dialog text, the pay code and the reward in
	 * onBillingSuccess.
	 */
	public static int indexOfSmsType;
	private static final GameInterface.IPayCallback cmPayResult = new GameInterface.IPayCallback() {

		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			// Result code 1 counts as success; every other code goes to onBillingFail.
			switch (resultCode) {
			case 1:// 成功
				onBillingSuccess();
				break;
			case 2:// 失败
				onBillingFail();
				break;
			default:
				onBillingFail();
				break;
			}
		}
	};

	/**
	 * 计费成功
	 */
	public static void onBillingSuccess() {
		// Rewards depend on indexOfSmsType. For example, index 2 adds MenuData.prop[1] to prop
		// slot 1, and index 8 calls setGameMode(2, 1).
		switch (indexOfSmsType) {
		case 0:// 激活
			// Activation adds 3 to each of the four prop slots and sets mode 1.
			for (int i = 0; i < 4; i++) {
				GDataBase.db.setProp(i, GDataBase.db.getProp(i) + 3);
			}
			GDataBase.db.setGmode(1);
			break;
		case 1:
		case 2:
		case 3:
		case 4:
			// 购买道具
			GDataBase.db.setProp(indexOfSmsType - 1,
					GDataBase.db.getProp(indexOfSmsType - 1)
							+ MenuData.prop[indexOfSmsType - 1]);
			break;
		case 5: // 超值礼包
			for (int i = 0; i < 4; i++) {
				GDataBase.db.setProp(i, GDataBase.db.getProp(i) + 5);
			}
			break;
		case 6:// 立即解锁下一关
			// Raises the level count of the current game mode by one.
			GDataBase.db.setLayerc(PreData.pd.getGmode(),
					GDataBase.db.getLayerc(PreData.pd.getGmode()) + 1);
			break;
		case 7:// 立即解锁随机模式
		case 8:// 立即解锁生存模式
			GDataBase.db.setGameMode(indexOfSmsType - 6, 1);
			break;
		default:
			break;
		}
		// Every branch, including default, saves the database before the toast.
		GDataBase.db.saveDB();
		Toast.makeText(eracti, "支付成功", Toast.LENGTH_LONG).show();
	}

	/**
	 * 计费失败
	 */
	public static void onBillingFail() {
		// A failed or cancelled activation (index 0) sends the player back to the menu; other
		// failures only show the toast.
		if (indexOfSmsType == 0) {
			GameSta.MENU = 0;
			Loveplay004_chppdlm_Activity.showGameMenu();
		}
		Toast.makeText(eracti, "支付失败", Toast.LENGTH_LONG).show();
	}

	/**
	 * Turns a 0-based index into a three-digit code: 0 becomes "001", 8 becomes "009" and 9
	 * becomes "010".
	 */
	private String generatePayCode(int payId) {
		payId += 1;
		String appendCode = "0" + payId;
		if (payId < 10) {
			appendCode = "00" + payId;
		}
		return appendCode;
	}

	/**
	 * 计费
	 */
	void checkFees() {
		try {

			// When free, the reward is applied at once, with no dialog and no billing.
			if (!isFree) {
				showCustomDialog(indexOfSmsType);
			} else {
				onBillingSuccess();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	private void pay(int id) {
		// Builds the code from the static indexOfSmsType, not from the id argument.
		String billingIndex = generatePayCode(indexOfSmsType);
		GameInterface.doBilling(eracti, true, true, billingIndex, "",
				cmPayResult);
	}

	/**
	 * payId indexes PROP_NAME and FEE, so it must be 0 to 8. Confirm dismisses the dialog and
	 * starts billing on the UI thread; cancel counts as a failure.
	 */
	private void showCustomDialog(final int payId) {

		final MMPayDialog mDialog = new MMPayDialog(eracti, "提示", "尊敬的用户，您将购买\n道具名称："
				+ PROP_NAME[payId] + "\n资费说明：消费人民币" + FEE[payId] + "元\n是否购买？");
		mDialog.show();
		mDialog.setClicklistener(new MMPayDialog.ClickListenerInterface() {
			public void doConfirm() {
				mDialog.dismiss();
				// call pay
				eracti.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						pay(payId);
					}
				});

			}

			public void doCancel() {
				mDialog.dismiss();
				onBillingFail();

			}

		});
	}

	/**
	 * Sets the static reference before onCreate, so code that runs early can still reach the
	 * instance.
	 */
	public Loveplay004_chppdlm_Activity() {
		eracti = this;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.eracti = this;
		WELVIRO.isAlive = true;
		// Starts the billing library before any purchase or exit dialog uses it.
		GameInterface.initializeApp(this);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(null);
		WELVIRO.cv = new CanvasView(this);
		WELVIRO.cv.setFocusable(true);
		WELVIRO.cv.setFocusableInTouchMode(true);
		// Created only once per instance. The listener copies raw accelerometer x, y and z into
		// shared WELVIRO fields for the game to read.
		if (myAccelerometerListener == null) {
			myAccelerometerListener = new SensorEventListener() {
				public void onSensorChanged(SensorEvent sensorEvent) {
					if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
						WELVIRO.SENSOR_X = sensorEvent.values[0];
						WELVIRO.SENSOR_Y = sensorEvent.values[1];
						WELVIRO.SENSOR_Z = sensorEvent.values[2];
					}
				}

				public void onAccuracyChanged(Sensor sensor, int accuracy) {
				}
			};
			sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			sm.registerListener(myAccelerometerListener,
					sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	private SensorEventListener myAccelerometerListener = null;
	private SensorManager sm = null;

	private void showViewCtrl() {
		showMainView();
	}

	private boolean isStarted = false;

	/**
	 * Must run after onCreate has created WELVIRO.cv. It sets up the fixed layout and the 30 FPS
	 * display, creates the screens and opens the menu through the loading screen.
	 */
	private void showMainView() {
		setContentView(WELVIRO.cv);
		isStarted = true;
		initActivity();
		MainDisplay.INSTANCE.init();
		MainDisplay.INSTANCE.setFPS(30);
		initData();
		PreSta.initDebug();
		Loveplay004_chppdlm_Activity.showGameMenu();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// isStarted makes later onStart calls, such as returning from the background, skip setup.
		if (!isStarted)
			showViewCtrl();

	}

	public boolean setMusicForCCMM() {
		return GameInterface.isMusicEnabled();
	}

	public void moreGameYD() {
		GameInterface.viewMoreGames(eracti);
	}

	private boolean isrb;

	@Override
	protected void onResume() {
		super.onResume();
		// Registers the sensor again because onPause unregisters it.
		sm.registerListener(myAccelerometerListener,
				sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		// Starts music on a separate thread, because keyListen may wait for the keyguard.
		new Thread(rb5).start();

	}

	public Runnable rb5 = new Runnable() {
		public void run() {
			// isrb keeps overlapping resumes from starting more than one music thread.
			if (!isrb) {
				isrb = true;
				keyListen();
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// gameCanvas exists only after showMainView, so this is skipped if the app pauses first.
		if (gameCanvas != null)
			gameCanvas.pauseGame();
		sm.unregisterListener(myAccelerometerListener);
		SoundPlayer.muaup.mupStop();
		SoundPlayer.muaup.aupStopAll();
		SoundPlayer.muaup.disMAData();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the process instead of letting the activity finish normally.
		disApp();

	}

	private void disData() {
		SoundPlayer.muaup.disMAData();
		BitGame.systemA = null;
		BitGame.clearSrcs();
		WELVIRO.cv.destroyDrawingCache();
		WELVIRO.cv = null;
	}

	private void disApp() {
		WELVIRO.isAlive = false;
		// Marks the app as not alive first, then frees sound, bitmaps and the canvas view before
		// exiting.
		disData();
		System.exit(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public void vibrator(long time) {
		Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(time);
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The back key always shows an exit confirmation and returns true, so the default finish
		// never happens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isFree) {
				GameInterface.exit(eracti, cmExitCallBack);
			} else {
				Dialog alertDialog = new AlertDialog.Builder(eracti,
						AlertDialog.THEME_HOLO_LIGHT).setTitle("提示")
						.setMessage("尊敬的用户，您确认退出吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								System.exit(0);
							}
						}).setNegativeButton("取消", null).create();
				alertDialog.show();

			}
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setIcon(R.drawable.icon);// 图标
		ab.setTitle("\ufffd\u02f3\ufffd" + getString(R.string.app_name) + "?");
		ab.setPositiveButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Saves game data before the process ends.
				GDataBase.db.saveDB();
				System.exit(0);
			}
		});
		ab.setNegativeButton("\u0221\ufffd\ufffd", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		return ab.create();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
	}

	private void keyListen() {
		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		// Spins without sleeping while the keyguard blocks input. Music starts only when both
		// sound flags are on, and the loop always ends after one pass.
		while (isrb) {
			// 如果此时锁屏则先等待
			if (keyguardManager.inKeyguardRestrictedInputMode()) {
				continue;
			}
			if (PreSta.IS_SoundMU && PreSta.IS_SoundAU) {
				SoundPlayer.muaup.loadMAData();
				SoundPlayer.muaup.mupStart();
			}
			isrb = false;
			break;
		}
	}

	private void initActivity() {
		WELVIRO.setResources(this.getResources());
		MainCanvas.screenType = 1;
		// Fixed logical size that the display code scales; the RGB_565 back buffer below uses the
		// same size.
		MainCanvas.w_fixed = 480;
		MainCanvas.h_fixed = 800;
		WELVIRO.isDebug = false;
		BitGame.imageSrcsNoDis = PreSta.imageSrcsNoDis;
		{
			// 图片加密方式
			switch (0) {
			case 1:
			case 2:
				WELVIRO.EP.setEncryption(0, PreSta.picEnData);
				break;
			}
		}
		WELVIRO.fontSize = 25;
		WELVIRO.EF.linew = 1;
		WELVIRO.EF.offsetW = 1;
		WELVIRO.EF.offsetH = 2;
		PeoCtr.sc.isLoadSpxdb = false;
		WELVIRO.isLoadDefFont = false;
		WELVIRO.isAdaTouchPoint = true;
		BitGame.systemA = Bitmap.createBitmap(MainCanvas.w_fixed,
				MainCanvas.h_fixed, Bitmap.Config.RGB_565);
	}

	private void initData() {
		// Each screen is created only once; later calls keep the existing objects.
		if (gameLoad == null)
			gameLoad = new LoadCanvas();
		if (gameLogo == null)
			gameLogo = new LogoCanvas();
		if (gameMenu == null)
			gameMenu = new MenuCanvas();
		if (gameCanvas == null)
			// 游戏界面
			gameCanvas = new GameCanvas();
	}

	public static LoadCanvas gameLoad;
	public static LogoCanvas gameLogo;
	public static GameCanvas gameCanvas;
	public static MenuCanvas gameMenu;

	private static void preData() {
		// Reads the target screen before freeing anything. All three screens are freed first so
		// only one holds data; status 1 loads the logo, 2 the menu, 3 the game, and any other
		// value loads nothing.
		int LoadingStatus = LoadCanvas.status;
		WELVIRO.EF.clearVSFont();
		gameLogo.disingData();
		gameMenu.disingData();
		gameCanvas.disingData();
		switch (LoadingStatus) {
		case 1:
			gameLogo.loadingData();
			break;
		case 2:
			gameMenu.loadingData();
			break;
		case 3:
			gameCanvas.loadingData();
			break;
		}
	}

	/**
	 * Static so that the static showGameMenu can start it. Like runEr1 and runEr3, it clears
	 * isLoading only after preData has finished.
	 */
	public static Runnable runEr2 = new Runnable() {
		public void run() {
			preData();
			isLoading = false;
		}
	};
	public Runnable runEr1 = new Runnable() {
		public void run() {
			preData();
			isLoading = false;
		}
	};
	public Runnable runEr3 = new Runnable() {
		public void run() {
			preData();
			isLoading = false;
		}
	};
	public Runnable runEr4 = new Runnable() {
		public void run() {
		}
	};

	public void showGameLogo() {
		// setLoad must run before status is changed, because it compares the new target with the
		// previous status.
		setLoad(1);
		isLoading = true;
		LoadCanvas.status = 1;
		showGameLoad();
		new Thread(runEr1).start();
	}

	public void showLogoEr() {
		gameLogo.show();
	}

	public static void showGameMenu() {
		setLoad(2);
		isLoading = true;
		LoadCanvas.status = 2;
		showGameLoad();
		new Thread(runEr2).start();

	}

	public void showMenuEr() {
		gameMenu.show();
	}

	public void showGameCanvas() {
		setLoad(3);
		isLoading = true;
		LoadCanvas.status = 3;
		showGameLoad();
		new Thread(runEr3).start();
	}

	public void showGameEr() {
		gameCanvas.show();
	}

	private static void setLoad(int status) {
		// Entering the game with GameSta.GAME at 0 always sets loadSta 0. Otherwise, reloading the
		// current screen gives loadSta 2 for the menu (after setColor) or 1 for the others, and
		// switching screens gives 0. For example, calling showGameMenu when status is already 2
		// sets loadSta 2.
		if (status == 3 && GameSta.GAME == 0)
			LoadCanvas.loadSta = 0;
		else if (LoadCanvas.status == status) {
			if (status == 2) {
				LoadCanvas.setColor();
				LoadCanvas.loadSta = 2;
			} else
				LoadCanvas.loadSta = 1;
		} else
			LoadCanvas.loadSta = 0;
	}

	public static void showGameLoad() {
		gameLoad.show();
	}

		public void dismissProgressDialog() {
			
			// Safe to call when no dialog exists or it is already hidden.
			if (Loveplay004_chppdlm_Activity.mProgressDialog != null && Loveplay004_chppdlm_Activity.mProgressDialog.isShowing()) {
				
				Loveplay004_chppdlm_Activity.mProgressDialog.dismiss();
				
			}
			
		}
		
		public void showProgressDialog() {
			
			// Created lazily and reused; show is skipped if it is already visible.
			if (Loveplay004_chppdlm_Activity.mProgressDialog == null) {
				
				Loveplay004_chppdlm_Activity.mProgressDialog = new ProgressDialog(Loveplay004_chppdlm_Activity.eracti);
				
				Loveplay004_chppdlm_Activity.mProgressDialog.setIndeterminate(true); // 设置滚动条是否是精确的
				
				Loveplay004_chppdlm_Activity.mProgressDialog.setMessage("\ufffd\ufffd\ufffd\u053a\ufffd.....");//设置显示的消息文字
				
			}
			
			if (!Loveplay004_chppdlm_Activity.mProgressDialog.isShowing()) {
				
				Loveplay004_chppdlm_Activity.mProgressDialog.show();
				
			}
			
		}
	private void initYD() {
		mProgressDialog=new ProgressDialog(this); 
		mProgressDialog.setIndeterminate(true); // 设置滚动条是否是精确的 
		mProgressDialog.setMessage("\ufffd\ufffd\ufffd\u053a\ufffd..."); //设置显示的消息文字 
		context = this;
		
	}

	private void finishYD() {
		// Same exit prompt as onCreateDialog, but shown right away; confirming saves and exits.
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setIcon(R.drawable.icon);// 图标
		ab.setTitle("\ufffd\u02f3\ufffd" + getString(R.string.app_name) + "?");
		ab.setPositiveButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				GDataBase.db.saveDB();
				System.exit(0);
			}
		});
		ab.setNegativeButton("\u0221\ufffd\ufffd", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		ab.create().show();
	}

	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			checkFees();
		}
	};

	public void setMessage(int what, int indexOfSmsType) {
		Message msg = new Message();
		msg.what = what;
		// Stored before sending, so checkFees and the billing callbacks read this purchase index.
		Loveplay004_chppdlm_Activity.indexOfSmsType = indexOfSmsType;// 点击菜单的第几个按钮
		handler.sendMessage(msg);

	}

}
