/*
 * Bottom-navigation tabs, each with its menu view id, fragment container, navigation graph and
 * optional icon. fromId looks a tab up by view id and throws IllegalStateException for an unknown
 * id.
 */
package app.listeners

import de.quatadex.app.R

enum class MainNavItem(
    val order: Int,
    val viewId: Int,
    val containerId: Int,
    val navGraphId: Int,
    val iconRes: Int?
) {
    Dashboard(R.id.fragment_dashboard),
    Cart(
        order = 1,
        viewId = R.id.cart,
        containerId = R.id.container_cart,
        navGraphId = R.xml.nav_cart,
        iconRes = null
    ),
    Wishlist(
        order = 2,
        viewId = R.id.wishlist,
        containerId = R.id.container_wishlist,
        navGraphId = R.xml.nav_wishlist,
        iconRes = null
    ),
    Account(
        order = 3,
        viewId = R.id.account,
        containerId = R.id.container_account,
        navGraphId = R.xml.nav_account,
        iconRes = null
    );

    /**
     * Dashboard is built with this constructor. Its argument becomes iconRes and viewId is fixed
     * to R.id.catalog, so Dashboard is found by R.id.catalog and not by R.id.fragment_dashboard.
     */
    constructor(viewId: Int) : this(
        order = 0,
        viewId = R.id.catalog,
        containerId = R.id.container_dashboard,
        navGraphId = R.xml.nav_catalog,
        iconRes = viewId
    )

    /** Id of this tab's item in the bottom navigation menu. */
    val menuId: Int get() = viewId

    companion object {

        fun fromMenuId(id: Int): MainNavItem = fromId(id)

        /**
         * The keys are view ids, so if two tabs shared a view id, only the last one would be kept.
         */
        private val byId: Map<Int, MainNavItem> = values().associateBy { it.viewId }

        fun fromId(id: Int): MainNavItem = checkNotNull(
            byId[id],
            lazyMessage = { "NavItem for ID $id not found!" }
        )
    }
}
