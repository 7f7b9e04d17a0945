package app.callback;

/**
 * A SwipeToLoadLayout refresh listener that hands the refresh to a binding with the source id the
 * binding gave it (the data-binding compiler's generated listener).
 */
public final class RefreshListener implements ActionCallback {
    final RefreshCallback mListener;
    final int mSourceId;

    public RefreshListener(RefreshCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener.onClick(mSourceId);
    }

    public interface RefreshCallback {
        void onClick(int sourceId);
    }
}
