package account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import backend.BackendServer;
import com.mellalia.common.arch.NavCard;
import com.mellalia.purihome.R;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import launch.Host;

/** The account screens on the host, talking to the backend stand-in on a free port. */
final class AccountScreens {
    final BackendServer backend;
    final Host host = new Host();

    AccountScreens() throws Exception {
        backend = Host.backend();
        Host.pointAtLocalServer(Host.dataDir());
        host.app();
        installBindings();
        Host.registerRoutes();
    }

    Activity open(Class<? extends Activity> screen) throws Exception {
        return host.start(new Intent().setClassName(host.app(), screen.getName()));
    }

    Activity open(Intent intent) throws Exception {
        return host.start(intent);
    }

    /** The binding of the screen's content fragment. */
    @SuppressWarnings("unchecked")
    <B extends ViewDataBinding> B form() {
        Fragment fragment = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.container);
        return (B) DataBindingUtil.getBinding(fragment.getView());
    }

    <VM extends ViewModel> VM viewModel(Class<VM> type) {
        return new ViewModelProvider((FragmentActivity) host.top()).get(type);
    }

    void tap(View v) throws Exception {
        host.tap(v);
        host.waitFor(600);
    }

    static String path(NavCard card) {
        return card == null ? null : card.getPostcard().getPath();
    }

    String toast() {
        return Host.lastToast();
    }

    String text(int id) {
        return host.app().getString(id);
    }

    /**
     * The app's binder mapper (generated code in the tree) is built only when every binding it
     * names compiles; until then the tests hand DataBindingUtil the same layout-tag table, read
     * from that mapper's source.
     */
    static void installBindings() throws Exception {
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        MergedDataBinderMapper merged = (MergedDataBinderMapper) field.get(null);
        try {
            Class.forName("com.mellalia.purihome.DataBinderMapperImpl");
            return;
        } catch (ClassNotFoundException notBuilt) {
            // use the table below
        }
        String source = new String(Files.readAllBytes(Paths.get("src/main/java/com/mellalia/purihome/DataBinderMapperImpl.java")), StandardCharsets.UTF_8);
        Map<String, String> byTag = new HashMap<>();
        Matcher m = Pattern.compile("\"(layout/\\w+_0)\"\\.equals\\(tag\\)\\)\\s*\\{\\s*return new (\\w+)\\(").matcher(source);
        while (m.find()) byTag.put(m.group(1), "app.binding." + m.group(2));
        merged.addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                String cls = byTag.get(String.valueOf(view.getTag()));
                if (cls == null) return null;
                try {
                    return (ViewDataBinding) Class.forName(cls).getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(cls, e);
                }
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                return 0;
            }

            @Override
            public String convertBrIdToString(int id) {
                return null;
            }
        });
    }

    /** Leaves no user behind, in the backend or in the app's account cache (a static object). */
    void stop() {
        backend.users.clear();
        app.account5.AccountCache.INSTANCE.clear();
    }
}
