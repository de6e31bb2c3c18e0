package com.valvatia.louyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.GridView;
import android.view.View;
import android.widget.TextView;

import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.JsonParser;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.mvp.ui.activity.CustomerInfoDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.StandIns;

public class ProgressTest extends AppCase {

    /**
     * RxJava 1 (under RxBinding's throttleFirst) looks for android.os.Build$VERSION through the system class loader,
     * where the host's uninstrumented android-all cannot initialise it; its computation scheduler is given here as
     * the immediate one, whose clock is all that throttleFirst reads.
     */
    @Before
    public void clock() {
        try {
            rx.plugins.RxJavaPlugins.getInstance().registerSchedulersHook(new rx.plugins.RxJavaSchedulersHook() {
                @Override
                public rx.Scheduler getComputationScheduler() {
                    return rx.schedulers.Schedulers.immediate();
                }

                @Override
                public rx.Scheduler getIOScheduler() {
                    return rx.schedulers.Schedulers.immediate();
                }

                @Override
                public rx.Scheduler getNewThreadScheduler() {
                    return rx.schedulers.Schedulers.immediate();
                }
            });
        } catch (IllegalStateException once) {
            // registered by an earlier test in this sandbox
        }
    }

    /** Logs in, verifies the identity and reports a customer to project 1; returns its customerId. */
    private static long customer() throws Exception {
        Host.logIn();
        UserInfoManager me = UserInfoManager.getInstance();
        String who = "userId=" + me.getUserId() + "&token=" + me.getToken();
        Host.backend("uploadAuthImg", who + "&type=0&resourceKey=seed/b1.png");
        Host.backend("uploadAuthImg", who + "&type=1&resourceKey=seed/b1.png");
        Host.backend("authUser", who + "&role=0&information=110101199003077777&storeNum=1");
        Host.backend("addCustomerV", who + "&name=张三&mobile=1391234" + (1000 + new java.util.Random().nextInt(9000)) + "&buildIds=1&intention=0");
        String list = Host.backend("getCustomerInfoByState", who + "&state=-1&pageNo=1&pageSize=10");
        return JsonParser.parseString(list).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("customerId").getAsLong();
    }

    /** Moves the customer on with the backend as another client (steps at 2, 6, 10, 14, 18). */
    private static void next(long id, int state) throws Exception {
        UserInfoManager me = UserInfoManager.getInstance();
        Host.backend("nextStep", "userId=" + me.getUserId() + "&token=" + me.getToken() + "&customerId=" + id + "&state=" + state);
    }

    /** A picture the user has on the device. */
    private static Uri picture() throws Exception {
        File f = new File(Host.app().getCacheDir(), "pic" + System.nanoTime() + ".png");
        BufferedImage img = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        img.setRGB(5, 5, 0xff0000);
        ImageIO.write(img, "png", f);
        return Uri.fromFile(f);
    }

    /** Taps the add tile of a photo grid, as photo(). */
    private static void addPhoto(Activity a, GridView grid) throws Exception {
        Host.waitFor(() -> grid.getChildCount() == grid.getAdapter().getCount());
        photo(a, grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.imageView1));
    }

    /** Taps where a photo goes, picks "from album", answers the album with a picture and waits for the upload. */
    private static void photo(Activity a, View tap) throws Exception {
        tap.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_two).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
        Host.waitFor(() -> true);
        Dialog loading = ShadowDialog.getLatestDialog();
        Host.waitFor(() -> !loading.isShowing());
    }


    /** Takes the customer to step 8 (to subscribe) as the backend and its back office would. */
    private static void toSubscribe(long id) throws Exception {
        UserInfoManager me = UserInfoManager.getInstance();
        String who = "userId=" + me.getUserId() + "&token=" + me.getToken() + "&customerId=" + id;
        next(id, 2);
        Host.backend("addCustomerImg", who + "&resourceKey=seed/b1.png");
        Host.backend("submitAudit", who + "&desc=ok");
        StandIns.review(id, true);
        next(id, 6);
    }

    /** Takes the customer on to step 12 (to sign): subscription saved, confirmed and moved on. */
    private static void toSign(long id) throws Exception {
        UserInfoManager me = UserInfoManager.getInstance();
        String who = "userId=" + me.getUserId() + "&token=" + me.getToken() + "&customerId=" + id;
        toSubscribe(id);
        Host.backend("addCustomerImg", who + "&resourceKey=seed/b1.png");
        Host.backend("saveSubInfo", who + "&buyers=" + java.net.URLEncoder.encode("[{\"name\":\"张三\"}]", "UTF-8"));
        StandIns.review(id, true);
        next(id, 10);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The message the screen shows when its confirm is tapped. */
    private static String confirm(Activity a) {
        ShadowToast.reset();
        a.findViewById(R.id.toolbar_right_text).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a date field and confirms the picker's date. */
    private static void date(Activity a, int id) {
        a.findViewById(id).performClick();
        View bar = (View) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(bar, a.getString(R.string.confim));
    }

    private static boolean click(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }

    private static void fillSubscription(Activity s) {
        type(s, R.id.edit_buyer_id_card, "11010519491231002X");
        type(s, R.id.edit_buyer_contract, "张三");
        type(s, R.id.edit_buyer_contract_tel, "13912345678");
        type(s, R.id.edit_seller, "开发商");
        type(s, R.id.edit_contract, "李四");
        type(s, R.id.edit_contract_tel, "13800000001");
        type(s, R.id.edit_building_name, "3号楼");
        type(s, R.id.edit_building_addr, "1单元101");
        type(s, R.id.edit_inner_area, "88");
        type(s, R.id.edit_out_area, "100");
        type(s, R.id.edit_unit_price, "20000");
        type(s, R.id.edit_total_price, "2000000");
        type(s, R.id.edit_deposit, "50000");
        date(s, R.id.rl_compact_date);
        date(s, R.id.rl_sign_date);
    }

    private static Activity open(String route) {
        Routers.open(Host.app(), CommentUtils.UriParas(route));
        return Host.follow();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void recordViewingWithPhoto() throws Exception {
        long id = customer();
        next(id, 2);
        Activity d = open("CustomerInfoDetails?customerId=" + id);
        Host.waitFor(() -> text(d, R.id.tx_state).equals("待带看"));
        d.findViewById(R.id.tx_step_edit).performClick();
        Activity e = Host.follow();
        GridView grid = e.findViewById(R.id.grid_progress);
        e.findViewById(R.id.toolbar_right_text).performClick();
        assertEquals(e.getString(R.string.add_photo), ShadowToast.getTextOfLatestToast());
        addPhoto(e, grid);
        ((EditText) e.findViewById(R.id.edit_progress)).setText("客户已看样板间");
        e.findViewById(R.id.toolbar_right_text).performClick();
        Host.waitFor(e::isFinishing);
        assertEquals(e.getString(R.string.upload_success_wait), ShadowToast.getTextOfLatestToast());
        Host.waitFor(() -> text(d, R.id.tx_state).equals("带看已提交"));
        assertEquals("客户已看样板间", text(d, R.id.tx_desc));
    }

    @Test
    public void recordSubscription() throws Exception {
        long id = customer();
        toSubscribe(id);
        Activity d = open("CustomerInfoDetails?customerId=" + id);
        Host.waitFor(() -> text(d, R.id.tx_state).equals("待认购"));
        d.findViewById(R.id.tx_step_edit).performClick();
        Activity s = Host.follow();
        fillSubscription(s);
        addPhoto(s, s.findViewById(R.id.grid_add_subscription_book));
        s.findViewById(R.id.toolbar_right_text).performClick();
        Host.waitFor(() -> text(d, R.id.tx_state).equals("认购已提交"));
        assertEquals(s.getString(R.string.upload_success_wait), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscriptionChecks() throws Exception {
        long id = customer();
        toSubscribe(id);
        Activity s = open("SubscribeInfo?state=8&customerId=" + id);
        assertEquals(s.getString(R.string.input_buyer_buyer_id_card), confirm(s));
        fillSubscription(s);
        type(s, R.id.edit_buyer_id_card, "110105194912310021");
        assertEquals(s.getString(R.string.input_buyer_buyer_id_card_ok), confirm(s));
        type(s, R.id.edit_buyer_id_card, "11010519491231002x");
        type(s, R.id.edit_contract_tel, "1380000000");
        assertEquals(s.getString(R.string.input_seller_contract_tel_ok), confirm(s));
        type(s, R.id.edit_contract_tel, "13800000001");
        ((RadioButton) s.findViewById(R.id.rb_stages)).setChecked(true);
        assertEquals(s.getString(R.string.input_pay_percent), confirm(s));
        type(s, R.id.edit_pay_percent, "30");
        assertEquals(s.getString(R.string.input_money), confirm(s));
        type(s, R.id.edit_money, "600000");
        assertEquals(s.getString(R.string.add_subscription_book), confirm(s));
    }

    @Test
    public void recordSigning() throws Exception {
        long id = customer();
        toSign(id);
        Activity d = open("CustomerInfoDetails?customerId=" + id);
        Host.waitFor(() -> text(d, R.id.tx_state).equals("待签约"));
        d.findViewById(R.id.tx_step_edit).performClick();
        Activity s = Host.follow();
        date(s, R.id.rl_start_date);
        date(s, R.id.rl_end_date);
        type(s, R.id.edit_unit_price, "20000");
        type(s, R.id.edit_total_price, "2000000");
        date(s, R.id.rl_pay_time);
        assertEquals(s.getString(R.string.add_card_photo), confirm(s));
        addPhoto(s, s.findViewById(R.id.grid_buyer_card));
        assertEquals(s.getString(R.string.add_compact_photo), confirm(s));
        addPhoto(s, s.findViewById(R.id.grid_compact));
        for (int doc : new int[]{R.id.im_firste_order, R.id.im_pos_order, R.id.im_deposit_order, R.id.im_subscription_book})
            photo(s, s.findViewById(doc));
        s.findViewById(R.id.toolbar_right_text).performClick();
        Host.waitFor(() -> text(d, R.id.tx_state).equals("签约已提交"));
        assertEquals(s.getString(R.string.upload_success_wait), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followAndAdvance() throws Exception {
        long id = customer();
        Activity d = open("CustomerInfoDetails?customerId=" + id);
        Host.waitFor(() -> text(d, R.id.tx_state).length() > 0);
        System.out.println("TEXTS " + Host.texts(d.getWindow().getDecorView()));
        assertEquals("报备成功", text(d, R.id.tx_state));
        d.findViewById(R.id.ll_next_step).performClick();
        Host.waitFor(() -> text(d, R.id.tx_state).equals("待带看"));
    }
}
