/*
 * Converts dp to whole pixels, rounding to nearest; for example, 10 dp at density 1.5 gives 15.
 */
package unnamed;

import android.content.Context;

/**
 * Density-independent sizes to pixels.
 */
public class DensityUtils {

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
