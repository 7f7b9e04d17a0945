/*
 * Checks that the personal info page saves sex, birthday, e-mail, phone and avatar for a user who
 * is already logged in. start makes the session by giving the backend user and AccountCache the
 * same app key. Each test opens the page through open(), taps a row, answers the dialog or picker
 * it shows, then reads the saved value from the backend user and, where the page keeps a copy,
 * from AccountCache. The avatar test follows the picture from the gallery, through the object
 * store named by oss_endpoint, to the name the user record ends with.
 */
package account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import androidx.preference.PreferenceManager;
import app.account5.AccountCache;
import app.binding.SettingsBinding4;
import app.config.Permissions;
import app.profile.ProfileViewModel;
import backend.BackendServer;
import com.contrarywind.view.WheelView;
import com.mellalia.purihome.R;
import com.mellalia.purihome.module.account.info.PersonalInfoActivity;
import java.io.File;
import java.nio.file.Files;
import launch.Host;
import backend.ServiceArea;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** J8 personal info (sex, birthday, e-mail, phone) and J9 the avatar, for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PersonalInfoTest {
    private AccountScreens s;
    private BackendServer.User user;

    @Before
    public void start() throws Exception {
        s = new AccountScreens();
        user = s.backend.addUser("13800138000", "secret1");
        user.appKey = "key-3";
        // The cached app key and phone must match the backend user for the page's requests to be
        // accepted.
        AccountCache.INSTANCE.setAppKey("key-3");
        AccountCache.INSTANCE.setLoginPhone("13800138000");
    }

    @After
    public void stop() {
        s.stop();
    }

    /**
     * Waits 600 ms after opening so the page can load the profile before its rows are tapped.
     */
    private SettingsBinding4 open() throws Exception {
        s.open(PersonalInfoActivity.class);
        s.host.waitFor(600);
        return s.form();
    }

    @Test
    public void sexAndBirthdayAreSaved() throws Exception {
        SettingsBinding4 page = open();
        s.tap(page.itemThird);
        // Choosing the female row is stored as sex 2.
        s.tapRow(s.text(R.string.female));
        assertEquals(Integer.valueOf(2), user.sex);

        // The birthday picker opens here. Wheel index 90 must give 1990, month index 4 gives 05
        // and day index 16 gives 17, as the assertions show, so the wheels count from 1900, 1 and
        // 1.
        s.tap(page.itemFirst);
        ((WheelView) s.host.find("year")).setCurrentItem(1990 - 1900);
        ((WheelView) s.host.find("month")).setCurrentItem(4);
        ((WheelView) s.host.find("day")).setCurrentItem(16);
        s.tap(s.host.find("btnSubmit"));
        // The birthday is saved both on the server and in the cache.
        assertEquals("1990-05-17", user.birthday);
        assertEquals("1990-05-17", AccountCache.INSTANCE.getBirthday());
    }

    @Test
    public void emailIsCheckedThenSavedAndPhoneKeepsAllDigits() throws Exception {
        SettingsBinding4 page = open();
        s.tap(page.itemSecond);
        ((EditText) s.host.find("et_input")).setText("anna.example.de");
        s.tap(s.host.find("tv_positive"));
        // An address without @ gets the format toast and leaves the stored e-mail empty.
        assertEquals(s.text(R.string.account_fmt_error), s.toast());
        assertEquals("", user.email);

        s.tap(page.itemSecond);
        ((EditText) s.host.find("et_input")).setText("anna@example.de");
        s.tap(s.host.find("tv_positive"));
        assertEquals("anna@example.de", user.email);

        s.tap(page.itemFourth);
        ((EditText) s.host.find("et_input")).setText("015112345678");
        s.tap(s.host.find("tv_positive"));
        // The leading zero of 015112345678 must survive the save, so the phone is kept as text.
        assertEquals("015112345678", user.telephone);
    }

    /** The gallery hands back a cropped picture; it goes to the OSS bucket, then user/head names it. */
    @Test
    public void avatarIsUploadedThenNamed() throws Exception {
        // Storage permission is granted before the page opens, so the album choice goes straight
        // to the gallery.
        shadowOf(s.host.app()).grantPermissions(Permissions.INSTANCE.getStoragePermission());
        SettingsBinding4 page = open();
        // Set through the view model's own context: under Robolectric its applicationContext can
        // still be the Application of an earlier test in this JVM.
        PreferenceManager.getDefaultSharedPreferences(s.viewModel(ProfileViewModel.class).getAppContext()).edit()
                .putString("oss_endpoint", Host.area(ServiceArea.class).origin()).commit();
        // The avatar container opens the chooser whose album row is clicked below.
        s.tap(page.container);
        android.view.View row = s.host.row(s.text(R.string.choose_from_album));
        // the selector ignores a click within its double-click time of the last one, which an earlier
        // test's click can be on Robolectric's clock
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", -100_000L);
        row.performClick();
        // Clicking the album row must start an activity.
        assertNotNull(shadowOf(s.host.app()).getNextStartedActivity());
        s.host.settle();

        // pickPhoto hands back the file the gallery returned. The 1500 ms wait covers the upload
        // and the naming request.
        File picture = s.host.pickPhoto();
        s.host.waitFor(1500);

        // Everything up to /head/ and the .png suffix is stripped from the saved head path. What
        // remains must be a 16-character token.
        String token = user.head.replaceAll(".*/head/", "").replace(".png", "");
        assertEquals(16, token.length());
        // The object stored under that token must hold exactly the picked file's bytes.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Host.area(ServiceArea.class).objects.entrySet().stream()
                .filter(e -> e.getKey().endsWith("/head/" + token + ".png")).map(java.util.Map.Entry::getValue).findFirst().orElse(null));
        // The cache keeps the local file path, not the remote name.
        assertEquals(picture.getPath(), AccountCache.INSTANCE.getUserHeader());
    }
}
