package com.welviro.shareTool;

public class LayerData {
	
	/** The gift icon's y offsets, one a frame: a small bob. */
	public static final int[] shock1 = { 0, -2, -4, -6, -4, -2 };
}
