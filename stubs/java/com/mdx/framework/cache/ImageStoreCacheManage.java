// Stand-in for the framework's image cache: server files by id, fetched once into its disk folder.
package com.mdx.framework.cache;

import com.mdx.framework.server.api.ApiManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageStoreCacheManage {
    public static final FileManager FILEMANAGER = new FileManager("image");

    /** The server's file of that id (fetched if absent), or null when it can't be had. */
    public static synchronized File getBig(String id, int width, int height) {
        File file = FILEMANAGER.file(id);
        if (file.exists()) return file;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(ApiManager.SERVER + "/file/" + id).openConnection();
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            FILEMANAGER.added(file);
            return file;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
