/*
 * isNumeric rejects any sign: "-5" fails it but passes isSignedNumeric. Neither check limits
 * length, so passing doesn't promise the text fits in an int.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Checks on number text before it is parsed.
 */
public class RandomUtil {

	/**
	 * True for a non-empty run of decimal digits.
	 */
	public static boolean isNumeric(String text) {
		return !TextUtils.isEmpty(text) && text.matches("\\d+");
	}

	/**
	 * True for decimal digits with an optional leading minus sign.
	 */
	public static boolean isSignedNumeric(String text) {
		return !TextUtils.isEmpty(text) && text.matches("-?\\d+");
	}
}
