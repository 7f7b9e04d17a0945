/*
 * Application subclass that, after MultiDexApplication's own setup, initialises ARouter and then
 * AppInitializer once per process start.
 */
package com.mellalia.common.base;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;

import app.location.AppInitializer;

public class BaseApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        //阿里路由
        ARouter.init(this);

        //系统应用唯一初始化的类对象
        AppInitializer.INSTANCE.init(this);
    }
}
