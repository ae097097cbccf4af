// Stand-in for the framework's helpers: toasts, opening a screen, picking a photo, reading a file
// and hiding the soft keyboard.
package com.mdx.framework.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.mdx.framework.activity.IndexAct;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.file.Files;

public class Helper {
    public interface OnPhotoListener {
        void onPhoto(String path, int width, int height);
    }

    public static void toast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Opens activity showing fragment; keyValues are extra name and value pairs. */
    public static void startActivity(Context context, Class<?> fragment, Class<?> activity, Object... keyValues) {
        Intent intent = new Intent(context, activity).putExtra("fragment", fragment.getName());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object value = keyValues[i + 1];
            if (value instanceof Integer) intent.putExtra(key, (int) (Integer) value);
            else if (value instanceof String) intent.putExtra(key, (String) value);
            else intent.putExtra(key, (Serializable) value);
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Lets the user pick an image with the system picker, cuts its centre to aspectX:aspectY,
     * scales it to width x height and hands back the saved JPEG's path (null when none came back).
     */
    public static void getPhoto(Context context, OnPhotoListener listener, int aspectX, int aspectY, int width, int height) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ((IndexAct) context).startForResult(intent, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                listener.onPhoto(null, 0, 0);
                return;
            }
            try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
                Bitmap picked = BitmapFactory.decodeStream(in);
                int w = Math.min(picked.getWidth(), picked.getHeight() * aspectX / aspectY);
                int h = w * aspectY / aspectX;
                Bitmap cut = Bitmap.createBitmap(picked, (picked.getWidth() - w) / 2, (picked.getHeight() - h) / 2, w, h);
                Bitmap scaled = Bitmap.createScaledBitmap(cut, width, height, true);
                File file = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                listener.onPhoto(file.getAbsolutePath(), width, height);
            } catch (Exception e) {
                listener.onPhoto(null, 0, 0);
            }
        });
    }

    public static byte[] getByte(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public static void closeSoftKey(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
