/*
 * Callbacks a tag-editing screen implements: show tag groups, react to a save.
 */
package unnamed;

/**
 * onTagsSaved is told of a successful tag save, state code 200.
 */
public interface TagEditView {
    void showTag(HobbyTagGroups groups);
    void onTagsSaved();
}
