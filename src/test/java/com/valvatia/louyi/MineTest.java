package com.valvatia.louyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.jess.arms.utils.DataHelper;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.common.utils.EncryptUtil;
import com.valvatia.louyi.mvp.ui.activity.AboutUsActivity;
import com.valvatia.louyi.mvp.ui.activity.AuthenticationActivity;
import com.valvatia.louyi.mvp.ui.activity.FeedBackActivity;
import com.valvatia.louyi.mvp.ui.activity.MainActivity;
import com.valvatia.louyi.mvp.ui.activity.ModifyBaseInfoActivity;
import com.valvatia.louyi.mvp.ui.activity.PersonalInfoActivity;
import com.valvatia.louyi.mvp.ui.activity.UserMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.StandIns;

/** The "mine" tab and the screens it opens: overview, messages, profile, avatar, base info, verification, feedback, about. */
public class MineTest extends AppCase {
    @Test
    public void overviewShowsNameMobileAndTheNewMessageDot() throws Exception {
        // The nickname is set on the server before logging in, so the overview must show what the
        // server holds, not anything typed on the device.
        String phone = Host.account();
        backend("modifyUserNickName", phone, "nickName=小楼");
        Host.logIn(phone);
        Activity main = mine();
        // None of the new account's messages has been seen on this device yet, so the dot shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.im_new_msg).getVisibility());
        assertEquals("小楼", text(main, R.id.nickName));
        assertEquals(str(R.string.phone) + phone, text(main, R.id.mobile));
        // The account has not been verified, so the report entry toasts and sends the user to
        // verification instead of opening.
        tap(main.findViewById(R.id.ll_customer_report));
        assertEquals(str(R.string.unAuthentication), ShadowToast.getTextOfLatestToast());
        assertEquals(AuthenticationActivity.class, Host.screen(shadowOf(Host.app()).getNextStartedActivity()));
    }

    @Test
    public void messagesArePagedAndTheNewestIdStoredSoTheDotClearsUntilAnotherComes() throws Exception {
        String phone = Host.logIn();
        // Each authUser call adds one message, as the dot's return after a single call below
        // shows; ten of them plus the account's first message make a list that has to be scrolled
        // to reach the oldest entry.
        for (int i = 0; i < 10; i++) backend("authUser", phone, "role=0&information=x&storeNum=1");
        Activity main = mine();
        tap(main.findViewById(R.id.ll_mine_message));
        // The dot is hidden as soon as the entry is tapped, before the messages screen has loaded.
        assertEquals(View.GONE, main.findViewById(R.id.im_new_msg).getVisibility());
        Activity messages = Host.follow();
        assertEquals(UserMessageActivity.class, messages.getClass());
        RecyclerView list = messages.findViewById(R.id.message_list);
        // Scrolling to the last item on each pass lets later pages load until the oldest message
        // appears.
        Host.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Host.texts(list).contains("注册成功");
        });
        // The id stored on the device must equal the newest id on the server, because that stored
        // id is what hides the dot on a fresh start of Main.
        int newest = field(backend("getUserMaxMessageId", phone, ""), "messageId").getAsInt();
        assertEquals(newest, DataUtils.getMaxMessageId());
        assertEquals(View.GONE, mine().findViewById(R.id.im_new_msg).getVisibility());
        // One new message on the server makes its id larger than the stored one, so the dot comes
        // back.
        backend("authUser", phone, "role=0&information=x&storeNum=1");
        assertEquals(View.VISIBLE, mine().findViewById(R.id.im_new_msg).getVisibility());
    }

    @Test
    public void profileShowsTheServersInfoAndVerificationStatus() throws Exception {
        String phone = Host.account();
        backend("modifyUserEmail", phone, "email=a@b.cn");
        backend("modifyUserName", phone, "name=王五");
        // This call records a verification attempt, and the profile reports its status with the
        // authentication_failed text.
        backend("authUser", phone, "role=0&information=11010519491231002X&storeNum=1");
        Host.logIn(phone);
        Activity main = mine();
        tap(main.findViewById(R.id.rl_mine_info));
        Activity info = Host.follow();
        assertEquals(PersonalInfoActivity.class, info.getClass());
        // Waiting on the email ensures the profile request has answered before the other fields
        // are read.
        Host.waitFor(() -> "a@b.cn".equals(text(info, R.id.tx_email)));
        assertEquals("王五", text(info, R.id.tx_name));
        assertEquals(phone, text(info, R.id.tx_mobile));
        assertEquals(str(R.string.authentication_failed), text(info, R.id.tx_authe));
    }

    @Test
    public void avatarPickedAndCroppedIsUploadedAndShown() throws Exception {
        String phone = Host.logIn();
        PersonalInfoActivity info = profile();
        tap(info.findViewById(R.id.rl_head));
        // select_two leads to the album, as the ACTION_PICK check on the next line shows; the crop
        // screen is asked for after the pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_two).performClick();
        assertEquals(Intent.ACTION_PICK, pick(info).getAction());
        IntentForResult crop = asked(info);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The crop tool is not really run, so a picture is moved to the path the crop intent
        // names; the app reads the cropped image from that path.
        assertTrue(picture().renameTo(cropped));
        ShadowToast.reset();
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitToast(R.string.upload_head_success);
        // Locally the avatar is kept as the file path, while the server stores a URL ending in the
        // head key.
        assertEquals(cropped.getPath(), UserInfoManager.getInstance().getHeadImg());
        String url = field(backend("getUserInfo", phone, ""), "headImg").getAsString();
        assertTrue(url, url.endsWith("/" + DataUtils.getHeadKey(null)));
    }

    @Test
    public void avatarNotTakenWithoutStorageOrFromACancelledCameraNorUploadedOfflineOrWhenTheCropGaveNoFile() throws Exception {
        Host.logIn();
        PersonalInfoActivity info = profile();
        // With storage unmounted, select_one (the camera) is refused with a toast before any
        // camera starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        tap(info.findViewById(R.id.rl_head));
        ShadowDialog.getLatestDialog().findViewById(R.id.select_one).performClick();
        assertEquals(str(R.string.no_sd_card), ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(info.findViewById(R.id.rl_head));
        ShadowDialog.getLatestDialog().findViewById(R.id.select_one).performClick();
        // A cancelled camera result must not lead on to a crop request.
        shadowOf(info).receiveResult(asked(info).intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(info).getNextStartedActivityForResult());
        tap(info.findViewById(R.id.rl_head));
        ShadowDialog.getLatestDialog().findViewById(R.id.select_two).performClick();
        pick(info);
        IntentForResult crop = asked(info);
        // Offline, the crop result is refused at once with the network toast; nothing is uploaded.
        offline(true);
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(str(R.string.net_work_error), ShadowToast.getTextOfLatestToast());
        offline(false);
        // The same crop result arrives online, but no file was put at its output path, so the
        // upload fails and no avatar is kept.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitToast(R.string.upload_head_failed);
        assertEquals("", UserInfoManager.getInstance().getHeadImg());
    }

    @Test
    public void avatarRefusedByTheServerIsNotKept() throws Exception {
        Host.logIn();
        String token = UserInfoManager.getInstance().getToken();
        PersonalInfoActivity info = profile();
        tap(info.findViewById(R.id.rl_head));
        ShadowDialog.getLatestDialog().findViewById(R.id.select_two).performClick();
        pick(info);
        IntentForResult crop = asked(info);
        assertTrue(picture().renameTo(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())));
        // A token the server does not know makes the upload fail.
        UserInfoManager.getInstance().updateToken("gone");
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitToast(R.string.upload_head_failed);
        UserInfoManager.getInstance().updateToken(token);
        ShadowToast.reset();
        // The real token is in place while the result is handled on the main thread, and it is
        // replaced right afterwards, so only the work that runs later on other threads sees the
        // unknown token and fails.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        UserInfoManager.getInstance().updateToken("gone");
        waitToast(R.string.upload_head_failed);
        assertEquals("", UserInfoManager.getInstance().getHeadImg());
    }

    @Test
    public void emailChangedOnItsScreenShowsInTheProfile() throws Exception {
        String phone = Host.logIn();
        PersonalInfoActivity info = profile();
        tap(info.findViewById(R.id.rl_email));
        Activity modify = Host.follow();
        assertEquals(ModifyBaseInfoActivity.class, modify.getClass());
        assertEquals(str(R.string.modify_email), text(modify, R.id.toolbar_title));
        ((TextView) modify.findViewById(R.id.edit_new_base_info)).setText("new@mail.cn");
        tap(modify.findViewById(R.id.bt_save));
        // The screen finishes only after the save succeeds; until then the toast and the profile
        // would still show the old value.
        Host.waitFor(modify::isFinishing);
        assertEquals(str(R.string.modify_email_success), ShadowToast.getTextOfLatestToast());
        // The profile screen that is already open shows the new email without being restarted.
        assertEquals("new@mail.cn", text(info, R.id.tx_email));
        assertEquals("new@mail.cn", field(backend("getUserInfo", phone, ""), "email").getAsString());
    }

    @Test
    public void baseInfoChecksEachFieldBeforeSending() throws Exception {
        String phone = Host.logIn();
        // Type 1 is the email screen, type 2 the name screen and type 3 the nickname screen; info
        // is the value the screen starts with.
        Activity email = modify(1, "");
        // A lone space gets the same toast as an empty field, so the input is trimmed before it is
        // checked.
        assertEquals(str(R.string.edit_email), save(email, " "));
        assertEquals(str(R.string.edit_true_email), save(email, "a@b"));
        offline(true);
        // A well-formed email is refused offline with the network toast, which shows that the
        // format check passed first.
        assertEquals(str(R.string.net_work_error), save(email, "a@b.cn"));
        offline(false);
        // Clearing the prefilled name is refused before anything is sent.
        assertEquals(str(R.string.edit_name), save(modify(2, "王五"), ""));
        Activity nick = modify(3, "");
        assertEquals(str(R.string.md_nickName), text(nick, R.id.new_base_info));
        assertEquals(str(R.string.edit_nickname), save(nick, ""));
        // Surrounding spaces are cut off before sending, as both the local and the server values
        // below show.
        save(nick, " 楼主 ");
        Host.waitFor(nick::isFinishing);
        assertEquals(str(R.string.modify_nickname_success), ShadowToast.getTextOfLatestToast());
        assertEquals("楼主", UserInfoManager.getInstance().getNickName());
        assertEquals("楼主", field(backend("getUserInfo", phone, ""), "nickName").getAsString());
    }

    @Test
    public void identityVerifiedWithBothPhotosThenShownReadOnly() throws Exception {
        String phone = Host.logIn();
        PersonalInfoActivity info = profile();
        tap(info.findViewById(R.id.rl_authe));
        Activity auth = Host.follow();
        assertEquals(AuthenticationActivity.class, auth.getClass());
        // The save button appears once the status load has answered, and only then is the form
        // ready to use.
        Host.waitFor(() -> auth.findViewById(R.id.bt_save).getVisibility() == View.VISIBLE);
        // The company row stays hidden for a type 0 account; the agency account in the next test
        // shows it.
        assertEquals(View.GONE, auth.findViewById(R.id.rl_company).getVisibility());
        tap(auth.findViewById(R.id.im_id_card_front));
        ShadowDialog.getLatestDialog().findViewById(R.id.select_one).performClick();
        // After a cancelled camera result no dialog is left showing.
        shadowOf(auth).receiveResult(asked(auth).intent, Activity.RESULT_CANCELED, null);
        Host.waitFor(() -> true);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(auth.findViewById(R.id.im_id_card_front));
        ShadowDialog.getLatestDialog().findViewById(R.id.select_one).performClick();
        IntentForResult camera = asked(auth);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera writes to the fixed photo path, so the test puts a picture there before
        // delivering the result.
        assertTrue(picture().renameTo(new File(Constant.PHOTO_PATH_SELECT)));
        shadowOf(auth).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitToast(R.string.upload_success);
        photo(auth, R.id.im_id_card_back);
        // This second screen loads while the account is still unverified, so its form stays
        // editable after the first screen's verification succeeds.
        Activity other = Host.start(AuthenticationActivity.class);
        Host.waitFor(() -> other.findViewById(R.id.bt_save).getVisibility() == View.VISIBLE);
        ((TextView) auth.findViewById(R.id.edit_id_card)).setText("11010519491231002X");
        ((TextView) auth.findViewById(R.id.edit_store_number)).setText("A-17");
        tap(auth.findViewById(R.id.bt_save));
        Host.waitFor(auth::isFinishing);
        assertEquals(str(R.string.upload_auth_success), ShadowToast.getTextOfLatestToast());
        // The second screen's attempt passes its local checks but is refused once the upload
        // answers, and that screen stays open.
        verify(other, "", "A-17");
        waitToast(R.string.upload_auth_faild);
        assertFalse(other.isFinishing());
        // The profile opened earlier picks up the new status without a restart.
        Host.waitFor(() -> str(R.string.authentication_true).equals(text(info, R.id.tx_authe)));
        Activity shown = Host.start(AuthenticationActivity.class);
        Host.waitFor(() -> "A-17".equals(text(shown, R.id.tx_store_number)));
        assertEquals("11010519491231002X", text(shown, R.id.tx_id_card));
        // Once verified, the screen shows the stored values as text and hides the save button, so
        // they cannot be sent again.
        assertEquals(View.GONE, shown.findViewById(R.id.bt_save).getVisibility());
        // The server now records the account's auth as 2.
        assertEquals(2, field(backend("getUserInfo", phone, ""), "auth").getAsInt());
    }

    @Test
    public void verificationChecksItsFieldsAndRetriesAFailedLoad() throws Exception {
        Host.logIn();
        String token = UserInfoManager.getInstance().getToken();
        UserInfoManager.getInstance().updateToken("gone");
        Activity auth = Host.start(AuthenticationActivity.class);
        // With an unknown token the load fails and the state layout shows the failure text;
        // tapping it retries the load.
        Host.waitFor(() -> auth.findViewById(R.id.state_layout).getVisibility() == View.VISIBLE);
        assertEquals(str(R.string.get_data_failed), text(auth, R.id.tx_state));
        UserInfoManager.getInstance().updateToken(token);
        tap(auth.findViewById(R.id.state_layout));
        Host.waitFor(() -> auth.findViewById(R.id.ll_info).getVisibility() == View.VISIBLE
                && auth.findViewById(R.id.bt_save).getVisibility() == View.VISIBLE);
        UserInfoManager.getInstance().updateToken("gone");
        // An upload refused from the start shows upload_head_failed on this screen.
        pickPhoto(auth, R.id.im_id_card_front);
        waitToast(R.string.upload_head_failed);
        UserInfoManager.getInstance().updateToken(token);
        // The token is restored while the pick is handled and replaced right after, so a later
        // step fails and a different toast, upload_faild, shows.
        pickPhoto(auth, R.id.im_id_card_front);
        UserInfoManager.getInstance().updateToken("gone");
        waitToast(R.string.upload_faild);
        UserInfoManager.getInstance().updateToken(token);
        // A malformed 18-character ID is refused.
        assertEquals(str(R.string.input_id_card), verify(auth, "110105194912310028", "A-17"));
        // With both fields empty the store-number toast appears, not an ID toast.
        assertEquals(str(R.string.edit_store_number), verify(auth, "11010519491231002X", ""));
        assertEquals(str(R.string.edit_store_number), verify(auth, "", ""));
        // The first account's login is dropped before the agency account logs in.
        UserInfoManager.getInstance().onDestory();
        String company = Host.mobile("139");
        Host.backend("registerCode", "mobile=" + company);
        // Registers like Host.account but with type=1, which Host.account never sends; this type
        // gives the company form.
        Host.backend("mobileRegister", "mobile=" + company + "&code=" + StandIns.code(company) + "&pwd=" + EncryptUtil.MD5("abc123") + "&type=1");
        Host.logIn(company);
        Activity agency = Host.start(AuthenticationActivity.class);
        Host.waitFor(() -> agency.findViewById(R.id.rl_company).getVisibility() == View.VISIBLE);
        // For this account the ID row's label reads as the company name.
        assertEquals(str(R.string.company_name), text(agency, R.id.id_card));
        assertEquals(str(R.string.input_company), verify(agency, "", ""));
        // With a company name given but the store field empty, the im_company_not_null toast
        // shows.
        assertEquals(str(R.string.im_company_not_null), verify(agency, "楼易地产", ""));
        assertEquals("tel:000-00000000", dial(agency));
    }

    @Test
    public void feedbackNeedsTextAndIsSent() throws Exception {
        Host.logIn();
        Activity main = mine();
        tap(main.findViewById(R.id.ll_feedback));
        Activity feedback = Host.follow();
        assertEquals(FeedBackActivity.class, feedback.getClass());
        tap(feedback.findViewById(R.id.bt_confim_up));
        assertEquals(str(R.string.feedback_content_not_null), ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.et_feedback)).setText("列表加载慢");
        tap(feedback.findViewById(R.id.bt_confim_up));
        Host.waitFor(feedback::isFinishing);
    }

    @Test
    public void aboutShowsTheVersionAndDialsTheCompany() {
        // Opens without logging in.
        Activity about = Host.start(AboutUsActivity.class);
        assertEquals(str(R.string.about_us), text(about, R.id.toolbar_title));
        // The version text is checked only for its fixed prefix followed by a digit.
        assertTrue(text(about, R.id.app_version).matches("当前版本V\\d.*"));
        assertEquals("tel:0123-45678900", dial(about));
    }

    // ---- the user's steps ----

    private void tap(View v) {
        // Clearing toasts first means the latest toast comes from this tap, or is null if the tap
        // showed none.
        ShadowToast.reset();
        Host.tap(v);
    }

    private Activity mine() {
        // Blanks this user's stored counts so the wait below ends only once this start of the tab
        // has stored counts again; without this, counts left by an earlier start would end the
        // wait at once.
        String counts = Constant.STATE_NUM_KEY + UserInfoManager.getInstance().getUserId();
        DataHelper.SetStringSF(Host.app(), counts, "");
        Activity main = Host.start(MainActivity.class);
        // menu3 is the mine tab.
        tap(main.findViewById(R.id.menu3));
        Host.waitFor(() -> DataUtils.getStateNumData(new Gson()) != null);
        return main;
    }

    private PersonalInfoActivity profile() {
        PersonalInfoActivity info = Host.start(PersonalInfoActivity.class);
        // The status text fills in once the profile has loaded, so a non-empty value marks the
        // load as done.
        Host.waitFor(() -> !text(info, R.id.tx_authe).isEmpty());
        return info;
    }

    private Activity modify(int type, String info) {
        // The extras are Strings, so the type is passed as text, for example "1" for the email
        // screen.
        return Host.start(ModifyBaseInfoActivity.class, new Intent(Host.app(), ModifyBaseInfoActivity.class)
                .putExtra("type", String.valueOf(type)).putExtra("info", info));
    }

    private String save(Activity a, String text) {
        ((TextView) a.findViewById(R.id.edit_new_base_info)).setText(text);
        tap(a.findViewById(R.id.bt_save));
        // Returns the toast this save showed, or null if it showed none.
        return ShadowToast.getTextOfLatestToast();
    }

    private String verify(Activity a, String id, String store) {
        ((TextView) a.findViewById(R.id.edit_id_card)).setText(id);
        ((TextView) a.findViewById(R.id.edit_store_number)).setText(store);
        tap(a.findViewById(R.id.bt_save));
        // Like save, returns the toast from this submit or null; an accepted submit shows its
        // result toast later.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a document photo, picks a picture from the album and waits for its upload. */
    private void photo(Activity auth, int id) throws Exception {
        pickPhoto(auth, id);
        // The upload answers on another thread, so its toast is awaited rather than read at once.
        waitToast(R.string.upload_success);
    }

    /** Taps a document photo and picks a picture from the album; its upload starts. */
    private void pickPhoto(Activity auth, int id) throws Exception {
        tap(auth.findViewById(id));
        // The album is chosen in the photo dialog; pick then answers it with a picture.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_two).performClick();
        assertEquals(Intent.ACTION_PICK, pick(auth).getAction());
    }

    /** Taps the screen's phone number and confirms, the call permission never granted; returns the number the dialer got. */
    private String dial(Activity a) {
        // The call permission is denied here, so the app must fall back to opening the dialer,
        // which the ACTION_DIAL check confirms.
        shadowOf(Host.app()).denyPermissions(android.Manifest.permission.CALL_PHONE);
        tap(a.findViewById(R.id.tx_mobile));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work that confirming posted, so the dialer intent is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertNotNull("the dialer was not opened", dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getDataString();
    }

    /** The next picture app the screen asked for a result (a plain screen start is passed over). */
    private static IntentForResult asked(Activity a) {
        IntentForResult r;
        // A plain start is recorded with a negative request code, so such entries are skipped
        // until one made for a result is found.
        do r = shadowOf(a).getNextStartedActivityForResult(); while (r.requestCode < 0);
        return r;
    }

    /** Answers the album the screen opened with a picture, as the user's pick; returns what was asked. */
    private static Intent pick(Activity a) throws Exception {
        Intent asked = asked(a).intent;
        // The picked picture is a fresh file in app storage, passed as a file Uri in the result's
        // data.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        return asked;
    }

    /**
     * The network that was active when going offline, restored by offline(false); it starts null,
     * so offline(false) before any offline(true) leaves no active network.
     */
    private static NetworkInfo network;

    private static void offline(boolean off) {
        ConnectivityManager cm = Host.app().getSystemService(ConnectivityManager.class);
        if (off) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(off ? null : network);
    }

    /** A picture as the camera or album would give, in the device's storage. */
    private static File picture() throws Exception {
        // nanoTime makes each name new, so a file moved away by renameTo is never overwritten by
        // the next picture.
        File file = new File(Host.app().getExternalFilesDir(null), "pic" + System.nanoTime() + ".jpg");
        file.getParentFile().mkdirs();
        // A black 120 by 90 JPEG, enough for the app to read and upload as an image.
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** A call to the backend as that account (logged in there as another client). */
    private static JsonObject backend(String name, String phone, String form) throws Exception {
        // Each call logs in again to get a token of its own, so the app's token is left untouched,
        // whether it is real or "gone".
        String login = Host.backend("login", "mobile=" + phone + "&pwd=" + EncryptUtil.MD5("abc123"));
        String token = field(login, "token").getAsString();
        return JsonParser.parseString(Host.backend(name, "token=" + token + "&" + form)).getAsJsonObject();
    }

    private static com.google.gson.JsonElement field(Object answer, String name) {
        // Accepts an already parsed object or raw JSON text; either way the value is read from the
        // answer's data object, for example data.token in a login answer.
        JsonObject o = answer instanceof JsonObject ? (JsonObject) answer : JsonParser.parseString((String) answer).getAsJsonObject();
        return o.getAsJsonObject("data").get(name);
    }

    private static void waitToast(int id) {
        // The toast that ends the wait must carry exactly the text of that string resource.
        Host.waitFor(() -> str(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String str(int id) {
        return Host.app().getString(id);
    }
}
