/*
 * Robolectric tests that drive the login, register, password reset, settings and profile screens
 * and check the results both in the UI and on the server at ApiManager.SERVER. Helpers at the end
 * open TitleAct screens, type into and click views by id, and query the server directly over HTTP,
 * sending the stored userid and verify values as headers. A handler registered under the name
 * FrgCamera in Frame.HANDLES records the message codes sent there, so tests can assert the login
 * and logout notices. The setting field links openSetting to later assertions in the same test.
 */
package com.daltetia.tzpz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltetia.common.proto.SUser;
import com.daltetia.tzpz.commons.F;
import com.daltetia.tzpz.commons.IGlobal;
import com.daltetia.tzpz.dialog.InputDlg;
import com.daltetia.tzpz.frg.FrgMyinfo;
import com.daltetia.tzpz.frg.FrgRegister;
import com.daltetia.tzpz.frg.FrgSetting;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.utility.handle.MHandler;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class AccountTest extends AppTest {
    /**
     * Collects msg.what from every message the handler below receives. JUnit builds a new test
     * instance per test method, so the list starts empty in each test.
     */
    private final List<Integer> cameraMsgs = new ArrayList<>();
    /**
     * Registered under the FrgCamera name, so messages the app sends to that name land in
     * cameraMsgs.
     */
    private final MHandler camera = new MHandler(null) {
        @Override
        public void handleMessage(Message msg) {
            cameraMsgs.add(msg.what);
        }
    };
    /**
     * Settings screen opened by openSetting; later steps in the same test read its views after
     * other screens have changed the data.
     */
    private TitleAct setting;

    @Before
    public void listenAsCamera() {
        Frame.HANDLES.add("FrgCamera", camera);
    }

    /**
     * Unregisters the same handler object added in listenAsCamera, so handlers left from finished
     * tests are not kept in Frame.HANDLES.
     */
    @After
    public void stopListening() {
        Frame.HANDLES.remove("FrgCamera", camera);
    }

    /**
     * Walks the login checks in order: empty user name, then empty password, then a wrong password
     * that keeps the screen open; then the register and forget links, and finally back.
     */
    @Test
    public void loginChecksInputsWrongPasswordAndLinks() throws Exception {
        register("13800000001", "pw1111");
        // Saves empty credentials over the ones register stored, which the later assertFalse on
        // F.isLogin relies on.
        F.SaveUser("", "");
        TitleAct login = openLogin();
        // Both fields are still empty here, so only the user name check may fire; each later click
        // has one more field filled.
        click(login, R.id.login_btnlogin);
        assertEquals("请填写用户名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_edtuser, "13800000001");
        click(login, R.id.login_btnlogin);
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_edtpassword, "wrong");
        click(login, R.id.login_btnlogin);
        // The wrong-password toast depends on the server's reply, so it is waited for instead of
        // being read at once like the local checks.
        waitFor(() -> ShadowToast.showedToast("密码错误"));
        assertFalse(F.isLogin());
        assertFalse(login.isFinishing());
        click(login, R.id.login_tvregister);
        // getNextStartedActivity removes the intent it returns, so the register link's intent must
        // be taken before the forget link is clicked.
        Intent reg = shadowOf(login).getNextStartedActivity();
        assertEquals(TitleAct.class.getName(), reg.getComponent().getClassName());
        assertEquals(FrgRegister.class.getName(), reg.getStringExtra("fragment"));
        assertEquals(IGlobal.Regist, reg.getIntExtra("type", 0));
        click(login, R.id.login_tvforget);
        Intent reset = shadowOf(login).getNextStartedActivity();
        assertEquals(FrgRegister.class.getName(), reset.getStringExtra("fragment"));
        assertEquals(IGlobal.Forget, reset.getIntExtra("type", 0));
        click(login, R.id.appBar_back);
        assertTrue(login.isFinishing());
    }

    /**
     * A correct login must store the server's user id and a non-empty verify value, send LoginIn
     * to FrgCamera, and close the login screen.
     */
    @Test
    public void loginSavesUserTellsCameraAndCloses() throws Exception {
        register("13800000002", "pw2222");
        F.SaveUser("", "");
        TitleAct login = login("13800000002", "pw2222");
        waitFor(F::isLogin);
        // serverUser sends the stored userid and verify as headers, so this checks that the stored
        // session belongs to the stored id.
        assertEquals(serverUser().id, F.GetSharePString("userid"));
        assertFalse(F.GetSharePString("verify").isEmpty());
        // Repeats the login by hand with the password as the MD5 digest in hex. BigInteger(1, ...)
        // keeps the value positive, and %032x pads it to exactly 32 lowercase digits, so a digest
        // whose first byte is 0x0a still starts with "0a". post asserts that the error header is
        // "0".
        post("MLogin", "?account=13800000002&password=" + String.format("%032x",
                new BigInteger(1, MessageDigest.getInstance("MD5").digest("pw2222".getBytes()))));
        assertTrue(cameraMsgs.contains(IGlobal.LoginIn));
        assertTrue(login.isFinishing());
    }

    /**
     * Checks the register screen's checks in order, then the code button's countdown: it is
     * disabled while counting, reset by a rejected code, and restored after the countdown runs
     * out.
     */
    @Test
    public void registerChecksPhoneAgreementCountdownAndInputs() throws Exception {
        TitleAct reg = open(FrgRegister.class, "type", IGlobal.Regist);
        TextView getCode = reg.findViewById(R.id.registerphone_btngetcode);
        type(reg, R.id.registerphone_edtphone, "12345");
        getCode.performClick();
        // The phone format check runs before the agreement check, because the agreement box has
        // not been touched yet.
        assertEquals("您输入的手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.registerphone_edtphone, "13800000003");
        // This first click unchecks the agreement box, as the next toast shows; the click further
        // down checks it again.
        click(reg, R.id.storelogin_chkagree);
        getCode.performClick();
        assertEquals("必须同意《商家协议、免责条款》", ShadowToast.getTextOfLatestToast());
        // Code type 1 is the one register uses. A null result shows that the refused request never
        // reached the server.
        assertNull(server.codeFor("13800000003", 1));
        click(reg, R.id.storelogin_chkagree);
        getCode.performClick();
        waitFor(() -> server.codeFor("13800000003", 1) != null);
        // While counting down, the button shows digits followed by 秒 and cannot be clicked.
        assertTrue(getCode.getText().toString().matches("\\d+ 秒"));
        assertFalse(getCode.isClickable());
        String code = server.codeFor("13800000003", 1);
        submitExpecting(reg, "验证码不能为空");
        // Types whichever of two six-digit codes differs from the issued one, so the server has to
        // reject it.
        type(reg, R.id.registerphone_edtcode, code.equals("000000") ? "111111" : "000000");
        submitExpecting(reg, "密码不可为空");
        type(reg, R.id.registerphone_edtpwd, "pw3333");
        submitExpecting(reg, "确认密码不可为空");
        type(reg, R.id.registerphone_edtrepwd, "pw3334");
        submitExpecting(reg, "密码与确认密码不一致");
        type(reg, R.id.registerphone_edtrepwd, "pw3333");
        click(reg, R.id.registerphone_btnregister);
        // After the server rejects the code, the button's label and clickability are restored at
        // once.
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(F.isLogin());
        assertFalse(reg.isFinishing());
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
        getCode.performClick();
        // idle runs the pending main-looper work so the new countdown starts. idleFor then moves
        // the paused clock 61 seconds ahead, enough for the countdown to end and restore the
        // label.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(getCode.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    /**
     * Registering from the login screen must log the user in and close the register screen and the
     * login screen beneath it.
     */
    @Test
    public void registerFromLoginSavesUserAndClosesBoth() throws Exception {
        TitleAct login = openLogin();
        click(login, R.id.login_tvregister);
        TitleAct reg = next(login);
        assertEquals("用户注册", text(reg, R.id.appBar_title));
        fillAndSubmit(reg, "13800000004", 1, "pw4444");
        // Waits for both conditions together: the user is logged in and the login screen has also
        // finished.
        waitFor(() -> F.isLogin() && login.isFinishing());
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertTrue(reg.isFinishing());
        assertEquals("13800000004", serverUser().account);
        assertEquals(serverUser().id, F.GetSharePString("userid"));
    }

    /**
     * Resets the password through the forget link, then shows that the old password fails and the
     * new one works.
     */
    @Test
    public void resetPasswordChangesLogin() throws Exception {
        register("13800000005", "old555");
        F.SaveUser("", "");
        TitleAct login = openLogin();
        click(login, R.id.login_tvforget);
        TitleAct reset = next(login);
        assertEquals("找回密码", text(reset, R.id.appBar_title));
        // In reset mode the agreement row is hidden; fillAndSubmit never clicks the agreement box.
        assertEquals(View.GONE, reset.findViewById(R.id.registerphone_agree).getVisibility());
        // Code type 2 is the one password reset uses, unlike the 1 that register uses.
        fillAndSubmit(reset, "13800000005", 2, "new555");
        waitFor(() -> F.isLogin() && login.isFinishing());
        assertTrue(ShadowToast.showedToast("密码修改成功"));
        assertTrue(reset.isFinishing());
        F.SaveUser("", "");
        login("13800000005", "old555");
        waitFor(() -> ShadowToast.showedToast("密码错误"));
        assertFalse(F.isLogin());
        login("13800000005", "new555");
        waitFor(F::isLogin);
    }

    /**
     * Checks the settings screen: version and cache size, cache clearing, update check, reloading
     * after a server-side change, and logout.
     */
    @Test
    public void personalCentreShowsUserReloadsAndLogsOut() throws Exception {
        register("13800000006", "pw6666");
        openSetting("13800000006");
        assertEquals("v1.0", text(setting, R.id.setting_tvvisoncode));
        // Accepts whole bytes such as 512B, or two decimals and a unit such as 1.25MB.
        assertTrue(text(setting, R.id.setting_tvcache).matches("\\d+B|\\d+\\.\\d\\d[KMG]B"));
        click(setting, R.id.setting_relayoutclear);
        // Confirms the clear dialog; idle lets the posted work finish before the toast and the 0B
        // text are checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("清理完成"));
        assertEquals("0B", text(setting, R.id.setting_tvcache));
        click(setting, R.id.setting_relayoutupdate);
        assertTrue(ShadowToast.showedToast("检查升级..."));
        assertTrue(ShadowToast.showedToast("已是最新版本"));
        // Changes the nickname on the server directly, then sends PageRefresh to the FrgSetting
        // handlers so the screen reloads and shows the new name.
        post("MUpdateUser", "?nickName=Neo");
        Frame.HANDLES.sentAll("FrgSetting", IGlobal.PageRefresh, "");
        waitFor(() -> text(setting, R.id.setting_tv_nicheng).equals("Neo"));
        View logout = setting.findViewById(R.id.setting_btncancle);
        assertEquals(View.VISIBLE, logout.getVisibility());
        // Logging out must blank userid and verify, send LoginOut to FrgCamera and close the
        // settings screen.
        logout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", F.GetSharePString("userid"));
        assertEquals("", F.GetSharePString("verify"));
        assertFalse(F.isLogin());
        assertTrue(cameraMsgs.contains(IGlobal.LoginOut));
        assertTrue(setting.isFinishing());
    }

    /**
     * Edits the nickname through the input dialog, then picks a head image. Each change must reach
     * the server and also appear on the settings screen still open underneath.
     */
    @Test
    public void profileEditsFieldAndHeadImage() throws Exception {
        TitleAct info = openProfile("13800000007");
        assertEquals("13800000007", text(info, R.id.myinfo_tv_nicheng));
        // Right after registering, the nickname shows the phone number and the firm name is empty.
        assertEquals("", text(info, R.id.myinfo_tv_qyname));
        click(info, R.id.myinfo_tv_nicheng);
        InputDlg dlg = (InputDlg) ShadowDialog.getLatestDialog();
        dlg.getTextEditor().setText("Alice");
        dlg.input_btn_ok.performClick();
        waitFor(() -> ShadowToast.showedToast("个人信息修改成功"));
        assertEquals("Alice", serverUser().nickName);
        waitFor(() -> text(setting, R.id.setting_tv_nicheng).equals("Alice"));

        click(info, R.id.myinfo_miv_head);
        // The head image click asks for content with ACTION_GET_CONTENT; the test answers with a
        // file URI to an 80x60 red PNG written into the cache directory.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(info.getCacheDir(), "head.png");
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // serverUserQuietly turns checked exceptions into AssertionError, so it can be called
        // inside this lambda.
        waitFor(() -> !serverUserQuietly().headImg.isEmpty());
        String head = serverUser().headImg;
        // The uploaded image must be fetchable under /file/ by its stored name, and the nickname
        // set earlier must still be there.
        assertTrue(get("/file/" + head).length > 0);
        assertEquals("Alice", serverUser().nickName);
        ImageView settingHead = setting.findViewById(R.id.setting_miv_head);
        waitFor(() -> settingHead.getDrawable() != null);
    }

    /**
     * Nulls the firm name and invite code on the local copy only, so the screen opens with both
     * empty whatever the server holds.
     */
    @Test
    public void profileInviteCodeOnlyWhileEmptyAndFiveCharsAtMost() throws Exception {
        register("13800000008", "pw8888");
        SUser user = serverUser();
        user.firmName = user.inviteCode = null;
        TitleAct info = open(FrgMyinfo.class, "user", user);
        TextView code = info.findViewById(R.id.myinfo_tv_code);
        assertEquals("", code.getText().toString());
        assertEquals("", text(info, R.id.myinfo_tv_qyname));
        assertTrue(code.hasOnClickListeners());
        code.performClick();
        InputDlg dlg = (InputDlg) ShadowDialog.getLatestDialog();
        EditText edit = dlg.getTextEditor();
        // Seven typed characters are cut to five by the LengthFilter that the loop at the end
        // checks for.
        edit.setText("1234567");
        assertEquals("12345", edit.getText().toString());
        dlg.input_btn_ok.performClick();
        waitFor(() -> ShadowToast.showedToast("个人信息修改成功"));
        assertEquals("12345", serverUser().inviteCode);
        assertEquals("", serverUser().firmName);
        assertEquals("12345", code.getText().toString());
        // Once the invite code is set, its click listener is removed, so it can no longer be
        // edited.
        assertFalse(code.hasOnClickListeners());
        boolean limited = false;
        for (InputFilter f : edit.getFilters())
            limited |= f instanceof InputFilter.LengthFilter && ((InputFilter.LengthFilter) f).getMax() == 5;
        assertTrue(limited);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts TitleAct hosting the given fragment, with extras from alternating key and value
     * arguments, then starts the intent the application recorded.
     */
    private static TitleAct open(Class<?> fragment, Object... keyValues) throws Exception {
        Helper.startActivity(app(), fragment, TitleAct.class, keyValues);
        return start(shadowOf(app()).getNextStartedActivity());
    }

    private static TitleAct openLogin() throws Exception {
        F.go2Login(app());
        return start(shadowOf(app()).getNextStartedActivity());
    }

    private static TitleAct login(String user, String password) throws Exception {
        TitleAct login = openLogin();
        type(login, R.id.login_edtuser, user);
        type(login, R.id.login_edtpassword, password);
        click(login, R.id.login_btnlogin);
        return login;
    }

    /**
     * Returns only after the user is logged in, so callers begin with a stored session.
     */
    private static void register(String phone, String password) throws Exception {
        fillAndSubmit(open(FrgRegister.class, "type", IGlobal.Regist), phone, 1, password);
        waitFor(F::isLogin);
    }

    /**
     * Remembers the last code for this phone and type, then waits for a different one, so a code
     * from an earlier request is never typed in.
     */
    private static void fillAndSubmit(TitleAct reg, String phone, int codeType, String password) {
        type(reg, R.id.registerphone_edtphone, phone);
        String old = server.codeFor(phone, codeType);
        click(reg, R.id.registerphone_btngetcode);
        waitFor(() -> server.codeFor(phone, codeType) != null && !server.codeFor(phone, codeType).equals(old));
        type(reg, R.id.registerphone_edtcode, server.codeFor(phone, codeType));
        type(reg, R.id.registerphone_edtpwd, password);
        type(reg, R.id.registerphone_edtrepwd, password);
        click(reg, R.id.registerphone_btnregister);
    }

    /**
     * For checks made on the device: the toast is read at once, without waiting.
     */
    private static void submitExpecting(TitleAct reg, String toast) {
        click(reg, R.id.registerphone_btnregister);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits until the nickname shows the phone number, the value a new user has, which shows the
     * user data has loaded.
     */
    private void openSetting(String phone) throws Exception {
        setting = open(FrgSetting.class);
        waitFor(() -> text(setting, R.id.setting_tv_nicheng).equals(phone));
    }

    /**
     * The screen opened from settings must host FrgMyinfo first and carry the user as a "user"
     * extra.
     */
    private TitleAct openProfile(String phone) throws Exception {
        register(phone, "pw0000");
        openSetting(phone);
        click(setting, R.id.setting_relayoutinfo);
        TitleAct info = next(setting);
        assertTrue(info.getFragmentManager().getFragments().get(0) instanceof FrgMyinfo);
        assertNotNull(info.getIntent().getSerializableExtra("user"));
        return info;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * MGetBaseInfo returns the current session's user, which Wire parses into an SUser.
     */
    private static SUser serverUser() throws Exception {
        return new Wire().parseFrom(post("MGetBaseInfo", ""), SUser.class);
    }

    private static SUser serverUserQuietly() {
        try {
            return serverUser();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The query must be empty or start with "?", since it is appended straight after the method
     * name. getHeaderField makes the connection, so the error check runs before the body is read.
     */
    private static byte[] post(String method, String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiManager.SERVER + "/" + method + query).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("userid", F.GetSharePString("userid"));
        c.setRequestProperty("verify", F.GetSharePString("verify"));
        assertEquals("0", c.getHeaderField("error"));
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static byte[] get(String path) throws Exception {
        try (InputStream in = new URL(ApiManager.SERVER + path).openStream()) {
            return in.readAllBytes();
        }
    }
}
