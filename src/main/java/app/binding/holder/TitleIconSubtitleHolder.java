package app.binding.holder;

import android.widget.ImageView;
import android.widget.TextView;

public final class TitleIconSubtitleHolder {
    public final TextView forceLogOutTxtContent;
    public final TextView forceLogOutBtnRegister;
    public final ImageView forceLogOutIcClose;

    /**
     * The constructor takes its arguments in the order register button, close icon, content text,
     * which differs from the field order.
     */
    public TitleIconSubtitleHolder(TextView textView, ImageView imageView, TextView textView2) {
        this.forceLogOutBtnRegister = textView;
        this.forceLogOutIcClose = imageView;
        this.forceLogOutTxtContent = textView2;
    }
}
