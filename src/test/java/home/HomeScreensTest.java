/*
 * Drives a signed-in user's screens under Robolectric through Host, which starts activities, keeps
 * a back stack, replays taps and reads the shown texts: settings, language, about us, advert, web
 * page, home, and push messages. Before each test the app's preferences are pointed at the local
 * backend, ARouter's route tables are registered and a login is saved in AccountCache. That login
 * is cleared again after each test. Most tests open a screen, tap, then assert on the top
 * activity, its intent extras, visible texts or what the router recorded.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import app.location.AppInitializer;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import app.account5.AccountCache;
import app.location.AppInitializer;
import android.app.Notification;
import android.app.NotificationManager;
import com.mellalia.purihome.alipush.DHMessageReceiver;
import com.mellalia.purihome.model.Push;
import com.mellalia.purihome.module.home.HomeActivity;
import app.webbridge2.ServiceWebBridge;
import backend.BackendServer;
import com.google.gson.Gson;
import com.mellalia.purihome.model.Web;
import com.mellalia.purihome.model.net.Advertise;
import com.mellalia.purihome.model.net.Login;
import com.mellalia.purihome.module.locale.language.LanguageActivity;
import com.mellalia.purihome.module.other.aboutus.AboutUsActivity;
import com.mellalia.purihome.module.other.advertise.AdvertiseActivity;
import com.mellalia.purihome.module.other.setting.SettingActivity;
import com.mellalia.purihome.module.webview.WebActivity;
import launch.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import ui.nav.NavigationViewModel;

/** Settings, language, about us, advert and web page, used as a signed-in user uses them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HomeScreensTest {
    private BackendServer backend;
    /**
     * A new Host per test resets the androidx view model factory and EventBus default bus statics,
     * since Robolectric makes a new Application for each test.
     */
    private final Host host = new Host();

    @Before
    public void start() throws Exception {
        // Must run before host.app(): it writes the preference file the Application reads, and
        // only adds device_ap_host when the file already exists.
        Host.pointAtLocalServer(Host.dataDir());
        backend = Host.backend();
        // With lazy loading on, this first call creates the Application, after its preferences are
        // in place.
        host.app();
        // Runs after the Application exists because it stores that Application in ARouter's static
        // context.
        Host.registerRoutes();
        // app_key k1 is what the logout test watches, and dmPhone 4001234567 is the number the
        // about-us and bridge tests look for.
        AccountCache.INSTANCE.saveLogin(new Gson().fromJson("{\"app_key\":\"k1\",\"majordomo_phone\":[],"
                + "\"dmPhone\":\"4001234567\",\"dmWebsite\":\"www.example.test\",\"user_id\":\"u1\"}", Login.class));
    }

    @After
    public void stop() {
        // AccountCache is a singleton, so without this a login would carry into the next test.
        AccountCache.INSTANCE.clear();
    }

    private Activity open(Class<? extends Activity> cls) throws Exception {
        // Host.start settles after starting, so the returned activity is whatever ended on top,
        // not always an instance of cls.
        return host.start(new Intent(host.app(), cls));
    }

    @Test
    public void settingsRowsOpenTheirRoutesAndLogoutAsksFirst() throws Exception {
        Activity settings = open(SettingActivity.class);
        NavigationViewModel vm = new ViewModelProvider((SettingActivity) settings).get(NavigationViewModel.class);
        host.tap(host.find("itemSecurity"));
        // Routed rows are checked by the path posted to the navigation view model rather than by a
        // started screen.
        assertEquals("/account/accountSecurity", vm.getRouter().getValue().getPostcard().getPath());
        host.back();
        host.tap(host.find("itemPrivacy"));
        assertTrue(host.top() instanceof WebActivity);
        Web web = host.top().getIntent().getParcelableExtra("web_extra");
        // help_url was set by pointAtLocalServer to the service area's origin, so the privacy page
        // must live under that origin plus /doc/app/.
        assertTrue(web.getUrl(), web.getUrl().startsWith(AppInitializer.INSTANCE.getString("help_url", "") + "/doc/app/"));
        host.back();
        host.tap(host.find("itemLanguage"));
        assertTrue(host.top() instanceof LanguageActivity);
        host.back();

        host.tap(host.find("btnLogout"));
        assertTrue(host.visibleTexts().contains("Log out of this account?"));
        // The key is still k1 while the confirmation shows; only the positive button empties it.
        assertEquals("k1", AccountCache.INSTANCE.getAppKey());
        host.tap(host.find("tv_positive"));
        assertEquals("", AccountCache.INSTANCE.getAppKey());
        assertEquals("/account/login", vm.getRouter().getValue().getPostcard().getPath());
    }

    @Test
    public void languageSwitchChangesTexts() throws Exception {
        open(LanguageActivity.class);
        // The text's parent is tapped as the row that takes the click.
        host.tap((android.view.View) host.findText("Deutsch").getParent());
        // The tap's settle ran applyAppLocales, which set the "+de" qualifier and recreated the
        // shown screen.
        assertEquals("de", host.app().getSystemService(android.app.LocaleManager.class).getApplicationLocales().toLanguageTags());
        // A screen opened after the switch inflates with the German resources.
        Activity settings = open(SettingActivity.class);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("Sprache"));
        assertEquals("Abmelden", settings.getString(com.mellalia.purihome.R.string.bd_logout));
    }

    @Test
    public void aboutUsShowsVersionAndPhoneAndDials() throws Exception {
        open(AboutUsActivity.class);
        assertTrue(host.visibleTexts().contains("Version 1.7.5"));
        assertTrue(host.visibleTexts().contains("4001234567"));
        // Granted beforehand, since this test never answers a permission request.
        shadowOf(host.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.tap(host.find("kefuLayout"));
        // performClick without settle on purpose: settle takes the next started intent and drops
        // one for another app, so the call intent would be gone before it is read.
        host.find("tv_positive").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }

    @Test
    public void advertiseShowsAndATapOpensTheWebPage() throws Exception {
        Intent intent = new Intent(host.app(), AdvertiseActivity.class)
                .putExtra("advertise", new Advertise(null, "Offer", "http://127.0.0.1:1/offer.html"));
        Activity ad = host.start(intent);
        host.back();
        // Host.back calls onBackPressed; the advert stays open.
        assertFalse("back is ignored on the advert", ad.isFinishing());
        // Child 0 of the content frame is the root of the advert's own layout.
        host.tap(((android.view.ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(host.top() instanceof WebActivity);
        WebView view = ((app.binding.WebPageBinding4) ((WebActivity) host.top()).getBinding()).webView.getWebView();
        // Robolectric's web view shadow records the last URL given to it.
        assertEquals("http://127.0.0.1:1/offer.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void theWebBridgeCallsCustomerService() throws Exception {
        WebActivity web = (WebActivity) host.start(new Intent(host.app(), WebActivity.class)
                .putExtra("web_extra", new Web("Help", "http://127.0.0.1:1/help.html")));
        // The bridge is called directly instead of through a page's script, so the main looper is
        // idled by hand for what it posts.
        new ServiceWebBridge(web).postMessage("{\"type\":\"CONTACT_SERVICE\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.visibleTexts().contains("4001234567"));
    }

    /**
     * A URL-type push whose event carries the title and page; shared by the logged-in and
     * logged-out push tests.
     */
    private static final String URL_PUSH = "{\"type\":\"URL\",\"msg\":\"Half price filters\","
            + "\"event\":{\"title\":\"Offer\",\"url\":\"http://127.0.0.1:1/offer.html\"}}";

    private Activity openHome(Intent intent) throws Exception {
        shadowOf(host.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppInitializer.INSTANCE.putBoolean("home_location_request", false);
        // setClass keeps the caller's extras, so a push extra reaches HomeActivity.
        return host.start(intent.setClass(host.app(), HomeActivity.class));
    }

    @Test
    public void homeShowsItsTabsAndBackTwiceLeaves() throws Exception {
        Activity home = openHome(new Intent());
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.List.of("Devices", "Smart", "Me")));
        host.back();
        // The first back only shows a toast; the second finishes home.
        assertEquals("Press back again to exit", Host.lastToast());
        assertFalse(home.isFinishing());
        host.back();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aPushOpenedWhileLoggedInGoesToItsPage() throws Exception {
        // Opening home with a URL push sends the user straight on to its web page.
        openHome(new Intent().putExtra("extra_data_push", Push.parsePush(URL_PUSH)));
        assertTrue(host.top() instanceof WebActivity);
        Web web = host.top().getIntent().getParcelableExtra("web_extra");
        assertEquals("http://127.0.0.1:1/offer.html", web.getUrl());
    }

    @Test
    public void aPushWhileLoggedOutPostsANotificationOnChannel100() throws Exception {
        shadowOf(host.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // An empty app key means logged out, so the receiver posts a notification instead of
        // opening a page.
        AccountCache.INSTANCE.setAppKey("");
        new DHMessageReceiver().onReceive(host.app(), new Intent().putExtra("content", URL_PUSH));
        java.util.List<Notification> posted = shadowOf(host.app().getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("100", posted.get(0).getChannelId());
        assertEquals("Offer", shadowOf(posted.get(0)).getContentTitle().toString());
        // The notification's content intent targets WebActivity, the screen a URL push opens.
        assertEquals(WebActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aSceneLogPushConfirmedBringsHomeBackOnTheLogs() throws Exception {
        Activity home = openHome(new Intent());
        new DHMessageReceiver().onReceive(host.app(), new Intent().putExtra("content",
                "{\"type\":\"SCENELOG\",\"msg\":\"Night ran\",\"event\":{\"title\":\"Scene run\"}}"));
        // onReceive ran outside Host, so settle starts and drops what it asked for.
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.List.of("Scene run", "Night ran")));
        host.tap(host.findText("Confirm"));
        // Identity, not class: a second HomeActivity instance would fail here.
        assertTrue("the same home comes back", host.top() == home);
        // The logs page is a child fragment of the smart tab, so both fragment managers are
        // walked.
        for (androidx.fragment.app.Fragment tab : ((HomeActivity) home).getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof app.smart.SmartTabFragment)) continue;
            for (androidx.fragment.app.Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof obnotix.ObnoTixFragment) {
                    assertTrue("the logs page shows", page.isResumed());
                    return;
                }
            }
        }
        // Reached only when no resumed check returned above.
        throw new AssertionError("the smart tab's logs page never opened");
    }
}
