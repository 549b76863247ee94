// Stand-in for the tag click listener of me.kaede.tagview, under the name the tree gives it.
package unnamed;

/**
 * Told when a tag of a TagView is tapped.
 */
public interface OnTagClickListener {
    void onTagSelected(StyleConfig tag, int position);
}
