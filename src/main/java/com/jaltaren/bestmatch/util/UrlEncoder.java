/*
 * Wraps URLEncoder with UTF-8 fixed: spaces become plus signs and reserved characters become
 * percent escapes.
 */
package com.jaltaren.bestmatch.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class UrlEncoder {

	/** Encodes text for a URL query, as UTF-8. */
	public static String encode(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}
}
