/*
 * Builds failure messages by framing a field name between a newline-tab-'#' prefix and a fixed
 * suffix.
 */
package com.evnozo.util;

public class MsgConstants {
	public static final String MSG_ERROR_FIELD="\n \t#";
	public static final String MSG_TIDAK_VALID =" TIDAK VALID";
	
	/**
	 * Null field yields the text "null" inside the message.
	 */
	public static String failed(String field){
		return MSG_ERROR_FIELD + field + MSG_TIDAK_VALID;
	}
}
