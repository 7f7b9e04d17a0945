/*
 * Shows a push in PushDialog, once through the /account/push route and once by an explicit intent
 * with the push as a parcelable extra. A push that has an event shows its title and message until
 * cancel is tapped. A push without an event leaves the dialog closed or finishing straight away.
 */
package account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mellalia.purihome.model.Push;
import com.mellalia.purihome.module.other.push.PushDialog;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** J17: a push that arrives while the user is logged in is shown in /account/push. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PushDialogTest {
    private AccountScreens s;

    @Before
    public void start() throws Exception {
        s = new AccountScreens();
    }

    @After
    public void stop() {
        s.stop();
    }

    private void show(Push push) throws Exception {
        // Starts the dialog directly by class name, passing the push under the same extra key the
        // route uses.
        s.open(new Intent().setClassName(s.host.app(), PushDialog.class.getName()).putExtra("extra_data_push", push));
    }

    @Test
    public void showsTheMessageUntilCancelled() throws Exception {
        Push push = Push.parsePush("{\"type\":\"URL\",\"msg\":\"Your filter is due\",\"event\":{\"title\":\"Filter\",\"url\":\"http://127.0.0.1/filter\"}}");
        // Going through the router path checks that /account/push is bound to PushDialog.
        ARouter.getInstance().build("/account/push").withParcelable("extra_data_push", push).navigation(s.host.app());
        s.host.settle();
        assertTrue(s.host.top() instanceof PushDialog);
        List<String> texts = s.host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Filter") && texts.contains("Your filter is due"));
        s.tap(s.host.find("btn_cancel"));
        // After cancel, the dialog is either gone or finishing.
        assertTrue(s.host.top() == null || s.host.top().isFinishing());
    }

    @Test
    public void aPushWithoutAnEventClosesAtOnce() throws Exception {
        // This push has no event object, so the dialog must not stay open.
        show(Push.parsePush("{\"type\":\"URL\",\"msg\":\"hello\"}"));
        assertFalse(s.host.top() != null && !s.host.top().isFinishing());
    }
}
