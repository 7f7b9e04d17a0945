/*
 * Runs a screen's set-up in one fixed sequence of empty hooks that subclasses override as needed,
 * and optionally ties the screen to the default EventBus for its lifetime. Events arrive on the
 * main thread through a public subscriber that forwards them to an overridable handler. Toast
 * helpers drop empty input.
 */
package com.mellalia.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mellalia.common.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.location.ToastUtils;

/**
 * Base of every screen: onCreate runs the hooks in a fixed order, initBinding sets the content
 * view, and EventBus messages reach onEventBusListener while the activity lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initBinding runs before init and the view hooks, so any hook that touches views can rely
        // on the content view already being set.
        super.onCreate(savedInstanceState);
        initImmersionBar();
        initBinding();
        init();
        initView();
        initViews();
        setupViews();
        initFragment();
        setupFragment();
        showFragment();
        initListeners();
        initData();
        observeData();
        // Registering comes after every hook, so a delivered message finds the views and data
        // already set up; a subclass opts in by returning true.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Uses the same flag as onCreate, so only a registered activity is unregistered, and this
        // happens before the activity is torn down.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Sets the content view; a subclass without a layout of its own does it here. */
    protected void initBinding() {
    }

    protected void initImmersionBar() {
    }

    protected void init() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void initFragment() {
    }

    protected void setupFragment() {
    }

    protected void showFragment() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void observeData() {
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Must stay public for EventBus to find it; the MAIN thread mode lets the handler touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage<?> message) {
        onEventBusListener(message);
    }

    protected void onEventBusListener(EventMessage<?> message) {
    }

    protected void finishActivity() {
        finish();
    }

    protected void showToast(String message) {
        // A null or empty message shows nothing.
        if (message != null && !message.isEmpty()) {
            ToastUtils.show(this, message);
        }
    }

    protected void showToastResId(int resId) {
        // A resource id of 0 is treated as no message.
        if (resId != 0) {
            ToastUtils.show(this, resId);
        }
    }
}
