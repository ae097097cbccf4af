/*
 * Drives the camera screen end to end under Robolectric, against ShadowCamera and the loopback
 * server that AppTest starts. open() launches the first IndexAct and lets four seconds of looper
 * time pass. It then builds the activity that one starts, which holds the camera fragment. Tests
 * that depend on saved settings first register a new user over HTTP. They then click the size,
 * frame and watermark controls and check CameraGrid's overlays, the shared preferences and the
 * user the server keeps. The last test draws a CameraGrid on its own, with no screen around it.
 */
package com.daltetia.tzpz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.daltetia.common.proto.MAccount;
import com.daltetia.common.proto.SUser;
import com.daltetia.tzpz.commons.F;
import com.daltetia.tzpz.commons.IGlobal;
import com.daltetia.tzpz.frg.FrgCamera;
import com.daltetia.tzpz.frg.FrgLogin;
import com.daltetia.tzpz.proto.MPhotoFrame;
import com.daltetia.tzpz.proto.MPhotoMark;
import com.daltetia.tzpz.util.FileUtils;
import com.daltetia.tzpz.widget.CameraGrid;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.widget.HorizontalListView;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CameraTest extends AppTest {
    /**
     * Target list passed to Frame.HANDLES.sentAll when a test broadcasts IGlobal.LoginIn or
     * IGlobal.LoginOut.
     */
    private static final String SCREENS = "FrgCamera,FrgXiangsu,FrgXiangkuang,FrgShuiyin";
    /**
     * RED_FRAME is the colour expected at the edge of the first server frame, both in the grid's
     * mask and at the saved photo's border. PHOTO is the single colour PhotoCamera fills its
     * capture with, expected at the photo's centre.
     */
    private static final int RED_FRAME = 0xFFE53935, PHOTO = 0xFF1E88E5;
    /**
     * Screens built by open(), kept apart from AppTest's started list because open() builds its
     * second activity itself rather than through start. tearDown destroys them, and shut() removes
     * one first so it is not destroyed twice.
     */
    private final List<ActivityController<IndexAct>> opened = new ArrayList<>();

    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // A 480x640 capture, while the test expects an 800x800 file, so the app must rescale
            // it before saving.
            Bitmap photo = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            photo.eraseColor(PHOTO);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Before
    public void setUp() {
        // Registers two cameras for each test: id 0 facing back at 90 degrees and id 1 facing
        // front at 270. The first test checks that the screen opens id 0 first and id 1 after a
        // switch.
        Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    @After
    public void tearDown() {
        // JUnit runs this before AppTest's destroyScreens, so these screens are gone before the
        // shared list is emptied.
        for (ActivityController<IndexAct> c : opened) c.destroy();
    }

    // Panels and tabs, preview on the surface, flash, camera switch, tap to focus, pause releases.
    @Test
    public void cameraScreenPreviewFlashSwitchFocusPause() throws Exception {
        ActivityController<IndexAct> c = open();
        IndexAct a = c.get();
        // The camera_ll_pix panel starts shown and the other two hidden. Each tab click shows its
        // own panel and hides the one shown before, so only one is visible at a time.
        View pix = a.findViewById(R.id.camera_ll_pix), frame = a.findViewById(R.id.camera_ll_frame),
                water = a.findViewById(R.id.camera_ll_water);
        assertTrue(a.findViewById(R.id.masking).isShown());
        assertEquals(View.VISIBLE, pix.getVisibility());
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(View.GONE, water.getVisibility());
        a.findViewById(R.id.shuiyin).performClick();
        assertEquals(View.GONE, pix.getVisibility());
        assertEquals(View.VISIBLE, water.getVisibility());
        a.findViewById(R.id.xiangkuang).performClick();
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(View.GONE, water.getVisibility());

        // The preview starts only once the surface callbacks fire, so surface() must run before
        // camera(). The assertSame checks that the preview draws on that very holder.
        SurfaceHolder holder = surface(a);
        Camera cam = camera(a);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(cam).isPreviewing());
        assertSame(holder, shadowOf(cam).getPreviewDisplay());

        // Each click flips the flash mode between ON and OFF, and the button's selected state
        // follows it.
        View flash = a.findViewById(R.id.flashBtn);
        flash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, cam.getParameters().getFlashMode());
        assertTrue(flash.isSelected());
        flash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, cam.getParameters().getFlashMode());
        assertFalse(flash.isSelected());

        // Switching releases the current Camera object and opens another, so cam must be read
        // again from the fragment. The old reference only reports that it was released.
        a.findViewById(R.id.change).performClick();
        assertTrue(shadowOf(cam).isReleased());
        cam = camera(a);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(cam).isPreviewing());

        View focus = a.findViewById(R.id.focus_index);
        // A touch at (200, 300) centres the focus mark on that point, so x is 200 minus half its
        // width, checked to within half a pixel. The mark is still visible at 900 ms and invisible
        // by 1100 ms, so its hide delay falls between the two.
        a.findViewById(R.id.surfaceView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
        assertEquals(View.VISIBLE, focus.getVisibility());
        assertEquals(200 - focus.getWidth() / 2f, focus.getX(), 0.5);
        assertEquals(300 - focus.getHeight() / 2f, focus.getY(), 0.5);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(View.VISIBLE, focus.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.INVISIBLE, focus.getVisibility());

        // Pausing alone releases the camera, without destroying the screen.
        c.pause();
        assertTrue(shadowOf(cam).isReleased());
    }

    // 800 sets the grid's square and F.size, kept under the user's "xs" and restored on reopening.
    @Test
    public void sizeSetsGridSquareAndIsKeptPerUser() throws Exception {
        MAccount user = register();
        ActivityController<IndexAct> c = open();
        c.get().findViewById(R.id.rbt_800).performClick();
        shadowOf(getMainLooper()).idle();
        // At w360dp and xhdpi (density 2) the screen is 720 px wide, so side = 720 * 4 / 5 = 576
        // and the visible square is (0, 0, 576, 576).
        int side = c.get().getResources().getDisplayMetrics().widthPixels * 4 / 5;
        assertEquals(new Rect(0, 0, side, side), grid(c.get()).getmRectVisible());
        assertEquals("800", F.size);
        // The size is stored as an int under the user's id followed by "xs". A fresh screen reads
        // it back, which checks the radio button and sets the same square.
        assertEquals(800, F.GetSharedP().getInt(user.id + "xs", 0));
        shut(c);
        IndexAct again = open().get();
        assertTrue(((RadioButton) again.findViewById(R.id.rbt_800)).isChecked());
        assertEquals(new Rect(0, 0, side, side), grid(again).getmRectVisible());
    }

    // Server list behind "无相框", a pick overlays the frame, 0x01 clears, restored on reopening and on login.
    @Test
    public void frameListPickClearAndRestore() throws Exception {
        MAccount user = register();
        ActivityController<IndexAct> c = open();
        IndexAct a = c.get();
        CameraGrid grid = grid(a);
        a.findViewById(R.id.xiangkuang).performClick();
        HorizontalListView list = frames(a);
        // Four entries come from the server, and entry 0 (fileId "0x01") shows the bt_yuan
        // drawable instead of a loaded image.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("0x01", ((MPhotoFrame) list.getAdapter().getItem(0)).fileId);
        ImageView none = list.getChildAt(0).findViewById(R.id.item_xiangkuang);
        assertTrue(((BitmapDrawable) none.getDrawable()).getBitmap()
                .sameAs(((BitmapDrawable) a.getDrawable(R.drawable.bt_yuan)).getBitmap()));

        // Picking a server frame loads its image asynchronously, hence the wait. Picking entry 0
        // clears the mask and isShowFrame at once, with no wait, and saves "0x01" as the user's
        // frameId.
        pick(list, 1);
        waitFor(() -> grid.getMaskBitmap() != null);
        assertTrue(grid.isShowFrame());
        assertEquals(RED_FRAME, grid.getMaskBitmap().getPixel(2, 2));
        assertEquals("frame_red", F.GetSharePString(user.id + "frameId"));
        pick(list, 0);
        assertNull(grid.getMaskBitmap());
        assertFalse(grid.isShowFrame());
        assertEquals("0x01", F.GetSharePString(user.id + "frameId"));
        pick(list, 1);
        waitFor(() -> grid.getMaskBitmap() != null);
        shut(c);

        // A new screen restores the frame saved under the user's id without any click.
        CameraGrid reopened = grid(open().get());
        waitFor(() -> reopened.getMaskBitmap() != null && reopened.isShowFrame());
        // Logged out (empty id and verify), a new screen shows no mask. frames(out) first waits
        // for the list's load, so the null mask is not just a load still pending.
        F.SaveUser("", "");
        IndexAct out = open().get();
        frames(out);
        assertNull(grid(out).getMaskBitmap());
        // Saving the user and then broadcasting LoginIn to the already open screen makes it load
        // the saved frame.
        F.SaveUser(user.id, user.verify);
        Frame.HANDLES.sentAll(SCREENS, IGlobal.LoginIn, "");
        waitFor(() -> grid(out).getMaskBitmap() != null);
        assertEquals(RED_FRAME, grid(out).getMaskBitmap().getPixel(2, 2));
    }

    // Picture/text need login, default/picture/text/none overlays, text mark cleared on logout, back on login.
    @Test
    public void watermarkKindsLoginRuleAndRestore() throws Exception {
        ActivityController<IndexAct> c = open();
        IndexAct a = c.get();
        CameraGrid grid = grid(a);
        a.findViewById(R.id.shuiyin).performClick();
        // getNextStartedActivity takes the intent off the queue, so each turn checks the login
        // screen started by its own click. Neither click may show a watermark while logged out.
        for (int id : new int[]{R.id.rbt_sy_tu, R.id.rbt_sy_font}) {
            a.findViewById(id).performClick();
            assertEquals(FrgLogin.class.getName(), shadowOf(a).getNextStartedActivity().getStringExtra("fragment"));
        }
        assertFalse(grid.isShowWater());
        // This choice works without login; the pixel at (32, 32) is the colour its image is
        // expected to have there.
        a.findViewById(R.id.rbt_sy_moren).performClick();
        waitFor(() -> grid.getWaterBitmap() != null);
        assertTrue(grid.isShowWater());
        assertEquals(0xFFFFB300, grid.getWaterBitmap().getPixel(32, 32));
        a.findViewById(R.id.rbt_sy_no).performClick();
        assertFalse(grid.isShowWater());
        assertNull(grid.getWaterBitmap());

        MAccount user = register();
        a.findViewById(R.id.rbt_sy_tu).performClick();
        waitFor(() -> grid.getWaterBitmap() != null);
        assertEquals(0xFF8E24AA, grid.getWaterBitmap().getPixel(32, 32));
        // The text watermark replaces the picture one: the bitmap is cleared and the words come
        // from the server as the user's mark.
        a.findViewById(R.id.rbt_sy_font).performClick();
        waitFor(() -> grid.getWaterFont() != null);
        assertNull(grid.getWaterBitmap());
        assertTrue(grid.isShowWater());
        assertEquals("我的水印", grid.getWaterFont().words);

        // On logout the text mark and isShowWater are cleared. A screen opened while logged out
        // gets the mark back only after the LoginIn broadcast.
        F.SaveUser("", "");
        Frame.HANDLES.sentAll(SCREENS, IGlobal.LoginOut, "");
        shadowOf(getMainLooper()).idle();
        assertNull(grid.getWaterFont());
        assertFalse(grid.isShowWater());
        shut(c);
        CameraGrid again = grid(open().get());
        F.SaveUser(user.id, user.verify);
        Frame.HANDLES.sentAll(SCREENS, IGlobal.LoginIn, "");
        waitFor(() -> again.getWaterFont() != null);
        assertTrue(again.isShowWater());
        assertEquals("我的水印", again.getWaterFont().words);
    }

    // 800x800 JPEG with the frame at its border and the photo inside, sent with the settings.
    @Test
    @Config(shadows = PhotoCamera.class)
    public void takePictureSavesComposedPhotoAndSendsIt() throws Exception {
        MAccount user = register();
        IndexAct a = open().get();
        CameraGrid grid = grid(a);
        surface(a);
        // Sets the 800 size, the first server frame and the text watermark before capturing, so
        // the upload must carry all three.
        a.findViewById(R.id.rbt_800).performClick();
        a.findViewById(R.id.xiangkuang).performClick();
        pick(frames(a), 1);
        waitFor(() -> grid.getMaskBitmap() != null);
        a.findViewById(R.id.shuiyin).performClick();
        a.findViewById(R.id.rbt_sy_font).performClick();
        waitFor(() -> grid.getWaterFont() != null);
        // Lets pending posts run for a second before the screenshot, which is written to
        // target/screens for viewing only and is compared with nothing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shot(a, "camera_frame_words");

        a.findViewById(R.id.takepicture).performClick();
        // Exactly one file must exist; 800x800 output means the 480x640 capture was rescaled.
        // Pixel (20, 20) lies in the frame border and (400, 400) in the photo. assertNear
        // tolerates the JPEG colour drift.
        File[] saved = new File(FileUtils.getInst().getPhotoSavedPath()).listFiles();
        assertEquals(1, saved.length);
        Bitmap photo = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(800, photo.getWidth());
        assertEquals(800, photo.getHeight());
        assertNear(RED_FRAME, photo.getPixel(20, 20));
        assertNear(PHOTO, photo.getPixel(400, 400));
        // The upload ends with this toast. After it, the server's copy of the user must hold the
        // frame, size and words the photo was sent with.
        waitFor(() -> "照片已上传".equals(ShadowToast.getTextOfLatestToast()));
        SUser kept = new Wire().parseFrom(post("MGetBaseInfo", user), SUser.class);
        assertEquals("frame_red", kept.frameId);
        assertEquals("800", kept.size);
        assertEquals("我的水印", kept.words);
    }

    // Rules and errors: no "xs" when logged out, empty capture toasts and saves nothing, closing while a frame loads.
    @Test
    public void loggedOutSizeNotKeptEmptyPictureFailsAndClosingWhileFrameLoads() throws Exception {
        ActivityController<IndexAct> c = open();
        IndexAct a = c.get();
        surface(a);
        // Logged out, choosing 1000 still sets F.size, but no plain "xs" key is written.
        a.findViewById(R.id.rbt_1000).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("1000", F.size);
        assertFalse(F.GetSharedP().contains("xs"));
        // PhotoCamera is not installed here, so this is the empty capture the test name names. The
        // screen must toast and leave the photo folder empty.
        a.findViewById(R.id.takepicture).performClick();
        assertEquals("拍照失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(FileUtils.getInst().getPhotoSavedPath()).list().length);
        a.findViewById(R.id.xiangkuang).performClick();
        HorizontalListView list = frames(a);
        // Picks a server frame and closes the screen at once. The two-second wait keeps the looper
        // running so the late image reply arrives after destroy; the test passes if nothing
        // throws.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shut(c);
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    // Overlay rules: a tall visible rect offset from the origin gets the frame, words, shading and border set on it.
    @Test
    public void gridDrawsInItsVisibleRectWithTheSetPaints() {
        CameraGrid grid = new CameraGrid(org.robolectric.RuntimeEnvironment.getApplication());
        grid.layout(0, 0, 720, 1280);
        // The visible rect is 200 wide and 400 tall, offset from the view's origin, inside a
        // 720x1280 view.
        grid.setmRectVisible(new Rect(100, 200, 300, 600));
        Bitmap mask = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.YELLOW);
        grid.setMaskBitmap(mask);
        grid.setShowFrame(true);
        MPhotoMark words = new MPhotoMark();
        words.words = "WWW";
        words.wordsArea = "1";
        words.wordsColor = "00FF00";
        words.wordsSize = "100";
        words.wordsAlpha = "1";
        grid.setWaterFont(words);
        grid.setShowWater(true);
        grid.setInVisibleColor(Color.RED);
        grid.setInVisibleAlpha(255);
        grid.setBorderSize(20);
        grid.setBorderColor(Color.BLUE);
        grid.setBorderAlpha(255);
        Bitmap drawn = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        grid.draw(new android.graphics.Canvas(drawn));
        // (150, 550) lies inside the rect and shows the 10x10 yellow mask, so the mask is
        // stretched over the whole rect. (700, 1200) lies outside it and gets the fully opaque red
        // shading.
        assertEquals(Color.YELLOW, drawn.getPixel(150, 550));
        assertEquals(Color.RED, drawn.getPixel(700, 1200));
        // x 95 is 5 px left of the rect's edge at 100, so the 20 px blue border is drawn at least
        // partly outside the rect.
        assertEquals(Color.BLUE, drawn.getPixel(95, 400));
        boolean green = false;
        // With wordsArea "1" the green words must appear somewhere in the rect's top 100 rows;
        // colour "00FF00" at alpha "1" makes exact Color.GREEN pixels.
        for (int x = 110; x < 300; x++) for (int y = 200; y < 300; y++) green |= drawn.getPixel(x, y) == Color.GREEN;
        assertTrue(green);
    }

    private ActivityController<IndexAct> open() throws Exception {
        // The launcher IndexAct goes through AppTest.start, so AppTest destroys it. After four
        // seconds of looper time it has started the activity built here.
        IndexAct splash = launch();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        ActivityController<IndexAct> c = Robolectric.buildActivity(IndexAct.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        opened.add(c);
        return c;
    }

    private void shut(ActivityController<IndexAct> c) {
        opened.remove(c);
        c.destroy();
    }

    /**
     * Calls surfaceCreated on every callback the fragment registered, which is what starts the
     * camera preview.
     */
    private static SurfaceHolder surface(Activity a) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) a.findViewById(R.id.surfaceView))
                .getFakeSurfaceHolder();
        // Iterates over a copy, so a callback that adds or removes callbacks during surfaceCreated
        // does not break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        shadowOf(getMainLooper()).idle();
        return holder;
    }

    private static Camera camera(Activity a) {
        FrgCamera frg = (FrgCamera) a.getFragmentManager().getFragments().get(0);
        // Reads the fragment's private mCamera field, so it gives whichever Camera the fragment
        // holds at that moment.
        return ReflectionHelpers.getField(frg, "mCamera");
    }

    private static CameraGrid grid(Activity a) {
        return a.findViewById(R.id.masking);
    }

    /**
     * The adapter appears only after the server's frame list arrives. The extra 100 ms lets the
     * rows be laid out, so getChildAt returns views.
     */
    private static HorizontalListView frames(Activity a) {
        HorizontalListView list = a.findViewById(R.id.hlist);
        waitFor(() -> list.getAdapter() != null);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    /**
     * Clicks the row with the adapter's own item id, then runs the main looper so the click's
     * handler has finished.
     */
    private static void pick(HorizontalListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Compares only red, green and blue, allowing up to 16 per channel. For example, 0xFF1E88E5
     * against 0xFF2088E0 differs by 2, 0 and 5 and passes. On failure the message shows the actual
     * colour in hex.
     */
    private static void assertNear(int expected, int actual) {
        int off = Math.max(Math.abs(Color.red(expected) - Color.red(actual)), Math.max(
                Math.abs(Color.green(expected) - Color.green(actual)), Math.abs(Color.blue(expected) - Color.blue(actual))));
        assertTrue(Integer.toHexString(actual), off <= 16);
    }

    private static MAccount register() throws Exception {
        // A random 8-digit suffix gives each test a new phone number on the server shared by the
        // whole class.
        String phone = String.format("139%08d", new Random().nextInt(100_000_000));
        post("MGetMobileMsg?phone=" + phone + "&type=1", null);
        // The code requested with type 1 is read back from the server and used to register. The
        // returned id and verify are saved through F, which logs the app in.
        MAccount user = new Wire().parseFrom(post("MRegist?phone=" + phone + "&password=pw&code="
                + server.codeFor(phone, 1), null), MAccount.class);
        F.SaveUser(user.id, user.verify);
        return user;
    }

    /**
     * Sends a POST with an empty body to ApiManager.SERVER and returns the raw reply bytes, which
     * callers decode with Wire. The userid and verify headers are added only when a user is given.
     */
    private static byte[] post(String path, MAccount user) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiManager.SERVER + "/" + path).openConnection();
        c.setRequestMethod("POST");
        if (user != null) {
            c.setRequestProperty("userid", user.id);
            c.setRequestProperty("verify", user.verify);
        }
        c.setDoOutput(true);
        c.getOutputStream().close();
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
