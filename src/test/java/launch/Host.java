package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.stream.Stream;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays Android for the app under Robolectric: starts activities the app asks for, keeps the
 * back stack, replays a user's taps and typing, and reads the screen back.
 */
public final class Host {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public Host() {
        // androidx keeps the Application its view model factory was first handed in a static field;
        // Robolectric makes a new Application for each test
        try {
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            // the same for EventBus's default bus: the screens of earlier tests would stay subscribed to it
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * An APK's dex holds the ARouter route tables and ARouter finds them there; Robolectric has no
     * dex, so the host registers them the way ARouter's build plugin does. While the root table
     * isn't built yet, each group table that is built is put in the index the root would fill.
     */
    @SuppressWarnings("unchecked")
    public static void registerRoutes() {
        String routes = "com.alibaba.android.arouter.routes.ARouter$$";
        try {
            // ARouter's own services (the interceptor chain every non-green route goes through)
            // come from arouter-api's tables, found in the dex on a device.
            Class<?> aRouter = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            // ARouter keeps the first Application in a static field (a route built without a context starts from it);
            // Robolectric makes a new one for each test
            java.lang.reflect.Field context = aRouter.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            java.lang.reflect.Field interceptors = aRouter.getDeclaredField("interceptorService");
            interceptors.setAccessible(true);
            if (interceptors.get(null) == null) {
                Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                        .getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                register.invoke(null, routes + "Root$$arouterapi");
                register.invoke(null, routes + "Providers$$arouterapi");
                Method afterInit = aRouter.getDeclaredMethod("afterInit");
                afterInit.setAccessible(true);
                afterInit.invoke(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            Class.forName(routes + "Root$$app");
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, routes + "Root$$app");
        } catch (ClassNotFoundException e) {
            try {
                java.lang.reflect.Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
                index.setAccessible(true);
                java.util.Map<String, Class<?>> groups = (java.util.Map<String, Class<?>>) index.get(null);
                for (String group : new String[] {"account", "device", "energy", "locale", "main", "order", "service", "task"}) {
                    try {
                        groups.put(group, Class.forName(routes + "Group$$" + group));
                    } catch (ClassNotFoundException notBuilt) {
                        // this group's screens aren't built yet
                    }
                }
            } catch (ReflectiveOperationException reflection) {
                throw new IllegalStateException(reflection);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity. */
    public Activity startLauncher() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
        return start(new Intent(main).setClassName(app(), found.get(0).activityInfo.name));
    }

    public Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        cover();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.push(controller);
        settle();
        return top();
    }

    /** The top activity still running, or null when the app has left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * Runs the main looper, starts what the app asked to start and drops what it finished, handing
     * a screen's result to the screen that started it for one, as Android does.
     */
    public void settle() throws ClassNotFoundException {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = applyAppLocales();
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(app().getPackageName()))) {
                // another app's screen (a call, the system settings): the phone would open it; the permission dialog is `allow`'s
                if (!android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    System.out.println("OTHER APP: " + next.getAction() + (next.getData() == null ? "" : " " + next.getData()));
                }
                changed = true;
            } else if (next != null && bringToFront(next)) {
                changed = true;
            } else if (next != null) {
                // NEW_TASK with CLEAR_TASK: the screens of the old task finish first
                while ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && !stack.isEmpty()) {
                    stack.peek().get().finish();
                    finishTop();
                }
                Activity starter = top();
                if (!stack.isEmpty() && stack.peek().get().isFinishing()) finishTop();
                cover();
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.push(Robolectric.buildActivity(cls, next).setup());
                if (starter != null) startedBy.put(top(), new Object[] {starter, next});
                changed = true;
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                finishTop();
                uncover();
                changed = true;
            }
            if (!changed) return;
        }
    }

    /**
     * A singleTask screen that is running already comes to the front with the new intent, and the
     * screens above it finish, as Android does; false when the intent starts a new screen.
     */
    private boolean bringToFront(Intent next) throws ClassNotFoundException {
        try {
            if (app().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) return false;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        ActivityController<? extends Activity> running = null;
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass().getName().equals(next.getComponent().getClassName())) running = c;
        }
        if (running == null) return false;
        while (stack.peek() != running) {
            stack.peek().get().finish();
            finishTop();
        }
        running.newIntent(next);
        uncover();
        return true;
    }

    /** The application locales in force (empty: the system's), and the system's own. */
    private android.os.LocaleList appliedLocales = android.os.LocaleList.getEmptyLocaleList();
    private java.util.Locale systemLocale;

    /**
     * Android's part of a language switch: when the app has set other application locales (through
     * AppCompatDelegate, which hands them to LocaleManager), they become the configuration's and
     * the open screens are recreated. True when it switched.
     */
    public boolean applyAppLocales() {
        android.os.LocaleList wanted = app().getSystemService(android.app.LocaleManager.class).getApplicationLocales();
        if (wanted.equals(appliedLocales)) return false;
        if (systemLocale == null) systemLocale = app().getResources().getConfiguration().getLocales().get(0);
        appliedLocales = wanted;
        java.util.Locale locale = wanted.isEmpty() ? systemLocale : wanted.get(0);
        RuntimeEnvironment.setQualifiers("+" + locale.getLanguage() + (locale.getCountry().isEmpty() ? "" : "-r" + locale.getCountry()));
        // the shown screen now, the covered ones when they come back
        stale.addAll(covered);
        if (!stack.isEmpty() && !stack.peek().get().isFinishing() && !covered.contains(stack.peek())) recreate(stack.peek());
        return true;
    }

    /** Screens a configuration change reaches when they are shown again. */
    private final java.util.Set<ActivityController<? extends Activity>> stale = new java.util.HashSet<>();
    /** Screens another one covers: paused and stopped, as Android does, until they come back. */
    private final java.util.Set<ActivityController<? extends Activity>> covered = new java.util.HashSet<>();

    private void cover() {
        if (!stack.isEmpty() && !stack.peek().get().isFinishing() && covered.add(stack.peek())) stack.peek().pause().stop();
    }

    private void uncover() {
        if (stack.isEmpty() || !covered.remove(stack.peek())) return;
        if (stale.remove(stack.peek())) recreate(stack.peek()); else stack.peek().restart().resume();
    }

    private void recreate(ActivityController<? extends Activity> c) {
        Activity before = c.get(), after = c.recreate().get();
        java.util.Map<Activity, Object[]> rekeyed = new java.util.HashMap<>();
        startedBy.forEach((a, start) -> rekeyed.put(a == before ? after : a, new Object[] {start[0] == before ? after : start[0], start[1]}));
        startedBy.clear();
        startedBy.putAll(rekeyed);
    }

    /** Which screen started each running one, and with which intent. */
    private final java.util.Map<Activity, Object[]> startedBy = new java.util.HashMap<>();

    private void finishTop() {
        ActivityController<? extends Activity> top = stack.pop();
        stale.remove(top);
        Activity done = (covered.remove(top) ? top : top.pause().stop()).destroy().get();
        Object[] start = startedBy.remove(done);
        if (start == null || !stack.stream().anyMatch(c -> c.get() == start[0])) return;
        try {
            Object instrumentation = org.robolectric.shadow.api.Shadow.extract(
                    ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
            java.lang.reflect.Field requests = instrumentation.getClass().getDeclaredField("intentRequestCodeMap");
            requests.setAccessible(true);
            Object target = ((java.util.Map<?, ?>) requests.get(instrumentation)).get(new Intent.FilterComparison((Intent) start[1]));
            if (target == null) return;
            java.lang.reflect.Field requestCode = target.getClass().getDeclaredField("requestCode");
            requestCode.setAccessible(true);
            if (requestCode.getInt(target) < 0) return;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf((Activity) start[0]).receiveResult((Intent) start[1], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Lets background work and the main looper run for about ms milliseconds. */
    public void waitFor(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(Math.min(50, Math.max(0, end - System.currentTimeMillis())));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        } while (System.currentTimeMillis() < end);
    }

    public View find(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        for (View root : roots()) {
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null) return v;
        }
        // a view without an id, by its field in the data binding of the screen or a shown fragment (contentFrame)
        List<View> bound = new ArrayList<>();
        if (top() != null) bound.add(((ViewGroup) top().findViewById(android.R.id.content)).getChildAt(0));
        if (top() instanceof androidx.fragment.app.FragmentActivity) {
            shownViews(((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager(), bound);
        }
        for (View view : bound) {
            Object binding = view == null ? null : androidx.databinding.DataBindingUtil.getBinding(view);
            for (Class<?> c = binding == null ? Object.class : binding.getClass(); c != Object.class; c = c.getSuperclass()) {
                try {
                    java.lang.reflect.Field field = c.getDeclaredField(idName);
                    field.setAccessible(true);
                    if (field.get(binding) instanceof View) return (View) field.get(binding);
                } catch (ReflectiveOperationException notHere) {
                    // look in the superclass
                }
            }
        }
        throw new AssertionError("no view with id " + idName);
    }

    /** The views of the fragments shown, and of those shown inside them. */
    private static void shownViews(androidx.fragment.app.FragmentManager manager, List<View> into) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (!f.isVisible()) continue;
            into.add(f.getView());
            shownViews(f.getChildFragmentManager(), into);
        }
    }

    public View findText(String text) {
        for (View root : roots()) {
            View v = findText(root, text);
            if (v != null) return v;
        }
        throw new AssertionError("no view with text " + text);
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void tap(View v) throws ClassNotFoundException {
        v.performClick();
        settle();
    }

    /** A finger touches the top window at x, y and lifts. */
    public void tapAt(float x, float y) throws ClassNotFoundException {
        layout();
        long down = android.os.SystemClock.uptimeMillis();
        roots().get(0).dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        roots().get(0).dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The list row that shows a text (a tap on the row beside its texts). */
    public View row(String text) {
        layout();
        View v = findText(text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** A long press on the view or the nearest ancestor that takes one (a row or card around a text). */
    public void hold(View v) throws ClassNotFoundException {
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isLongClickable()) {
                at.performLongClick();
                settle();
                return;
            }
        }
        throw new AssertionError("nothing takes a long press around " + v);
    }

    /** Holds the list row showing text and drags it onto the row showing target, as a finger does. */
    public void drag(String text, String target) throws Exception {
        View from = row(text), to = row(target);
        ViewGroup list = (ViewGroup) from.getParent();
        // the finger stops where the held row has passed the target
        float x = from.getWidth() / 2f, y0 = from.getY() + from.getHeight() / 2f;
        float y1 = to.getY() > from.getY() ? to.getY() + to.getHeight() + 2 - from.getHeight() / 2f : to.getY() - 2 + from.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            layout();
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y1, 0));
        settle();
    }

    /** The view, or the nearest ancestor that takes clicks (a row or tab around a text). */
    private static View clickable(View v) {
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isClickable()) return at;
        }
        return v;
    }

    /** Types into a text field, or on a rating bar taps the star that gives the rating. */
    public void type(String idName, String text) throws ClassNotFoundException {
        View v = find(idName);
        if (v instanceof android.widget.RatingBar) ((android.widget.RatingBar) v).setRating(Float.parseFloat(text));
        else ((TextView) v).setText(text);
        settle();
    }

    /** Types into the n-th (from 0) shown text field of the top window, for fields without an id. */
    public void field(int n, String text) throws ClassNotFoundException {
        List<android.widget.EditText> fields = new java.util.ArrayList<>();
        collectFields(roots().get(0), fields);
        fields.get(n).setText(text);
        settle();
    }

    private static void collectFields(View v, List<android.widget.EditText> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.widget.EditText) into.add((android.widget.EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectFields(((ViewGroup) v).getChildAt(i), into);
        }
    }

    public void back() throws ClassNotFoundException {
        Dialog dialog = topDialog();
        if (dialog != null && dialog.isShowing()) dialog.onBackPressed(); else if (top() != null) top().onBackPressed();
        settle();
    }

    /**
     * Runs one step: tap:ID (or a data-binding field's name in the screen or a fragment shown in it, at any depth; the view
     * or the nearest around it that takes clicks), tapText:TEXT, tapAt:X,Y (a finger on the 480x800 screen), row:TEXT (the list row showing it), hold:TEXT
     * (a long press on the row or card around it), drag:TEXT=TARGET (the row showing TEXT, held, onto the row showing
     * TARGET), tapIn:TEXT=ID (the view ID in the list row showing TEXT),
     * type:ID=TEXT, field:N=TEXT,
     * code:N (the code the backend sent last, into the N-th field), back, allow, qr:TEXT (the camera sees it),
     * js:NAME.method(arg,...) (the shown page's script calls a bridge), api:METHOD PATH [JSON] (the page's script
     * calls the backend), photo (a picture picked in the open gallery), push:CONTENT (the push service delivers a
     * message), notice:PAYLOAD (the user opens a system notice of the push service), notification (the user taps
     * the newest notification the app posted), wait:MS.
     */
    public void step(String step) throws Exception {
        String[] kv = step.split(":", 2);
        switch (kv[0]) {
            case "tap": tap(clickable(find(kv[1]))); break;
            case "tapText": tap(clickable(findText(kv[1]))); break;
            case "tapAt": String[] xy = kv[1].split(",", 2); tapAt(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
            case "row": tap(row(kv[1])); break;
            case "hold": hold(findText(kv[1])); break;
            case "drag": String[] dr = kv[1].split("=", 2); drag(dr[0], dr[1]); break;
            case "tapIn": String[] ti = kv[1].split("=", 2); tap(row(ti[0]).findViewById(app().getResources().getIdentifier(ti[1], "id", app().getPackageName()))); break;
            case "type": String[] it = kv[1].split("=", 2); type(it[0], it[1]); break;
            case "field": String[] nf = kv[1].split("=", 2); field(Integer.parseInt(nf[0]), nf[1]); break;
            case "code": field(Integer.parseInt(kv[1]), backend().lastCode()); break;
            case "back": back(); break;
            case "allow": allow(); break;
            case "qr": showQr(kv[1]); break;
            case "js": js(kv[1]); break;
            case "api": api(kv[1]); break;
            case "photo": pickPhoto(); break;
            case "push": app().sendBroadcast(new Intent("com.alibaba.sdk.android.push.RECEIVE").setPackage(app().getPackageName()).putExtra("content", kv[1])); settle(); break;
            case "notice": start(new Intent().setClassName(app(), app().getPackageName() + ".alipush.PopupPushActivity")
                    .putExtra("title", app().getApplicationInfo().loadLabel(app().getPackageManager()).toString()).putExtra("summary", kv[1])); break;
            case "notification": tapNotification(); break;
            case "wait": waitFor(Long.parseLong(kv[1])); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The notifications the app posted and the user hasn't opened, oldest first. */
    public List<android.service.notification.StatusBarNotification> notifications() {
        List<android.service.notification.StatusBarNotification> posted = new ArrayList<>(java.util.Arrays.asList(
                app().getSystemService(android.app.NotificationManager.class).getActiveNotifications()));
        posted.sort(java.util.Comparator.comparingLong(n -> n.getNotification().when));
        return posted;
    }

    /** The shade: the user taps the newest notification, which opens what it holds and goes away (auto-cancel). */
    public void tapNotification() throws Exception {
        if (notifications().isEmpty()) throw new AssertionError("no notification");
        android.service.notification.StatusBarNotification newest = notifications().get(notifications().size() - 1);
        app().getSystemService(android.app.NotificationManager.class).cancel(newest.getTag(), newest.getId());
        if (newest.getNotification().contentIntent != null) newest.getNotification().contentIntent.send();
        settle();
    }

    /**
     * The shown page's script calls NAME.method(args) on the JavaScript interface the screen
     * registered under NAME, with string arguments (the last one takes the rest, commas too).
     */
    public void js(String call) throws Exception {
        int dot = call.indexOf('.'), open = call.indexOf('(');
        String name = call.substring(0, dot), method = call.substring(dot + 1, open);
        String args = call.substring(open + 1, call.lastIndexOf(')'));
        Object bridge = shadowOf(webView(roots().get(0))).getJavascriptInterface(name);
        if (bridge == null) throw new AssertionError("no JavaScript interface " + name);
        for (Method m : bridge.getClass().getMethods()) {
            if (!m.getName().equals(method) || !m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) continue;
            int n = m.getParameterCount();
            m.invoke(bridge, n == 0 ? new Object[0] : (Object[]) args.split(",", n));
            settle();
            return;
        }
        throw new AssertionError("no method " + method + " on " + name);
    }

    /**
     * The shown page's script calls the backend itself (its api()): METHOD PATH [JSON], with the
     * logged-in user's app key, which the page's address carries.
     */
    public void api(String call) throws Exception {
        String[] p = call.split(" ", 3);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + backend().port() + "/APIServerV2/v3/" + p[1]).openConnection();
        c.setRequestMethod(p[0]);
        c.setRequestProperty("app_key", app.account5.AccountCache.INSTANCE.getAppKey());
        c.setRequestProperty("Content-Type", "application/json");
        if (p.length > 2) {
            c.setDoOutput(true);
            c.getOutputStream().write(p[2].getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        System.out.println("page: " + p[0] + " " + p[1] + " -> " + new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        settle();
    }

    /** The first web view in a window, or null. */
    public static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The user picks a picture in the open gallery (the picture selector, which lists the phone's
     * pictures): a new picture the phone holds goes back to the app as the selector hands it back.
     */
    public File pickPhoto() throws Exception {
        File picture = new File(app().getCacheDir(), "photo" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF308CDA);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(picture.getPath());
        media.setCut(true);
        media.setCutPath(picture.getPath());
        ArrayList<com.luck.picture.lib.entity.LocalMedia> result = new ArrayList<>();
        result.add(media);
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        if (top() instanceof com.luck.picture.lib.basic.PictureSelectorSupporterActivity) top().finish();
        settle();
        return picture;
    }

    /** A picture of a QR code, as the camera would see it. */
    public static Bitmap qr(String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, m.getWidth(), 0, 0, m.getWidth(), m.getHeight());
        return bitmap;
    }

    /** The camera sees a QR code of text: the shown scanner decodes its picture. */
    public void showQr(String text) throws Exception {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof scanner.ScannerFragment) ((scanner.ScannerFragment) f).decode(qr(text));
        }
        settle();
    }

    /** Android's permission dialog: the user allows what the app asked for last. */
    public void allow() throws ClassNotFoundException {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        try {
            // Android's own dispatch ends the request, so the next one isn't refused as a second at a time
            java.lang.reflect.Field pending = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
            pending.setAccessible(true);
            pending.set(top(), false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        settle();
    }

    /** The dialog shown last of those still showing, or null. */
    private static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** The top window first (a showing dialog), then the top activity. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = topDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** Lays the top window out on a phone-sized screen, so lists make their rows. */
    public void layout() {
        View root = roots().get(0);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    public List<String> visibleTexts() {
        List<String> out = new ArrayList<>();
        List<View> roots = roots();
        if (!roots.isEmpty()) collect(roots.get(0), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Draws the top window to a PNG (needs @GraphicsMode(NATIVE)). */
    public File screenshot(File file) throws IOException {
        List<View> roots = roots();
        int w = 480, h = 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            root.draw(canvas);
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static backend.BackendServer backend;

    /**
     * The backend stand-in on 127.0.0.1, one for the whole run (the app keeps its server address
     * in static state): on the port server.port names, else a free one.
     */
    public static synchronized backend.BackendServer backend() throws IOException {
        if (backend == null) {
            backend = new backend.BackendServer().start(Integer.getInteger("server.port", 0));
            System.setProperty("server.port", String.valueOf(backend.port()));
            backend.areas.add(new backend.OrderArea());
            backend.areas.add(new backend.SceneArea());
            backend.DeviceArea devices = new backend.DeviceArea();
            backend.areas.add(new backend.HomeArea(devices));
            backend.areas.add(devices);
            backend.areas.add(new backend.ServiceArea().start(backend, Integer.getInteger("service.port", 0)));
        }
        return backend;
    }

    /** The shared backend's area of the given type. */
    public static <T extends backend.BackendServer.Area> T area(Class<T> type) throws IOException {
        for (backend.BackendServer.Area area : backend().areas) {
            if (type.isInstance(area)) return type.cast(area);
        }
        throw new IllegalStateException("no " + type.getSimpleName());
    }

    /**
     * Points the app's server_region setting at the backend on this machine, unless the stored
     * state already has one. Call before the Application is created.
     */
    public static void pointAtLocalServer(Path dataDir) throws IOException {
        backend();
        Path prefs = dataDir.resolve("shared_prefs").resolve("com.mellalia.purihome_preferences.xml");
        // a device's access point address (its own 10.10.100.254) is the stand-in's on this machine
        String apHost = "    <string name=\"device_ap_host\">127.0.0.1</string>\n</map>";
        if (Files.exists(prefs)) {
            String stored = new String(Files.readAllBytes(prefs), java.nio.charset.StandardCharsets.UTF_8);
            if (!stored.contains("device_ap_host")) Files.write(prefs, stored.replace("</map>", apHost).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return;
        }
        String url = "http://127.0.0.1:" + System.getProperty("server.port", "18080") + "/APIServerV2/v3/";
        String region = "{\"countryCode\":\"DE\",\"serverUrl\":\"" + url
                + "\",\"countryMap\":{\"zh\":\"德国\",\"en\":\"Germany\",\"de\":\"Deutschland\"}}";
        // the service pages and the OSS bucket are on the service area's own origin
        String pages = area(backend.ServiceArea.class).origin();
        Files.createDirectories(prefs.getParent());
        Files.write(prefs, ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"server_region\">" + region.replace("\"", "&quot;") + "</string>\n"
                + "    <string name=\"help_url\">" + pages + "</string>\n"
                + "    <string name=\"oss_endpoint\">" + pages + "</string>\n" + apHost + "\n")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The data folder Robolectric gives the app; fill it before the Application is created. */
    public static Path dataDir() {
        return RuntimeEnvironment.getTempDirectory().createIfNotExists("com.mellalia.purihome-dataDir");
    }

    public static void deleteState(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            files.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }

    /** Copies the app's stored state (preferences, databases) between two folders. */
    public static void copyState(Path from, Path to) throws IOException {
        for (String part : new String[] {"shared_prefs", "databases"}) {
            Path src = from.resolve(part);
            if (!Files.isDirectory(src)) continue;
            Files.createDirectories(to.resolve(part));
            try (Stream<Path> files = Files.list(src)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    Files.copy(f, to.resolve(part).resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
