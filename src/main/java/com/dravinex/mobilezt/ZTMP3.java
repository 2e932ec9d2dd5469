package com.dravinex.mobilezt;

import android.content.Context;

public class ZTMP3 {
	/**
	 * Set by registerContext from S2Pro.onCreate.
	 */
	private static Context m_context = null;

	public static void registerContext(Context context) {
		m_context = context;
	}
}
