package callback;

import android.widget.CompoundButton;

/**
 * Check-change listener that a binding gives each of its switches. It reports the change to the
 * binding with the id the binding chose for that switch.
 */
public final class PrivacyToggleListener implements CompoundButton.OnCheckedChangeListener {

    public interface Listener {
        void onCheckedChanged(int sourceId, boolean isChecked);
    }

    final Listener mListener;
    final int mSourceId;

    public PrivacyToggleListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mListener.onCheckedChanged(mSourceId, isChecked);
    }
}
