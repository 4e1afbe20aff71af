package com.welviro.sunData;

public class MenuData {
	
	/** How many of each prop one purchase gives. */
	public static final int[] prop = { 3, 1, 1, 3 };
}
