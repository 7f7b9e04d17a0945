/*
 * Robolectric tests of the first screen the launcher opens. Each test points the app at a local
 * server, builds the app through Host and registers routes, in that order. The tests then check
 * two results: the "license_policy_allow" flag that Agree and Disagree leave in AppInitializer,
 * and the route that LaunchViewModel posts. The last test seeds a stored login and a backend
 * advert, and follows the app from the advert screen to home.
 */
package com.mellalia.purihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import app.launch.LaunchViewModel;
import app.location.AppInitializer;
import com.mellalia.purihome.module.home.HomeActivity;
import com.mellalia.purihome.module.other.advertise.AdvertiseActivity;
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
    /**
     * A new Host is made for each test, so each test gets its own launcher activity and view
     * stack.
     */
    private Host host;

    @Before
    public void start() throws Exception {
        // Runs before Host builds the app, so the app's server address comes from the local server
        // and not the default.
        Host.pointAtLocalServer(Host.dataDir());
        host = new Host();
        host.app();
        // Runs once the app exists, so route paths such as "/account/login" resolve when a screen
        // navigates.
        Host.registerRoutes();
    }

    @Test
    public void firstStartShowsTheAgreementAndAgreeOpensLogin() throws Exception {
        Activity splash = host.startLauncher();
        assertTrue(splash instanceof SplashActivity);
        List<String> texts = host.visibleTexts();
        // The visible texts are passed as the failure message, so a missing Agree button shows
        // what was on screen instead.
        assertTrue(texts.toString(), texts.contains(host.app().getString(R.string.agree)));

        // For the same activity, ViewModelProvider returns the instance the splash already
        // created, so the router value read below is the one the splash posted.
        LaunchViewModel launch = new ViewModelProvider((SplashActivity) splash).get(LaunchViewModel.class);
        host.tap(host.find("btn_positive"));
        // Agree stores the flag, so a later start skips the dialog.
        assertTrue(AppInitializer.INSTANCE.getBoolean("license_policy_allow", false));
        // With no stored login, agreeing routes to the login page.
        assertEquals("/account/login", launch.getRouter().getValue().getPostcard().getPath());
    }

    @Test
    public void laterStartSkipsTheAgreement() throws Exception {
        // Set before the activity is created, so the splash reads it in onCreate.
        AppInitializer.INSTANCE.putBoolean("license_policy_allow", true);
        SplashActivity splash = org.robolectric.Robolectric.buildActivity(SplashActivity.class).create().get();
        LaunchViewModel launch = new ViewModelProvider(splash).get(LaunchViewModel.class);
        assertEquals("/account/login", launch.getRouter().getValue().getPostcard().getPath());
        // No positive button in the view tree means the agreement dialog was never shown.
        assertNull(splash.findViewById(R.id.btn_positive));
    }

    @Test
    public void disagreeLeavesTheApp() throws Exception {
        host.startLauncher();
        host.tap(host.find("btn_negative"));
        // Disagree finishes the splash and leaves no activity on top.
        assertNull(host.top());
        assertFalse(AppInitializer.INSTANCE.getBoolean("license_policy_allow", false));
    }

    @Test
    public void aStoredLoginShowsTheBackendsAdvertThenHome() throws Exception {
        AppInitializer.INSTANCE.putBoolean("license_policy_allow", true);
        // An app key plus a phone and password in AccountCache make the start take the
        // stored-login path instead of opening the login page.
        Host.backend().addUser("advert@example.org", "secret1");
        app.account5.AccountCache.INSTANCE.setAppKey("from-last-start");
        app.account5.AccountCache.INSTANCE.setLoginPhone("advert@example.org");
        app.account5.AccountCache.INSTANCE.setLoginPassword("secret1");
        Host.backend().advert = Host.area(backend.ServiceArea.class).advert();
        // The backend and AccountCache are shared with later tests, so the finally block resets
        // the advert and the cache even when an assertion fails.
        try {
            host.startLauncher();
            // Polls at most 50 × 100 ms, about 5 s, for the advert screen to open.
            for (int i = 0; i < 50 && !(host.top() instanceof AdvertiseActivity); i++) host.waitFor(100);
            assertTrue(String.valueOf(host.top()), host.top() instanceof AdvertiseActivity);
            host.waitFor(500);
            // The first child of the content frame is the advert's root view. A background on it
            // means the picture has arrived.
            View advert = ((android.view.ViewGroup) host.top().findViewById(android.R.id.content)).getChildAt(0);
            assertNotNull("the advert's picture", advert.getBackground());
            // 4000 ms covers the advert's countdown before it moves on to home.
            host.waitFor(4000);
            assertTrue("home after the count", host.top() instanceof HomeActivity);
        } finally {
            Host.backend().advert = null;
            app.account5.AccountCache.INSTANCE.clear();
        }
    }
}
