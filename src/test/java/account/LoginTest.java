/*
 * Drives the login screen against the helper's backend, seeded before each test with two accounts
 * that share one password, the second flagged to change it. Each test goes through the screen's
 * widgets the way a user would, then reads one of two things: the route the login view model
 * posted, or the last toast. For a successful login, AccountCache is also read back to check what
 * was stored. The installer test adds a third account and switches the screen's mode first.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import account.login.LoginViewModel;
import app.account5.AccountCache;
import app.binding.AgreementLoginBinding;
import com.mellalia.purihome.R;
import com.mellalia.purihome.module.account.login.LoginActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** J1: the login screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoginTest {
    /**
     * A new helper is created in start for each test and released in stop, so no screen or backend
     * user carries over between tests.
     */
    private AccountScreens s;

    @Before
    public void start() throws Exception {
        s = new AccountScreens();
        s.backend.addUser("13800138000", "secret1");
        // With this flag set, a correct password routes to the change-password page instead of
        // home, as forcedChangeOpensChangePassword checks.
        s.backend.addUser("13900139000", "secret1").mustChangePassword = true;
        // Users are added before the activity opens, so the first login already finds them.
        s.open(LoginActivity.class);
    }

    @After
    public void stop() {
        s.stop();
    }

    /**
     * Fills both fields and always ticks the agreement box, so only the account and password
     * decide the outcome. Returns the path of the router's current value; tests that expect a
     * toast ignore it.
     */
    private String login(String account, String password) throws Exception {
        AgreementLoginBinding form = s.form();
        LoginViewModel vm = s.viewModel(LoginViewModel.class);
        form.clearEditText.setText(account);
        form.passwordEditText.setText(password);
        form.checkAgreement.setChecked(true);
        s.tap(form.submitButton);
        return AccountScreens.path(vm.getRouter().getValue());
    }

    @Test
    public void rightPasswordOpensHome() throws Exception {
        assertEquals("/main/home", login("13800138000", "secret1"));
        assertEquals("13800138000", AccountCache.INSTANCE.getLoginPhone());
        // A successful login leaves a non-empty app key in the cache, besides the phone it logged
        // in with.
        assertTrue(!AccountCache.INSTANCE.getAppKey().isEmpty());
    }

    @Test
    public void wrongPasswordAndUnknownUserAreToasted() throws Exception {
        login("13800138000", "wrong12");
        assertEquals(s.text(R.string.password_error), s.toast());
        // 13700137000 was never added in start, so the backend answers with an unknown user.
        login("13700137000", "secret1");
        assertEquals(s.text(R.string.user_not_exist), s.toast());
    }

    @Test
    public void forcedChangeOpensChangePassword() throws Exception {
        assertEquals("/account/changePwd", login("13900139000", "secret1"));
    }

    @Test
    public void linksOpenRegisterAndForgottenPassword() throws Exception {
        // All three language choices must be on screen, and the password field's hint must be the
        // expected resource text.
        assertTrue(s.host.visibleTexts().containsAll(java.util.Arrays.asList(s.text(R.string.simple_chinese), s.text(R.string.english), s.text(R.string.deutsch))));
        assertEquals(s.text(R.string.bd_password), String.valueOf(s.<AgreementLoginBinding>form().passwordEditText.getHint()));
        LoginViewModel vm = s.viewModel(LoginViewModel.class);
        s.tap(s.host.findText(s.text(R.string.bd_register)));
        assertEquals("/account/register", AccountScreens.path(vm.getRouter().getValue()));
        // Going back returns to the login screen, so the second link is tapped on it and read
        // through the same view model's router.
        s.host.back();
        s.tap(s.host.findText(s.text(R.string.bd_forget_password)));
        assertEquals("/account/forget", AccountScreens.path(vm.getRouter().getValue()));
    }

    @Test
    public void inputChecks() throws Exception {
        // A five-digit account fails the format check. Then a five-character password gets the
        // length toast, while the seven-character secret1 passes it.
        login("12345", "secret1");
        assertEquals(s.text(R.string.account_fmt_error), s.toast());
        login("13800138000", "12345");
        assertEquals(s.text(R.string.not_enough_password), s.toast());
    }

    @Test
    public void installerLoginIsRefusedToUsersAndFetchesTheInstallersMenus() throws Exception {
        s.backend.addUser("13600136000", "secret1").installer = true;
        // Installer mode is switched on before logging in, so the ordinary account 13800138000 is
        // refused with the not_installer toast.
        s.tap(s.host.findText(s.text(R.string.im_installer)));
        login("13800138000", "secret1");
        assertEquals(s.text(R.string.not_installer), s.toast());
        assertEquals("/main/home", login("13600136000", "secret1"));
        // An installer login stores user type 1 in the cache.
        assertEquals(1, AccountCache.INSTANCE.getUserType());
        s.host.start(new android.content.Intent(s.host.app(), com.mellalia.purihome.module.home.HomeActivity.class));
        // Gives HomeActivity time to fetch the installer's menus before the permission list is
        // compared.
        s.host.waitFor(500);
        assertEquals(java.util.List.of("routes.client.clientTitle", "routes.powerStation.operation.addStation"),
                com.mellalia.purihome.utils.PermissionState.INSTANCE.getPermissions().getValue());
    }
}
