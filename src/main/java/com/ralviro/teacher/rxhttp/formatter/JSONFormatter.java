/*
 * Chooses one formatter at class load and sends every formatJSON call through it, preferring Gson,
 * then fastjson, then this base class.
 */
package com.ralviro.teacher.rxhttp.formatter;

public class JSONFormatter {

	static final JSONFormatter FORMATTER = findJSONFormatter();

	public static String formatJSON(String json) {
		try {
			return FORMATTER.format(json);
		} catch (Exception e) {
			// Failures return an empty string, matching what the base format returns.
			return "";
		}
	}

	private static JSONFormatter findJSONFormatter() {
		JSONFormatter formatter;
		// 1 Try Gson formatter
		formatter = GsonFormatter.buildIfSupported();
		if (formatter != null) {
			return formatter;
		}
		// 2 Try fastjson formatter
		formatter = FastjsonFormatter.buildIfSupported();
		if (formatter != null) {
			return formatter;
		}
		// 3 Use default
		return new JSONFormatter();
	}

	String format(String json) {
		return "";
	}

}
