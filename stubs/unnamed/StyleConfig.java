// Stand-in for the tag of me.kaede.tagview (its text and look), under the name the tree gives it.
package unnamed;

import android.graphics.Color;

/**
 * One tag of a TagView: its text and how it is drawn. Sizes are in sp (text) and dp (border,
 * corners).
 */
public class StyleConfig {
    public String tag;
    public float textSize = 14;
    public int textColor = Color.WHITE;
    /** Text colour while pressed; 0 keeps textColor. */
    public int pressedTextColor;
    public int backgroundColor = Color.GRAY;
    public int borderColor = Color.TRANSPARENT;
    /** Colour of the "×" of a deletable tag. */
    public int cancelColor = Color.WHITE;
    public float borderWidth;
    public float cornerRadius;
    /** Deletable: the tag shows a "×" that removes it. */
    public boolean isDeletable;

    public StyleConfig(String tag) {
        this.tag = tag;
    }
}
