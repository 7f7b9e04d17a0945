/*
 * Picks the picker's slide animation: only bottom gravity (80, Android's Gravity.BOTTOM) gets
 * slide-in or slide-out, and any other gravity returns -1.
 */
package app.picker;

import com.bigkoo.pickerview.R;

public abstract class PickerAnimationHelper {
    public static int getSlideAnimation(int gravity, boolean isEnter) {
        if (gravity != 80) {
            return -1;
        }
        return isEnter ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
    }
}
