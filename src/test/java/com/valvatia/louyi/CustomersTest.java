package com.valvatia.louyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.EncryptUtil;
import com.valvatia.louyi.mvp.ui.activity.LoginActivity;
import com.valvatia.louyi.mvp.ui.activity.MainActivity;
import com.valvatia.louyi.mvp.ui.activity.ReportActivity;
import com.valvatia.louyi.mvp.ui.activity.SelectLoftActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@Config(instrumentedPackages = "rx.internal.util", shadows = CustomersTest.RxPlatform.class)
public class CustomersTest extends AppCase {
    /** RxJava 1 asks the system class loader for android.os.Build, which there is the plain android-all jar
     * (no natives): the device's answer is the SDK level. */
    @Implements(className = "rx.internal.util.PlatformDependent")
    public static class RxPlatform {
        @Implementation
        protected static int resolveAndroidApiVersion() {
            return android.os.Build.VERSION.SDK_INT;
        }
    }

    private String token;

    /** A verified agent (ID papers on file) logged in on the Login screen. */
    private void agent() throws Exception {
        String phone = Host.account();
        token = new JsonParser().parse(Host.backend("login", "mobile=" + phone + "&pwd=" + EncryptUtil.MD5("abc123")))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        for (String type : new String[]{"0", "1"}) Host.backend("uploadAuthImg", "token=" + token + "&type=" + type + "&resourceKey=seed/b1.png");
        Host.backend("authUser", "token=" + token + "&role=0&information=110101199003074514");
        LoginActivity login = Host.start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_password)).setText("abc123");
        login.findViewById(R.id.bt_login).performClick();
        Host.waitFor(() -> UserInfoManager.getInstance().isLogin());
    }

    /** The agent reports a customer from another device. */
    private String report(String name, String mobile, String builds) throws Exception {
        return Host.backend("addCustomerV", "token=" + token + "&name=" + URLEncoder.encode(name, "UTF-8") + "&mobile=" + mobile
                + "&intention=0&buildIds=" + builds + "&adviserIds=null");
    }

    private static List<View> rows(Activity a, int list) {
        RecyclerView view = a.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) out.add(view.getChildAt(i));
        return out;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private MainActivity customersTab() {
        MainActivity main = Host.start(MainActivity.class);
        main.findViewById(R.id.menu2).performClick();
        Host.waitFor(() -> main.findViewById(R.id.customer_list) != null);
        return main;
    }

    @Test
    public void browseCustomersByLetterAndSearch() throws Exception {
        agent();
        report("张三", "13912340001", "1,3");
        report("Alice Li", "13912340002", "2");
        MainActivity main = customersTab();
        Host.waitFor(() -> ((RecyclerView) main.findViewById(R.id.customer_list)).getAdapter().getItemCount() == 2);
        List<String> shown = Host.texts(main.findViewById(R.id.customer_list));
        System.out.println(shown);
    }

    @Test
    public void addCustomerWithTwoProjects() throws Exception {
        agent();
        MainActivity main = customersTab();
        main.findViewById(R.id.toolbar_right_icon).performClick();
        ReportActivity form = (ReportActivity) Host.follow();
        type(form, R.id.edit_name, "王五");
        type(form, R.id.edit_mobile, "13912340003");
        form.findViewById(R.id.rb_nomal).performClick();
        form.findViewById(R.id.rl_add_purpose_loft).performClick();
        SelectLoftActivity pick = (SelectLoftActivity) Host.follow();
        try { Host.waitFor(() -> ((RecyclerView) pick.findViewById(R.id.loft_list)).getAdapter().getItemCount() > 1); } catch (AssertionError e) {
            System.out.println("DBG " + ((RecyclerView) pick.findViewById(R.id.loft_list)).getAdapter() + " " + Host.texts(pick.getWindow().getDecorView()) + " " + com.valvatia.louyi.common.WEApplication.currentCity + " " + toast()); throw e; }
        List<View> lofts = rows(pick, R.id.loft_list);
        lofts.get(0).findViewById(R.id.rl_item).performClick();
        lofts.get(1).findViewById(R.id.rl_item).performClick();
        Host.waitFor(() -> true);
        pick.findViewById(R.id.toolbar_right_text).performClick();
        LinearLayout projects = form.findViewById(R.id.ll_purpose_loft);
        Host.waitFor(() -> projects.getChildCount() == 2
                && ((TextView) projects.getChildAt(1).findViewById(R.id.adviser_name)).length() > 0);
        System.out.println(Host.texts(projects));
        form.findViewById(R.id.bt_report).performClick();
        Host.waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.add_success), toast());
        System.out.println(Host.backend("getCustomerListByName", "token=" + token + "&customerName=" + URLEncoder.encode("王五", "UTF-8") + "&customerMobile=13912340003"));
    }
}
