/*
 * Tests the app's library layer directly, without opening the camera screen. It covers the two
 * ApisFactory classes, the request classes' get, set and load, Wire message encoding and equality,
 * the F helpers, ShareParefenceObject, and the frame card and adapter views. Only load and the
 * frame image loads reach the loopback server from AppTest; the other checks inspect the returned
 * objects. filled, fields and value build messages by reflection, deriving each public field's
 * value from the field's name and a seed.
 */
package com.daltetia.tzpz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.daltetia.common.proto.*;
import com.daltetia.common.proto.apis.*;
import com.daltetia.tzpz.ada.AdaXiangkuang;
import com.daltetia.tzpz.card.CardXiangkuang;
import com.daltetia.tzpz.commons.F;
import com.daltetia.tzpz.commons.ShareParefenceObject;
import com.daltetia.tzpz.frg.FrgDebug;
import com.daltetia.tzpz.frg.FrgLogin;
import com.daltetia.tzpz.proto.*;
import com.daltetia.tzpz.proto.apis.*;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.server.api.UpdateOne;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.List;

import okio.ByteString;

public class LibraryTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The reply handler a request names. */
    public static class Parent {
        /**
         * Set when the reply comes back and polled by waitFor; it stays null until then.
         */
        Son son;

        public void frames(Son son) {
            this.son = son;
        }
    }

    /** Each getter of both factories gives a new request of the class it names. */
    @Test
    public void factoriesGiveNewRequests() throws Exception {
        for (Class<?> factory : List.of(com.daltetia.common.proto.ApisFactory.class, com.daltetia.tzpz.proto.ApisFactory.class)) {
            for (Method getter : factory.getDeclaredMethods()) {
                // Each declared method is invoked as a static method with no arguments. Its name
                // must be "get" plus its return type's simple name, it must return exactly that
                // class, and two calls must give two objects.
                Object one = getter.invoke(null), two = getter.invoke(null);
                assertEquals(getter.toString(), "get" + getter.getReturnType().getSimpleName(), getter.getName());
                assertSame(getter.toString(), getter.getReturnType(), one.getClass());
                assertNotSame(one, two);
            }
        }
    }

    private static void sent(UpdateOne up, String method, Object file, String params) {
        assertEquals(method, up.getMethod());
        assertEquals("cb", up.getCallback());
        assertSame(file, up.getFile());
        // Arrays.deepToString renders the nested name/value pairs as "[[name, value], ...]", so
        // order and every value are compared.
        assertEquals(params, Arrays.deepToString(up.getParams()));
    }

    private static void cleared(ApiUpdate api, ApiUpdate set) {
        assertSame(api, set);
        // Only the returned object and its null method are checked; set's params are not compared.
        assertNull(api.getMethod());
    }

    /** get builds the server method, params in order and file the callers send; set returns itself, cleared. */
    @Test
    public void requestsBuildWhatCallersSend() {
        // p is the parent passed to get. f must come back as the very same object from getFile.
        Object p = new Object(), f = new MFileList();
        ApiMLogin l = new ApiMLogin();
        // An empty cid is still sent as a pair.
        sent(l.get(app, p, "cb", "a", "pw", "d", ""), "MLogin", null, "[[account, a], [password, pw], [device, d], [cid, ]]");
        cleared(l, l.set("a", "pw", "d", ""));
        ApiMGetMobileMsg m = new ApiMGetMobileMsg();
        // Doubles are sent without a trailing ".0": 1.0 becomes "1" here and 2.0 becomes "2"
        // below, while 2.5 stays "2.5" further down.
        sent(m.get(app, p, "cb", "138", 1.0), "MGetMobileMsg", null, "[[phone, 138], [type, 1]]");
        cleared(m, m.set("138", 2.0));
        ApiMForgetPassword fp = new ApiMForgetPassword();
        sent(fp.get(app, p, "cb", "138", "c", "pw", "d"), "MForgetPassword", null, "[[phone, 138], [code, c], [password, pw], [device, d]]");
        cleared(fp, fp.set("138", "c", "pw", "d"));
        ApiMGetBaseInfo bi = new ApiMGetBaseInfo();
        sent(bi.get(app, p, "cb"), "MGetBaseInfo", null, "[]");
        cleared(bi, bi.set());
        ApiMUploadFile up = new ApiMUploadFile();
        sent(up.get(app, p, "cb", f), "MUploadFile", f, "[]");
        cleared(up, up.set(f));
        ApiMRegist r = new ApiMRegist();
        sent(r.get(app, p, "cb", "138", "c", "pw", "d", "i", "id"), "MRegist", null,
                "[[phone, 138], [code, c], [password, pw], [device, d], [recommedCode, i], [cid, id]]");
        cleared(r, r.set("138", "c", "pw", "d", "i", "id"));
        // The four-argument overload sends no recommedCode or cid pairs at all.
        sent(r.get(app, p, "cb", "138", "c", "pw", "d"), "MRegist", null, "[[phone, 138], [code, c], [password, pw], [device, d]]");
        cleared(r, r.set("138", "c", "pw", "d"));
        ApiMUpdateUser u = new ApiMUpdateUser();
        sent(u.get(app, p, "cb", "n", "h", "fn", "fa", "fc", "ft", "i"), "MUpdateUser", null,
                "[[nickName, n], [headImg, h], [firmName, fn], [firmAddress, fa], [firmContact, fc], [firmTel, ft], [inviteCode, i]]");
        cleared(u, u.set("n", "h", "fn", "fa", "fc", "ft", "i"));
        ApiMMyPhotoFrameList fl = new ApiMMyPhotoFrameList();
        sent(fl.get(app, p, "cb"), "MMyPhotoFrameList", null, "[]");
        cleared(fl, fl.set());
        ApiMMyPhotoMark mk = new ApiMMyPhotoMark();
        sent(mk.get(app, p, "cb", 2.0), "MMyPhotoMark", null, "[[type, 2]]");
        cleared(mk, mk.set(1.0));
        ApiMMyAddPhotoByFile my = new ApiMMyAddPhotoByFile();
        sent(my.get(app, p, "cb", "f", "m", "w", "5", "FFF", "40", "0.8", "800", f), "MMyAddPhotoByFile", f,
                "[[frameId, f], [markId, m], [words, w], [wordsArea, 5], [wordsColor, FFF], [wordsSize, 40], [wordsAlpha, 0.8], [size, 800]]");
        cleared(my, my.set("f", "m", "w", "5", "FFF", "40", "0.8", "800", f));
        ApiMAddPhotoByFile add = new ApiMAddPhotoByFile();
        sent(add.get(app, p, "cb", "f", "m", 2.5, f), "MAddPhotoByFile", f, "[[frameId, f], [markId, m], [words, 2.5]]");
        cleared(add, add.set("f", "m", 2.5, f));
    }

    /** load sends the request and hands the decoded reply to the parent's named method. */
    @Test
    public void loadRepliesToParentMethod() {
        Parent parent = new Parent();
        // The reply arrives through another thread, so waitFor runs the main looper until
        // Parent.frames has stored the Son.
        new ApiMMyPhotoFrameList().load(app, parent, "frames");
        waitFor(() -> parent.son != null);
        assertEquals(0, parent.son.getError());
        assertEquals("frame_red", ((MPhotoFrameList) parent.son.getBuild()).list.get(0).fileId);
    }

    private static <M extends Message> M filled(Class<M> type, int seed) throws Exception {
        // Needs a public no-argument constructor; every public instance field is then overwritten.
        M message = type.getDeclaredConstructor().newInstance();
        for (Field field : fields(type))
            field.set(message, value(field, seed));
        return message;
    }

    private static List<Field> fields(Class<?> type) {
        // getFields also returns inherited public fields; static ones are dropped so only
        // per-message values are set.
        return Arrays.stream(type.getFields()).filter(f -> !Modifier.isStatic(f.getModifiers())).toList();
    }

    @SuppressWarnings("unchecked")
    private static Object value(Field field, int seed) throws Exception {
        // Field kinds map as follows: Integer gives seed * 100 + name length, so a field "type"
        // gets 104 at seed 1 and 204 at seed 2. ByteString gives the UTF-8 bytes of the name plus
        // seed. List gives two nested messages filled with seed and seed + 1. Anything else is set
        // to a String such as "words1", so a listed message with any other field type makes
        // field.set throw.
        if (field.getType() == Integer.class)
            return seed * 100 + field.getName().length();
        if (field.getType() == ByteString.class)
            return ByteString.encodeUtf8(field.getName() + seed);
        if (field.getType() == List.class) {
            Class<Message> item = (Class<Message>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            return Arrays.asList(filled(item, seed), filled(item, seed + 1));
        }
        return field.getName() + seed;
    }

    /** Every message decodes back equal with an equal hash; any one differing field breaks equality. */
    @Test
    public void wireMessagesRoundTrip() throws Exception {
        for (Class<? extends Message> type : List.of(MNews.class, SUser.class, MAccount.class, MRet.class, MFile.class,
                MFileList.class, MPhotoFrame.class, MPhotoFrameList.class, MPhotoMark.class)) {
            // Encodes and decodes each message, then requires equal messages with equal hash
            // codes.
            Message message = filled(type, 1), back = new Wire().parseFrom(message.toByteArray(), type);
            assertEquals(type.getName(), message, back);
            assertEquals(type.getName(), message.hashCode(), back.hashCode());
            for (Field field : fields(type)) {
                Message other = filled(type, 1);
                // Each field in turn gets its seed-2 value, so every single field must take part
                // in equals.
                field.set(other, value(field, 2));
                assertNotEquals(type.getSimpleName() + "." + field.getName(), message, other);
            }
        }
    }

    /** Logged in only with both userid and verify; saved strings read back, absent ones as the default. */
    @Test
    public void loginNeedsUserAndVerify() {
        assertFalse(F.isLogin());
        F.SaveUser("7", "");
        assertFalse(F.isLogin());
        F.SaveUser("", "v");
        assertFalse(F.isLogin());
        F.SaveUser("7", "v");
        assertTrue(F.isLogin());
        // SaveUser stores the id under the key "userid".
        assertEquals("7", F.GetSharePString("userid"));
        assertEquals("d", F.GetSharePString("none", "d"));
    }

    /** A phone is 11 digits: 1, then 3, 5 or 8. */
    @Test
    public void mobilePhoneRule() {
        for (String phone : List.of("13800000000", "15912345678", "18000000000"))
            assertTrue(phone, F.isMobilePhone(phone));
        // Rejected in turn: second digit 2, second digit 7, 10 digits, 12 digits, and a letter.
        for (String phone : List.of("12800000000", "17800000000", "1380000000", "138000000000", "1380000000a"))
            assertFalse(phone, F.isMobilePhone(phone));
    }

    /** Conversions round at the screen's density 2 (xhdpi). */
    @Test
    public void unitConversionsRound() {
        // At density 2, 10.3 dp is 20.6 px and rounds to 21 rather than truncating to 20. 41 px is
        // 20.5 dp and also gives 21, so halves round up.
        assertEquals(21, F.dp2px(10.3f));
        assertEquals(21, F.dip2px(app, 10.3f));
        assertEquals(21, F.px2dip(app, 41));
        assertEquals(21, F.px2sp(app, 41));
        assertEquals(21, F.sp2px(app, 10.3f));
    }

    /** Logged in, the listener runs; otherwise a toast and the login screen. */
    @Test
    public void tip2LoginRunsOrOpensLogin() throws Exception {
        // A one-element array lets the lambda record that it ran.
        boolean[] ran = { false };
        F.tip2Login(app, () -> ran[0] = true);
        assertFalse(ran[0]);
        assertEquals("你还没有登录，赶紧去登录吧!", ShadowToast.getTextOfLatestToast());
        // The login intent goes through AppTest.start, so the screen is destroyed after the test.
        // Its first fragment must be FrgLogin.
        TitleAct login = start(shadowOf(app).getNextStartedActivity());
        assertTrue(login.getFragmentManager().getFragments().get(0) instanceof FrgLogin);
        F.SaveUser("7", "v");
        F.tip2Login(app, () -> ran[0] = true);
        assertTrue(ran[0]);
        // Once logged in, the listener runs and no screen is started. getNextStartedActivity
        // already consumed the earlier intent, so null here means a new one was never added.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** closeFragement closes the screen registered under the flag; an unknown flag does nothing. */
    @Test
    public void closeFragementClosesRegisteredScreen() throws Exception {
        // TitleAct builds the fragment named in the "fragment" extra. setId("lib") gives that
        // fragment the flag that closeFragement looks up.
        TitleAct screen = start(new Intent(app, TitleAct.class).putExtra("fragment", FrgDebug.class.getName()));
        ((MFragment) screen.getFragmentManager().getFragments().get(0)).setId("lib");
        F.closeFragement("none");
        assertFalse(screen.isFinishing());
        F.closeFragement("lib");
        assertTrue(screen.isFinishing());
    }

    /** A saved object reads back equal; an absent key gives null. */
    @Test
    public void savedObjectReadsBack() throws Exception {
        // The key has the form of a user id followed by "waterObj". Reading a key that was never
        // saved must give null.
        MPhotoMark mark = filled(MPhotoMark.class, 1);
        ShareParefenceObject.SaveObject(app, mark, "7waterObj");
        assertEquals(mark, ShareParefenceObject.ReaderObject(app, "7waterObj"));
        assertNull(ShareParefenceObject.ReaderObject(app, "8waterObj"));
    }

    private static MPhotoFrame frame(String fileId) {
        // The second constructor argument is the fileId that decides which image an item shows.
        return new MPhotoFrame("1", fileId, "");
    }

    private static Drawable image(View item) {
        return ((ImageView) item.findViewById(R.id.item_xiangkuang)).getDrawable();
    }

    private static boolean showsNoFrame(View item) {
        // The shadow records the resource id the drawable was made from, so bt_yuan is recognised
        // without comparing pixels.
        return image(item) != null && shadowOf(image(item)).getCreatedFromResId() == R.drawable.bt_yuan;
    }

    private static boolean shows(View item, String png) {
        // Compares the shown bitmap pixel for pixel with the PNG under stubs/data.
        return ((BitmapDrawable) image(item)).getBitmap().sameAs(BitmapFactory.decodeFile("stubs/data/" + png));
    }

    /** Card and adapter items show bt_yuan for 0x01 and the server's image for a frame, in recycled views too. */
    @Test
    public void frameItemsShowNoneOrServerImage() {
        CardXiangkuang card = new CardXiangkuang();
        card.item = frame("0x01");
        View item = card.getView(app, null);
        assertTrue(showsNoFrame(item));
        card.item = frame("frame_red");
        // Rebinding returns the same view. The wait and the following check pass only if the
        // rebind drops the bt_yuan image and sets the loaded one later.
        assertSame(item, card.getView(app, item));
        waitFor(() -> image(item) != null);
        assertTrue(shows(item, "frame_red.png"));
        AdaXiangkuang ada = new AdaXiangkuang(app, List.of(frame("frame_blue"), frame("0x01")));
        View row = ada.getView(0, null, null);
        waitFor(() -> image(row) != null);
        assertTrue(shows(row, "frame_blue.png"));
        // The recycled row switches back to bt_yuan at once, with no wait, for the "0x01" entry.
        assertSame(row, ada.getView(1, row, null));
        assertTrue(showsNoFrame(row));
    }
}
