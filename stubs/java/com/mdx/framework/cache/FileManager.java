// Stand-in for the framework's disk cache: one folder under the app's cache dir and the bytes in it.
package com.mdx.framework.cache;

import android.os.Handler;
import android.os.Looper;

import com.mdx.framework.Frame;

import java.io.File;

public class FileManager {
    public final TempFiles TEMPFILES = new TempFiles();
    private final String name;

    public static class TempFiles {
        public long tempSize;
    }

    FileManager(String name) {
        this.name = name;
        File[] files = dir().listFiles();
        if (files != null) for (File file : files) TEMPFILES.tempSize += file.length();
    }

    File dir() {
        File dir = new File(Frame.CONTEXT.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }

    File file(String id) {
        return new File(dir(), id);
    }

    synchronized void added(File file) {
        TEMPFILES.tempSize += file.length();
    }

    /** Empties the folder, then runs done on the main thread. */
    public synchronized void clear(Runnable done) {
        File[] files = dir().listFiles();
        if (files != null) for (File file : files) file.delete();
        TEMPFILES.tempSize = 0;
        if (done != null) new Handler(Looper.getMainLooper()).post(done);
    }
}
