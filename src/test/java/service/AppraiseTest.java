/*
 * Rates a finished service task on TaskAppraiseActivity. Each test opens the screen for its own
 * task through ServiceScreens. It then drives the rating bar, text field, photo list and submit
 * view through the form fragment's DetailBinding. Picked photos end up as objects in the upload
 * service and as keys in the stored appraisal, so both are checked together. The rules on submit,
 * text length and photo count are checked through enabled states, toasts and the counter text.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.binding.DetailBinding;
import appraise.AppraiseViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellalia.purihome.R;
import com.mellalia.purihome.module.service.appraise.TaskAppraiseActivity;
import launch.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** J8: rate a finished task with photos; the rules the submit and the photo button follow. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppraiseTest {
    /**
     * Set by open, which each test calls first with its own task id.
     */
    private ServiceScreens s;
    private FragmentActivity screen;
    private DetailBinding b;

    private void open(String taskId) throws Exception {
        s = new ServiceScreens();
        s.orders.tasks.put(taskId, JsonParser.parseString("{\"realName\":\"Max\",\"telephone\":\"0800\",\"icon\":\"\",\"taskRecords\":[]}").getAsJsonObject());
        shadowOf(s.host.app()).grantPermissions(Manifest.permission.CAMERA);
        // The task id goes in under extra_task_id, the key the screen reads.
        screen = (FragmentActivity) s.host.start(new Intent().setClassName(s.host.app(), TaskAppraiseActivity.class.getName()).putExtra("extra_task_id", taskId));
        s.host.waitFor(800);
        // After another test the view model's application context can still be that test's
        // application (a host quirk); the upload reads its setting there.
        s.pointOssAt(new ViewModelProvider(screen).get(AppraiseViewModel.class).getAppContext());
        // The form lives in the fragment in R.id.container, so its binding is read from that
        // fragment's view.
        b = DataBindingUtil.getBinding(screen.getSupportFragmentManager().findFragmentById(R.id.container).getView());
    }

    /** The photo button, the last cell of the photo list. */
    private View addButton() {
        // The list is measured 480 wide and at most 800 high, then laid out, so its cells exist as
        // children before the last one is taken.
        b.reviewList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        b.reviewList.layout(0, 0, 480, b.reviewList.getMeasuredHeight());
        return b.reviewList.getChildAt(b.reviewList.getChildCount() - 1);
    }

    /** The photo button opens the gallery; a picture is picked there. */
    private void pickPhoto() throws Exception {
        // the selector ignores a click within its double-click time of the last one, which an earlier
        // test's click can be on Robolectric's clock
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", -100_000L);
        addButton().performClick();
        s.host.waitFor(700);
        // The click must have opened the picture selector's activity before a photo can be picked
        // there.
        assertTrue(String.valueOf(s.host.top()), s.host.top() instanceof com.luck.picture.lib.basic.PictureSelectorSupporterActivity);
        s.host.pickPhoto();
        s.host.waitFor(700);
    }

    @Test
    public void ratingWithTwoPhotosIsStored() throws Exception {
        open("t1");
        b.ratingBar.setRating(5f);
        // settle lets the rating change reach the label before the label is read.
        s.host.settle();
        assertEquals(s.host.app().getString(R.string.praise_master), b.ratingText.getText().toString());
        pickPhoto();
        pickPhoto();
        b.searchInput.setText("Quick and tidy");
        // At five stars with a text, submit is enabled, and both the rating and the text are
        // stored.
        assertTrue(b.dateText.isEnabled());
        s.host.tap(b.dateText);
        s.host.waitFor(800);

        // The backend keeps appraisals by task id, and the rate is stored as the string "5".
        JsonObject stored = s.orders.appraisals.get("t1");
        assertEquals("5", stored.get("rate").getAsString());
        assertEquals("Quick and tidy", stored.get("content").getAsString());
        JsonArray images = stored.getAsJsonArray("images");
        assertEquals(2, images.size());
        for (int i = 0; i < 2; i++) {
            String key = images.get(i).getAsString();
            // Each image key starts with task_appraise/, and the upload service must hold an
            // object named example-bucket/ plus the key plus .png for it.
            assertTrue(key, key.startsWith("task_appraise/"));
            assertTrue(s.service.objects.keySet().toString(), s.service.objects.containsKey("example-bucket/" + key + ".png"));
        }
        s.stop();
    }

    @Test
    public void noRatingCantBeSubmitted() throws Exception {
        open("t2");
        b.searchInput.setText("Nobody came");
        s.host.settle();
        // A text without a rating keeps submit disabled.
        assertFalse(b.dateText.isEnabled());
        // Below five stars a text (or a tag) is needed too.
        b.ratingBar.setRating(3f);
        s.host.settle();
        assertTrue(b.dateText.isEnabled());
        // Clearing the text at three stars disables submit again, and since nothing was submitted,
        // no appraisal reaches the backend.
        b.searchInput.setText("");
        assertFalse(b.dateText.isEnabled());
        assertNull(s.orders.appraisals.get("t2"));
        s.stop();
    }

    @Test
    public void textOver500AndMoreThan9Photos() throws Exception {
        open("t3");
        // Pasted at once, before the cursor moves.
        b.searchInput.setText(new String(new char[510]).replace('\0', 'x'));
        s.host.settle();
        // The 510 characters are cut to the 500 limit, a toast says so, and the counter shows the
        // limit.
        assertEquals(s.host.app().getString(R.string.input_content_overflow), Host.lastToast());
        assertEquals(500, b.searchInput.getText().length());
        assertEquals(s.host.app().getString(R.string.limit_fmt, 500), b.titleText.getText().toString());

        AppraiseViewModel vm = new ViewModelProvider(screen).get(AppraiseViewModel.class);
        // Ten paths are added straight to the view model, one more than the limit of 9, so no real
        // picks are needed.
        for (int i = 0; i < 10; i++) vm.getImagePaths().add("task_appraise/P" + i);
        addButton().performClick();
        s.host.settle();
        assertEquals(s.host.app().getString(R.string.photo_limit_add, 9), Host.lastToast());
        // At the limit the click only shows a toast, and no gallery activity is started.
        assertNull(shadowOf(s.host.app()).getNextStartedActivity());
        s.stop();
    }
}
