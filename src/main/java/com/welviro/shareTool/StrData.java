/*
 * Holds shared text constants, one of them the app name read from resources.
 */
package com.welviro.shareTool;

import com.ixtatec.leisure004.chppdlm.ydmm23.Loveplay004_chppdlm_Activity;
import com.xmld.chppdlm.yxmlq.R;

public class StrData {

	public static final String tip = "提示";
	/**
	 * Read when the class is first initialised, so the activity reference must be set before
	 * StrData is first used.
	 */
	public static final String about = Loveplay004_chppdlm_Activity.eracti
			.getResources().getString(R.string.app_name);

}
