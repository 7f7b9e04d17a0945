/*
 * Removes the long-click listeners from the items of a toolbar's action menu. A null toolbar is
 * ignored.
 */
package app.location;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarUtils {

    public static void clearMenuLongClicks(final Toolbar toolbar) {
        if (toolbar == null) return;
        // Run later with post, so the menu item views the toolbar adds after this call are in
        // place when the loop runs.
        toolbar.post(
                new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < toolbar.getChildCount(); i++) {
                            View child = toolbar.getChildAt(i);
                            if (child instanceof ActionMenuView) {
                                ActionMenuView menuView = (ActionMenuView) child;
                                for (int j = 0; j < menuView.getChildCount(); j++) {
                                    menuView.getChildAt(j).setOnLongClickListener(null);
                                }
                                // Only the first ActionMenuView found is cleared.
                                break;
                            }
                        }
                    }
                });
    }

}
