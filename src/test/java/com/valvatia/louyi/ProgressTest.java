/*
 * Robolectric tests of a reported customer's progress: each test seeds backend state through
 * Host.backend calls, opens a screen by route, then checks the texts, toasts and started intents
 * that follow taps. customer() runs first in every test, because it logs in and sets the static
 * who prefix that report, next, record and the to... helpers append to every query. The step
 * helpers build on one another in order (toViewed, then toSubscribe, then toSign), so each starts
 * where the one before it stopped. photo() drives each in-app upload end to end: the choice
 * dialog, the request intent, the returned result and the loading dialog.
 */
package com.valvatia.louyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.JsonParser;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import standin.StandIns;

/** Issue 11, second half: a report's progress, its steps and their records, photos, browsing by state, calls. */
public class ProgressTest extends AppCase {

    /** The logged-in user as the backend knows it (userId and token). */
    private static String who;

    /** Logs in, verifies the identity and reports a customer (张三) to project 1; returns its customerId. */
    private static long customer() throws Exception {
        // Logging in first gives UserInfoManager the userId and token that the who prefix is built
        // from.
        Host.logIn();
        UserInfoManager me = UserInfoManager.getInstance();
        // who is static and rewritten on each call, so every later backend call in the same test
        // carries this login.
        who = "userId=" + me.getUserId() + "&token=" + me.getToken();
        // Both identity image types, 0 and 1, are uploaded before authUser is called, and all
        // three steps come before any customer is reported.
        Host.backend("uploadAuthImg", who + "&type=0&resourceKey=seed/b1.png");
        Host.backend("uploadAuthImg", who + "&type=1&resourceKey=seed/b1.png");
        Host.backend("authUser", who + "&role=0&information=110101199003077777&storeNum=1");
        return report("张三");
    }

    /** Reports one more customer of that name with adviser 刘洋 (13800000101); returns its customerId. */
    private static long report(String name) throws Exception {
        // buildIds=1 and adviserIds=101 tie the report to the project and adviser that the detail
        // screen later shows by name.
        Host.backend("addCustomerV", who + "&name=" + name + "&mobile=" + Host.mobile("1371234") + "&buildIds=1&adviserIds=101&intention=0");
        String list = Host.backend("getCustomerInfoByState", who + "&state=-1&pageNo=1&pageSize=10");
        // The new customer is taken as row 0 of data, so this relies on the newest report being
        // listed first; browseByState shows that order, with the latest report at the top after a
        // refresh.
        return JsonParser.parseString(list).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("customerId").getAsLong();
    }

    /** Moves the customer on with the backend as another client (steps at 2, 6, 10, 14, 18). */
    private static void next(long id, int state) throws Exception {
        // The state sent is the step the customer leaves, not the one it reaches: next(id, 2)
        // turns 报备成功 into 待带看, as recordViewingWithPhoto then sees on screen.
        Host.backend("nextStep", who + "&customerId=" + id + "&state=" + state);
    }

    /** Taps the add tile of a photo grid, as photo() from the album. */
    private static void addPhoto(Activity a, GridView grid) throws Exception {
        // The add tile is the grid's last child, so this works however many photos the grid
        // already shows.
        photo(a, tile(grid), false);
    }

    /** Picks a photo after the session has expired, so the backend refuses the upload token: the screen says the upload failed. */
    private static void refusedPhoto(Activity a, GridView grid) throws Exception {
        // The token is swapped only for this one pick and restored straight after, so later
        // backend calls and uploads use the real session again.
        UserInfoManager me = UserInfoManager.getInstance();
        String token = me.getToken();
        me.updateToken("expired");
        addPhoto(a, grid);
        me.updateToken(token);
        // The check comes after the token is back; the latest toast is the one left by the refused
        // upload.
        assertEquals(a.getString(R.string.upload_photo_failed), ShadowToast.getTextOfLatestToast());
    }

    private static View tile(GridView grid) {
        // Every adapter item must have a child view before the last child is taken, or an older
        // cell would be tapped instead of the add tile.
        Host.waitFor(() -> grid.getChildCount() == grid.getAdapter().getCount());
        return grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.imageView1);
    }

    private static void photo(Activity a, View tap, boolean camera) throws Exception {
        // RESULT_OK makes the capture or pick count; tests pass RESULT_CANCELED to the
        // four-argument form to model a cancel.
        photo(a, tap, camera, Activity.RESULT_OK);
    }

    /** Taps where a photo goes, takes or picks one (or cancels, leaving the last capture's file), and waits for its upload. */
    private static void photo(Activity a, View tap, boolean camera, int result) throws Exception {
        // The tap opens a choice dialog: select_one leads to the camera and select_two to the
        // album, as the action check below confirms.
        tap.performClick();
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.select_one : R.id.select_two).performClick();
        // The request intent is kept because receiveResult needs it to route the result back to
        // the same request.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, asked.getAction());
        // The camera writes the file behind the app's FileProvider address.
        File f = camera ? new File(Constant.PHOTO_PATH_SELECT) : new File(Host.app().getCacheDir(), "pic" + System.nanoTime() + ".png");
        if (camera) assertEquals(f.getName(), ((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        // The 60 by 40 PNG is written before the result is delivered, so the file exists when the
        // screen handles the result, even for a cancelled capture.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", f);
        // A camera result carries no data because the output path was fixed in the request; a pick
        // carries the file's Uri as its data.
        shadowOf(a).receiveResult(asked, result, camera ? null : new Intent().setData(Uri.fromFile(f)));
        Host.waitFor(() -> true);
        // The dialog is captured once, and the wait lasts until that same dialog is no longer
        // showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        Host.waitFor(() -> !loading.isShowing());
    }

    /** Takes the customer to step 5 (viewing recorded, waiting for review). */
    private static void toViewed(long id) throws Exception {
        // Recording from step 2 moves the customer into viewing and submits a photo and a
        // description; the detail screen then shows 带看已提交.
        record(id, 2);
    }

    /** Moves the customer on from that step and records the next one with a photo (5, 17 or 21, waiting for review). */
    private static void record(long id, int step) throws Exception {
        // The order matters: move on, attach the photo by resourceKey, then submitAudit with
        // desc=ok, which viewPhotoThenEditSavedViewing later reads back as the progress text.
        next(id, step);
        Host.backend("addCustomerImg", who + "&customerId=" + id + "&resourceKey=seed/b1.png");
        Host.backend("submitAudit", who + "&customerId=" + id + "&desc=ok");
    }

    /** Takes the customer to step 8 (to subscribe). */
    private static void toSubscribe(long id) throws Exception {
        toViewed(id);
        // After StandIns.review(id, true) the detail screen offers the next step (see
        // stepButtonsFollowTheStep), and next(id, 6) takes it.
        StandIns.review(id, true);
        next(id, 6);
    }

    /** Takes the customer to step 12 (to sign). */
    private static void toSign(long id) throws Exception {
        toSubscribe(id);
        Host.backend("addCustomerImg", who + "&customerId=" + id + "&resourceKey=seed/b1.png");
        // The buyers JSON array is URL-encoded as UTF-8 so that it travels as one query value.
        Host.backend("saveSubInfo", who + "&customerId=" + id + "&buyers=" + java.net.URLEncoder.encode("[{\"name\":\"张三\"}]", "UTF-8"));
        StandIns.review(id, true);
        // As with viewing, the subscription is accepted before moving on from 10 to the signing
        // step.
        next(id, 10);
    }

    /** The message the screen shows when its confirm is tapped. */
    private static String confirm(Activity a) {
        // The reset means a tap that shows no toast yields null rather than an older message.
        ShadowToast.reset();
        Host.tap(a.findViewById(R.id.toolbar_right_text));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a date field and confirms the picker's date. */
    private static void date(Activity a, int id) {
        a.findViewById(id).performClick();
        // The picker's confirm has no id used here, so it is found by its label R.string.confim
        // anywhere in the dialog's view tree.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.confim));
    }

    private static boolean click(View v, String label) {
        // A depth-first search that clicks the first TextView whose text equals label and stops
        // there; it returns false when nothing matches, and date() ignores that result.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }

    private static void fillSubscription(Activity s) {
        // ids and values are parallel arrays of 13, and value i is typed into field i, so a new
        // field needs its value at the same index.
        int[] ids = {R.id.edit_buyer_id_card, R.id.edit_buyer_contract, R.id.edit_buyer_contract_tel, R.id.edit_seller, R.id.edit_contract,
                R.id.edit_contract_tel, R.id.edit_building_name, R.id.edit_building_addr, R.id.edit_inner_area, R.id.edit_out_area,
                R.id.edit_unit_price, R.id.edit_total_price, R.id.edit_deposit};
        String[] values = {"11010519491231002X", "张三", "13912345678", "开发商", "李四", "13800000001", "3号楼", "1单元101", "88", "100",
                "20000", "2000000", "50000"};
        for (int i = 0; i < ids.length; i++) Host.type(s, ids[i], values[i]);
        // Both dates are set through the picker dialog after the text fields, one after the other.
        date(s, R.id.rl_compact_date);
        date(s, R.id.rl_sign_date);
    }

    private static Activity open(String route) {
        // The route string is parsed by CommentUtils.UriParas and opened on the application
        // context; Host.follow returns the activity this starts.
        Routers.open(Host.app(), CommentUtils.UriParas(route));
        return Host.follow();
    }

    private static String text(Activity a, int id) {
        // The decor view holds the whole window, so toolbar texts are found as well as content.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void followAndAdvance() throws Exception {
        long id = customer();
        Activity d = open("CustomerInfoDetails?customerId=" + id);
        // The detail loads asynchronously, so the state text is polled; 报备成功 is the state right
        // after reporting.
        Host.waitFor(() -> text(d, R.id.tx_state).equals("报备成功"));
        assertEquals("长安华府", text(d, R.id.tx_build_name));
        assertEquals("刘洋", text(d, R.id.tx_name));
        assertEquals(d.getString(R.string.please_see), text(d, R.id.tx_next_step_name));
        // Once the screen itself moves the customer on, the next-step row is hidden and the step
        // becomes editable instead.
        Host.tap(d.findViewById(R.id.ll_next_step));
        Host.waitFor(() -> text(d, R.id.tx_state).equals("待带看"));
        assertEquals(View.GONE, d.findViewById(R.id.ll_next_step).getVisibility());
        assertTrue(d.findViewById(R.id.tx_step_edit).isClickable());
    }
    @Test
    public void recordViewingWithPhoto() throws Exception {
        long id = customer();
        next(id, 2);
        Activity d = open("CustomerInfoDetails?customerId=" + id);
        Host.waitFor(() -> text(d, R.id.tx_state).equals("待带看"));
        Host.tap(d.findViewById(R.id.tx_step_edit));
        Activity e = Host.follow();
        GridView grid = e.findViewById(R.id.grid_progress);
        // A cancelled capture adds no photo, so confirm still asks for one.
        photo(e, tile(grid), true, Activity.RESULT_CANCELED);
        assertEquals(e.getString(R.string.add_photo), confirm(e));
        // A refused upload adds none either; only the third attempt, from the album, gives the
        // grid a photo.
        refusedPhoto(e, grid);
        addPhoto(e, grid);
        Host.type(e, R.id.edit_progress, "客户已看样板间");
        // Confirm is tapped directly rather than through confirm(), because the success toast is
        // read only after the editor finishes.
        Host.tap(e.findViewById(R.id.toolbar_right_text));
        Host.waitFor(e::isFinishing);
        assertEquals(e.getString(R.string.upload_success_wait), ShadowToast.getTextOfLatestToast());
        // The detail activity opened earlier refreshes after the editor closes, showing the
        // submitted state and the typed description.
        Host.waitFor(() -> text(d, R.id.tx_state).equals("带看已提交"));
        assertEquals("客户已看样板间", text(d, R.id.tx_desc));
    }

    @Test
    public void recordSubscription() throws Exception {
        long id = customer();
        toSubscribe(id);
        Activity d = open("CustomerInfoDetails?customerId=" + id);
        Host.waitFor(() -> text(d, R.id.tx_state).equals("待认购"));
        Host.tap(d.findViewById(R.id.tx_step_edit));
        Activity s = Host.follow();
        // Filling every text and date field first leaves the subscription book photo as the only
        // remaining check.
        fillSubscription(s);
        photo(s, tile(s.findViewById(R.id.grid_add_subscription_book)), true, Activity.RESULT_CANCELED);
        assertEquals(s.getString(R.string.add_subscription_book), confirm(s));
        refusedPhoto(s, s.findViewById(R.id.grid_add_subscription_book));
        addPhoto(s, s.findViewById(R.id.grid_add_subscription_book));
        Host.tap(s.findViewById(R.id.toolbar_right_text));
        Host.waitFor(() -> text(d, R.id.tx_state).equals("认购已提交"));
        assertEquals(s.getString(R.string.upload_success_wait), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscriptionChecks() throws Exception {
        long id = customer();
        toSubscribe(id);
        Activity s = open("SubscribeInfo?state=8&customerId=" + id);
        LinearLayout buyers = s.findViewById(R.id.ll_buyer_add);
        // Two buyer rows are added and then both removed, each time deleting row 0, which leaves
        // none.
        for (int i = 0; i < 2; i++) Host.tap(s.findViewById(R.id.im_buyer_add));
        for (int i = 0; i < 2; i++) buyers.getChildAt(0).findViewById(R.id.im_del).performClick();
        assertEquals(0, buyers.getChildCount());
        // With nothing filled, the buyer ID is checked first.
        assertEquals(s.getString(R.string.input_buyer_buyer_id_card), confirm(s));
        fillSubscription(s);
        // An 18-digit number ending in 1 is refused with the ID-format message; the filled value
        // ending in X passes, and the lower-case x typed next passes too, since the check reached
        // after it is the contact phone.
        Host.type(s, R.id.edit_buyer_id_card, "110105194912310021");
        assertEquals(s.getString(R.string.input_buyer_buyer_id_card_ok), confirm(s));
        Host.type(s, R.id.edit_buyer_id_card, "11010519491231002x");
        // A ten-digit phone fails the seller contact check; restoring eleven digits moves on.
        Host.type(s, R.id.edit_contract_tel, "1380000000");
        assertEquals(s.getString(R.string.input_seller_contract_tel_ok), confirm(s));
        Host.type(s, R.id.edit_contract_tel, "13800000001");
        ((RadioButton) s.findViewById(R.id.rb_stages)).setChecked(true);
        assertEquals(s.getString(R.string.input_pay_percent), confirm(s));
        Host.type(s, R.id.edit_pay_percent, "30");
        assertEquals(s.getString(R.string.input_money), confirm(s));
        Host.type(s, R.id.edit_money, "600000");
        // With every field valid, the last missing item is the book photo.
        assertEquals(s.getString(R.string.add_subscription_book), confirm(s));
        // Saved with three buyers, the two extra rows are deleted in edit mode, each by its own icon.
        Host.backend("addCustomerImg", who + "&customerId=" + id + "&resourceKey=seed/b1.png");
        Host.backend("saveSubInfo", who + "&customerId=" + id + "&buyers=" + java.net.URLEncoder.encode("[{\"name\":\"张三\"},{\"name\":\"李四\"},{\"name\":\"王五\"}]", "UTF-8"));
        Activity saved = open("SubscribeInfo?state=9&customerId=" + id);
        LinearLayout rows = saved.findViewById(R.id.ll_buyer_add);
        // Three saved buyers give two rows, one for each buyer after the first.
        Host.waitFor(() -> rows.getChildCount() == 2);
        Host.tap(saved.findViewById(R.id.toolbar_right_text));
        // Deleting row 0 takes the second buyer, so the third buyer moves to row 0; the tapped row
        // is the one removed, not the last.
        rows.getChildAt(0).findViewById(R.id.im_del).performClick();
        assertEquals("王五", text(rows.getChildAt(0), R.id.edit_buyer_contract));
        rows.getChildAt(0).findViewById(R.id.im_del).performClick();
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void recordSigning() throws Exception {
        long id = customer();
        toSign(id);
        Activity d = open("CustomerInfoDetails?customerId=" + id);
        Host.waitFor(() -> text(d, R.id.tx_state).equals("待签约"));
        Host.tap(d.findViewById(R.id.tx_step_edit));
        Activity s = Host.follow();
        // Both date pickers and the prices are set before any photo, so the checks below stop only
        // at missing photos.
        date(s, R.id.rl_start_date);
        date(s, R.id.rl_end_date);
        Host.type(s, R.id.edit_unit_price, "20000");
        Host.type(s, R.id.edit_total_price, "2000000");
        date(s, R.id.rl_pay_time);
        // The card photo is checked first among the photos, then the contract photo.
        assertEquals(s.getString(R.string.add_card_photo), confirm(s));
        refusedPhoto(s, s.findViewById(R.id.grid_buyer_card));
        addPhoto(s, s.findViewById(R.id.grid_buyer_card));
        assertEquals(s.getString(R.string.add_compact_photo), confirm(s));
        addPhoto(s, s.findViewById(R.id.grid_compact));
        // The next message is captured rather than named; a cancelled capture on the first
        // document image leaves that same message.
        String missing = confirm(s);
        photo(s, s.findViewById(R.id.im_firste_order), true, Activity.RESULT_CANCELED);
        assertEquals(missing, confirm(s));
        // Each of the four document images is filled by a camera capture, after which confirm
        // submits the signing.
        for (int doc : new int[]{R.id.im_firste_order, R.id.im_pos_order, R.id.im_deposit_order, R.id.im_subscription_book})
            photo(s, s.findViewById(doc), true);
        Host.tap(s.findViewById(R.id.toolbar_right_text));
        Host.waitFor(() -> text(d, R.id.tx_state).equals("签约已提交"));
        assertEquals(s.getString(R.string.upload_success_wait), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedDealShowsDoneOnTop() throws Exception {
        long id = customer();
        toSign(id);
        // Six sign images, types 0 to 5, are uploaded before saveSignInfo.
        for (int type = 0; type <= 5; type++) Host.backend("uploadSignImg", who + "&customerId=" + id + "&type=" + type + "&resourceKey=seed/b1.png");
        Host.backend("saveSignInfo", who + "&customerId=" + id);
        StandIns.review(id, true);
        // The loop runs for steps 14 and 18 only (14, then 18, then 22 ends it), recording each
        // step and accepting it.
        for (int step = 14; step <= 18; step += 4) {
            record(id, step);
            StandIns.review(id, true);
        }
        Activity d = open("CustomerInfoDetails?customerId=" + id);
        Host.waitFor(() -> text(d, R.id.tx_state).equals("已成交"));
        // The step list's first child carries the newest step, so its first text equals the
        // current state.
        assertEquals("已成交", Host.texts(((ViewGroup) d.findViewById(R.id.verticalStep)).getChildAt(0)).get(0));
    }

    @Test
    public void backFromNewViewingDeletesItsPhotos() throws Exception {
        long id = customer();
        next(id, 2);
        // state=4 opens the viewing editor directly, the same state number that lists 待带看
        // customers in browseByState.
        Activity e = open("EdiatProgress?state=4&customerId=" + id);
        GridView grid = e.findViewById(R.id.grid_progress);
        addPhoto(e, grid);
        addPhoto(e, grid);
        // Back is sent as a down event and an up event, as a real key press would be.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) e.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        assertTrue(e.isFinishing());
        // After back the grid falls back to the add tile alone, and the backend lists no images
        // for state 4, so both uploaded photos are gone from the backend as well.
        Host.waitFor(() -> grid.getAdapter().getCount() == 1);
        assertTrue(Host.backend("getAuthInfo", who + "&customerId=" + id + "&state=4").contains("\"imgList\":[]"));
    }

    @Test
    public void viewPhotoThenEditSavedViewing() throws Exception {
        long id = customer();
        toViewed(id);
        Activity d = open("CustomerInfoDetails?customerId=" + id);
        Host.waitFor(() -> text(d, R.id.tx_state).equals("带看已提交"));
        ((ViewGroup) d.findViewById(R.id.verticalStep)).getChildAt(0).performClick();
        Activity e = Host.follow();
        GridView grid = e.findViewById(R.id.grid_progress);
        // The saved photo is the first of two cells, and tx_progress shows the desc=ok sent by
        // record().
        Host.waitFor(() -> grid.getChildCount() == 2 && text(e, R.id.tx_progress).equals("ok"));
        grid.getChildAt(0).findViewById(R.id.imageView1).performClick();
        Activity photo = Host.follow();
        // The viewer gets the photo's full address under the extra key imageulr, ending in the
        // resourceKey seed/b1.png.
        assertEquals("http://img.qiniu.example/seed/b1.png", photo.getIntent().getStringExtra("imageulr"));
        Host.tap(photo.findViewById(R.id.photo_view));
        assertTrue(photo.isFinishing());
        // The saved record opens with its toolbar button labelled edit; the first tap enables
        // editing and the second submits.
        assertEquals(e.getString(R.string.edit), text(e, R.id.toolbar_right_text));
        Host.tap(e.findViewById(R.id.toolbar_right_text));
        Host.type(e, R.id.edit_progress, "客户二次看房");
        Host.tap(e.findViewById(R.id.toolbar_right_text));
        Host.waitFor(e::isFinishing);
        assertEquals(e.getString(R.string.upload_success_wait), ShadowToast.getTextOfLatestToast());
        Host.waitFor(() -> text(d, R.id.tx_desc).equals("客户二次看房"));
    }

    @Test
    public void browseByState() throws Exception {
        customer();
        long li = report("李四");
        // Of the two customers only the second is moved on to 待带看, so the state=4 list has exactly
        // one row.
        next(li, 2);
        Activity b = open("CustomerInfoByState?state=4");
        RecyclerView list = b.findViewById(R.id.state_list);
        Host.waitFor(() -> list.getChildCount() == 1);
        assertEquals("李四", text(list.getChildAt(0), R.id.tx_name));
        assertEquals("待带看", text(list.getChildAt(0), R.id.tx_state));
        assertEquals("30天", text(list.getChildAt(0), R.id.tx_invalidate));
        // No customer is at state 8, so the empty-state layout shows.
        Activity none = open("CustomerInfoByState?state=8");
        Host.waitFor(() -> none.findViewById(R.id.state_layout).getVisibility() == View.VISIBLE);
        // Without a state the list shows both customers; typing 张 then narrows it to one.
        Activity all = open("CustomerInfoByState");
        RecyclerView rows = all.findViewById(R.id.state_list);
        Host.waitFor(() -> rows.getChildCount() == 2);
        Host.type(all, R.id.et_search, "张");
        Host.waitFor(() -> rows.getChildCount() == 1 && text(rows.getChildAt(0), R.id.tx_name).equals("张三"));
        rows.getChildAt(0).performClick();
        Activity d = Host.follow();
        Host.waitFor(() -> text(d, R.id.tx_top_name).equals("张三"));
        // A pull to refresh keeps the typed keyword; the wait ends once its loading row is gone.
        report("张五");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(all.findViewById(R.id.swipeRefreshLayout), "mListener")).onRefresh();
        // The new report comes first, and with the keyword kept the customer without 张 stays out,
        // which leaves two rows.
        Host.waitFor(() -> text(rows.getChildAt(0), R.id.tx_name).equals("张五")
                && rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.tx_name) != null);
        assertEquals(2, rows.getChildCount());
    }

    @Test
    public void phoneOrText() throws Exception {
        customer();
        // With CALL_PHONE denied, each call button is expected to open the dialer, and dial()
        // checks for ACTION_DIAL.
        shadowOf(Host.app()).denyPermissions(Manifest.permission.CALL_PHONE);
        Activity d = open("CustomerInfoDetails?customerId=" + report("李四"));
        Host.waitFor(() -> text(d, R.id.tx_tel).length() > 0);
        String customer = text(d, R.id.tx_top_tel);
        // im_tel dials the customer's own number and im_tel_small the adviser's number
        // 13800000101.
        assertEquals("tel:" + customer, dial(d, d.findViewById(R.id.im_tel)));
        assertEquals("tel:13800000101", dial(d, d.findViewById(R.id.im_tel_small)));
        Host.tap(d.findViewById(R.id.im_msg));
        assertEquals("smsto:13800000101", shadowOf(Host.app()).getNextStartedActivity().getDataString());
        Activity b = open("CustomerInfoByState");
        RecyclerView rows = b.findViewById(R.id.state_list);
        Host.waitFor(() -> rows.getChildCount() == 2);
        // Row 0 of the full list is the newest report, the customer shown above, so its buttons
        // reach that same number.
        assertEquals("tel:" + customer, dial(b, rows.getChildAt(0).findViewById(R.id.im_tel)));
        rows.getChildAt(0).findViewById(R.id.im_msg).performClick();
        assertEquals("smsto:" + customer, shadowOf(Host.app()).getNextStartedActivity().getDataString());
    }

    /** Taps a call button and confirms the dialog; returns the number the dialer was opened with, or null. */
    private static String dial(Activity a, View button) {
        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> true);
        Intent dial = shadowOf(a).getNextStartedActivity();
        // A null is returned as is, so an assertEquals in the caller fails with a clear message.
        if (dial == null) return null;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getDataString();
    }

    @Test
    public void nextStepRefusedOrOffline() throws Exception {
        long id = customer();
        Activity d = open("CustomerInfoDetails?customerId=" + id);
        Host.waitFor(() -> text(d, R.id.tx_state).equals("报备成功"));
        // The customer is moved on behind the screen's back, so the screen's own tap is refused
        // with the failed message filled in with the step name.
        next(id, 2);
        Host.tap(d.findViewById(R.id.ll_next_step));
        String refused = String.format(d.getString(R.string.failed), d.getString(R.string.please_see));
        Host.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the same tap shows the network error; a second of main-looper
        // time passes before the button is tapped again.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.tap(d.findViewById(R.id.ll_next_step));
        assertEquals(d.getString(R.string.net_work_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stepButtonsFollowTheStep() throws Exception {
        long id = customer();
        toViewed(id);
        Activity d = open("CustomerInfoDetails?customerId=" + id);
        Host.waitFor(() -> text(d, R.id.tx_state).equals("带看已提交"));
        // While the viewing is submitted, the screen offers neither a next step nor editing.
        assertEquals(View.GONE, d.findViewById(R.id.ll_next_step).getVisibility());
        assertTrue(!d.findViewById(R.id.tx_step_edit).isClickable());
        StandIns.review(id, true);
        // A fresh detail activity is opened to read the accepted state; it offers please_buy as
        // the next step, and editing stays off.
        Activity again = open("CustomerInfoDetails?customerId=" + id);
        Host.waitFor(() -> text(again, R.id.tx_state).equals("带看已确认"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_next_step).getVisibility());
        assertEquals(again.getString(R.string.please_buy), text(again, R.id.tx_next_step_name));
        assertTrue(!again.findViewById(R.id.tx_step_edit).isClickable());
    }
}
