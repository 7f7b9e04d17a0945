package com.mellalia.purihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import app.location.AppInitializer;
import com.mellalia.purihome.module.other.splash.SplashActivity;
import java.util.List;
import launch.Host;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The start job: the licence dialog on a first start, what Agree and Disagree do. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SplashTest {
    private Host host;

    @Before
    public void start() throws Exception {
        Host.pointAtLocalServer(Host.dataDir());
        host = new Host();
        host.app();
        Host.registerRoutes();
    }

    @Test
    public void firstStartShowsTheAgreementAndAgreeOpensLogin() throws Exception {
        Activity splash = host.startLauncher();
        assertTrue(splash instanceof SplashActivity);
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains(host.app().getString(R.string.agree)));

        host.tap(host.find("btn_positive"));
        assertTrue(AppInitializer.INSTANCE.getBoolean("license_policy_allow", false));
        assertEquals("com.mellalia.purihome.module.account.login.LoginActivity", host.top().getClass().getName());
    }

    @Test
    public void laterStartSkipsTheAgreement() throws Exception {
        AppInitializer.INSTANCE.putBoolean("license_policy_allow", true);
        host.startLauncher();
        assertEquals("com.mellalia.purihome.module.account.login.LoginActivity", host.top().getClass().getName());
    }

    @Test
    public void disagreeLeavesTheApp() throws Exception {
        host.startLauncher();
        host.tap(host.find("btn_negative"));
        assertNull(host.top());
        assertFalse(AppInitializer.INSTANCE.getBoolean("license_policy_allow", false));
    }
}
