/*
 * Checks what App does at start before the licence is agreed and after initializeApp runs, and the
 * first route LaunchViewModel posts when no login is stored. The local server is set before Host
 * builds the app, so the server region already names 127.0.0.1.
 */
package com.mellalia.purihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.launch.LaunchViewModel;
import app.location.AppInitializer;
import com.mellalia.common.arch.NavCard;
import com.mellalia.purihome.utils.RegionManager;
import io.flutter.embedding.engine.FlutterEngineCache;
import launch.Host;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The app's start: what App sets up, and where LaunchViewModel sends the user. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartTest {
    private App app;

    @Before
    public void start() throws Exception {
        Host.pointAtLocalServer(Host.dataDir());
        // Host.app() returns the base Application. The cast gives access to initializeApp.
        app = (App) new Host().app();
    }

    @Test
    public void engineAndPushWaitForTheAgreement() {
        // No agreement is stored yet, so the Flutter engine must not be cached under
        // "dm_engine_id".
        assertFalse(AppInitializer.INSTANCE.getBoolean("license_policy_allow", false));
        assertNull(FlutterEngineCache.getInstance().get("dm_engine_id"));
        assertTrue(RegionManager.INSTANCE.getServerRegion().getServerUrl().startsWith("http://127.0.0.1:"));

        // initializeApp is the step that creates and caches the engine, so only after it does the
        // lookup return one.
        app.initializeApp();
        assertNotNull(FlutterEngineCache.getInstance().get("dm_engine_id"));
    }

    @Test
    public void withoutAnAppKeyTheLoginOpens() {
        LaunchViewModel viewModel = new LaunchViewModel(app);
        // The cache has no app key, so checkAutoLogin routes straight to login.
        viewModel.checkAutoLogin();
        NavCard card = viewModel.getRouter().getValue();
        assertEquals("/account/login", card.getPostcard().getPath());
        // The login page gets an empty account rather than a missing one.
        assertEquals("", card.getPostcard().getExtras().getString("extra_data_account"));
    }
}
