// Stand-in for the com.mdx.framework app framework, which can't be had: the app-wide context, the
// registry of fragment handlers, the in-memory image cache and the app-update service.
package com.mdx.framework;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.Toast;

import com.mdx.framework.utility.handle.MHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Frame {
    /** The application context; the first activity sets it before its fragment is created. */
    public static Context CONTEXT;
    public static final Handles HANDLES = new Handles();
    public static final ImageCache IMAGECACHE = new ImageCache();

    public static void init(Context context) {
        CONTEXT = context.getApplicationContext();
    }

    /** App-update service stand-in: there is no release server, so the app is always current. */
    public static void UpdateSelf(Activity activity, boolean show) {
        if (show) Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
    }

    /** Fragment handlers by id; messages reach each fragment's disposeMsg on the main thread. */
    public static class Handles {
        private final Map<String, List<MHandler>> handles = new HashMap<>();

        public synchronized List<MHandler> get(String id) {
            return handles.get(id);
        }

        public synchronized void add(String id, MHandler handler) {
            handles.computeIfAbsent(id, k -> new ArrayList<>()).add(handler);
        }

        public synchronized void remove(String id, MHandler handler) {
            List<MHandler> list = handles.get(id);
            if (list != null) list.remove(handler);
        }

        /** ids is a comma-separated list of handler ids. */
        public synchronized void sentAll(String ids, int what, Object obj) {
            for (String id : ids.split(",")) {
                List<MHandler> list = handles.get(id.trim());
                if (list == null) continue;
                for (MHandler handler : list) handler.sendMessage(handler.obtainMessage(what, obj));
            }
        }
    }

    /** Decoded bitmaps by file id and size, bounded by their bytes. */
    public static class ImageCache extends LruCache<String, Bitmap> {
        public ImageCache() {
            super(16 * 1024 * 1024);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }

        public long getsize() {
            return size();
        }

        public void clean() {
            cleanMemoryCache();
        }

        public void cleanMemoryCache() {
            evictAll();
        }

        public void cleanCache() {
            trimToSize(0);
        }
    }
}
