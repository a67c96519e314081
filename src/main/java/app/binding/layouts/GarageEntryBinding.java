/*
 * Binds a garage list entry. bind looks up each required child of a root view by id, then either
 * builds a binding that holds them or throws, naming the first id it could not find. The
 * constructor only stores the views it is given, so bind is the path that checks every view was
 * found, while direct construction relies on the caller. The lookups run in a fixed order, which
 * decides which id is reported when several are absent.
 */
package app.binding.layouts;

import androidx.viewbinding.ViewBindings;


import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.quatadex.app.R;

public final class GarageEntryBinding {

    /**
     * Holds the root passed to the constructor; bind fills it with rootView itself, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView arrowButton;

    @NonNull
    public final ImageView carIcon;

    @NonNull
    public final ImageView carPlusIcon;

    @NonNull
    public final AppCompatImageButton editButton;

    @NonNull
    public final View highlight;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView finStatus;

    public GarageEntryBinding(@NonNull final ConstraintLayout rootView,
                              @NonNull final AppCompatImageView arrowButton,
                              @NonNull final ImageView carIcon,
                              @NonNull final ImageView carPlusIcon,
                              @NonNull final AppCompatImageButton editButton,
                              @NonNull final View highlight,
                              @NonNull final TextView subtitle,
                              @NonNull final TextView title,
                              @NonNull final TextView finStatus) {
        root = rootView;
        this.arrowButton = arrowButton;
        this.carIcon = carIcon;
        this.carPlusIcon = carPlusIcon;
        this.editButton = editButton;
        this.highlight = highlight;
        this.subtitle = subtitle;
        this.title = title;
        this.finStatus = finStatus;
    }

    /**
     * Returns a binding for rootView or throws NullPointerException, and never returns null.
     * rootView must also be a ConstraintLayout, or the cast at the end fails with
     * ClassCastException after every lookup has passed.
     */
    @NonNull
    public static GarageEntryBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Any break leaves this labeled block with id still holding the failed lookup. For
        // example, a missing subtitle leaves id at R.id.item_garage_entry_subtitle and skips the
        // return, so control reaches the error path below.
        missingId:
        {
            // This view and the one with id item_garage_entry_container must exist for bind to
            // succeed, even though the binding keeps no field for either of them.
            id = R.id.item_garage_button;
            ConstraintLayout itemGarageButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemGarageButton == null) {
                break missingId;
            }

            id = R.id.item_garage_entry_arrow_button;
            AppCompatImageView arrowButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowButton == null) {
                break missingId;
            }

            id = R.id.item_garage_entry_car_icon;
            ImageView carIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (carIcon == null) {
                break missingId;
            }

            id = R.id.item_garage_entry_car_plus_icon;
            ImageView carPlusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (carPlusIcon == null) {
                break missingId;
            }

            id = R.id.item_garage_entry_container;
            ConstraintLayout itemGarageEntryContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemGarageEntryContainer == null) {
                break missingId;
            }

            id = R.id.item_garage_entry_edit_button;
            AppCompatImageButton editButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.item_garage_entry_highlight;
            // No cast here because the field's type is plain View, so any view type with this id
            // is accepted.
            View highlight = ViewBindings.findChildViewById(rootView, id);
            if (highlight == null) {
                break missingId;
            }

            id = R.id.item_garage_entry_subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.item_garage_entry_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.item_garage_fin_aktiv;
            TextView finStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (finStatus == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view.
            return new GarageEntryBinding((ConstraintLayout) rootView, arrowButton, carIcon,
                    carPlusIcon, editButton, highlight, subtitle, title, finStatus);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
