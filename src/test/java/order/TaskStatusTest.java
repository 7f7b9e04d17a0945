/*
 * Opens the service task status screen for tasks put straight into the backend's task map. A task
 * with staff, phone and one record must show the formatted staff and phone texts and the record's
 * status description. A task with only an empty record list must show the no_data text.
 */
package order;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.mellalia.purihome.R;
import com.mellalia.purihome.module.service.task.TaskStatusActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** J7: a service task's staff, phone and records; without data the screen says so. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TaskStatusTest {
    @Test
    public void staffPhoneAndRecords() throws Exception {
        OrderScreens s = new OrderScreens();
        // Task t1 has one record, whose statusDesc "Dispatched" is checked below; realName and
        // telephone fill the two format strings.
        s.orders.tasks.put("t1", JsonParser.parseString("{\"icon\":\"\",\"realName\":\"Max\",\"taskStatus\":\"2\",\"telephone\":\"0800123\","
                + "\"taskRecords\":[{\"dealTime\":1700000000,\"dealType\":\"1\",\"dealerName\":\"Max\",\"describe\":\"On the way\","
                + "\"realName\":\"Max\",\"telephone\":\"0800123\",\"userId\":\"u\",\"statusDesc\":\"Dispatched\"}]}").getAsJsonObject());
        s.open(TaskStatusActivity.class, "extra_task_id", "t1");
        List<String> texts = s.host.visibleTexts();
        assertTrue(texts.toString(), texts.contains(s.text(R.string.service_staff_fmt, "Max")));
        assertTrue(texts.toString(), texts.contains(s.text(R.string.phone_fmt, "0800123")));
        assertTrue(texts.toString(), texts.contains("Dispatched"));

        // Task t2 has only an empty record list and no staff or phone, so the screen falls back to
        // no_data.
        s.orders.tasks.put("t2", JsonParser.parseString("{\"taskRecords\":[]}").getAsJsonObject());
        s.open(TaskStatusActivity.class, "extra_task_id", "t2");
        assertTrue(s.host.visibleTexts().toString(), s.host.visibleTexts().contains(s.text(R.string.no_data)));
        s.stop();
    }
}
