package com.valvatia.louyi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.utils.DataHelper;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.EncryptUtil;
import com.valvatia.louyi.mvp.ui.activity.LoginActivity;
import com.valvatia.louyi.mvp.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import rx.Scheduler;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import standin.StandIns;

/** The host's part, as a device and a user give it: stand-ins, permissions, a position, screens and waiting. */
public final class Host {
    static {
        try {
            StandIns.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // RxJava 1 (under RxBinding's throttleFirst) probes android.os.Build through the system class loader,
        // where the host's uninstrumented android-all cannot start; its schedulers are given here instead.
        RxJavaPlugins.getInstance().registerSchedulersHook(new RxJavaSchedulersHook() {
            @Override
            public Scheduler getComputationScheduler() {
                return CLOCK;
            }

            @Override
            public Scheduler getIOScheduler() {
                return Schedulers.immediate();
            }

            @Override
            public Scheduler getNewThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }

    /** RxJava 1's clock, which RxBinding's one-second tap throttle reads; tap() moves it on instead of waiting. */
    private static long skipped;
    private static final Scheduler CLOCK = new Scheduler() {
        @Override
        public Worker createWorker() {
            return Schedulers.immediate().createWorker();
        }

        @Override
        public long now() {
            return System.currentTimeMillis() + skipped;
        }
    };
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Grants what the manifest asks for, as the user would on the system's dialog; gives the device a position and storage. */
    public static void device() throws Exception {
        String[] asked = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app()).grantPermissions(asked);
        LocationManager lm = (LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.4075);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app(), screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        STARTED.add(controller);
        return controller.setup().get();
    }

    /**
     * Starts Main and waits until its start is over (the city located, its lists loaded, its loading dialog gone),
     * as a user must: StyledDialog has one loading dialog, so Main's closing it would also close Login's and drop the login.
     */
    public static MainActivity main() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> {
            Dialog loading = ShadowDialog.getLatestDialog();
            return DataHelper.getStringSF(app(), "area") != null && (loading == null || !loading.isShowing());
        });
        return main;
    }

    /** Ends the screens as the system does when the process goes, and forgets the login. */
    public static void end() {
        for (ActivityController<?> controller : STARTED)
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        STARTED.clear();
        UserInfoManager.getInstance().onDestory();
    }

    /** Waits, running the main thread, until the app starts a screen, and starts it. */
    public static Activity follow() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return start(screen(next[0]), next[0]);
    }

    /** The activity class an explicit Intent names. */
    @SuppressWarnings("unchecked")
    public static Class<Activity> screen(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main thread until done holds (answers from the stand-ins come on other threads). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * An 11-digit mobile of that prefix, new in this run: the stand-ins keep every account and report while the JVM runs
     * and refuse a mobile twice. The count is the JVM's, as the stand-ins are, whatever class loader asks.
     */
    public static String mobile(String prefix) {
        int n = Integer.getInteger("test.mobiles", 0) + 1;
        System.setProperty("test.mobiles", String.valueOf(n));
        return prefix + String.format("%0" + (11 - prefix.length()) + "d", n);
    }

    /** Registers an account at the backend, as one made earlier, and returns its phone; the password is "abc123". */
    public static String account() throws Exception {
        String phone = mobile("139");
        backend("registerCode", "mobile=" + phone);
        backend("mobileRegister", "mobile=" + phone + "&code=" + StandIns.code(phone) + "&pwd=" + EncryptUtil.MD5("abc123") + "&type=0");
        return phone;
    }

    /** Logs in on the Login screen with a new account, as the user does; returns the phone. */
    public static String logIn() throws Exception {
        return logIn(account());
    }

    /** Logs in on the Login screen with that account ("abc123"), as the user does; returns the phone. */
    public static String logIn(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_password, "abc123");
        tap(login, R.id.bt_login);
        waitFor(() -> UserInfoManager.getInstance().isLogin());
        return phone;
    }

    /** A form POST to the backend stand-in, as another client; returns the answer's JSON. */
    public static String backend(String name, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.BASE_REQUEST_URL + "wx/" + name).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Taps a view of the screen, as the user does, a while after the last tap. */
    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public static void tap(View view) {
        skipped += 2000;
        view.performClick();
        waitFor(() -> true);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The texts a screen shows. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
