package de.quatadex.app.tracking

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import de.quatadex.app.R

/**
 * Hosts the tracking consent screens (TrackingHome, then TrackingCustomize); the intent's extras
 * (such as "is_new_user") are handed to the start screen.
 */
class TrackingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            val navHost = NavHostFragment()
            supportFragmentManager.beginTransaction()
                .replace(container.id, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
            navHost.navController.setGraph(R.xml.nav_tracking, intent?.extras)
        }
    }
}
