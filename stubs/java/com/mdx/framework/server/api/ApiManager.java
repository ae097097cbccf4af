// Stand-in for the framework's request sender: posts each UpdateOne to the server stand-in off the
// main thread, with the saved login, and hands the reply to the parent's method on the main thread.
package com.mdx.framework.server.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiManager {
    /** The server's address: a setting, loopback by default. */
    public static String SERVER = System.getProperty("tzpz.server", "http://127.0.0.1:18080");
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "api");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void Load(Context context, Object parent, UpdateOne... ups) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Frame.CONTEXT);
        String userid = sp.getString("userid", ""), verify = sp.getString("verify", "");
        for (UpdateOne up : ups) {
            EXECUTOR.execute(() -> {
                Son son = send(up, userid, verify);
                MAIN.post(() -> reply(context, parent, up, son));
            });
        }
    }

    private static Son send(UpdateOne up, String userid, String verify) {
        try {
            StringBuilder query = new StringBuilder();
            for (String[] param : up.getParams()) {
                query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(param[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode(param[1] == null ? "" : param[1], "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(SERVER + "/" + up.getMethod() + query).openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("userid", userid);
            conn.setRequestProperty("verify", verify);
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(fileBytes(up.getFile()));
            }
            byte[] body;
            try (InputStream in = conn.getInputStream()) {
                body = in.readAllBytes();
            }
            int error = Integer.parseInt(conn.getHeaderField("error"));
            String msg = URLDecoder.decode(String.valueOf(conn.getHeaderField("msg")), "UTF-8");
            String type = conn.getHeaderField("type");
            Object build = null;
            if (type != null) build = new Wire().parseFrom(body, Class.forName(type).asSubclass(Message.class));
            return new Son(error, msg, build);
        } catch (Exception e) {
            return new Son(-1, "网络错误: " + e.getMessage(), null);
        }
    }

    private static byte[] fileBytes(Object file) throws java.io.IOException {
        if (file instanceof Message) return ((Message) file).toByteArray();
        if (file instanceof File) return Files.readAllBytes(((File) file).toPath());
        if (file instanceof byte[]) return (byte[]) file;
        return new byte[0];
    }

    private static void reply(Context context, Object parent, UpdateOne up, Son son) {
        if (son.getError() != 0 && context != null) Toast.makeText(context, son.getMsg(), Toast.LENGTH_SHORT).show();
        if (parent == null || up.getCallback() == null) return;
        if (parent instanceof android.app.Fragment && ((android.app.Fragment) parent).getActivity() == null) return;
        try {
            parent.getClass().getMethod(up.getCallback(), Son.class).invoke(parent, son);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(up.getCallback() + " of " + parent.getClass().getName(), e);
        }
    }
}
