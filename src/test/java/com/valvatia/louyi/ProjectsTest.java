/*
 * Robolectric tests of the projects side: the main list with its city found by location, its
 * filter tabs and paging, the banner, the city picker, search, and a project's detail screen with
 * its map, call and share actions. CityGeocoder replaces Geocoder in every test here, and
 * geocoder() turns it back on before each test, so a test that sets off affects only itself. Lists
 * are read through rows(), which creates and binds one holder per adapter position instead of
 * using laid-out children. layout() gives the window a fixed 720 by 1280 size wherever a tap or
 * scroll needs real positions.
 */
package com.valvatia.louyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.mvp.ui.activity.BuildInfoActivity;
import com.valvatia.louyi.mvp.ui.activity.BuildSellPointActivity;
import com.valvatia.louyi.mvp.ui.activity.CityPickerActivity;
import com.valvatia.louyi.mvp.ui.activity.HouseTypeActivity;
import com.valvatia.louyi.mvp.ui.activity.LoginActivity;
import com.valvatia.louyi.mvp.ui.activity.MainActivity;
import com.valvatia.louyi.mvp.ui.activity.SearchActivity;
import com.valvatia.louyi.mvp.ui.fragment.LoftFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Projects: the located city and its lists, the list's filters and pages, banner, city, search, details and their actions. */
@Config(shadows = ProjectsTest.CityGeocoder.class)
public class ProjectsTest extends AppCase {
    /** The device's geocoder: south of 35°N it answers Shanghai (上海, without 市), else Beijing (北京市); while off it finds no address. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static, so a test can switch it before the activity asks for a city; geocoder() clears
         * it before each test.
         */
        static boolean off;

        @Implementation
        protected static boolean isPresent() {
            // Always reports a geocoder as available.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // An empty list means no city was found; noCityFoundFallsBackToTheDefaultCity relies
            // on it.
            if (off) return new ArrayList<>();
            Address a = new Address(Locale.CHINA);
            // Only latitude decides: 31.2304, the fix used below, is under 35 and gives 上海, while
            // 35 or anything north of it gives 北京市.
            a.setLocality(lat < 35 ? "上海" : "北京市");
            return Collections.singletonList(a);
        }
    }

    /** The geocoder answers. */
    @Before
    public void geocoder() {
        CityGeocoder.off = false;
    }

    /**
     * Eleven projects in list order; the first page shows ten, and scrolling to the end loads the
     * eleventh.
     */
    private static final List<String> BEIJING = Arrays.asList("长安华府", "东城壹号", "朝阳公馆", "国贸中心公寓", "三里屯商铺",
            "海淀书苑", "五道口花园", "望京新城", "回龙观家园", "西山别院", "昌平山语");

    @Test
    public void mainLocatesTheCityAndTheIconLocatesAgain() {
        MainActivity m = main();
        assertEquals(BEIJING.subList(0, 10), rows(m, R.id.recyclerView));
        // Tab 0 (areas) has five rows for this city, and tab 1 lists the building types.
        assertEquals(5, filter(m, 0).getCount());
        assertEquals(Arrays.asList("全部", "住宅", "公寓", "别墅", "商铺"), items(filter(m, 1)));
        Location there = new Location(LocationManager.GPS_PROVIDER);
        there.setLatitude(31.2304);
        there.setLongitude(121.4737);
        // A GPS fix at 31.2304, 121.4737 is simulated, then the locate icon asks again; the
        // geocoder answers 上海 and the list reloads with that city's two projects.
        shadowOf((LocationManager) Host.app().getSystemService(LocationManager.class)).simulateLocation(there);
        Host.tap(m.findViewById(R.id.toolbar_back));
        Host.waitFor(() -> "上海".equals(text(m, R.id.toolbar_left_text)) && rows(m, R.id.recyclerView).size() == 2);
        assertEquals(Arrays.asList("浦江明珠", "徐汇雅苑"), rows(m, R.id.recyclerView));
        // The area filter follows the new city.
        assertEquals(Arrays.asList("全部", "浦东新区", "徐汇区"), items(filter(m, 0)));
    }

    @Test
    public void closingMainWhileItLocatesStopsTheLocating() {
        LocationManager lm = Host.app().getSystemService(LocationManager.class);
        // With no last-known fix on any provider, setup leaves a location listener registered, as
        // the next line checks.
        for (String p : lm.getAllProviders()) shadowOf(lm).setLastKnownLocation(p, null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(!shadowOf(lm).getLocationUpdateListeners().isEmpty());
        // Taking the activity through pause, stop and destroy unregisters every listener.
        main.pause().stop().destroy();
        assertEquals(Collections.emptyList(), shadowOf(lm).getLocationUpdateListeners());
    }

    @Test
    public void noCityFoundFallsBackToTheDefaultCity() {
        CityGeocoder.off = true;
        MainActivity m = Host.start(MainActivity.class);
        Host.waitFor(() -> filter(m, 0).getCount() == 5);
        // The toast reports the failure and the toolbar keeps the default city.
        assertEquals("无法获取所在城市", ShadowToast.getTextOfLatestToast());
        assertEquals("北京", text(m, R.id.toolbar_left_text));
    }

    @Test
    public void filtersCombinePagesFollowAndRowsNeedALogin() {
        MainActivity m = main();
        RecyclerView list = m.findViewById(R.id.recyclerView);
        // row() returns a bound holder's texts in view order, so its first entry is the project
        // name.
        assertEquals(Arrays.asList("长安华府", "3% 5000", "98000.0元/㎡", "853m", "东城区长安街18号"), row(list, 0));
        // Layout gives the list a real height, so scrolling far down reaches its end and loads the
        // second page.
        layout(m);
        list.scrollBy(0, 100000);
        Host.waitFor(() -> rows(m, R.id.recyclerView).equals(BEIJING));
        ((SwipeRefreshLayout.OnRefreshListener) m.getSupportFragmentManager().findFragmentByTag(LoftFragment.class.getName())).onRefresh();
        Host.waitFor(() -> rows(m, R.id.recyclerView).equals(BEIJING.subList(0, 10)));
        // Tab 0 row 2 leaves four projects and sets that tab's title to the area's name.
        pick(m, 0, 2, "朝阳公馆", "国贸中心公寓", "三里屯商铺", "望京新城");
        assertEquals("朝阳区", tab(m, 0));
        // Filters stack: tab 1 row 2 narrows those four to two.
        pick(m, 1, 2, "朝阳公馆", "国贸中心公寓");
        // Tab 2 row 4 matches nothing, so pick waits for an empty list and the empty-state layout
        // shows.
        pick(m, 2, 4);
        assertEquals(View.VISIBLE, m.findViewById(R.id.state_layout).getVisibility());
        // Row 0 of the area tab resets it and its title to 区域; with the other two filters still
        // set, only one project matches.
        pick(m, 0, 0, "五道口花园");
        assertEquals("区域", tab(m, 0));
        // Tab 2 row 0 clears that filter, widening the list to three; tab 3 row 3 then narrows it
        // to two.
        pick(m, 2, 0, "朝阳公馆", "国贸中心公寓", "五道口花园");
        pick(m, 3, 3, "朝阳公馆", "国贸中心公寓");
        // Without a login, tapping a row opens the login screen instead of details.
        click(m, list, 0);
        assertEquals(LoginActivity.class, Host.follow().getClass());
    }

    @Test
    public void bannerOpensThePromotedProject() {
        MainActivity m = main();
        // The pager is the banner's first child and gets its adapter asynchronously.
        ViewPager pager = (ViewPager) ((ViewGroup) m.findViewById(R.id.banner)).getChildAt(0);
        Host.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        layout(m);
        // Tapping the first page opens the details of the promoted project.
        pager.getChildAt(0).performClick();
        Activity info = Host.follow();
        assertEquals(BuildInfoActivity.class, info.getClass());
        Host.waitFor(() -> "长安华府".equals(text(info, R.id.tx_name)));
    }

    @Test
    public void cityPickerIndexesTheCitiesAndTheListFollowsTheCity() {
        // Searching in a picker started on its own, before main has run, shows the empty view.
        Activity early = Host.start(CityPickerActivity.class);
        ((EditText) early.findViewById(R.id.et_search)).setText("S");
        assertEquals(View.VISIBLE, early.findViewById(R.id.empty_view).getVisibility());
        MainActivity m = main();
        Host.tap(m.findViewById(R.id.toolbar_left_text));
        Activity p = Host.follow();
        assertEquals(CityPickerActivity.class, p.getClass());
        assertEquals("北京", text(p, R.id.tx_cityName));
        ListView all = p.findViewById(R.id.listview_all_city);
        // A header, three hot cities, then the full list, where each letter group's first row
        // joins its letter to the name; 苏州 shares S with 上海 and shows no letter.
        assertEquals(Arrays.asList("热门城市", "北京", "杭州", "上海", "B北京", "G广州", "H杭州", "S上海", "苏州"), items(all));
        layout(p);
        View bar = p.findViewById(R.id.side_letter_bar);
        // The touch lands in the middle of slot 19 when the bar's height is cut into 27 equal
        // slots; the overlay shows S and the list selects position 7, the S上海 row.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 19.5f / 27, 0));
        assertEquals("S", text(p, R.id.tv_letter_overlay));
        assertEquals(7, all.getSelectedItemPosition());
        EditText search = p.findViewById(R.id.et_search);
        search.setText("S");
        assertEquals(Arrays.asList("上海", "苏州"), items(p.findViewById(R.id.listview_search_result)));
        search.setText("广东");
        assertEquals(View.VISIBLE, p.findViewById(R.id.empty_view).getVisibility());
        search.setText("");
        // The row view is built from the adapter and its name area clicked, choosing 上海 and
        // finishing the picker.
        all.getAdapter().getView(7, null, all).findViewById(R.id.rl_item_city_listview_name).performClick();
        assertTrue(p.isFinishing());
        Host.waitFor(() -> "上海".equals(text(m, R.id.toolbar_left_text)) && rows(m, R.id.recyclerView).size() == 2);
        assertEquals(Arrays.asList("浦江明珠", "徐汇雅苑"), rows(m, R.id.recyclerView));
    }

    @Test
    public void searchFindsProjectsByKeyword() throws Exception {
        Host.logIn();
        MainActivity m = main();
        Host.tap(m.findViewById(R.id.toolbar_right_icon));
        Activity s = Host.follow();
        assertEquals(SearchActivity.class, s.getClass());
        // An empty keyword shows a toast and no search runs.
        Host.tap(s.findViewById(R.id.confim));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(R.id.et_search)).setText("xyz");
        // pause() lets the next tap on confim count.
        pause();
        Host.tap(s.findViewById(R.id.confim));
        Host.waitFor(() -> s.findViewById(R.id.state_layout).getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关楼盘", text(s, R.id.tx_state));
        ((EditText) s.findViewById(R.id.et_search)).setText("朝阳");
        pause();
        Host.tap(s.findViewById(R.id.confim));
        // The 朝阳 keyword matches the same four projects as the 朝阳区 area filter.
        Host.waitFor(() -> rows(s, R.id.searchResult).size() == 4);
        assertEquals(Arrays.asList("朝阳公馆", "国贸中心公寓", "三里屯商铺", "望京新城"), rows(s, R.id.searchResult));
        click(s, s.findViewById(R.id.searchResult), 1);
        Activity info = Host.follow();
        Host.waitFor(() -> "国贸中心公寓".equals(text(info, R.id.tx_name)));
    }

    @Test
    public void detailsShowTheProjectItsHouseTypesAndSellingPoints() throws Exception {
        Host.logIn();
        MainActivity m = main();
        click(m, m.findViewById(R.id.recyclerView), 0);
        Activity info = Host.follow();
        // Commission and distance are passed on as extras, and the commission extra has no percent
        // sign.
        assertEquals("3 5000", info.getIntent().getStringExtra("commission"));
        assertEquals("853m", info.getIntent().getStringExtra("distance"));
        Host.waitFor(() -> "长安华府".equals(text(info, R.id.tx_name)));
        // Texts are joined with | so each expected value is matched as a whole text; the 高层住宅
        // pattern has no closing bar, so it matches the start of a text.
        String shown = String.join("|", Host.texts(info.getWindow().getDecorView()));
        for (String t : new String[]{"|98000.0元/㎡|", "|东城区长安街18号|", "|高层住宅，共6栋", "|京城置业|", "|620|", "|佣:成交总价×3%|", "|三室两厅|"})
            assertTrue(shown, shown.contains(t));
        Host.tap(info.findViewById(R.id.rl_houseType));
        Activity types = Host.follow();
        assertEquals(HouseTypeActivity.class, types.getClass());
        Host.waitFor(() -> text(types, R.id.tx_html).contains("三室两厅 120平"));
        Host.tap(info.findViewById(R.id.rl_sellingPoint));
        Activity points = Host.follow();
        assertEquals(BuildSellPointActivity.class, points.getClass());
        Host.waitFor(() -> text(points, R.id.tx_html).contains("地铁1号线旁"));
    }

    @Test
    public void unknownProjectShowsTheFailedState() {
        Activity info = Host.start(BuildInfoActivity.class, new Intent(Host.app(), BuildInfoActivity.class).putExtra("buildId", "99"));
        // A tap on location before any details arrive starts nothing.
        Host.tap(info.findViewById(R.id.rl_location));
        assertNull(shadowOf(info).getNextStartedActivity());
        Host.waitFor(() -> info.findViewById(R.id.state_layout).getVisibility() == View.VISIBLE);
        assertEquals("获取楼盘详情失败，点击重试", text(info, R.id.tx_state));
    }

    @Test
    public void mapNavigationUsesTheInstalledMapAppWithConvertedCoordinates() {
        Activity info = details("1");
        Host.tap(info.findViewById(R.id.rl_location));
        // With no map app installed, the toast names the supported ones.
        assertEquals("请安装百度、高德、腾讯地图", ShadowToast.getTextOfLatestToast());
        // The installed map app gets an intent with its own scheme, the address as place name and
        // converted coordinates.
        install("com.autonavi.minimap");
        pause();
        Host.tap(info.findViewById(R.id.rl_location));
        android.net.Uri amap = shadowOf(info).getNextStartedActivity().getData();
        assertEquals("androidamap", amap.getScheme());
        assertEquals("东城区长安街18号", amap.getQueryParameter("poiname"));
        assertEquals(39.910099086525385, Double.parseDouble(amap.getQueryParameter("lat")), 1e-9);
        assertEquals(116.42373639605528, Double.parseDouble(amap.getQueryParameter("lon")), 1e-9);
        // With the second map package also installed, it is chosen, and its Uri carries
        // 39.9087,116.4175 unchanged rather than the converted pair.
        install("com.baidu.BaiduMap");
        pause();
        Host.tap(info.findViewById(R.id.rl_location));
        assertEquals("baidumap://map/geocoder?location=39.9087,116.4175", shadowOf(info).getNextStartedActivity().getDataString());
    }

    @Test
    public void callingAnAdviserDialsTheChosenOne() {
        shadowOf(Host.app()).denyPermissions(android.Manifest.permission.CALL_PHONE);
        // Project 4 has no adviser, so the call row only toasts.
        Activity none = details("4");
        Host.tap(none.findViewById(R.id.ll_tel));
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast());
        Activity info = details("1");
        Host.tap(info.findViewById(R.id.ll_tel));
        ListView advisers = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Item 1 is the second adviser, so the dialer gets 13800000102.
        advisers.performItemClick(advisers.getAdapter().getView(1, null, advisers), 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] dial = new Intent[1];
        // A one-slot array holds the intent, because the lambda cannot assign a local variable.
        Host.waitFor(() -> (dial[0] = shadowOf(info).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:13800000102", dial[0].getDataString());
    }

    @Test
    public void sharingSendsTheProjectLink() throws Exception {
        Host.logIn();
        Activity info = details("1");
        Host.tap(info.findViewById(R.id.ll_share));
        Dialog share = ShadowDialog.getLatestDialog();
        Host.tap(share.findViewById(R.id.rl_friend));
        assertTrue(!share.isShowing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The share is read back from the last ShareAction log entry, which carries the title and
        // the link with userId and buildId.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareAction");
        String sent = logs.get(logs.size() - 1).msg;
        assertTrue(sent, sent.contains("WEIXIN") && sent.contains("title=长安华府")
                && sent.contains("link=http://app.example/app/web/index.html?userId=" + UserInfoManager.getInstance().getUserId() + "&buildId=1"));
    }

    /** Main on the projects tab, once it shows Beijing's first page. */
    private static MainActivity main() {
        MainActivity m = Host.start(MainActivity.class);
        // Waits for the default city, a full first page and the five area rows, so later checks
        // start from that state.
        Host.waitFor(() -> "北京".equals(text(m, R.id.toolbar_left_text)) && rows(m, R.id.recyclerView).size() == 10
                && filter(m, 0).getCount() == 5);
        return m;
    }

    private static Activity details(String buildId) {
        Activity info = Host.start(BuildInfoActivity.class, new Intent(Host.app(), BuildInfoActivity.class).putExtra("buildId", buildId));
        // Returns once either the name or the failure layout shows, so unknown ids work too.
        Host.waitFor(() -> text(info, R.id.tx_name).length() > 0 || info.findViewById(R.id.state_layout).getVisibility() == View.VISIBLE);
        return info;
    }

    private static String text(Activity a, int id) {
        CharSequence t = ((TextView) a.findViewById(id)).getText();
        // A null text reads as empty, so waits on equals never throw.
        return t == null ? "" : t.toString();
    }

    /** The names that a project list shows, as its holders bind them; none while the list is hidden. */
    private static List<String> rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        List<String> out = new ArrayList<>();
        // The visibility check sits in the loop condition, so a hidden list yields an empty list
        // without its adapter being read.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getItemCount(); i++)
            if (!row(list, i).isEmpty()) out.add(row(list, i).get(0));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<String> row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder is created and bound for each position, so rows off screen can be read as
        // well.
        RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(h, i);
        return Host.texts(h.itemView);
    }

    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // 720 by 1280 exactly, so lists and pagers get real sizes for scrolls and taps.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static void click(Activity a, RecyclerView list, int i) {
        layout(a);
        // findViewHolderForAdapterPosition needs a laid-out list, hence layout first.
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static ListView filter(Activity m, int tab) {
        ViewGroup menu = m.findViewById(R.id.dropDownMenu);
        // The menu's third child holds, inside its own third child, one ListView per tab, in tab
        // order.
        return (ListView) ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(tab);
    }

    private static String tab(Activity m, int tab) {
        // The menu's first child holds the tab title views.
        return ((TextView) ((ViewGroup) ((ViewGroup) m.findViewById(R.id.dropDownMenu)).getChildAt(0)).getChildAt(tab)).getText().toString();
    }

    /** Opens a filter tab, picks its row, and waits for the list to show those projects. */
    private static void pick(Activity m, int tab, int item, String... shown) {
        ((ViewGroup) ((ViewGroup) m.findViewById(R.id.dropDownMenu)).getChildAt(0)).getChildAt(tab).performClick();
        ListView list = filter(m, tab);
        // The row view is built from the adapter and passed to performItemClick.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        // Waits until the list equals the given names exactly, so a call with no names waits for
        // an empty or hidden list.
        Host.waitFor(() -> rows(m, R.id.recyclerView).equals(Arrays.asList(shown)));
    }

    /** The texts of a list's rows, each row's texts joined. */
    private static List<String> items(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.add(String.join("", Host.texts(list.getAdapter().getView(i, null, list))));
        return out;
    }

    private static void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        shadowOf(Host.app().getPackageManager()).installPackage(p);
    }

    /** The user's pace: a second tap on the same button counts after a second. */
    private static void pause() {
        // 1100 ms leaves a margin over the one second.
        long until = System.currentTimeMillis() + 1100;
        Host.waitFor(() -> System.currentTimeMillis() > until);
    }
}
