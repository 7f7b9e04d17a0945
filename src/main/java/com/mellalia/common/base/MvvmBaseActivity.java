/*
 * Binds a layout, then watches three LiveData streams of the view model. Router cards drive
 * navigation, notifier texts become toasts, and loader flags show or hide one reusable loading
 * dialog. All of these are observed with this activity as lifecycle owner, so they only arrive
 * while it is active.
 */
package com.mellalia.common.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.mellalia.common.R;
import com.mellalia.common.arch.NavCard;

import app.base3.BaseViewModel;

/**
 * A screen on a data-bound layout with its view model: the view model's router opens the next
 * screen (a null card closes this one, "set_result" hands a result back), its notifier shows a
 * toast and its loader the loading dialog.
 */
public abstract class MvvmBaseActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseActivity {

    protected B mBinding;
    private Dialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract VM getViewModel();

    public B getBinding() {
        return mBinding;
    }

    @Override
    protected void initBinding() {
        // This runs inside BaseActivity.onCreate before init, so getViewModel must already return
        // a usable view model at this point.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.setLifecycleOwner(this);
        VM viewModel = getViewModel();
        viewModel.getRouter().observe(this, this::onNavigation);
        viewModel.getNotifier().observe(this, this::showToast);
        viewModel.getLoader().observe(this, loading -> {
            if (Boolean.TRUE.equals(loading)) showLoading(); else dismissLoading();
        });
    }

    private void onNavigation(NavCard card) {
        if (card == null) {
            finishActivity();
            return;
        }
        Postcard postcard = card.getPostcard();
        // A "set_result" card carries no destination: result_code, which reads as 0
        // (RESULT_CANCELED) when missing, and result_data become this activity's result before it
        // closes.
        if ("set_result".equals(postcard.getPath())) {
            setResult(postcard.getExtras().getInt("result_code"), postcard.getExtras().getParcelable("result_data"));
            finishActivity();
            return;
        }
        // Both animations at -1 mean the card set no transition, so the default right-to-left
        // slide is applied.
        if (postcard.getEnterAnim() == -1 && postcard.getExitAnim() == -1) {
            postcard.withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left);
        }
        navigate(postcard, card.getRequest());
    }

    /**
     * Subclasses can override this to change how a card is opened; requestCode comes from the
     * card.
     */
    protected void navigate(Postcard postcard, int requestCode) {
        postcard.navigation(this, requestCode);
    }

    protected void showLoading() {
        // Created on first use and kept; its window background is made fully transparent so only
        // the loading layout shows.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.loading);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            }
            loadingDialog.setContentView(R.layout.view_layout_loading);
        }
        loadingDialog.show();
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the dialog's window is not left attached once the activity is gone.
        dismissLoading();
        super.onDestroy();
    }
}
