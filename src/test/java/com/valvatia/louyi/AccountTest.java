/*
 * Drives the account screens through Robolectric as a user would: typing into fields, tapping
 * buttons, following the activity each tap opens, and reading the latest toast. Each test begins
 * from the device set up by AppCase and ends its screens afterwards. Two pieces of state carry
 * results between steps: the UserInfoManager singleton and the "LOGIN_CONTENT" preference. The
 * assertLogin helper checks the backend directly, so a password change is proven by the backend's
 * answer and not only by the screen. Local input checks are asserted right after a tap, while
 * backend outcomes are always awaited with Host.waitFor.
 */
package com.valvatia.louyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jess.arms.utils.DataHelper;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.EncryptUtil;
import com.valvatia.louyi.mvp.model.entity.UserInfo;
import com.valvatia.louyi.mvp.ui.activity.ForgetPasswordActivity;
import com.valvatia.louyi.mvp.ui.activity.LoginActivity;
import com.valvatia.louyi.mvp.ui.activity.MainActivity;
import com.valvatia.louyi.mvp.ui.activity.ModifyPasswordActivity;
import com.valvatia.louyi.mvp.ui.activity.PersonalInfoActivity;
import com.valvatia.louyi.mvp.ui.activity.RegisterActivity;
import com.valvatia.louyi.mvp.ui.activity.WebViewActivity;
import com.valvatia.louyi.mvp.ui.fragment.CustomerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

/** J3-J7, J41, J43: logging in, registering, the agreement, resetting and changing the password, leaving, logging out. */
public class AccountTest extends AppCase {
    /**
     * Login reached from Main's second menu item must close itself, keep the phone out of the
     * stored login text, and leave Main showing CustomerFragment.
     */
    @Test
    public void logInFromTheCustomersTabOpensIt() throws Exception {
        // The login below with abc123 must succeed for the phone Host.account returns.
        String phone = Host.account();
        MainActivity main = Host.main();
        main.findViewById(R.id.menu2).performClick();
        Activity login = Host.follow();
        assertEquals(LoginActivity.class, login.getClass());
        Host.type(login, R.id.edit_phone, phone);
        Host.type(login, R.id.edit_password, "abc123");
        Host.tap(login, R.id.bt_login);
        // Login answers asynchronously, so the toast is checked only once the activity has begun
        // finishing.
        Host.waitFor(login::isFinishing);
        assertEquals(text(R.string.login_success), ShadowToast.getTextOfLatestToast());
        String stored = DataHelper.getStringSF(Host.app(), "LOGIN_CONTENT");
        // The stored login text must not contain the phone digits; the round trip is checked in
        // theStoredLoginIsEncryptedAndReadsBack.
        assertFalse(stored.contains(phone));
        assertEquals(phone, UserInfoManager.getInstance().getMobile());
        // Main swaps its content fragment after the login result, so this waits for the swap
        // instead of asserting it at once.
        Host.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CustomerFragment);
    }

    /**
     * The phone check runs before the password check, and each failed check shows a toast and
     * sends nothing; only the wrong password reaches the backend.
     */
    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        String phone = Host.account();
        LoginActivity login = Host.start(LoginActivity.class);
        Host.tap(login, R.id.bt_login);
        assertEquals(text(R.string.phone_not_null), ShadowToast.getTextOfLatestToast());
        Host.type(login, R.id.edit_phone, phone);
        Host.tap(login, R.id.bt_login);
        assertEquals(text(R.string.password_not_null), ShadowToast.getTextOfLatestToast());
        // Differs from the accepted abc123 in one character, so it passes the local checks and
        // fails at the backend.
        Host.type(login, R.id.edit_password, "abc124");
        Host.tap(login, R.id.bt_login);
        // The failure toast appears only after the request's loading dialog has closed.
        waitForAnswer();
        // R.string.failed is a format string; the action's name, here R.string.login, fills its
        // placeholder.
        assertEquals(String.format(text(R.string.failed), text(R.string.login)), ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    /**
     * Register is opened from Login, which finishes. The new account must end logged in with role
     * 1, and Main must open next.
     */
    @Test
    public void registerWithAPhoneCodeLogsIn() {
        LoginActivity login = Host.start(LoginActivity.class);
        Host.tap(login, R.id.register);
        Activity register = Host.follow();
        assertEquals(RegisterActivity.class, register.getClass());
        assertTrue(login.isFinishing());
        EditText password = register.findViewById(R.id.edit_password);
        // The password starts visible, and one tap on the eye toggle hides it.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        Host.tap(register, R.id.rl_view_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        String phone = Host.mobile("137");
        Host.type(register, R.id.edit_phone, phone);
        // The role asserted as 1 at the end follows from ticking rb_agency here.
        register.findViewById(R.id.rb_agency).performClick();
        Host.tap(register, R.id.bt_get_vcode);
        Host.waitFor(() -> text(R.string.getVcode_success).equals(ShadowToast.getTextOfLatestToast()));
        // After a code is sent, the send button stays unclickable.
        assertFalse(register.findViewById(R.id.bt_get_vcode).isClickable());
        // StandIns.code gives the code that the backend accepts for this phone.
        Host.type(register, R.id.edit_vcode, StandIns.code(phone));
        Host.type(register, R.id.edit_password, "abc123");
        Host.tap(register, R.id.bt_register);
        Host.waitFor(register::isFinishing);
        assertEquals(phone, UserInfoManager.getInstance().getMobile());
        assertEquals(1, UserInfoManager.getInstance().getRole());
        assertEquals(MainActivity.class, Host.follow().getClass());
    }

    /**
     * The checks fire in this order: empty phone, malformed phone, missing code, short password.
     * Only then does a wrong code reach the backend.
     */
    @Test
    public void registerRefusesBadInputAndAWrongCode() {
        RegisterActivity register = Host.start(RegisterActivity.class);
        Host.tap(register, R.id.bt_get_vcode);
        assertEquals(text(R.string.phone_not_null), ShadowToast.getTextOfLatestToast());
        // Eleven digits that the form still rejects, answered with the toast named phone_is_ok.
        Host.type(register, R.id.edit_phone, "12345678901");
        Host.tap(register, R.id.bt_get_vcode);
        assertEquals(text(R.string.phone_is_ok), ShadowToast.getTextOfLatestToast());
        Host.type(register, R.id.edit_phone, "13600000000");
        Host.tap(register, R.id.bt_register);
        assertEquals(text(R.string.vcode_not_null), ShadowToast.getTextOfLatestToast());
        Host.type(register, R.id.edit_vcode, "000000");
        // Five characters is refused with password_error, while the six-character abc123 below
        // passes.
        Host.type(register, R.id.edit_password, "abc12");
        Host.tap(register, R.id.bt_register);
        assertEquals(text(R.string.password_error), ShadowToast.getTextOfLatestToast());
        Host.type(register, R.id.edit_password, "abc123");
        Host.tap(register, R.id.bt_register);
        String failed = String.format(text(R.string.failed), text(R.string.register));
        // A wrong code is refused by the backend, so the toast arrives later and is awaited.
        Host.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertFalse(register.isFinishing());
    }

    @Test
    public void theAgreementOpensItsPage() {
        RegisterActivity register = Host.start(RegisterActivity.class);
        Host.tap(register, R.id.register_tishi);
        Activity web = Host.follow();
        assertEquals(WebViewActivity.class, web.getClass());
        WebView page = web.findViewById(R.id.web_view);
        // The Robolectric shadow records the last URL loaded into the WebView.
        assertEquals("http://app.example/web/agreement.html", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Resetting through Forget Password also finishes Login. The backend must then accept the new
     * password and refuse the old one.
     */
    @Test
    public void resetAForgottenPasswordWithAPhoneCode() throws Exception {
        String phone = Host.account();
        LoginActivity login = Host.start(LoginActivity.class);
        Host.tap(login, R.id.forget_password);
        Activity reset = Host.follow();
        assertEquals(ForgetPasswordActivity.class, reset.getClass());
        Host.type(reset, R.id.edit_phone, phone);
        Host.tap(reset, R.id.bt_get_vcode);
        Host.waitFor(() -> text(R.string.getVcode_success).equals(ShadowToast.getTextOfLatestToast()));
        Host.type(reset, R.id.edit_vcode, StandIns.code(phone));
        Host.type(reset, R.id.edit_password, "new123");
        Host.type(reset, R.id.edit_password_repeat, "new123");
        Host.tap(reset, R.id.bt_confim);
        Host.waitFor(reset::isFinishing);
        assertEquals(text(R.string.find_password_success), ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals(phone, UserInfoManager.getInstance().getMobile());
        // These are checked against the backend directly, sending the same MD5 form that the app
        // sends.
        assertLogin(phone, "new123", true);
        assertLogin(phone, "abc123", false);
    }

    /**
     * Walks the reset checks in order: short phone on the code button, short phone on confirm,
     * missing repeat, mismatched repeat, and a non-alphanumeric password. After those, a wrong
     * code and a code request for this number both fail at the backend.
     */
    @Test
    public void resetRefusesBadInput() throws Exception {
        ForgetPasswordActivity reset = Host.start(ForgetPasswordActivity.class);
        // This seven-digit number is answered on the code button with phone_not_null, and on
        // confirm with phone_is_ok.
        Host.type(reset, R.id.edit_phone, "1360000");
        Host.tap(reset, R.id.bt_get_vcode);
        assertEquals(text(R.string.phone_not_null), ShadowToast.getTextOfLatestToast());
        Host.tap(reset, R.id.bt_confim);
        assertEquals(text(R.string.phone_is_ok), ShadowToast.getTextOfLatestToast());
        Host.type(reset, R.id.edit_phone, "13600000001");
        Host.type(reset, R.id.edit_vcode, "123456");
        Host.type(reset, R.id.edit_password, "new123");
        Host.tap(reset, R.id.bt_confim);
        assertEquals(text(R.string.password_not_null), ShadowToast.getTextOfLatestToast());
        Host.type(reset, R.id.edit_password_repeat, "new124");
        Host.tap(reset, R.id.bt_confim);
        assertEquals(text(R.string.password_not_repeat), ShadowToast.getTextOfLatestToast());
        // The two fields match, but the '!' makes the password fail the format check.
        Host.type(reset, R.id.edit_password, "new!23");
        Host.type(reset, R.id.edit_password_repeat, "new!23");
        Host.tap(reset, R.id.bt_confim);
        assertEquals(text(R.string.password_error), ShadowToast.getTextOfLatestToast());
        Host.type(reset, R.id.edit_password, "new123");
        Host.type(reset, R.id.edit_password_repeat, "new123");
        Host.tap(reset, R.id.bt_confim);
        Host.waitFor(() -> text(R.string.find_password_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        Host.tap(reset, R.id.bt_get_vcode);
        Host.waitFor(() -> text(R.string.getVcode_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * On Main, the first Back only toasts and the second moves the task to the back without
     * finishing. On Login, one Back is enough.
     */
    @Test
    public void backTwiceOnMainOrOnceOnLoginLeavesTheApp() {
        MainActivity main = Host.start(MainActivity.class);
        // Keys other than Back are not consumed, so onKeyDown returns false.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(text(R.string.another_click_to_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
        LoginActivity login = Host.start(LoginActivity.class);
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(login).isTaskMovedToBack());
        assertFalse(login.isFinishing());
    }

    /**
     * Host.logIn leaves the returned phone logged in with abc123, which is the old password typed
     * below.
     */
    @Test
    public void changeMyPassword() throws Exception {
        String phone = Host.logIn();
        PersonalInfoActivity info = Host.start(PersonalInfoActivity.class);
        Host.tap(info, R.id.rl_modify_password);
        Activity modify = Host.follow();
        assertEquals(ModifyPasswordActivity.class, modify.getClass());
        Host.type(modify, R.id.edit_old_password, "abc123");
        Host.type(modify, R.id.edit_new_password, "xyz789");
        Host.type(modify, R.id.edit_new_password_repeat, "xyz789");
        Host.tap(modify, R.id.bt_save);
        Host.waitFor(modify::isFinishing);
        assertEquals(text(R.string.modify_password_success), ShadowToast.getTextOfLatestToast());
        assertLogin(phone, "xyz789", true);
        assertLogin(phone, "abc123", false);
    }

    /**
     * The order of checks is: empty old password, old password too short, mismatched repeat. The
     * last case, a well-formed but wrong old password, is refused by the backend.
     */
    @Test
    public void changePasswordRefusesBadInputAndAWrongOldOne() throws Exception {
        Host.logIn();
        ModifyPasswordActivity modify = Host.start(ModifyPasswordActivity.class);
        Host.tap(modify, R.id.bt_save);
        assertEquals(text(R.string.edit_old_password), ShadowToast.getTextOfLatestToast());
        Host.type(modify, R.id.edit_old_password, "abc12");
        Host.type(modify, R.id.edit_new_password, "xyz789");
        Host.type(modify, R.id.edit_new_password_repeat, "xyz789");
        Host.tap(modify, R.id.bt_save);
        assertEquals(text(R.string.password_error), ShadowToast.getTextOfLatestToast());
        Host.type(modify, R.id.edit_old_password, "abc124");
        // Only the repeat changes here. abc124 has a valid length, so the mismatch is what gets
        // caught.
        Host.type(modify, R.id.edit_new_password_repeat, "xyz788");
        Host.tap(modify, R.id.bt_save);
        assertEquals(text(R.string.password_not_repeat), ShadowToast.getTextOfLatestToast());
        Host.type(modify, R.id.edit_new_password_repeat, "xyz789");
        Host.tap(modify, R.id.bt_save);
        Host.waitFor(() -> text(R.string.modify_password_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
    }

    @Test
    public void logOutClearsTheLoginAndOpensLogin() throws Exception {
        // Main is started before logging in so that the test can show logout leaves it open.
        MainActivity main = Host.main();
        String phone = Host.logIn();
        PersonalInfoActivity info = Host.start(PersonalInfoActivity.class);
        Host.tap(info, R.id.bt_login_out);
        // Logging out removes the stored login entirely, so the preference read returns null.
        assertNull(DataHelper.getStringSF(Host.app(), "LOGIN_CONTENT"));
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertTrue(info.isFinishing());
        Activity login = Host.follow();
        assertEquals(LoginActivity.class, login.getClass());
        // The Login screen that opens is prefilled with the phone that just logged out.
        assertEquals(phone, ((EditText) login.findViewById(R.id.edit_phone)).getText().toString());
        assertFalse(main.isFinishing());
    }

    /**
     * setUserInfo writes the user as text that hides the phone. After onDestory, writing that same
     * text back must let the getters recover both the mobile and the userId.
     */
    @Test
    public void theStoredLoginIsEncryptedAndReadsBack() {
        UserInfo user = new Gson().fromJson("{\"userId\":7,\"mobile\":\"13900000000\"}", UserInfo.class);
        UserInfoManager.getInstance().setUserInfo(user);
        String stored = DataHelper.getStringSF(Host.app(), "LOGIN_CONTENT");
        assertFalse(stored.contains("13900000000"));
        UserInfoManager.getInstance().onDestory();
        DataHelper.SetStringSF(Host.app(), "LOGIN_CONTENT", stored);
        assertEquals("13900000000", UserInfoManager.getInstance().getMobile());
        assertEquals(7, UserInfoManager.getInstance().getUserId());
        // Pins EncryptUtil.MD5 to a lowercase 32-character hex digest; assertLogin relies on that
        // form matching what the backend stores.
        assertEquals("e99a18c428cb38d5f260853678922e03", EncryptUtil.MD5("abc123"));
    }

    /**
     * Resolves a string resource through the app's context, so expectations follow the app's own
     * resources.
     */
    private static String text(int id) {
        return Host.app().getString(id);
    }

    /** Waits until the loading dialog of the request in flight has gone. */
    private static void waitForAnswer() {
        // Both conditions are needed: a dialog must have appeared and then closed. With no dialog
        // shown yet, getLatestDialog is null and the wait goes on.
        Host.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Whether the backend takes the phone and password as the app sends them (MD5). */
    private static void assertLogin(String phone, String password, boolean taken) throws Exception {
        // Bypasses the screens and calls the backend's login endpoint with the password hashed the
        // way the app hashes it.
        String answer = Host.backend("login", "mobile=" + phone + "&pwd=" + EncryptUtil.MD5(password));
        // An answer containing "code":0 counts as accepted; any other answer counts as refused.
        assertEquals(taken, answer.contains("\"code\":0"));
    }
}
