/*
 * Static factories that each build a StyleConfig for the given id. Each sets fixed text,
 * background, border and cancel colours, a border width and a corner radius. Every factory except
 * createDefaultStyle takes the text size from the caller. Fields a factory does not set keep
 * whatever StyleConfig gives them.
 */
package unnamed;

import android.graphics.Color;

public class StyleFactory {

    /**
     * Colours use #AARRGGBB. An alpha of 00, as in "#00ffffff", is fully transparent, so no border
     * shows. Only this style sets isDeletable.
     */
    public static StyleConfig createBlueStyle(String id, float maskTextSize) {
        StyleConfig styleConfig = new StyleConfig(id);

        styleConfig.textSize = maskTextSize;
        styleConfig.textColor = Color.parseColor("#ffffffff");
        styleConfig.backgroundColor = Color.parseColor("#ff2e92ed");
        styleConfig.borderColor = Color.parseColor("#00ffffff");
        styleConfig.cancelColor = Color.parseColor("#ffb3b3b3");
        styleConfig.borderWidth = 0f;
        styleConfig.cornerRadius = 15;
        styleConfig.isDeletable = true;
        return styleConfig;
    }

    /**
     * The same colours as the blue style, but with a fixed text size of 11, a corner radius of 10
     * instead of 15, and isDeletable left unset.
     */
    public static StyleConfig createDefaultStyle(String id) {
        StyleConfig styleConfig = new StyleConfig(id);

        styleConfig.textSize = 11;
        styleConfig.textColor = Color.parseColor("#ffffffff");
        styleConfig.backgroundColor = Color.parseColor("#ff2e92ed");
        styleConfig.borderColor = Color.parseColor("#00ffffff");
        styleConfig.cancelColor = Color.parseColor("#ffb3b3b3");
        styleConfig.borderWidth = 0f;
        styleConfig.cornerRadius = 10;
        return styleConfig;
    }

    public static StyleConfig createGrayStyle(String id, float maskTextSize) {
        StyleConfig styleConfig = new StyleConfig(id);

        styleConfig.textSize = maskTextSize;
        // Color.parseColor reads six-digit #RRGGBB values as fully opaque, so this grey text and
        // light background are solid.
        styleConfig.textColor = Color.parseColor("#808080");
        styleConfig.backgroundColor = Color.parseColor("#e4e2e5");
        styleConfig.borderColor = Color.parseColor("#00ffffff");
        // The cancel colour has alpha 00 here, so it is invisible in this style, unlike the grey
        // used by the others.
        styleConfig.cancelColor = Color.parseColor("#00ffffff");
        styleConfig.borderWidth = 0f;
        styleConfig.cornerRadius = 10;
        return styleConfig;
    }

    public static StyleConfig createTransparentStyle(String id, float maskTextSize) {
        StyleConfig styleConfig = new StyleConfig(id);

        styleConfig.textSize = maskTextSize;
        styleConfig.textColor = Color.parseColor("#ffb3b3b3");
        // The background and border both have alpha 00, so the 0.8 border width draws nothing
        // visible, and only the grey text shows.
        styleConfig.backgroundColor = Color.parseColor("#00ffffff");
        styleConfig.borderColor = Color.parseColor("#00ffffff");
        styleConfig.cancelColor = Color.parseColor("#ffb3b3b3");
        styleConfig.borderWidth = 0.8f;
        styleConfig.cornerRadius = 10;
        return styleConfig;
    }

    /**
     * Like the transparent style but with an opaque grey border. It is the only factory that sets
     * pressedTextColor, which is white.
     */
    public static StyleConfig createOutlinedStyle(String id, float maskTextSize) {
        StyleConfig styleConfig = new StyleConfig(id);

        styleConfig.textSize = maskTextSize;
        styleConfig.textColor = Color.parseColor("#ffb3b3b3");
        styleConfig.pressedTextColor = Color.parseColor("#ffffffff");
        styleConfig.backgroundColor = Color.parseColor("#00ffffff");
        styleConfig.borderColor = Color.parseColor("#ff999999");
        styleConfig.cancelColor = Color.parseColor("#ffb3b3b3");
        styleConfig.borderWidth = 0.8f;
        styleConfig.cornerRadius = 10;
        return styleConfig;
    }
}
