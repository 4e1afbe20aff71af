package com.welviro.sunData;

public class PreData {
	
	public static final PreData pd = new PreData();
	
	/** The mode being played; no menu of this project chooses one. */
	private int gmode;
	
	public int getGmode() {
		return gmode;
	}
}
