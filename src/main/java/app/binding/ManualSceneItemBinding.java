/*
 * Wraps an inflated item_manual_scene view, a CardView with an icon row and title, subtitle and
 * execute texts, in typed fields. Inflation or binding fails fast if a required child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mellalia.purihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ManualSceneItemBinding implements ViewBinding {
    private final CardView rootView;
    public final LinearLayout llIcons;
    public final TextView tvExecute;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    private ManualSceneItemBinding(CardView rootView2, LinearLayout llIcons2, TextView tvExecute2, TextView tvSubtitle2, TextView tvTitle2) {
        this.rootView = rootView2;
        this.llIcons = llIcons2;
        this.tvExecute = tvExecute2;
        this.tvSubtitle = tvSubtitle2;
        this.tvTitle = tvTitle2;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching and then adds the view itself, so attachToParent true needs a
     * non-null parent. Both paths return the binding built by bind.
     */
    public static ManualSceneItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_manual_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn, and i always holds the id of the latest lookup. A
     * failed lookup's exception therefore names that id. The root must be a CardView or the cast
     * fails.
     */
    public static ManualSceneItemBinding bind(View rootView2) {
        int i = R.id.llIcons;
        LinearLayout llIcons2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, i);
        if (llIcons2 != null) {
            i = R.id.tvExecute;
            TextView tvExecute2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
            if (tvExecute2 != null) {
                i = R.id.tvSubtitle;
                TextView tvSubtitle2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                if (tvSubtitle2 != null) {
                    i = R.id.tvTitle;
                    TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                    if (tvTitle2 != null) {
                        return new ManualSceneItemBinding((CardView) rootView2, llIcons2, tvExecute2, tvSubtitle2, tvTitle2);
                    }
                }
            }
        }
        // Reached when any lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
