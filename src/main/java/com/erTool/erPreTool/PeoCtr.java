package com.erTool.erPreTool;

/** Sprite control: nothing in this project draws sprites, so it keeps only the Activity's flag. */
public class PeoCtr {
	
	public static final PeoCtr sc = new PeoCtr();
	
	public boolean isLoadSpxdb;
}
