/*
 * View binding for a load-more footer whose root is a RefreshFooterView holding a loading
 * indicator and a text view. bind finds both children by id and returns the binding only when both
 * exist; otherwise it throws.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.purihome.R;
import com.mellalia.purihome.widgets.refresh.RefreshFooterView;
import com.wang.avi.AVLoadingIndicatorView;

public final class RefreshFooterBinding implements ViewBinding {
    @NonNull
    private final RefreshFooterView mRootView;

    @NonNull
    public final AVLoadingIndicatorView mProgressView;

    @NonNull
    public final TextView mLoadMoreText;

    private RefreshFooterBinding(@NonNull RefreshFooterView rootView,
                                 @NonNull AVLoadingIndicatorView mProgressView, @NonNull TextView mLoadMoreText) {
        this.mRootView = rootView;
        this.mProgressView = mProgressView;
        this.mLoadMoreText = mLoadMoreText;


    }

    @NonNull
    public static RefreshFooterBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the labeled block keeps id at the first view not found. avi is checked before
        // tvLoadMore.
        missingId:
        {
            id = R.id.avi;
            AVLoadingIndicatorView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.tvLoadMore;
            TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreText == null) {
                break missingId;
            }

            // The root itself is cast, so bind expects the footer view, not its parent.
            return new RefreshFooterBinding((RefreshFooterView) rootView, progressView,
                    loadMoreText);
        }
        // The exception message carries the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RefreshFooterView getRoot() {
        return mRootView;
    }
}
