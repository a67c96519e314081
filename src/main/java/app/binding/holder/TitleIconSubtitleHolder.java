package app.binding.holder;

import android.widget.ImageView;
import android.widget.TextView;

public final class TitleIconSubtitleHolder {
    public final TextView subtitle;
    public final TextView title;
    public final ImageView icon;

    /**
     * The constructor takes its arguments in the order title, icon, subtitle, which differs from
     * the field order.
     */
    public TitleIconSubtitleHolder(TextView textView, ImageView imageView, TextView textView2) {
        this.title = textView;
        this.icon = imageView;
        this.subtitle = textView2;
    }
}
