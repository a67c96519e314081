/*
 * Maps support-library menu items and submenus to framework wrappers and caches each wrapper. The
 * same compat object then gets the same wrapper instance on every call. Each map is created on the
 * first compat object of its kind. Objects that are not compat types pass through unchanged and
 * are never stored. Subclasses share the context and both caches.
 */
package menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.ArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapper {
    public final Context  context;
    /**
     * Null until the first SupportMenuItem is wrapped, and keyed by the compat item itself.
     */
    public ArrayMap<SupportMenuItem, MenuItem> menuItemMap;
    /**
     * Null until the first SupportSubMenu is wrapped, and kept apart from the item cache.
     */
    public ArrayMap<SupportSubMenu, SubMenu> subMenuMap;

    /**
     * The context is kept only to build the wrappers created later.
     */
    public MenuWrapper(Context context) {
        this.context = context;
    }

    // Returns the cached wrapper for a compat menu item, creating it on first use.
    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        // A plain framework item fails this check and is returned as is.
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (this.menuItemMap == null) {
                this.menuItemMap = new ArrayMap<>();
            }
            // A cache miss yields null, which starts creation of the wrapper below.
            menuItem = this.menuItemMap.getOrDefault(menuItem, null);
            if (menuItem == null) {
                menuItem = new MenuItemWrapperICS(this.context, supportMenuItem);
                // Storing the wrapper makes a second call with the same item return this instance,
                // not a new one.
                this.menuItemMap.put(supportMenuItem, menuItem);
            }
            return menuItem;
        }
        return menuItem;
    }

    // Returns the cached wrapper for a compat sub menu, creating it on first use.
    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        // A plain framework submenu skips the cache and is returned unchanged at the end.
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (this.subMenuMap == null) {
                this.subMenuMap = new ArrayMap<>();
            }
            SubMenu subMenu2 = this.subMenuMap.getOrDefault(supportSubMenu, null);
            if (subMenu2 == null) {
                subMenu2 = new SubMenuWrapper(this.context, supportSubMenu);
                // Caching here keeps one wrapper per compat submenu across repeated calls.
                this.subMenuMap.put(supportSubMenu, subMenu2);
            }
            return subMenu2;
        }
        return subMenu;
    }
}
