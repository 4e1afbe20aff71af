package com.welviro.shareTool;

public class GameSta {
	
	/** The current menu; the game opens on 4, the shop. */
	public static int MENU = 4;
	/** The game's state; 0: no game under way. */
	public static int GAME = 0;
}
