package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.MenuView;
import android.view.SubMenu;
import android.view.ViewGroup;

/**
 * Builds menu views and manages part of their interaction.
 */
public interface MenuPresenter {
    /**
     * Initialize this presenter with the given context and menu.
     *
     * @param context Context to use for contextual information
     * @param menu MenuBuilder this presenter works with
     */
    public void initForMenu(Context context, MenuBuilder menu);

    /**
     * Update the presenter's menu view.
     */
    public void updateMenuView(boolean cleared);

	/**
	 * Returns this presenter's id; the interface sets no rule on its range or on uniqueness.
	 */
	public int getId();

	/**
	 * The Callback set here is the outside code that hears about menus closing and submenus
	 * opening, through onCloseMenu and onOpenSubMenu.
	 */
	void setCallback(Callback cb);
    /**
     * Callback interface for MenuPresenters to notify outside code about menus being closed
     * or submenus being opened.
     */
    public static interface Callback {
        /**
         * Called when a menu has been closed.
         * @param menu the menu that was closed
         */
        public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        /**
         * Called when a submenu opening operation has begun.
         *
         * @param subMenu submenu being opened
         */
        public boolean onOpenSubMenu(MenuBuilder subMenu);
    }

    /**
     * Create the top-level menu view for a menu.
     * @param root Parent that the MenuView will belong to
     * @return A new MenuView
     */
    public MenuView createMenuView(ViewGroup root);

    /**
     * Request that the presenter respond to a subtree selection.
     *
     * @param subMenu selected submenu
     */
    public boolean onSubMenuSelected(SubMenu subMenu);

    /**
     * Close a menu hierarchy, starting with <code>menu</code>.
     *
     * @param menu Menu to close
     */
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    /**
     * Get a save state from this menu presenter.
     *
     * @return A Parcelable describing this menu presenter's state.
     */
    public Parcelable onSaveInstanceState();

    /**
     * Supply this MenuPresenter with a previously saved save state
     *
     * @param state Parcelable state to restore, as returned from a previous call to onSaveInstanceState
     */
    public void onRestoreInstanceState(Parcelable state);


    /**
     * @return true if action items are possible in this configuration.
     */
    public boolean flagActionItems();

    /**
     * Collapse the action view of an item.
     *
     * @param menu Menu containing the item to collapse
     * @param item Item to collapse
     */
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item);

    /**
     * Expand the action view of an item.
     *
     * @param menu Menu containing the item to expand
     * @param item Item to expand
     */
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item);
}
