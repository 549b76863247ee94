/*
 * Looks up resource ids by name and type in the context's own package, and reads colors,
 * dimensions and strings by id. Builders for state-dependent drawables and colors are also
 * provided. The name lookups return 0 when nothing matches, which callers have to check;
 * getStringId throws instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class ResourceHelper {
	public static int getColorId(Context context, String colorName) {
		return context.getResources().getIdentifier(colorName, "color", context.getPackageName());
	}

	public static int getViewId(Context context, String viewName) {
		return context.getResources().getIdentifier(viewName, "id", context.getPackageName());
	}

	/**
	 * General form of the typed lookups here, where defType is the resource type name such as
	 * "color" or "layout"; a result of 0 means not found.
	 */
	public static int getIdentifier(Context context, String name, String defType) {
		return context.getResources().getIdentifier(name, defType, context.getPackageName());
	}

	public static int getStyleId(Context context, String styleName) {
		return context.getResources().getIdentifier(styleName, "style", context.getPackageName());
	}

	public static int getRawId(Context context, String rawName) {
		return context.getResources().getIdentifier(rawName, "raw", context.getPackageName());
	}

	public static int getDrawableId(Context context, String drawableName) {
		return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
	}

	public static int getAnimId(Context context, String animName) {
		return context.getResources().getIdentifier(animName, "anim", context.getPackageName());
	}

	public static int getStringId(Context context, String stringName) {
		int i = context.getResources().getIdentifier(stringName, "string", context.getPackageName());
		// This is the only lookup that turns a missing name into an exception instead of returning
		// 0.
		if (i == 0) {
			throw new RuntimeException("资源文件读取不到！");
		}
		return i;
	}

	public static int getLayoutId(final Context context, final String layoutName) {
		return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
	}

	public static int getColor(final Context context, final int value) {
		return context.getResources().getColor(value);
	}

	public static float getDimension(final Context context, final int value) {
		// getDimension returns the raw pixel value as a float, while getDimensionPixelSize below
		// rounds it to a whole pixel size.
		return context.getResources().getDimension(value);
	}

	public static int getDimensionPixelSize(final Context context, final int value) {
		return context.getResources().getDimensionPixelSize(value);
	}

	public static String getString(final Context context, final int value) {
		return context.getString(value);
	}

	private StateListDrawable createStateListDrawable(final Context aContext, final int normalResId, final int pressedResId, final int focusedResId) {
		final StateListDrawable sld = new StateListDrawable();
		// An id of -1 means no drawable for that state, and the entry is then added with null.
		final Drawable normal = (normalResId != -1) ? aContext.getResources().getDrawable(normalResId) : null;
		final Drawable focused = (focusedResId != -1) ? aContext.getResources().getDrawable(focusedResId) : null;
		final Drawable pressed = (pressedResId != -1) ? aContext.getResources().getDrawable(pressedResId) : null;
		// StateListDrawable uses the first entry whose states all match, so the two-state entries
		// come first and the empty set comes last as the fallback to normal. A pressed, enabled,
		// unfocused view skips the first entry and matches the second.
		sld.addState(new int[] {
				android.R.attr.state_enabled, android.R.attr.state_focused }, focused);
		sld.addState(new int[] {
				android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
		sld.addState(new int[] { android.R.attr.state_focused }, focused);
		sld.addState(new int[] { android.R.attr.state_pressed }, pressed);
		sld.addState(new int[] { android.R.attr.state_enabled }, normal);
		sld.addState(new int[] {}, normal);
		return sld;
	}

	private ColorStateList createColorStateList(final int normal, final int pressed, final int focused, final int unable) {
		// Colors pair with states by index: pressed+enabled gives pressed, enabled+focused gives
		// focused, and enabled alone gives normal. Focused alone gives focused, window-focused
		// gives unable, and anything else falls back to normal; the first match wins.
		final int[] colors = new int[] { pressed, focused, normal, focused, unable, normal };
		final int[][] states = new int[6][];
		states[0] = new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled };
		states[1] = new int[] { android.R.attr.state_enabled, android.R.attr.state_focused };
		states[2] = new int[] { android.R.attr.state_enabled };
		states[3] = new int[] { android.R.attr.state_focused };
		states[4] = new int[] { android.R.attr.state_window_focused };
		states[5] = new int[] {};
		final ColorStateList colorList = new ColorStateList(states, colors);
		return colorList;
	}
}
