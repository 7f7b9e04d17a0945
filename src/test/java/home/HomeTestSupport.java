package home;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mellalia.purihome.R;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import launch.Host;

/**
 * Until the app's binder mapper and the main route table are built (they wait for screens of
 * other areas), these screens' layouts and /main routes are registered here the same way.
 */
public final class HomeTestSupport {
    private HomeTestSupport() {
    }

    public static void install() throws Exception {
        Host.registerRoutes();
        // ARouter's own services (the interceptor chain every non-green route goes through) are
        // found in the dex on a device; here they are registered and started by hand.
        Class<?> aRouter = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field interceptors = aRouter.getDeclaredField("interceptorService");
        interceptors.setAccessible(true);
        if (interceptors.get(null) == null) {
            java.lang.reflect.Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
            java.lang.reflect.Method afterInit = aRouter.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        }
        if (!built("com.mellalia.purihome.DataBinderMapperImpl")) {
            Field f = DataBindingUtil.class.getDeclaredField("sMapper");
            f.setAccessible(true);
            MergedDataBinderMapper merged = (MergedDataBinderMapper) f.get(null);
            merged.addMapper(new ScreenMapper());
            merged.addMapper(new com.mellalia.common.DataBinderMapperImpl());
        }
        if (!built("com.alibaba.android.arouter.routes.ARouter$$Group$$main")) {
            Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
            index.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, Class<?>> groups = (Map<String, Class<?>>) index.get(null);
            groups.put("main", MainGroup.class);
        }
    }

    private static boolean built(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The built activities of the /main group. */
    public static class MainGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            put(atlas, "/main/aboutUs", com.mellalia.purihome.module.other.aboutus.AboutUsActivity.class);
            put(atlas, "/main/advertise", com.mellalia.purihome.module.other.advertise.AdvertiseActivity.class);
            put(atlas, "/main/home", com.mellalia.purihome.module.home.HomeActivity.class);
            put(atlas, "/main/setting", com.mellalia.purihome.module.other.setting.SettingActivity.class);
            put(atlas, "/main/splash", com.mellalia.purihome.module.other.splash.SplashActivity.class);
            put(atlas, "/main/web", com.mellalia.purihome.module.webview.WebActivity.class);
        }

        private static void put(Map<String, RouteMeta> atlas, String path, Class<?> cls) {
            atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, cls, path.toLowerCase(), "main", null, -1, Integer.MIN_VALUE));
        }
    }

    /** The layouts of these screens, bound as the app's mapper binds them. */
    static class ScreenMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
            if (layoutId == R.layout.setting_activity) return new app.binding.ContainerBinding2(c, view);
            if (layoutId == R.layout.setting_fragment) return new app.binding.SettingsBinding2(c, view);
            if (layoutId == R.layout.aboutus_activity) return new app.binding.ContainerBinding(c, view);
            if (layoutId == R.layout.aboutus_fragment) return new app.binding.AboutAppBinding(c, view);
            if (layoutId == R.layout.language_activity) return new app.binding.ContainerBinding4(c, view);
            if (layoutId == R.layout.language_fragment) return new app.binding.ListRecyclerBinding(c, view);
            if (layoutId == R.layout.web_activity) return new app.binding.WebActivityBinding(c, view);
            if (layoutId == R.layout.mine_fragment) return new app.binding.UserSettingsBinding(c, view);
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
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
    }
}
