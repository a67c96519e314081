package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.quatadex.app.R;

/**
 * Views of one environment row of the environment chooser: name, base URLs and the selected mark.
 */
public final class ItemviewEnvironmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivSelected;
    public final TextView tvEnvironmentName;
    public final TextView tvEnvironmentBaseUrl;
    public final TextView tvEnvironmentStaticBaseUrl;

    private ItemviewEnvironmentBinding(LinearLayout rootView, ImageView ivSelected, TextView tvEnvironmentName, TextView tvEnvironmentBaseUrl, TextView tvEnvironmentStaticBaseUrl) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.tvEnvironmentName = tvEnvironmentName;
        this.tvEnvironmentBaseUrl = tvEnvironmentBaseUrl;
        this.tvEnvironmentStaticBaseUrl = tvEnvironmentStaticBaseUrl;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemviewEnvironmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemviewEnvironmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.itemview_environment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views by id; the first one missing is named in the exception. */
    public static ItemviewEnvironmentBinding bind(View rootView) {
        int id;
        id = R.id.iv_selected;
        ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
        if (ivSelected == null) {
            return missing(rootView, id);
        }
        id = R.id.tv_environment_name;
        TextView tvEnvironmentName = ViewBindings.findChildViewById(rootView, id);
        if (tvEnvironmentName == null) {
            return missing(rootView, id);
        }
        id = R.id.tv_environment_base_url;
        TextView tvEnvironmentBaseUrl = ViewBindings.findChildViewById(rootView, id);
        if (tvEnvironmentBaseUrl == null) {
            return missing(rootView, id);
        }
        id = R.id.tv_environment_static_base_url;
        TextView tvEnvironmentStaticBaseUrl = ViewBindings.findChildViewById(rootView, id);
        if (tvEnvironmentStaticBaseUrl == null) {
            return missing(rootView, id);
        }
        return new ItemviewEnvironmentBinding((LinearLayout) rootView, ivSelected, tvEnvironmentName, tvEnvironmentBaseUrl, tvEnvironmentStaticBaseUrl);
    }

    private static ItemviewEnvironmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
