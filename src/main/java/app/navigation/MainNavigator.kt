/*
 * Switches bottom-navigation tabs, each backed by its own NavHostFragment in a separate container,
 * and creates a tab's host the first time it is selected. selectTab is the central path. It
 * attaches and shows the chosen host, hides and detaches the others, and fires onHide/onShow on
 * the ScreenCallbacks primary fragments. It then moves the tab id to the end of mainBackstack,
 * checks the menu item and notifies the listener. mainBackstack must be assigned before any tab is
 * selected or restored.
 */
package app.navigation

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHost
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.quatadex.app.presentation.navigation.AppNavHostFragment
import app.listeners.MainNavItem
import app.pagetype.ScreenCallbacks

class MainNavigator(
    private val activity: AppCompatActivity,
    val bottomNavigation: BottomNavigationView,
    private val navigationItems: Array<MainNavItem>,
    private val listener: Listener?
) {
    val fragmentManager: FragmentManager = activity.supportFragmentManager

    /**
     * First entry of navigationItems; first() throws if the array is empty.
     */
    val defaultItem = navigationItems.first()

    /**
     * Tab ids in order of last selection, most recent last. Reading it before assignment throws,
     * so selectTab and showCurrentTab need it set first.
     */
    lateinit var mainBackstack: BackStack

    private var selectedItemId: Int? = null

    /** Menu id of the tab shown now; null until a tab has been selected. */
    var currentNavId: Int?
        get() = selectedItemId
        set(value) {
            selectedItemId = value
        }

    /** Shows the tab on top of [mainBackstack]. */
    fun showCurrentTab() = restorePrevious(this)

    fun showTab(itemId: Int) = selectTab(itemId)

    fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning true lets the bottom navigation mark the item as selected.
        selectTab(item.itemId)
        return true
    }

    /** Tapping the selected tab again returns it to its start screen. */
    fun onNavigationItemReselected(item: MenuItem) {
        popToStartDestination(item.itemId)
    }

    /**
     * Looks up the host in the selected tab's container; null only when no tab has been selected
     * yet.
     */
    fun currentNavHost(): NavHost? = selectedItemId?.let {
        fragmentManager.findFragmentById(MainNavItem.fromId(it).containerId) as NavHostFragment
    }

    fun popToStartDestination(itemId: Int) {
        selectedItemId = itemId
        val navHost = fragmentManager.findFragmentById(MainNavItem.fromId(itemId).containerId) as NavHostFragment
        // Reaches the NavController through the host's primary navigation child; if none is set,
        // nothing is popped.
        val navController = navHost.childFragmentManager.primaryNavigationFragment
            ?.let { NavHostFragment.findNavController(it) }

        // Passing false keeps the start destination itself on the stack, so only the screens above
        // it are removed.
        navController?.popBackStack(navController.graph.startDestinationId, false)
    }

    fun selectTab(itemId: Int) {
        // Read before selectedItemId is overwritten, so the old tab can still receive onHide.
        val previousItem = selectedItemId?.let { MainNavItem.fromId(it) }
        selectedItemId = itemId
        val selectedItem = MainNavItem.fromId(itemId)
        val previousNavHost = previousItem
            ?.let { fragmentManager.findFragmentById(it.containerId) as? NavHostFragment }
        var selectedNavHost =
            fragmentManager.findFragmentById(selectedItem.containerId) as? NavHostFragment

        // On the first visit to this tab, a host is created. The graph id and iconRes are stored
        // as arguments only when the item defines them.
        if (selectedNavHost == null) {
            val graphId = selectedItem.navGraphId
            val iconId = selectedItem.iconRes
            selectedNavHost = AppNavHostFragment().also { navHost ->
                if (graphId != null || iconId != null) {
                    val args = Bundle().apply {
                        if (graphId != null) {
                            putInt("app:graphId", graphId)
                        }
                        if (iconId != null) {
                            putInt("app:startDestination", iconId)
                        }
                    }
                    navHost.arguments = args
                }
            }
            // Added at once, so the new host is attached before its child fragment manager is read below.
            fragmentManager.beginTransaction()
                .add(selectedItem.containerId, selectedNavHost, null)
                .commitNow()
        }

        // Attach and show the selected item's nav host, hide and detach the others
        navigationItems.forEach { navItem ->
            val navHost = fragmentManager.findFragmentById(navItem.containerId)
                    as? NavHostFragment
            if (navHost != null) {
                if (navItem.containerId == selectedItem.containerId) {
                    // These transactions use commit, so they run asynchronously, unlike the
                    // commitNow above.
                    fragmentManager.beginTransaction()
                        .attach(navHost)
                        .show(navHost)
                        .commit()
                    activity.findViewById<View>(navItem.containerId)?.visibility = View.VISIBLE
                } else {
                    fragmentManager.beginTransaction()
                        .hide(navHost)
                        .detach(navHost)
                        .commit()
                    activity.findViewById<View>(navItem.containerId)?.visibility = View.GONE
                }
            }
        }

        // trigger onShow and onHide callbacks
        when {
            // First selection: there is no old tab to hide, so only the new tab's primary fragment
            // gets onShow.
            previousNavHost == null -> {
                selectedNavHost.childFragmentManager.primaryNavigationFragment
                    .let { it as? ScreenCallbacks }
                    ?.onShow()
            }

            // Identity comparison: selecting the tab that is already current fires neither
            // callback.
            selectedItem !== previousItem -> {
                previousNavHost.childFragmentManager.primaryNavigationFragment
                    .let { it as? ScreenCallbacks }
                    ?.onHide()
                selectedNavHost.childFragmentManager.primaryNavigationFragment
                    .let { it as? ScreenCallbacks }
                    ?.onShow()
            }
        }

        // Removing and then re-adding moves the id to the end; for example, [1, 2, 3] with 1
        // selected becomes [2, 3, 1].
        mainBackstack.remove(itemId)
        mainBackstack.add(itemId)

        // Update selected item
        bottomNavigation.menu.findItem(itemId).isChecked = true

        Log.i("Backstack", mainBackstack.toString())

        listener?.onTabSelected(selectedItem)
    }

    companion object {
        fun restorePrevious(navigator: MainNavigator) {
            // Reselects the most recent tab; last() throws on an empty backstack.
            navigator.selectTab(navigator.mainBackstack.last())
        }
    }

    interface Listener {
        fun onTabSelected(item: MainNavItem)
    }

    /**
     * A list of tab ids with the most recent last. pop removes and returns that last id, and it
     * throws when the list is empty.
     */
    class BackStack : ArrayList<Int>() {

        fun pop(): Int = removeAt(lastIndex)

        /**
         * Shows each id as its MainNavItem, joined by arrows; this is the form selectTab logs.
         */
        override fun toString(): String =
            map { itemId -> MainNavItem.fromId(itemId) }
                .joinToString(separator = " --> ")

        companion object Factory {
            fun of(vararg elements: Int) = BackStack().apply {
                addAll(elements.toList())
            }
        }
    }
}
