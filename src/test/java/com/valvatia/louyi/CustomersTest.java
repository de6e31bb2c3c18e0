/*
 * Drives the customer screens of a logged-in, verified agent: the customer list with its letter
 * bar and search, the report form, the project picker, adviser replacement, contact import and the
 * customer detail page. agent() must run first, because it stores the backend token that report,
 * customers and the other direct backend calls use. These direct calls set up or verify data
 * behind the screens while the UI is exercised in Robolectric. rows forces a layout so a
 * RecyclerView has child views to inspect, and pick walks SelectLoftActivity from the form and
 * back. Backend effects are confirmed by searching the customer by name and mobile and matching
 * the answer text.
 */
package com.valvatia.louyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.EncryptUtil;
import com.valvatia.louyi.mvp.ui.activity.BuildInfoActivity;
import com.valvatia.louyi.mvp.ui.activity.CustomerInfoActivity;
import com.valvatia.louyi.mvp.ui.activity.CustomerInfoDetailsActivity;
import com.valvatia.louyi.mvp.ui.activity.LoginActivity;
import com.valvatia.louyi.mvp.ui.activity.MainActivity;
import com.valvatia.louyi.mvp.ui.activity.ReportActivity;
import com.valvatia.louyi.mvp.ui.activity.SelectLoftActivity;
import com.valvatia.louyi.mvp.ui.widget.ListViewDiaglog;
import com.valvatia.louyi.mvp.ui.widget.SelectDialog;
import com.valvatia.louyi.mvp.ui.widget.SuccessDiaglog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomersTest extends AppCase {
    /**
     * Null until agent() runs. Every call that sends "token=" + token needs agent() first.
     */
    private String token;

    /** A verified agent (ID papers on file) logged in on the Login screen. */
    private void agent() throws Exception {
        String phone = Host.account();
        // The login answer's data.token is the session token for the later direct calls.
        token = new JsonParser().parse(Host.backend("login", "mobile=" + phone + "&pwd=" + EncryptUtil.MD5("abc123")))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // Uploads an image for types 0 and 1 and then submits authUser. The doc comment above
        // calls this ID papers on file.
        for (String type : new String[]{"0", "1"}) Host.backend("uploadAuthImg", "token=" + token + "&type=" + type + "&resourceKey=seed/b1.png");
        Host.backend("authUser", "token=" + token + "&role=0&information=110101199003074514");
        LoginActivity login = Host.start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_password)).setText("abc123");
        // Success is read from UserInfoManager rather than from Login finishing.
        Host.tap(login.findViewById(R.id.bt_login));
        Host.waitFor(() -> UserInfoManager.getInstance().isLogin());
    }

    /** The agent reports a customer from another device. */
    private String report(String name, String mobile, String builds) throws Exception {
        // The name is URL-encoded because the names used are non-ASCII. builds is a
        // comma-separated list of project ids such as "1,3", and adviserIds is sent as the literal
        // text null.
        return Host.backend("addCustomerV", "token=" + token + "&name=" + URLEncoder.encode(name, "UTF-8") + "&mobile=" + mobile
                + "&intention=0&buildIds=" + builds + "&adviserIds=null");
    }

    private static List<View> rows(RecyclerView view) {
        // RecyclerView has no children until it is measured and laid out. A fixed 1080 by 4000
        // pixel box is used, so only rows that fit in it are returned.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) out.add(view.getChildAt(i));
        return out;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static ReportActivity form(String state) {
        // The "state" extra selects the form's mode; the tests use "add", "report" and "modify".
        return Host.start(ReportActivity.class, new Intent(Host.app(), ReportActivity.class).putExtra("state", state));
    }

    /** Opens SelectLoft from the form, optionally searches, ticks the first n rows and confirms; waits for the advisers. */
    private static LinearLayout pick(ReportActivity form, String keyword, int n) {
        LinearLayout projects = form.findViewById(R.id.ll_purpose_loft);
        // New rows are counted from this size, so a form that already lists projects still waits
        // for exactly n more.
        int before = projects.getChildCount();
        Host.tap(form.findViewById(R.id.rl_add_purpose_loft));
        SelectLoftActivity pick = (SelectLoftActivity) Host.follow();
        RecyclerView list = pick.findViewById(R.id.loft_list);
        // More than one row means the project list has loaded. With a keyword, the wait is for the
        // search to narrow the list to one row.
        Host.waitFor(() -> list.getAdapter().getItemCount() > 1);
        if (keyword != null) {
            Host.type(pick, R.id.et_search, keyword);
            Host.waitFor(() -> list.getAdapter().getItemCount() == 1);
        }
        for (int i = 0; i < n; i++) rows(list).get(i).findViewById(R.id.rl_item).performClick();
        // A wait whose condition is already true separates the ticks from the confirm tap.
        Host.waitFor(() -> true);
        Host.tap(pick.findViewById(R.id.toolbar_right_text));
        // Without a keyword, it also waits until row n-1 shows an adviser name. A searched project
        // may have no adviser, so that wait is skipped.
        Host.waitFor(() -> projects.getChildCount() == before + n && (keyword != null || adviser(projects, n - 1).length() > 0));
        return projects;
    }

    private static String adviser(LinearLayout projects, int row) {
        return ((TextView) projects.getChildAt(row).findViewById(R.id.adviser_name)).getText().toString();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private MainActivity customersTab() {
        MainActivity main = Host.start(MainActivity.class);
        Host.tap(main.findViewById(R.id.menu2));
        // customer_list exists only once the customers tab's view is in place.
        Host.waitFor(() -> main.findViewById(R.id.customer_list) != null);
        return main;
    }

    private String customers(String name, String mobile) throws Exception {
        return Host.backend("getCustomerListByName", "token=" + token + "&customerName=" + URLEncoder.encode(name, "UTF-8") + "&customerMobile=" + mobile);
    }

    @Test
    public void browseCustomersByLetterAndSearch() throws Exception {
        agent();
        report("张三", "13912340001", "1,3");
        report("Alice Li", "13912340002", "2");
        MainActivity main = customersTab();
        RecyclerView list = main.findViewById(R.id.customer_list), found = main.findViewById(R.id.searchResult);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Host.texts gives each row's header letter, name and mobile. The count of 2 shows the
        // letters belong to the rows: Alice Li comes under A, and the Chinese name under Z.
        assertEquals(Arrays.asList("A", "Alice Li", "13912340002", "Z", "张三", "13912340001"), Host.texts(list));
        Host.type(main, R.id.et_search, "Ali");
        assertEquals(View.VISIBLE, found.getVisibility());
        // The search list is laid out before its texts are read.
        rows(found);
        assertEquals(Arrays.asList("Alice Li", "13912340002"), Host.texts(found));
        Host.type(main, R.id.et_search, "王");
        assertEquals(main.getString(R.string.no_search_customer), ((TextView) main.findViewById(R.id.tx_state)).getText().toString());
        Host.tap(main.findViewById(R.id.iv_search_clear));
        assertEquals(View.VISIBLE, list.getVisibility());
        // After a search the letter bar scrolls the full list again.
        View bar = main.findViewById(R.id.side_letter_bar);
        // A touch at one pixel above the bar's bottom selects its last letter, and the full list
        // must start a smooth scroll.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() - 1, 0));
        assertTrue(list.getLayoutManager().isSmoothScrolling());
        // Row 1 is the customer under Z, so that customer's mobile is what CustomerInfoActivity
        // receives.
        rows(list).get(1).performClick();
        Activity info = Host.follow();
        assertEquals(CustomerInfoActivity.class, info.getClass());
        assertEquals("13912340001", info.getIntent().getStringExtra("customerMobile"));
    }

    /**
     * Adds a customer from the customers tab's toolbar icon. The backend must record intention 1
     * from rb_nomal and both picked projects, and the list must refresh to one entry.
     */
    @Test
    public void addCustomerWithTwoProjects() throws Exception {
        agent();
        MainActivity main = customersTab();
        Host.type(main, R.id.et_search, "王");
        assertEquals(main.getString(R.string.no_search_customer), ((TextView) main.findViewById(R.id.tx_state)).getText().toString());
        Host.tap(main.findViewById(R.id.iv_search_clear));
        Host.tap(main.findViewById(R.id.toolbar_right_icon));
        ReportActivity form = (ReportActivity) Host.follow();
        Host.type(form, R.id.edit_name, "王五");
        Host.type(form, R.id.edit_mobile, "13912340003");
        Host.tap(form.findViewById(R.id.rb_nomal));
        pick(form, null, 2);
        Host.tap(form.findViewById(R.id.bt_report));
        Host.waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.add_success), toast());
        String made = customers("王五", "13912340003");
        // The answer is passed as the message, so a failure shows what the backend returned.
        assertTrue(made, made.contains("\"intention\":1") && made.contains("长安华府") && made.contains("东城壹号"));
        Host.waitFor(() -> ((RecyclerView) main.findViewById(R.id.customer_list)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void reportCustomerThenClearForAnother() throws Exception {
        agent();
        Host.main();
        // A project page for buildId 2 hands its project to the report form. The commission extra
        // "暂无" shows on the row as "佣金:暂无".
        Activity info = Host.start(BuildInfoActivity.class, new Intent(Host.app(), BuildInfoActivity.class).putExtra("buildId", "2").putExtra("commission", "暂无"));
        Host.waitFor(() -> "朝阳公馆".equals(((TextView) info.findViewById(R.id.tx_name)).getText().toString()));
        Host.tap(info.findViewById(R.id.ll_baobei));
        ReportActivity form = (ReportActivity) Host.follow();
        LinearLayout projects = form.findViewById(R.id.ll_purpose_loft);
        Host.waitFor(() -> adviser(projects, 0).length() > 0);
        assertEquals("佣金:暂无", ((TextView) projects.getChildAt(0).findViewById(R.id.tx_commission)).getText().toString());
        Host.type(form, R.id.edit_name, "李四");
        Host.type(form, R.id.edit_mobile, "13912340004");
        Host.tap(form.findViewById(R.id.bt_report));
        // A report started from a project page ends with SuccessDiaglog instead of finishing. Its
        // confirm clears the form for another customer.
        Host.waitFor(() -> dialog() instanceof SuccessDiaglog && dialog().isShowing());
        dialog().findViewById(R.id.confim).performClick();
        assertEquals("", ((EditText) form.findViewById(R.id.edit_name)).getText().toString());
        assertEquals(0, projects.getChildCount());
        assertTrue(customers("李四", "13912340004").contains("朝阳公馆"));
        // The same project can be picked again after the clear.
        pick(form, "朝阳公馆", 1);
    }

    /** The phone's contacts: one person with a dashed, spaced number. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] p, String where, String[] a, String o) {
            if (uri.getPath().startsWith("/people/7")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name"});
                c.addRow(new Object[]{7, "赵六"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"data1"});
            if ("contact_id=7".equals(where)) c.addRow(new Object[]{"139-1234 0005"});
            return c;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String w, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String w, String[] a) { return 0; }
    }

    @Test
    public void importCustomerFromContacts() throws Exception {
        agent();
        Host.main();
        // Registered under both the "contacts" authority and "com.android.contacts", because the
        // picked URI uses the first and later queries may use the second.
        Robolectric.buildContentProvider(Contacts.class).create("contacts");
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        ReportActivity form = form("add");
        Host.tap(form.findViewById(R.id.bt_input));
        Host.waitFor(() -> dialog() instanceof SelectDialog);
        // The select_two choice in SelectDialog is the one that starts the contact pick.
        dialog().findViewById(R.id.select_two).performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        // The pick result is handed straight back to the form, as the contacts app would return
        // it.
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://contacts/people/7")));
        assertEquals("赵六", ((EditText) form.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("13912340005", ((EditText) form.findViewById(R.id.edit_mobile)).getText().toString());
        // With READ_CONTACTS denied, the input button asks for the permission. A denial fed back
        // by hand must produce the open_phoneContact toast.
        shadowOf(Host.app()).denyPermissions(Manifest.permission.READ_CONTACTS);
        ReportActivity refused = form("add");
        Host.tap(refused.findViewById(R.id.bt_input));
        refused.onRequestPermissionsResult(shadowOf(refused).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        Host.waitFor(() -> refused.getString(R.string.open_phoneContact).equals(toast()));
    }

    @Test
    public void pickProjectsUpToSix() throws Exception {
        agent();
        Host.main();
        ReportActivity form = form("report");
        // The form is started first so that it is there to receive the picked project at the end.
        // currentCount 5 leaves room for one tick, since the toast gives six as the limit.
        SelectLoftActivity pick = Host.start(SelectLoftActivity.class, new Intent(Host.app(), SelectLoftActivity.class).putExtra("currentCount", "5"));
        RecyclerView list = pick.findViewById(R.id.loft_list);
        // Waiting for both pages, and for the search's one page to be marked the last (the loading
        // row gone), keeps a late page from landing in the next list.
        Host.waitFor(() -> projects(list, false).size() == 14);
        rows(list).get(0).findViewById(R.id.rl_item).performClick();
        rows(list).get(1).findViewById(R.id.rl_item).performClick();
        // The second tick would make seven, so it is refused with a toast.
        assertEquals("最多选择6个楼盘", toast());
        rows(list).get(0).findViewById(R.id.rl_item).performClick();
        Host.waitFor(() -> true);
        Host.tap(pick.findViewById(R.id.toolbar_right_text));
        // Confirming with nothing ticked leaves the picker open.
        assertTrue(!pick.isFinishing());
        Host.type(pick, R.id.et_search, "山语");
        Host.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("昌平山语", ((TextView) rows(list).get(0).findViewById(R.id.tv_name)).getText().toString());
        // A cleared search and a city change each drop the ticks, and 确定 hands on what is ticked.
        rows(list).get(0).findViewById(R.id.rl_item).performClick();
        Host.tap(pick.findViewById(R.id.iv_search_clear));
        Host.waitFor(() -> projects(list, false).size() == 14);
        // No row remains ticked after the search is cleared.
        assertEquals(Arrays.asList(), projects(list, true));
        rows(list).get(2).findViewById(R.id.rl_item).performClick();
        Host.tap(pick.findViewById(R.id.cityName));
        // The city picker returns code 100 with the new city name, and the list reloads that
        // city's two projects with no ticks.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, 100, new Intent().putExtra("cityName", "上海"));
        Host.waitFor(() -> projects(list, false).equals(Arrays.asList("浦江明珠", "徐汇雅苑")));
        assertEquals(Arrays.asList(), projects(list, true));
        rows(list).get(1).findViewById(R.id.rl_item).performClick();
        assertEquals(Arrays.asList("徐汇雅苑"), projects(list, true));
        Host.tap(pick.findViewById(R.id.toolbar_right_text));
        LinearLayout projects = form.findViewById(R.id.ll_purpose_loft);
        assertEquals(1, projects.getChildCount());
        assertEquals("徐汇雅苑", ((TextView) projects.getChildAt(0).findViewById(R.id.tx_loft_name)).getText().toString());
    }

    /** Names of the picker's project rows, or of the ticked ones; a loading row below them has no box. */
    private static List<String> projects(RecyclerView list, boolean ticked) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            CheckBox box = row.findViewById(R.id.checkbox);
            if (box != null && (box.isChecked() || !ticked)) out.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    /**
     * Confirming the adviser dialog with nothing chosen shows a toast, and choosing row 1 replaces
     * the first project's adviser. Removing the second project leaves one row. Two searched
     * projects are then added, the second of which has no adviser, and the report must carry the
     * chosen adviser and both remaining project names.
     */
    @Test
    public void replaceAdviserAndRemoveRow() throws Exception {
        agent();
        Host.main();
        ReportActivity form = form("report");
        Host.type(form, R.id.edit_name, "钱七");
        Host.type(form, R.id.edit_mobile, "13912340006");
        LinearLayout projects = pick(form, null, 2);
        projects.getChildAt(0).findViewById(R.id.bt_repleace).performClick();
        Host.waitFor(() -> dialog() instanceof ListViewDiaglog);
        Dialog advisers = dialog();
        Host.tap(advisers.findViewById(R.id.confim));
        assertEquals(form.getString(R.string.select_adviser), toast());
        rows(advisers.findViewById(R.id.listView)).get(1).findViewById(R.id.rl_item).performClick();
        Host.tap(advisers.findViewById(R.id.confim));
        assertEquals("陈静", adviser(projects, 0));
        projects.getChildAt(1).findViewById(R.id.remove_loft).performClick();
        assertEquals(1, projects.getChildCount());
        pick(form, "东城壹号", 1);
        pick(form, "山语", 1);
        Host.waitFor(() -> "抱歉!该楼盘暂无顾问".equals(toast()));
        Host.tap(form.findViewById(R.id.bt_report));
        Host.waitFor(() -> dialog() instanceof SuccessDiaglog);
        String made = customers("钱七", "13912340006");
        assertTrue(made, made.contains("陈静") && made.contains("昌平山语") && made.contains("东城壹号"));
    }

    @Test
    public void editReportedCustomer() throws Exception {
        agent();
        report("孙八", "13912340007", "1");
        // The greedy leading .* makes this keep the digits of the last customerId in the answer.
        // For example, an answer containing "customerId":42 becomes "42".
        String id = customers("孙八", "13912340007").replaceAll(".*\"customerId\":(\\d+).*", "$1");
        ReportActivity form = Host.start(ReportActivity.class, new Intent(Host.app(), ReportActivity.class).putExtra("state", "modify").putExtra("customerId", id));
        Host.waitFor(() -> "孙八".equals(((TextView) form.findViewById(R.id.tx_name)).getText().toString()));
        // In modify mode, the contact import button is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.bt_input).getVisibility());
        // Choosing rb_weak is expected to come back from the backend as intention 2.
        Host.tap(form.findViewById(R.id.rb_weak));
        LinearLayout projects = form.findViewById(R.id.ll_purpose_loft);
        projects.getChildAt(0).findViewById(R.id.bt_repleace).performClick();
        Host.waitFor(() -> dialog() instanceof ListViewDiaglog);
        rows(dialog().findViewById(R.id.listView)).get(1).findViewById(R.id.rl_item).performClick();
        dialog().findViewById(R.id.confim).performClick();
        Host.tap(form.findViewById(R.id.bt_report));
        Host.waitFor(form::isFinishing);
        String now = customers("孙八", "13912340007");
        assertTrue(now, now.contains("\"intention\":2") && now.contains("陈静"));
    }

    /**
     * One customer reported for two projects shows two rows on CustomerInfoActivity. The page is
     * drawn with a transparent status bar, and tapping a row opens the detail page.
     */
    @Test
    public void oneCustomersReportsAcrossProjects() throws Exception {
        agent();
        report("周九", "13912340008", "1,3");
        Activity info = Host.start(CustomerInfoActivity.class, new Intent(Host.app(), CustomerInfoActivity.class)
                .putExtra("customerName", "周九").putExtra("customerMobile", "13912340008"));
        RecyclerView list = info.findViewById(R.id.loft_list);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
        rows(list);
        List<String> shown = Host.texts(list);
        assertTrue(shown.toString(), shown.contains("长安华府") && shown.contains("海淀书苑"));
        assertEquals(Color.TRANSPARENT, info.getWindow().getStatusBarColor());
        // With CALL_PHONE denied, confirming the call dialog must start ACTION_DIAL with the
        // customer's tel URI.
        shadowOf(Host.app()).denyPermissions(Manifest.permission.CALL_PHONE);
        Host.tap(info.findViewById(R.id.im_tel));
        Host.tap(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = shadowOf(Host.app()).getNextStartedActivity();
        // The null guard makes a missing intent fail as a mismatch here instead of a
        // NullPointerException on the next line.
        assertEquals("tel:13912340008", dial == null ? null : dial.getDataString());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        rows(list).get(0).performClick();
        assertEquals(CustomerInfoDetailsActivity.class, Host.follow().getClass());
    }

    /** Each check on a fresh form (the button takes one tap a second); none sends anything. */
    @Test
    public void formChecksStopBeforeSending() throws Exception {
        agent();
        Host.main();
        // Each case holds a name, a mobile and the resource name of the expected toast, looked up
        // through getIdentifier. The cases run in order: empty name, invalid name, empty mobile,
        // short mobile, and no project picked.
        String[][] cases = {{"", "13912340009", "edit_name"}, {"a1", "13912340009", "check_name"}, {"吴十", "", "phone_not_null"},
                {"吴十", "1391234", "edit_true_phone"}, {"吴十", "13912340009", "select_loft"}};
        for (String[] c : cases) {
            ReportActivity form = form("add");
            Host.type(form, R.id.edit_name, c[0]);
            Host.type(form, R.id.edit_mobile, c[1]);
            Host.tap(form.findViewById(R.id.bt_report));
            assertEquals(form.getString(form.getResources().getIdentifier(c[2], "string", form.getPackageName())), toast());
        }
        // An empty customer list shows that none of the five taps reached the backend.
        assertTrue(Host.backend("getCustomerList", "token=" + token).contains("\"data\":[]"));
        // The customer is reported directly, so the same name and mobile sent through the form is
        // refused with add_failed and the form stays open.
        report("吴十", "13912340009", "1");
        ReportActivity again = form("add");
        Host.type(again, R.id.edit_name, "吴十");
        Host.type(again, R.id.edit_mobile, "13912340009");
        pick(again, null, 1);
        Host.tap(again.findViewById(R.id.bt_report));
        Host.waitFor(() -> again.getString(R.string.add_failed).equals(toast()));
        assertTrue(!again.isFinishing());
    }
}
