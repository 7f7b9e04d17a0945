package u5;

import android.widget.CompoundButton;

/**
 * A CompoundButton's OnCheckedChangeListener that hands the change to a binding with the source id
 * the binding gave it (the data-binding compiler's generated OnCheckedChangeListener).
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedCallback mListener;
    final int mSourceId;

    public CheckedChangeListener(CheckedCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener.onCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckedCallback {
        void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
