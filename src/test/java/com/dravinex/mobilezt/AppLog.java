package com.dravinex.mobilezt;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** The messages the app logged under a tag, oldest first. */
public class AppLog {
	public static List<String> of(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
}
