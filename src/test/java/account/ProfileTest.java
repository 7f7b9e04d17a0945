/*
 * Exercises the nickname, address list, address form and first log-off step for a user logged in
 * through matching app keys in the backend and AccountCache. Tests seed the backend user's
 * nickname or address map as needed, open the activity by class or by class name, and work its
 * widgets. Results are read back from the user record, from AccountCache, or from the screen after
 * a layout pass. Address records are Gson JsonObjects keyed by their id, and an edit replaces the
 * record stored under that id.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.account5.AccountCache;
import app.binding.AddressListFragmentBinding;
import app.binding.PaymentSettingsBinding;
import com.mellalia.purihome.model.net.Address;
import com.mellalia.purihome.model.net.AddressInfo;
import com.mellalia.purihome.module.account.address.add.AddressActivity;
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

/** J7 nickname, J10 address list, J11 address form, J12 log-off (first step), for a logged-in user. */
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
        // Same app key on both sides, so the screens' requests run as this user.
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
        // The nickname field has no binding and is taken as the root layout's first child.
        EditText input = (EditText) ((android.view.ViewGroup) form.getRoot()).getChildAt(0);
        input.setText("Anna");
        s.tap(form.button);
        assertEquals("Anna", user.nickname);
        // The new nickname is saved on the server and mirrored into the cache.
        assertEquals("Anna", AccountCache.INSTANCE.getUserName());
    }

    @Test
    public void addressesAreListedAndDeletedOnALongPress() throws Exception {
        JsonObject address = new JsonObject();
        address.addProperty("id", "a1");
        address.addProperty("name", "Anna");
        address.addProperty("telephone", "13800138000");
        // The address is stored before the list opens, so the first load shows exactly one row.
        user.addresses.put("a1", address);
        s.open(new Intent().setClassName(s.host.app(), AddressListActivity.class.getName()));
        s.host.waitFor(600);
        AddressListFragmentBinding list = s.form();
        RecyclerView rv = list.recyclerView;
        // The list is measured and laid out at 480 by 800 so the RecyclerView creates its row
        // views. Without that, getChildAt(0) below would have no row to long-press.
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        assertEquals(1, rv.getAdapter().getItemCount());

        // A long press on the first row brings up a confirmation; settle lets the dialog show
        // before confirm is tapped.
        rv.getChildAt(0).performLongClick();
        s.host.settle();
        s.tap(s.host.findText(s.text(com.mellalia.purihome.R.string.confirm)));
        assertTrue(user.addresses.isEmpty());
        // The deletion reaches the server and also empties the adapter.
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void addressIsAddedWithTheRegionPickerAndListed() throws Exception {
        s.open(new Intent().setClassName(s.host.app(), AddressListActivity.class.getName()));
        s.host.waitFor(600);
        // The add button on the empty list opens the address form, which s.form() then returns.
        s.tap(s.host.findText(s.text(com.mellalia.purihome.R.string.bd_add_address)));
        PaymentSettingsBinding form = s.form();
        form.secondInput.setText("Anna");
        form.thirdInput.setText("13800138000");
        form.firstInput.setText("Hauptstr. 1");
        // The container opens the region picker, answered by province, city and district rows in
        // that order.
        s.tap(form.container);
        s.tapRow("Bayern");
        s.tapRow("München");
        s.tapRow("Schwabing");
        // Runs of whitespace in the hint are collapsed to one space, so the check does not depend
        // on how the picker joins the three names.
        assertEquals("Bayern München Schwabing", form.hintView.getText().toString().trim().replaceAll("\\s+", " "));
        s.tap(s.host.findText(s.text(com.mellalia.purihome.R.string.bd_save)));
        // The map was empty, so the only stored address is the one just saved.
        JsonObject saved = user.addresses.values().iterator().next();
        assertEquals("Schwabing", saved.getAsJsonObject("address").get("county").getAsString());
        assertEquals("Hauptstr. 1", saved.getAsJsonObject("address").get("street").getAsString());
        // Saving finishes the form and returns to the list.
        assertTrue(s.host.top() instanceof AddressListActivity);
        s.layout();
        // s.layout() lays the list out again so the reloaded row's text is on screen.
        assertTrue("the list reloads once the form hands back its result", s.host.visibleTexts().contains("Anna"));
    }

    @Test
    public void addressIsEditedThenDeleted() throws Exception {
        // The stored record holds only its id; saving replaces it with the full address under the
        // same key.
        JsonObject stored = new JsonObject();
        stored.addProperty("id", "a1");
        user.addresses.put("a1", stored);
        // The form gets id a1, so saving edits that record instead of adding a new one.
        AddressInfo info = new AddressInfo(new Address("Berlin", "Berlin", "Mitte", "Unter den Linden 1"), true, "a1", "Anna", "13800138000");
        s.open(new Intent().setClassName(s.host.app(), AddressActivity.class.getName()).putExtra("extra_address_info", info));
        s.host.waitFor(600);
        PaymentSettingsBinding form = s.form();
        form.secondInput.setText("Ben");
        s.tap(s.host.findText(s.text(com.mellalia.purihome.R.string.bd_save)));
        assertEquals("Ben", user.addresses.get("a1").get("name").getAsString());

        // The form is opened again with the same info, and its delete removes record a1.
        s.open(new Intent().setClassName(s.host.app(), AddressActivity.class.getName()).putExtra("extra_address_info", info));
        s.tap(s.host.findText(s.text(com.mellalia.purihome.R.string.delete)));
        assertTrue(user.addresses.isEmpty());
    }

    @Test
    public void logoffAsksTheServerThenOpensTheCodeCheck() throws Exception {
        s.open(LogoffActivity.class);
        LogoffViewModel vm = s.viewModel(LogoffViewModel.class);
        LogOffFragmentBinding page = s.form();
        // the server refuses an account it doesn't hold: its reason shows with the one button "I see"
        AccountCache.INSTANCE.setLoginPhone("13900000000");
        s.tap(page.nextButton);
        android.app.Dialog refusal = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView seen = refusal.findViewById(com.mellalia.purihome.R.id.tv_negative);
        assertEquals(s.text(com.mellalia.purihome.R.string.i_see), seen.getText().toString());
        assertEquals(android.view.View.VISIBLE, seen.getVisibility());
        assertEquals(android.view.View.GONE, refusal.findViewById(com.mellalia.purihome.R.id.tv_positive).getVisibility());
        s.tap(seen);
        // The phone is restored to the held account, so the second tap gets past the server check.
        AccountCache.INSTANCE.setLoginPhone("13800138000");
        s.tap(page.nextButton);
        assertEquals("/account/authentication", AccountScreens.path(vm.getRouter().getValue()));
        // Passing the check sends a code to the account's phone, and the router moves to the code
        // check page.
        assertTrue(s.backend.lastCode("13800138000") != null);
    }
}
