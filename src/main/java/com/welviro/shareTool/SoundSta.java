/*
 * Int constants only: DIS and LOAD, and AU_n equal to n.
 */
package com.welviro.shareTool;

public class SoundSta {
	
	public static final int DIS = 0, LOAD = 1;
	public static final int AU_0 = 0, AU_1 = 1, AU_2 = 2, AU_3 = 3, AU_4 = 4, AU_5 = 5, AU_6 = 6, AU_7 = 7, AU_8 = 8, AU_9 = 9;
}
