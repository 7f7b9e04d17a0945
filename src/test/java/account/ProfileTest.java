package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.account5.AccountCache;
import app.binding.AddressListFragmentBinding;
import app.binding.ButtonBinding;
import app.binding.LogOffFragmentBinding;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.mellalia.purihome.module.account.address.list.AddressListActivity;
import com.mellalia.purihome.module.account.logoff.LogoffActivity;
import com.mellalia.purihome.module.account.nickname.NickNameActivity;
import app.logoff.LogoffViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** J7 nickname, J10 address list, J12 log-off (first step), for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ProfileTest {
    private AccountScreens s;
    private BackendServer.User user;

    @Before
    public void start() throws Exception {
        s = new AccountScreens();
        user = s.backend.addUser("13800138000", "secret1");
        user.appKey = "key-2";
        AccountCache.INSTANCE.setAppKey("key-2");
        AccountCache.INSTANCE.setLoginPhone("13800138000");
    }

    @After
    public void stop() {
        s.stop();
    }

    @Test
    public void editNickname() throws Exception {
        s.open(NickNameActivity.class);
        ButtonBinding form = s.form();
        EditText input = (EditText) ((android.view.ViewGroup) form.getRoot()).getChildAt(0);
        input.setText("Anna");
        s.tap(form.button);
        assertEquals("Anna", user.nickname);
        assertEquals("Anna", AccountCache.INSTANCE.getUserName());
    }

    @Test
    public void addressesAreListedAndDeletedOnALongPress() throws Exception {
        JsonObject address = new JsonObject();
        address.addProperty("id", "a1");
        address.addProperty("name", "Anna");
        address.addProperty("telephone", "13800138000");
        user.addresses.put("a1", address);
        s.open(new Intent().setClassName(s.host.app(), AddressListActivity.class.getName()));
        s.host.waitFor(600);
        AddressListFragmentBinding list = s.form();
        RecyclerView rv = list.recyclerView;
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        assertEquals(1, rv.getAdapter().getItemCount());

        rv.getChildAt(0).performLongClick();
        s.host.settle();
        s.tap(s.host.findText(s.text(com.mellalia.purihome.R.string.confirm)));
        assertTrue(user.addresses.isEmpty());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void logoffAsksTheServerThenOpensTheCodeCheck() throws Exception {
        s.open(LogoffActivity.class);
        LogoffViewModel vm = s.viewModel(LogoffViewModel.class);
        LogOffFragmentBinding page = s.form();
        s.tap(page.nextButton);
        assertEquals("/account/authentication", AccountScreens.path(vm.getRouter().getValue()));
        assertTrue(s.backend.lastCode("13800138000") != null);
    }
}
