package com.welviro.shareTool;

import com.erTool.erDisplay.WELVIRO;

/** The game's settings. */
public class PreSta {
	
	public static boolean IS_SoundMU = true, IS_SoundAU = true;
	/** Images never dropped: the menu background. */
	public static int[] imageSrcsNoDis = { 1 };
	/** What image encryption would be given; the images ship plain. */
	public static String picEnData = "";
	/** Read by the buttons' paintDebug. */
	public static boolean isDebug;
	
	public static void initDebug() {
		isDebug = WELVIRO.isDebug;
	}
}
