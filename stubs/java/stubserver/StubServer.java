/*
 * Stand-in for the app's back-end server, which cannot be had: an in-memory HTTP server on
 * loopback that speaks the protocol of the framework stand-in's ApiManager (POST /{method}?params
 * with headers userid/verify and the file as body; reply headers error/msg/type and a Wire message
 * body; GET /file/{id} serves stored files). The SMS gateway is a stand-in too: it
 * only logs each code to System.out, and tests read it with codeFor(phone, type). Frames and
 * marks come from the data folder (stubs/data, or system property "tzpz.data").
 */
package stubserver;

import com.daltetia.common.proto.MAccount;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.SUser;
import com.daltetia.tzpz.proto.MPhotoFrame;
import com.daltetia.tzpz.proto.MPhotoFrameList;
import com.daltetia.tzpz.proto.MPhotoMark;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.function.Consumer;

public class StubServer {

	/** An error reply: header error 1 with this message. */
	private static class Fail extends Exception {
		private static final long serialVersionUID = 1L;

		Fail(String msg) {
			super(msg, null, false, false);
		}
	}

	private final int requestedPort;
	private volatile HttpServer server;
	private final SecureRandom random = new SecureRandom();
	private long nextId = 1;

	// State, all guarded by this.
	private final Map<String, SUser> usersByAccount = new HashMap<>();
	private final Map<String, String> passwords = new HashMap<>(); // account -> MD5 hex as sent
	private final Map<String, SUser> sessions = new HashMap<>(); // verify -> user
	private final Map<String, String> pendingCodes = new HashMap<>(); // phone/type -> unused code
	private final Map<String, String> lastCodes = new HashMap<>(); // phone/type -> last code made
	private final Map<String, byte[]> files = new HashMap<>();

	// Data folder content; templates only, replies are fresh copies (Wire caches sizes).
	private final List<MPhotoFrame> frames = new ArrayList<>();
	private MPhotoMark defaultMark;
	private MPhotoMark userMark;

	public StubServer(int port) {
		this.requestedPort = port;
	}

	/** Loads the data folder and starts listening on loopback. */
	public synchronized void start() {
		try {
			loadData(Paths.get(System.getProperty("tzpz.data", "stubs/data")));
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/", this::handle);
		server.start();
	}

	// Not synchronized: HttpServer.stop waits for the dispatcher thread, which may be waiting in handle.
	public void stop() {
		HttpServer s = server;
		server = null;
		if (s != null)
			s.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The last SMS code made for this phone and type (1 register, 2 reset), or null. */
	public synchronized String codeFor(String phone, int type) {
		return lastCodes.get(phone + "/" + type);
	}

	public static void main(String[] args) throws InterruptedException {
		StubServer s = new StubServer(Integer.getInteger("tzpz.port", 18080));
		s.start();
		System.out.println("StubServer on http://127.0.0.1:" + s.getPort());
		Thread.currentThread().join();
	}

	// ---- data folder ----

	private void loadData(Path dir) throws IOException {
		Properties p = new Properties();
		try (Reader r = new InputStreamReader(Files.newInputStream(dir.resolve("data.properties")), StandardCharsets.UTF_8)) {
			p.load(r);
		}
		for (String id : p.getProperty("frames", "").split(",")) {
			String k = "frame." + id.trim() + ".";
			frames.add(new MPhotoFrame(id.trim(), p.getProperty(k + "fileId"), p.getProperty(k + "name")));
			files.put(p.getProperty(k + "fileId"), Files.readAllBytes(dir.resolve(p.getProperty(k + "file"))));
		}
		defaultMark = loadMark(p, dir, "mark.default.");
		userMark = loadMark(p, dir, "mark.user.");
	}

	private MPhotoMark loadMark(Properties p, Path dir, String k) throws IOException {
		files.put(p.getProperty(k + "fileId"), Files.readAllBytes(dir.resolve(p.getProperty(k + "file"))));
		return new MPhotoMark(p.getProperty(k + "id"), p.getProperty(k + "fileId"), p.getProperty(k + "fileName"),
				p.getProperty(k + "words"), p.getProperty(k + "wordsArea"), p.getProperty(k + "wordsColor"),
				p.getProperty(k + "wordsSize"), p.getProperty(k + "wordsAlpha"));
	}

	// ---- HTTP ----

	private synchronized void handle(HttpExchange ex) throws IOException {
		try (ex) {
			String path = ex.getRequestURI().getPath();
			byte[] body = ex.getRequestBody().readAllBytes();
			if (path.startsWith("/file/")) {
				byte[] data = files.get(path.substring("/file/".length()));
				ex.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
				if (data != null)
					ex.getResponseBody().write(data);
				return;
			}
			Message reply = null;
			byte[] out = new byte[0];
			String error = "0", msg = "ok";
			try {
				reply = call(path.substring(1), query(ex.getRequestURI().getRawQuery()),
						ex.getRequestHeaders().getFirst("userid"), ex.getRequestHeaders().getFirst("verify"), body);
				out = reply.toByteArray();
			} catch (Fail f) {
				error = "1";
				msg = f.getMessage();
			} catch (RuntimeException e) {
				e.printStackTrace();
				reply = null;
				error = "1";
				msg = "服务器内部错误: " + e;
			}
			ex.getResponseHeaders().set("error", error);
			ex.getResponseHeaders().set("msg", URLEncoder.encode(msg, StandardCharsets.UTF_8));
			if (reply != null)
				ex.getResponseHeaders().set("type", reply.getClass().getName());
			ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
			ex.getResponseBody().write(out);
		}
	}

	/** Decodes k1=v1&k2=v2; a key without '=' maps to "". */
	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw == null || raw.isEmpty())
			return q;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return q;
	}

	// ---- methods ----

	private Message call(String method, Map<String, String> q, String userId, String verify, byte[] body) throws Fail {
		switch (method) {
		case "MGetMobileMsg":
			return getMobileMsg(q.get("phone"), q.get("type"));
		case "MRegist":
			return regist(q);
		case "MLogin": {
			SUser u = usersByAccount.get(q.get("account"));
			if (u == null)
				throw new Fail("用户不存在");
			if (!passwords.get(u.account).equals(q.get("password")))
				throw new Fail("密码错误");
			return account(u);
		}
		case "MForgetPassword": {
			SUser u = usersByAccount.get(q.get("phone"));
			if (u == null)
				throw new Fail("用户不存在");
			String password = nonEmpty(q.get("password"), "密码不能为空");
			useCode(q.get("phone"), "2", q.get("code"));
			passwords.put(u.account, password);
			return account(u);
		}
		case "MGetBaseInfo":
			return copy(login(userId, verify));
		case "MUpdateUser":
			return updateUser(login(userId, verify), q);
		case "MUploadFile": {
			login(userId, verify);
			MFileList list = parse(body, MFileList.class);
			StringBuilder ids = new StringBuilder();
			for (MFile f : list.file) {
				if (ids.length() > 0)
					ids.append(',');
				ids.append(store(f.file == null ? new byte[0] : f.file.toByteArray()));
			}
			return new MRet(ids.toString());
		}
		case "MMyPhotoFrameList": {
			List<MPhotoFrame> list = new ArrayList<>();
			for (MPhotoFrame f : frames)
				list.add(new MPhotoFrame.Builder(f).build());
			return new MPhotoFrameList(list);
		}
		case "MMyPhotoMark":
			return myPhotoMark(q.get("type"), userId, verify);
		case "MMyAddPhotoByFile":
			return addPhoto(login(userId, verify), q, body);
		default:
			throw new Fail("未知接口");
		}
	}

	private Message getMobileMsg(String phone, String type) throws Fail {
		checkPhone(phone);
		if (!"1".equals(type) && !"2".equals(type))
			throw new Fail("验证码类型错误");
		boolean known = usersByAccount.containsKey(phone);
		if ("1".equals(type) && known)
			throw new Fail("该手机号已注册");
		if ("2".equals(type) && !known)
			throw new Fail("用户不存在");
		String code = String.format("%06d", random.nextInt(1_000_000));
		pendingCodes.put(phone + "/" + type, code);
		lastCodes.put(phone + "/" + type, code);
		System.out.println("SMS to " + phone + ": " + code);
		return new MRet("ok");
	}

	private Message regist(Map<String, String> q) throws Fail {
		String phone = q.get("phone");
		checkPhone(phone);
		if (usersByAccount.containsKey(phone))
			throw new Fail("该手机号已注册");
		String password = nonEmpty(q.get("password"), "密码不能为空");
		useCode(phone, "1", q.get("code"));
		SUser u = new SUser();
		u.id = newId();
		u.account = phone;
		u.nickName = phone;
		u.inviteCode = q.getOrDefault("recommedCode", "");
		// profile texts start empty rather than null, so the app shows "" not "null"
		u.headImg = u.endTime = u.firmName = u.firmAddress = u.firmContact = u.firmTel = "";
		usersByAccount.put(phone, u);
		passwords.put(phone, password);
		return account(u);
	}

	private Message updateUser(SUser u, Map<String, String> q) {
		given(q, "nickName", v -> u.nickName = v);
		given(q, "headImg", v -> u.headImg = v.isEmpty() ? u.headImg : v); // empty keeps the old one
		given(q, "firmName", v -> u.firmName = v);
		given(q, "firmAddress", v -> u.firmAddress = v);
		given(q, "firmContact", v -> u.firmContact = v);
		given(q, "firmTel", v -> u.firmTel = v);
		given(q, "inviteCode", v -> u.inviteCode = v);
		return copy(u);
	}

	private Message myPhotoMark(String type, String userId, String verify) throws Fail {
		if ("1".equals(type))
			return new MPhotoMark.Builder(defaultMark).build();
		if (!"2".equals(type))
			throw new Fail("水印类型错误");
		SUser u = login(userId, verify);
		MPhotoMark.Builder b = new MPhotoMark.Builder(userMark);
		// the user's saved settings (from MMyAddPhotoByFile) replace the template's;
		// empty ones (the app sends null as "") keep the template's
		b.words = saved(u.words, b.words);
		b.wordsArea = saved(u.wordsArea, b.wordsArea);
		b.wordsColor = saved(u.wordsColor, b.wordsColor);
		b.wordsSize = saved(u.wordsSize, b.wordsSize);
		b.wordsAlpha = saved(u.wordsAlpha, b.wordsAlpha);
		return b.build();
	}

	private static String saved(String value, String template) {
		return value == null || value.isEmpty() ? template : value;
	}

	private Message addPhoto(SUser u, Map<String, String> q, byte[] body) throws Fail {
		if (body.length == 0)
			throw new Fail("照片不能为空");
		String id = store(body);
		// keep each given setting on the user
		given(q, "frameId", v -> u.frameId = v);
		given(q, "markId", v -> u.markId = v);
		given(q, "words", v -> u.words = v);
		given(q, "wordsArea", v -> u.wordsArea = v);
		given(q, "wordsColor", v -> u.wordsColor = v);
		given(q, "wordsSize", v -> u.wordsSize = v);
		given(q, "wordsAlpha", v -> u.wordsAlpha = v);
		given(q, "size", v -> u.size = v);
		return new MRet(id);
	}

	// ---- helpers ----

	/** Passes the param to set when the request has it. */
	private static void given(Map<String, String> q, String name, Consumer<String> set) {
		if (q.get(name) != null)
			set.accept(q.get(name));
	}

	/** The user of a valid userid+verify pair. */
	private SUser login(String userId, String verify) throws Fail {
		SUser u = verify == null ? null : sessions.get(verify);
		if (u == null || !u.id.equals(userId))
			throw new Fail("请先登录");
		return u;
	}

	/** A new session for u. */
	private MAccount account(SUser u) {
		String verify = UUID.randomUUID().toString().replace("-", "");
		sessions.put(verify, u);
		return new MAccount(u.id, verify);
	}

	/** Checks the code against the pending one for phone/type, then uses it up. */
	private void useCode(String phone, String type, String code) throws Fail {
		String key = phone + "/" + type;
		if (code == null || code.isEmpty() || !code.equals(pendingCodes.get(key)))
			throw new Fail("验证码错误");
		pendingCodes.remove(key);
	}

	private static void checkPhone(String phone) throws Fail {
		if (phone == null || !phone.matches("1\\d{10}"))
			throw new Fail("手机号格式不正确");
	}

	private static String nonEmpty(String s, String error) throws Fail {
		if (s == null || s.isEmpty())
			throw new Fail(error);
		return s;
	}

	private String newId() {
		return String.valueOf(nextId++);
	}

	private String store(byte[] data) {
		String id = newId();
		files.put(id, data);
		return id;
	}

	/** A fresh copy to send: stored users change, and Wire caches a message's size. */
	private static SUser copy(SUser u) {
		return new SUser.Builder(u).build();
	}

	private static <M extends Message> M parse(byte[] body, Class<M> cls) throws Fail {
		try {
			return new Wire().parseFrom(body, cls);
		} catch (IOException | RuntimeException e) {
			throw new Fail("数据格式错误");
		}
	}
}
