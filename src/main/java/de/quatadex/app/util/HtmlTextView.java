package de.quatadex.app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import de.quatadex.app.R;

/**
 * TextView that shows HTML, either from a layout attribute or from setHtml, with leading and
 * trailing whitespace removed.
 */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only index 0 of the obtained attributes is read. If the attribute is absent, the string
        // is null and the text is left unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.html}, 0, 0);
        String HTML = typedArray.getString(0);
        typedArray.recycle();
        if (HTML != null)
            setHtml(HTML);
    }

    public void setHtml(String HTML) {
        CharSequence text = Html.fromHtml(HTML);

        // trim leading and trailing whitespace
        int start = 0;
        int end = text.length();

        // If the converted text is all whitespace, start reaches end and the text is set to empty.
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }

        setText(text.subSequence(start, end));
    }
}
