package app.binding.layouts;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import de.quatadex.app.util.InterceptTouchLinearLayout;

/**
 * View references for the main screen, fixed at construction. garageEntry is a nested binding, so
 * its own views are reached through it rather than through fields here.
 */
public final class MainScreenBinding {

    public final BottomNavigationView bottomNavigation;
    public final InterceptTouchLinearLayout touchLayout;
    public final MaterialButton button;
    public final LinearLayout carouselContainer;
    public final FrameLayout fragmentContainer;
    public final ConstraintLayout rootLayout;
    public final GarageEntryBinding garageEntry;
    public final RecyclerView recyclerView;

    /**
     * Arguments are assigned in order with no null checks; whatever is passed, including null, is
     * what the fields hold.
     */
    public MainScreenBinding(final FrameLayout rootView,
                             final BottomNavigationView bottomNavigation,
                             final InterceptTouchLinearLayout touchLayout,
                             final MaterialButton button,
                             final LinearLayout carouselContainer,
                             final FrameLayout fragmentContainer,
                             final ConstraintLayout rootLayout,
                             final GarageEntryBinding garageEntry,
                             final RecyclerView recyclerView) {
        this.bottomNavigation = bottomNavigation;
        this.touchLayout = touchLayout;
        this.button = button;
        this.carouselContainer = carouselContainer;
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
        this.garageEntry = garageEntry;
        this.recyclerView = recyclerView;
    }
}
