/*
 * Tests the smart tab's scene list and scene log pages against the backend's SceneArea. Each test
 * seeds scenes for a fresh user, hosts a new SmartTabFragment in a bare AppCompat activity, finds
 * the wanted child page and drives it through its data bindings. The backend's scenes and logs,
 * partly read by reflection, are then compared with what the page shows.
 */
package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ItemAutoSceneBinding;
import app.binding.ListPageBinding;
import app.binding.ManualSceneItemBinding;
import app.binding.RefreshListLayoutBinding;
import app.scene.SmartSceneFragment;
import app.smart.SmartTabFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mellalia.purihome.R;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import obnotix.ObnoTixFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Jobs 15-16: the scene list, running and switching scenes, the scene logs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SceneScreensTest {
    /** Stands in for the home screen that holds the smart tab. */
    public static class TabHost extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle state) {
            // AppCompat views need an AppCompat theme, and it has to be set before super.onCreate
            // builds the window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(state);
        }
    }

    /**
     * Rebuilt before each test, so each test has its own user, scenes and logs.
     */
    private OrderScreens s;

    @Before
    public void setUp() throws Exception {
        s = new OrderScreens();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    /**
     * Each call starts a new TabHost with a new smart tab, so data seeded after an earlier call is
     * loaded anew.
     */
    private <F extends Fragment> F showSmartTab(Class<F> page) throws Exception {
        FragmentActivity host = (FragmentActivity) s.host.start(new Intent().setClassName(s.host.app(), TabHost.class.getName()));
        SmartTabFragment tab = SmartTabFragment.Companion.newInstance();
        // commitNow attaches the tab at once, so its child fragments exist when they are searched
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        s.host.waitFor(1000);
        // For the log page, the parent of the smart_logs label is tapped to switch to that tab
        // before the child fragments are searched.
        if (page == ObnoTixFragment.class) s.tap((View) s.host.findText(s.text(R.string.smart_logs)).getParent());
        // The first child fragment of the wanted type is returned; if there is none, the test
        // fails with an AssertionError that names the page.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) if (page.isInstance(f)) return page.cast(f);
        throw new AssertionError("no " + page.getSimpleName());
    }

    /**
     * Builds a one-element action list: a device action with the given name on a device named
     * Purifier.
     */
    private JsonArray deviceAction(String name) {
        JsonObject then = new JsonObject();
        then.addProperty("type", "device");
        then.addProperty("name", name);
        then.addProperty("device_name", "Purifier");
        JsonArray list = new JsonArray();
        list.add(then);
        return list;
    }

    @Test
    public void emptyListThenManualAndAutoScenes() throws Exception {
        // With no scenes, the bottom empty layout shows and the auto scene list is hidden.
        RefreshListLayoutBinding empty = DataBindingUtil.getBinding(showSmartTab(SmartSceneFragment.class).getView());
        assertEquals(View.VISIBLE, empty.layoutBottom.getVisibility());
        assertEquals(View.GONE, empty.rvList.getVisibility());

        s.scenes.addScene(s.user, "manual", "Morning", deviceAction("On"));
        s.scenes.addScene(s.user, "auto", "Night", deviceAction("Off"));
        // The second call opens a new host, so the list loads the two scenes just added.
        showSmartTab(SmartSceneFragment.class);
        List<String> texts = s.host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Morning"));
        assertTrue(texts.toString(), texts.contains("Night"));
    }

    @Test
    public void runAManualSceneOneAtATime() throws Exception {
        s.scenes.addScene(s.user, "manual", "Morning", deviceAction("On"));
        RefreshListLayoutBinding page = DataBindingUtil.getBinding(showSmartTab(SmartSceneFragment.class).getView());
        // Manual scenes sit in rvFooter and auto scenes in rvList, as the row binding types used
        // in these tests show.
        RecyclerView manual = page.rvFooter;
        ManualSceneItemBinding row = (ManualSceneItemBinding) ((app.extensions.BindingViewHolder) manual.findViewHolderForAdapterPosition(0)).getBinding();
        // Two clicks come in a row without waiting, yet the check below expects a single log
        // entry, so the second click starts no second run.
        row.tvExecute.performClick();
        row.tvExecute.performClick();
        s.host.waitFor(1000);
        assertEquals(1, logs().size());
        List<String> dialog = s.host.visibleTexts();
        // The run's result dialog lists the scene name and its action name.
        assertTrue(dialog.toString(), dialog.contains("Morning") && dialog.contains("On"));
    }

    @Test
    public void aFailedSwitchGoesBack() throws Exception {
        JsonObject night = s.scenes.addScene(s.user, "auto", "Night", deviceAction("Off"));
        RefreshListLayoutBinding page = DataBindingUtil.getBinding(showSmartTab(SmartSceneFragment.class).getView());
        ItemAutoSceneBinding row = (ItemAutoSceneBinding) ((app.extensions.BindingViewHolder) page.rvList.findViewHolderForAdapterPosition(0)).getBinding();
        // A newly added auto scene starts enabled, so its switch is checked.
        assertTrue(row.dhSwitch.isChecked());
        s.tap(row.dhSwitch);
        // The tap sends the change, and the backend's scene now has enable set to false.
        assertFalse(night.get("enable").getAsBoolean());
        assertFalse(row.dhSwitch.isChecked());

        // Emptying the user's scenes makes the next switch request fail, and the page then turns
        // the switch back to its old, unchecked state.
        s.scenes.of(s.user).clear();
        s.tap(row.dhSwitch);
        assertFalse("the switch went back", row.dhSwitch.isChecked());
    }

    @Test
    public void logsPageAndClear() throws Exception {
        JsonObject scene = s.scenes.addScene(s.user, "manual", "Morning", deviceAction("On"));
        // execute is called by reflection so that each call writes a log entry on the backend
        // without going through the app.
        Method execute = backend.SceneArea.class.getDeclaredMethod("execute", backend.BackendServer.User.class, JsonObject.class);
        execute.setAccessible(true);
        // Twelve runs give twelve log entries, two more than the ten the first page shows.
        for (int i = 0; i < 12; i++) execute.invoke(s.scenes, s.user, scene);

        ObnoTixFragment logsPage = showSmartTab(ObnoTixFragment.class);
        ListPageBinding page = DataBindingUtil.getBinding(logsPage.getView());
        assertEquals(10, shownLogs(logsPage));
        // Laying out the host lets the list rows bind, so their texts appear in visibleTexts.
        s.host.layout();
        List<String> entry = s.host.visibleTexts();
        assertTrue(entry.toString(), entry.contains("Morning") && entry.contains("Executed"));
        // Setting loadingMore stands for the pull-up at the list's end and loads the remaining 2
        // entries (10 + 2 = 12), after which hasMore turns false.
        page.swipeLayout.setLoadingMore(true); // pulled up at the end of the list
        s.host.waitFor(800);
        assertEquals(12, shownLogs(logsPage));
        assertFalse(logsPage.getViewModel().getHasMore().get());

        // imageView clears the log; after the confirm, both the backend's log and the page are
        // empty.
        s.tap(page.imageView);
        s.confirmDialog(s.text(R.string.confirm));
        assertEquals(0, logs().size());
        assertEquals(0, shownLogs(logsPage));
    }

    /**
     * Counts the shown entries by summing the entries of each day group in the view model's
     * navEvents; before any value is posted the count is 0.
     */
    private int shownLogs(ObnoTixFragment page) {
        int n = 0;
        List<Object> days = page.getViewModel().getNavEvents().getValue();
        if (days != null) for (Object day : days) n += ((com.mellalia.purihome.model.net.Log) day).getLog().size();
        return n;
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> logs() throws Exception {
        // The logs map is read by reflection; a user without entries gets an empty List.of(),
        // which cannot be changed.
        Field f = backend.SceneArea.class.getDeclaredField("logs");
        f.setAccessible(true);
        return ((Map<String, List<JsonObject>>) f.get(s.scenes)).getOrDefault(s.user.userId, List.of());
    }
}
