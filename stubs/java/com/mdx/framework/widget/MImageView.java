// Stand-in for the framework's image view: shows the server's file of an id, fetched through the
// image cache off the main thread, optionally as a circle and tinted while pressed.
package com.mdx.framework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mdx.framework.Frame;
import com.mdx.framework.cache.ImageStoreCacheManage;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MImageView extends ImageView {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "image");
        thread.setDaemon(true);
        return thread;
    });
    private final Path clip = new Path();
    private boolean circle;
    private int pressColor, normalColor;
    private String obj;

    public MImageView(Context context) {
        super(context);
    }

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A resource shown instead ends a load still on its way. */
    @Override
    public void setImageResource(int resId) {
        obj = null;
        super.setImageResource(resId);
    }

    public void setObj(String id) {
        setObj(id, -1, -1);
    }

    /** Shows the file of that id, decoded to about width x height (-1: as it is). */
    public void setObj(String id, int width, int height) {
        obj = id;
        if (TextUtils.isEmpty(id)) return;
        String key = id + "@" + width + "x" + height;
        Bitmap cached = Frame.IMAGECACHE.get(key);
        if (cached != null) {
            setImageBitmap(cached);
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            File file = ImageStoreCacheManage.getBig(id, width, height);
            Bitmap bitmap = file == null ? null : decode(file, width, height);
            if (bitmap == null) return;
            Frame.IMAGECACHE.put(key, bitmap);
            main.post(() -> {
                if (id.equals(obj)) setImageBitmap(bitmap);
            });
        });
    }

    private static Bitmap decode(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (width > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    /** pressColor tints the image while it is pressed, normalColor otherwise (0: no tint). */
    public void setClickColor(int pressColor, int normalColor) {
        this.pressColor = pressColor;
        this.normalColor = normalColor;
        refreshDrawableState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        int color = isPressed() ? pressColor : normalColor;
        if (color == 0) clearColorFilter();
        else setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circle) {
            clip.reset();
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
