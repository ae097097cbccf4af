/*
 * Robolectric tests for the camera screen's album button. It opens a TitleAct hosting FrgDebug,
 * whose system-picker button starts a picker; the test returns a chosen URI and checks the
 * ACTION_VIEW intent the album starts next. Media answers media store queries, and
 * documentsProvider makes the package manager report a documents provider for a given authority.
 */
package com.daltetia.tzpz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.daltetia.tzpz.frg.FrgCamera;
import com.daltetia.tzpz.frg.FrgDebug;
import com.daltetia.tzpz.util.FileUtils;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

public class AlbumTest extends AppTest {
    /** The system's media store: image 7. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Only the lookup of image 7 by _id in external images gets a row, holding its _data
            // path; any other query gets an empty cursor with the same column.
            MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && "_id=?".equals(where) && "7".equals(args[0]))
                cursor.addRow(new Object[] { "/sdcard/DCIM/7.jpg" });
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    private static TitleAct openAlbum() throws Exception {
        IndexAct camera = start(new Intent(RuntimeEnvironment.getApplication(), IndexAct.class)
                .putExtra("fragment", FrgCamera.class.getName()));
        camera.findViewById(R.id.xiangce).performClick();
        TitleAct album = next(camera);
        assertTrue(album.getFragmentManager().getFragments().get(0) instanceof FrgDebug);
        return album;
    }

    /** A documents provider of that authority, as the system has. */
    private static void documentsProvider(String authority) {
        ProviderInfo info = new ProviderInfo();
        // The authority is also used as the package and class name, matching the ComponentName
        // built below.
        info.authority = info.packageName = info.name = authority;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addOrUpdateProvider(info);
        // The filter for PROVIDER_INTERFACE is what makes the package manager list this provider
        // as a documents provider.
        pm.addIntentFilterForProvider(new ComponentName(authority, authority), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    /**
     * Last picker intent seen by pick, kept so tests can check its action, type and starting
     * folder.
     */
    private Intent picker;

    /** Picks uri in the album's picker; returns what the album then starts. */
    private Intent pick(TitleAct album, Uri uri) {
        album.findViewById(R.id.btn_sys_camera).performClick();
        // The picker intent must be taken before receiveResult; the next started activity after
        // that is the viewer.
        picker = shadowOf(album).getNextStartedActivity();
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        return shadowOf(album).getNextStartedActivity();
    }

    /** The camera's album opens the picker on the photo folder, then views the picked file. */
    @Test
    public void albumPicksPhotoThenViewsIt() throws Exception {
        documentsProvider("com.android.externalstorage.documents");
        Intent view = pick(openAlbum(), DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Pictures/a.jpg"));
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("image/jpeg", picker.getType());
        // The picker starts in the folder that getPhotoSavedPath returns.
        assertEquals(Uri.fromFile(new File(FileUtils.getInst().getPhotoSavedPath())), picker.getData());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/jpeg", view.getType());
        // The document id primary:Pictures/a.jpg on the external storage provider is viewed as
        // Pictures/a.jpg under the external storage directory.
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Pictures/a.jpg")), view.getData());
    }

    /** A media-store document and a plain file are viewed by their file paths. */
    @Test
    public void albumViewsMediaDocumentAndPlainFile() throws Exception {
        documentsProvider("com.android.providers.media.documents");
        // Installs Media under MediaStore's authority, so the lookup for image:7 reaches its
        // query.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        TitleAct album = openAlbum();
        Uri media = DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:7");
        // The document id image:7 is turned into the _data path that Media returns.
        assertEquals(Uri.parse("file:///sdcard/DCIM/7.jpg"), pick(album, media).getData());
        Uri file = Uri.parse("file:///sdcard/tzpz/b.jpg");
        // A file URI is passed on unchanged.
        assertEquals(file, pick(album, file).getData());
    }
}
