package widget;

import android.view.View;

/**
 * Told when a switch's checked state changes through a tap.
 */
public interface OnCheckChangeListener {
    void onCheckChanged(View view, boolean checked);
}
