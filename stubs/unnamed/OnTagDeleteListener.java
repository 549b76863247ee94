// Stand-in for the tag delete listener of me.kaede.tagview, under the name the tree gives it.
package unnamed;

/**
 * Told after the "×" of a deletable tag removed it from its TagView; position is where it was.
 */
public interface OnTagDeleteListener {
    void onTagDeleted(StyleConfig tag, int position);
}
