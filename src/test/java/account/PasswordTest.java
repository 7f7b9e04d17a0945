/*
 * Covers registration, password reset by SMS code and password change, each by opening its
 * activity and driving the form. The same account is seeded before every test and kept in user, so
 * resets and changes can be checked against the password hash the backend stores. Each form is
 * first submitted with one bad input, and the toast is checked, before the valid submission.
 * changePassword first fills AccountCache and the user's app key with the same value to act as a
 * logged-in session.
 */
package account;

import static org.junit.Assert.assertEquals;

import app.account5.AccountCache;
import app.binding.LoginFormBinding2;
import app.binding.PasswordFormBinding;
import app.binding.RegisterFormBinding;
import backend.BackendServer;
import com.mellalia.common.widgets.CountdownView;
import com.mellalia.purihome.R;
import com.mellalia.purihome.module.account.forget.ForgetPwdActivity;
import com.mellalia.purihome.module.account.password.ChangePwdActivity;
import com.mellalia.purihome.module.account.register.RegisterActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** J2 register, J3 forgotten password, J6 change password. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PasswordTest {
    private AccountScreens s;
    /**
     * Kept so forgottenPasswordIsResetWithTheSmsCode and changePassword can read the stored
     * passwordMd5 after the form is submitted.
     */
    private BackendServer.User user;

    @Before
    public void start() throws Exception {
        s = new AccountScreens();
        user = s.backend.addUser("13800138000", "secret1");
    }

    @After
    public void stop() {
        s.stop();
    }

    @Test
    public void registerByEmail() throws Exception {
        s.open(RegisterActivity.class);
        RegisterFormBinding form = s.form();
        // Switching between the phone and e-mail tabs changes the shared account field's hint; the
        // e-mail tab stays selected for the submissions below.
        s.tap(s.host.findText(s.text(R.string.tel_number_register)));
        assertEquals(s.text(R.string.enter_phone), form.accountInput.getHint().toString());
        s.tap(s.host.findText(s.text(R.string.email_register)));
        assertEquals(s.text(R.string.enter_email), form.accountInput.getHint().toString());
        form.agreementPolicy.setChecked(true);
        form.accountInput.setText("new@mail.example");
        form.passwordInput.setText("secret1");
        // The confirmation differs from the password, so the first submit must stop at the
        // mismatch toast. The same form is then corrected and sent again.
        form.confirmPasswordInput.setText("secret2");
        s.tap(form.submitButton);
        assertEquals(s.text(R.string.password_confirm_diff), s.toast());

        form.confirmPasswordInput.setText("secret1");
        s.tap(form.submitButton);
        assertEquals(s.text(R.string.email_register_success), s.toast());
        // The new account is stored in the backend under the e-mail address itself.
        assertEquals(true, s.backend.users.containsKey("new@mail.example"));
    }

    @Test
    public void registeringAnExistingAccountIsRefused() throws Exception {
        // The e-mail account already exists before the page opens, so an otherwise valid form gets
        // the user_exist toast.
        s.backend.addUser("old@mail.example", "secret1");
        s.open(RegisterActivity.class);
        RegisterFormBinding form = s.form();
        form.agreementPolicy.setChecked(true);
        form.accountInput.setText("old@mail.example");
        form.passwordInput.setText("secret1");
        form.confirmPasswordInput.setText("secret1");
        s.tap(form.submitButton);
        assertEquals(s.text(R.string.user_exist), s.toast());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        s.open(ForgetPwdActivity.class);
        LoginFormBinding2 form = s.form();
        form.accountInput.setText("13800138000");
        CountdownView countdown = find(form);
        assertEquals(s.text(R.string.accui_get_code), countdown.getText().toString());
        // Tapping the countdown asks the backend for a code; lastCode then reads the one sent to
        // this phone.
        s.tap(countdown);
        String code = s.backend.lastCode("13800138000");
        // The code field has no binding, so it is taken by position as the root layout's second
        // child.
        android.widget.EditText codeInput = (android.widget.EditText) ((android.view.ViewGroup) form.getRoot()).getChildAt(1);
        form.passwordInput.setText("newpass1");
        form.confirmInput.setText("newpass1");

        // Picks whichever of 0000 and 1111 differs from the real code, so this first submit is
        // always wrong and must show code_error.
        codeInput.setText(code.equals("0000") ? "1111" : "0000");
        s.tap(form.loginButton);
        assertEquals(s.text(R.string.code_error), s.toast());

        codeInput.setText(code);
        s.tap(form.loginButton);
        assertEquals(s.text(R.string.set_pwd_success), s.toast());
        // After the reset, the backend holds the MD5 of newpass1 for the seeded user.
        assertEquals(BackendServer.md5("newpass1"), user.passwordMd5);
    }

    /**
     * Searches only the root's direct children and returns the first CountdownView. It fails the
     * test with an AssertionError if there is none.
     */
    private static CountdownView find(LoginFormBinding2 form) {
        android.view.ViewGroup root = (android.view.ViewGroup) form.getRoot();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof CountdownView) return (CountdownView) root.getChildAt(i);
        }
        throw new AssertionError("no countdown");
    }

    @Test
    public void changePassword() throws Exception {
        // The user's app key and the cached one must match to act as a logged-in session for the
        // change-password request.
        user.appKey = "key-1";
        AccountCache.INSTANCE.setAppKey("key-1");
        AccountCache.INSTANCE.setLoginPhone("13800138000");
        AccountCache.INSTANCE.setLoginPassword("secret1");
        s.open(ChangePwdActivity.class);
        PasswordFormBinding form = s.form();
        // Here accountInput holds the old password. The new-password fields are still empty, so
        // the first submit gets the length toast.
        form.accountInput.setText("secret1");
        s.tap(form.submitButton);
        assertEquals(s.text(R.string.not_enough_password), s.toast());

        // A wrong old password with matching new ones reaches the old-password check.
        form.accountInput.setText("wrong11");
        form.passwordInput.setText("newpass1");
        form.confirmInput.setText("newpass1");
        s.tap(form.submitButton);
        assertEquals(s.text(R.string.old_pwd_error), s.toast());

        form.accountInput.setText("secret1");
        // The correct old password with a confirmation that differs stops at the mismatch toast.
        form.confirmInput.setText("newpass2");
        s.tap(form.submitButton);
        assertEquals(s.text(R.string.new_pwd_with_confirm_diff), s.toast());

        form.confirmInput.setText("newpass1");
        s.tap(form.submitButton);
        assertEquals(s.text(R.string.change_pwd_success), s.toast());
        // Only the last submit, with every check met, changes the stored hash.
        assertEquals(BackendServer.md5("newpass1"), user.passwordMd5);
    }
}
