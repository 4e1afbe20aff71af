/*
 * Keeps the saved progress in memory: the constructor reads every key from the private preferences
 * file "GDataBase", the setters change only the arrays, and saveDB writes all keys back in one
 * commit. Missing keys read as 0, except layerc, which starts at 1.
 */
package com.welviro.shareTool;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtatec.leisure004.chppdlm.ydmm23.Loveplay004_chppdlm_Activity;

/** The saved game data, in the Activity's SharedPreferences: read when made, written by saveDB. */
public class GDataBase {
	
	/**
	 * Made when the class is first used, which reads the preferences through
	 * Loveplay004_chppdlm_Activity.eracti, so that must be set by then.
	 */
	public static GDataBase db = new GDataBase();
	
	private final int[] prop = new int[4];
	/** Per mode: the levels unlocked, and whether the mode is unlocked. */
	private final int[] layerc = new int[3], gameMode = new int[3];
	private int gmode;
	
	public GDataBase() {
		SharedPreferences sp = prefs();
		for (int i = 0; i < 4; i++) {
			prop[i] = sp.getInt("prop" + i, 0);
		}
		for (int i = 0; i < 3; i++) {
			layerc[i] = sp.getInt("layerc" + i, 1);
			gameMode[i] = sp.getInt("gameMode" + i, 0);
		}
		gmode = sp.getInt("gmode", 0);
	}
	
	private static SharedPreferences prefs() {
		return Loveplay004_chppdlm_Activity.eracti.getSharedPreferences("GDataBase", Context.MODE_PRIVATE);
	}
	
	/**
	 * Indices run 0 to 3 here and modes 0 to 2 below; any other throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getProp(int i) {
		return prop[i];
	}
	
	public void setProp(int i, int n) {
		prop[i] = n;
	}
	
	public void setGmode(int gmode) {
		this.gmode = gmode;
	}
	
	public int getLayerc(int mode) {
		return layerc[mode];
	}
	
	public void setLayerc(int mode, int n) {
		layerc[mode] = n;
	}
	
	public void setGameMode(int mode, int v) {
		gameMode[mode] = v;
	}
	
	public void saveDB() {
		SharedPreferences.Editor editor = prefs().edit();
		for (int i = 0; i < 4; i++) {
			editor.putInt("prop" + i, prop[i]);
		}
		for (int i = 0; i < 3; i++) {
			editor.putInt("layerc" + i, layerc[i]);
			editor.putInt("gameMode" + i, gameMode[i]);
		}
		editor.putInt("gmode", gmode).commit();
	}
}
