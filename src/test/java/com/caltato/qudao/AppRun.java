package com.caltato.qudao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.caltato.qudao.manage.AudioManager;
import com.caltato.qudao.manage.TopNotificationManager;
import com.caltato.qudao.net.HttpUtils;
import com.caltato.qudao.ui.activity.LoadingActivity;
import com.caltato.qudao.utils.SpUtils;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.caltato.qudao.ui.base.MyApp;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;

/** Runs the app as its user does under Robolectric: the backend stand-in, the screens each screen starts, their dialogs. */
public class AppRun {
    public final Backend backend;

    public AppRun() throws Exception {
        backend = Backend.start();
        // The builder is static and shared by every test, so interceptors added by an earlier test
        // are removed first.
        HttpUtils.httpClientBuilder.interceptors().clear();
        HttpUtils.httpClientBuilder.addInterceptor(backend.interceptor());
        HttpUtils.httpClientBuilder.addInterceptor(chain -> {
            // offline is read on every request, so setOnline also affects requests made after the
            // client was built.
            if (offline) {
                throw new IOException("no network");
            }
            return chain.proceed(chain.request());
        });
        setOnline(true);
        // Providers start before any screen launches, as they do in a real process.
        startProviders();
        // Each test is a new process: the banner and sound singletons start afresh.
        ReflectionHelpers.setStaticField(TopNotificationManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AudioManager.class, "instance", null);
    }

    /**
     * Starts the app from its launcher, logged in as a new user with a finished profile, and returns
     * the screen it opens (the main screen).
     */
    public <T extends Activity> T signIn(String nick, String gender) throws Exception {
        // Each call uses a new number: the first user of this AppRun is 13900001000, the next
        // 13900001001.
        String token = backend.signedUpUser("1390000" + (1000 + users++), nick, gender);
        // Both preferences are written before LoadingActivity launches, so they are in place for
        // its first start.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "first", true);
        SpUtils.putString(RuntimeEnvironment.getApplication(), "TOKEN", token);
        return next(launch(LoadingActivity.class, new Intent()));
    }

    /**
     * Per instance, so numbering restarts at 1000 for each AppRun.
     */
    private int users;

    /** The controller that launched each screen, which drives its later lifecycle. */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /** Starts an activity as the system would, up to resumed, and lets its first requests answer. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the screen through create, start, post-create, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        T activity = controller.get();
        // toBackground, toForeground and destroyFinished look controllers up here, so screens in
        // MyApp.activityList must be started through launch, rotate or next.
        CONTROLLERS.put(activity, controller);
        idle();
        return activity;
    }

    /** The system rebuilds a screen, as on a rotation, and hands back the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T rotate(T activity) {
        // The old screen's entry is removed; the rebuilt screen takes over the same controller.
        ActivityController<T> controller = (ActivityController<T>) CONTROLLERS.remove(activity);
        T rebuilt = controller.recreate().get();
        CONTROLLERS.put(rebuilt, controller);
        idle();
        return rebuilt;
    }

    /** Starts the screen that {@code from} asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // Peeks first so nothing is taken off the queue until a start exists;
        // getNextStartedActivity then consumes it, so each start is launched once.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the class name is taken from the component; the whole intent is passed on so its
        // extras arrive.
        return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Runs the main looper until the condition holds (network replies come from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline by wall clock; the condition is always checked at least once before
        // the deadline can fail the wait.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check runs the callbacks that other threads have posted since the
            // last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending work and quick replies settle. */
    public static void idle() {
        // Ten rounds of idle plus 30 ms sleep, about 300 ms, for quick replies from other threads;
        // the final idle runs what the last sleep let in.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last shown dialog of a type that is still showing. */
    public static View dialog(Class<? extends Dialog> type) {
        Dialog found = null;
        // All shown dialogs are scanned and the last match kept, so the latest dialog wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = d;
            }
        }
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " showing");
        }
        // The decor view lets findViewById reach every view in the dialog's window.
        return found.getWindow().getDecorView();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** The texts a user sees under a view, in order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        // Each text ends with " | ", and trim removes only the last space: "A" and "B" give "A | B
        // |".
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws a window's views into a PNG. */
    public static void screenshot(View root, File file) throws Exception {
        // A view that was never laid out has zero size, which createBitmap refuses; 1080 by 1920
        // is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Starts the manifest's content providers, as a process does before its Application (Robolectric
     * leaves them out). ProcessLifecycleOwner is a static that outlives each test's application, so it
     * is first put back as a new process has it: no screens counted, only this application's observers.
     */
    @SuppressWarnings("unchecked")
    public static void startProviders() throws Exception {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        LifecycleRegistry registry = new LifecycleRegistry(owner);
        for (Map.Entry<LifecycleObserver, ?> e : (Iterable<Map.Entry<LifecycleObserver, ?>>) field(
                owner.getLifecycle(), "mObserverMap")) {
            // Only fields declared on the observer's own class are checked, not inherited ones.
            for (Field f : e.getKey().getClass().getDeclaredFields()) {
                f.setAccessible(true);
                // Compared by identity, so observers holding an earlier test's application are
                // dropped.
                if (f.get(e.getKey()) == RuntimeEnvironment.getApplication()) {
                    registry.addObserver(e.getKey());
                }
            }
        }
        // A new registry starts at INITIALIZED; zero counters and both sent flags true match a
        // process with no screens yet.
        setField(owner, "mRegistry", registry);
        setField(owner, "mStartedCounter", 0);
        setField(owner, "mResumedCounter", 0);
        setField(owner, "mPauseSent", true);
        setField(owner, "mStopSent", true);
        // FileProvider caches its path setup per authority in a static map, so it is cleared to
        // read this test's provider info.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // GET_META_DATA is needed because FileProvider reads its paths resource from the
        // provider's meta-data.
        Robolectric.buildContentProvider(FileProvider.class)
                .create(pm.resolveContentProvider("com.caltato.qudao.fileprovider", PackageManager.GET_META_DATA));
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class)
                .create(pm.resolveContentProvider("com.caltato.qudao.lifecycle-process", 0));
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void setField(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /** The user leaves the app: every started screen pauses and stops, and the process notices. */
    public static void toBackground() {
        // Iterates a copy so pause, stop or destroy changing MyApp.activityList cannot break the
        // loop.
        for (Activity a : new ArrayList<>(MyApp.activityList)) {
            Lifecycle.State state = ((LifecycleOwner) a).getLifecycle().getCurrentState();
            // A screen is paused only if resumed and stopped only if started, so no lifecycle step
            // is skipped or repeated.
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                CONTROLLERS.get(a).pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                CONTROLLERS.get(a).stop();
            }
        }
        // ProcessLifecycleOwner sends its pause and stop after a delay under a second, so the
        // clock is moved on a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
    }

    /** The user comes back to the app: its top screen starts and resumes. */
    public static void toForeground(Activity top) {
        // restart runs onRestart and onStart before resume.
        CONTROLLERS.get(top).restart().resume();
        idle();
    }

    private static volatile boolean offline;

    /** Takes the device's network away (no active network; requests fail) or gives it back (Wi-Fi with internet). */
    public static void setOnline(boolean online) {
        offline = !online;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With online false only the active flag is cleared; capabilities set earlier stay on the
        // network.
        shadowOf(cm).setDefaultNetworkActive(online);
        if (online) {
            android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
            shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            // Capabilities are attached to the network that is active now, so this comes after
            // activating it.
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        }
    }

    /** Taps the innermost list row (a RecyclerView item) under {@code root} that shows {@code text}. */
    public static void clickItem(View root, String text) {
        if (!clickRow(root, text)) {
            throw new AssertionError("no row showing " + text);
        }
        idle();
    }

    private static boolean clickRow(View view, String text) {
        // Subtrees whose texts don't contain the text are skipped, and children are tried first,
        // so the innermost row wins.
        if (view.getVisibility() != View.VISIBLE || !texts(view).contains(text)) {
            return false;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickRow(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        // Only a direct child of a RecyclerView counts as a row; a false from performClick lets
        // the search go on.
        return view.getParent() instanceof androidx.recyclerview.widget.RecyclerView && view.performClick();
    }

    /** The user leaves a screen for another app (a browser, a pay app) and comes back to it. */
    public static void comeBack(Activity activity) {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Only pause and resume are called; the screen is never stopped or started again.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        idle();
    }

    /** Pays an order on the pay page its pay URL opens, as the user does in the browser. */
    public static void payInBrowser(String payUrl) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(payUrl).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().close();
        // Paid only when the reply contains "code":200 in exactly this form, with no space after
        // the colon.
        if (!new String(connection.getInputStream().readAllBytes()).contains("\"code\":200")) {
            throw new AssertionError("not paid: " + payUrl);
        }
    }

    /** Taps the first shown text under {@code root} that starts with {@code text} (or the clickable view holding it). */
    public static void clickText(View root, String text) {
        // An exact text match is preferred; a prefix match is tried only when none exists.
        View found = find(root, text);
        if (found == null) {
            found = findText(root, text);
        }
        if (found == null) {
            throw new AssertionError("no text " + text);
        }
        // Climbs to the nearest clickable ancestor; with none, the topmost view is clicked.
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of a fragment of a type that the activity shows. */
    public static View fragmentView(androidx.fragment.app.FragmentActivity activity,
            Class<? extends androidx.fragment.app.Fragment> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Starts the app from its launcher logged in with a token the backend issued (as signedUpUser's). */
    public <T extends Activity> T signInWith(String token) throws Exception {
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "first", true);
        SpUtils.putString(RuntimeEnvironment.getApplication(), "TOKEN", token);
        return next(launch(LoadingActivity.class, new Intent()));
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a dialog of a type is showing. */
    public static boolean showing(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The list row (a RecyclerView's item) under {@code root} that shows a text starting with {@code text}. */
    public static View row(View root, String text) {
        View found = findText(root, text);
        if (found == null) {
            throw new AssertionError("no row shows " + text);
        }
        // The text must lie inside a RecyclerView; the climb stops at that list's direct child.
        while (!(found.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** The views shown in windows of their own through WindowManager (overlays, banners), latest last. */
    public static List<View> windowViews() {
        // Copied, so windows added or removed later don't change the returned list.
        return new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
    }

    /** Hands the result a finished child screen set to the parent that started it for a result. */
    public static void returnResult(Activity parent, Activity child) {
        // The child's own intent stands in as the request; the result code and data are what the
        // child set.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Opens an entry of the main screen's mine tab, as the user taps it; returns the screen it starts. */
    public static <T extends Activity> T fromMineTab(com.caltato.qudao.ui.activity.MainActivity main, int entry)
            throws Exception {
        // The mine tab is opened first so its fragment's view holds the entry.
        click(main.getWindow().getDecorView(), R.id.mine_false);
        click(fragmentView(main, com.caltato.qudao.ui.activity.mine.MineFragment.class), entry);
        return next(main);
    }

    /** The system destroys the screens that finished (Robolectric leaves that to the test), so they leave MyApp's list. */
    public static void destroyFinished() {
        for (Activity a : new ArrayList<>(MyApp.activityList)) {
            ActivityController<?> controller = CONTROLLERS.get(a);
            // Only finished screens that have a controller here are destroyed; others are left as
            // they are.
            if (a.isFinishing() && controller != null) {
                Lifecycle.State state = ((LifecycleOwner) a).getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    controller.pause();
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    controller.stop();
                }
                controller.destroy();
            }
        }
        idle();
    }
}
