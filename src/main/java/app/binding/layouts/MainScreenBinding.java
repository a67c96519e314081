/*
 * Gathers the main screen's views behind one object built from views the caller supplies,
 * including a garage backdrop with its own header, list and add button. As a ViewBinding it
 * exposes the FrameLayout root through getRoot. The other fields give direct access to the bottom
 * navigation, the content layer and the garage parts.
 */
package app.binding.layouts;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import de.quatadex.app.util.InterceptTouchLinearLayout;

/**
 * View references for the main screen, fixed at construction.
 * mainactivityGarageBackdropHeaderSelectedCar is a nested binding, so its own views are reached
 * through it rather than through fields here.
 */
public final class MainScreenBinding implements ViewBinding {

    /**
     * The same FrameLayout that getRoot returns; both refer to the rootView given to the
     * constructor.
     */
    public final FrameLayout root;

    public final BottomNavigationView bottomNav;
    public final InterceptTouchLinearLayout mainactivityContentLayer;
    public final MaterialButton mainactivityGarageAddCarButton;
    public final LinearLayout mainactivityGarageBackdrop;
    public final FrameLayout mainactivityGarageBackdropHeaderContainer;
    public final ConstraintLayout mainactivityGarageBackdropHeaderMyCars;
    /**
     * A GarageEntryBinding rather than a view, so it is built first and then passed in. When it is
     * built with GarageEntryBinding.bind, its header views have already passed that method's
     * presence checks.
     */
    public final GarageEntryBinding mainactivityGarageBackdropHeaderSelectedCar;
    public final RecyclerView mainactivityGarageRecyclerview;

    /**
     * Stores each argument in its field without checks; the caller must match each view to its
     * parameter.
     */
    public MainScreenBinding(final FrameLayout rootView,
                             final BottomNavigationView bottomNav,
                             final InterceptTouchLinearLayout mainactivityContentLayer,
                             final MaterialButton mainactivityGarageAddCarButton,
                             final LinearLayout mainactivityGarageBackdrop,
                             final FrameLayout mainactivityGarageBackdropHeaderContainer,
                             final ConstraintLayout mainactivityGarageBackdropHeaderMyCars,
                             final GarageEntryBinding mainactivityGarageBackdropHeaderSelectedCar,
                             final RecyclerView mainactivityGarageRecyclerview) {
        this.root = rootView;
        this.bottomNav = bottomNav;
        this.mainactivityContentLayer = mainactivityContentLayer;
        this.mainactivityGarageAddCarButton = mainactivityGarageAddCarButton;
        this.mainactivityGarageBackdrop = mainactivityGarageBackdrop;
        this.mainactivityGarageBackdropHeaderContainer = mainactivityGarageBackdropHeaderContainer;
        this.mainactivityGarageBackdropHeaderMyCars = mainactivityGarageBackdropHeaderMyCars;
        this.mainactivityGarageBackdropHeaderSelectedCar = mainactivityGarageBackdropHeaderSelectedCar;
        this.mainactivityGarageRecyclerview = mainactivityGarageRecyclerview;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use the root without a
     * cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
