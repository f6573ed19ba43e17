/*
 * Stand-in for the app's API and file servers (the hosts of state.ApiUrls under .example and the
 * image and download hosts that the data names). Every answer is computed from data.json; the
 * formats are in FORMAT.md. The app reaches it through http.proxyHost=127.0.0.1 and
 * http.proxyPort=<port>, so requests arrive in absolute form and are routed by path alone.
 */
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class ApiServer {

	private static HttpServer server;
	private static JSONObject data;
	/** Phones that joined a lottery in this run. */
	private static final Set<String> joined = new HashSet<String>();
	/** Paths of the images and files that data.json names. */
	private static final Set<String> files = new HashSet<String>();

	/** Starts on 127.0.0.1 at the given port (0: a free one) and returns the port. */
	public static synchronized int start(int port) throws Exception {
		String file = System.getProperty("apistub.data", "stubs/server/data.json");
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
		joined.clear();
		files.clear();
		collectFiles(data);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", ApiServer::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		server.stop(0);
		server = null;
	}

	public static void main(String[] args) throws Exception {
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("ApiServer on 127.0.0.1:" + port);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		int status = 200;
		Object answer;
		try {
			answer = answer(uri.getPath(), query(uri.getRawQuery()));
			if (answer == null) {
				status = 404;
				answer = "not found: " + uri.getPath();
			}
		} catch (Exception e) {
			status = 400;
			answer = "bad request: " + e;
		}
		byte[] body = answer instanceof byte[] ? (byte[]) answer
				: answer.toString().getBytes(StandardCharsets.UTF_8);
		String path = uri.getPath();
		exchange.getResponseHeaders().set("Content-Type", status != 200 ? "text/plain; charset=utf-8"
				: path.startsWith("/img/") ? "image/png"
				: path.endsWith(".apk") ? "application/vnd.android.package-archive"
				: "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The answer for a path and its query, or null for an unknown path or file. */
	private static Object answer(String path, Map<String, String> q) throws Exception {
		switch (path) {
		case "/sx/devteam/jiekou/zuimei_jingxuan/zuimei_jingxuan_json.php":
			return page(outfitRows(data.getJSONArray("choice")), "choice", q);
		case "/sx/devteam/jiekou/zuimei_fenlei/zuimeidapei_fenlei_json.php":
			return data.getJSONArray("styles");
		case "/sx/devteam/jiekou/zuimei_fenlei/zuimeidapei_zong_json.php":
			JSONArray ids = new JSONArray();
			JSONArray outfits = data.getJSONArray("outfits");
			for (int i = 0; i < outfits.length(); i++) {
				JSONArray cuns = outfits.getJSONObject(i).getJSONArray("cun");
				for (int j = 0; j < cuns.length(); j++) {
					if (cuns.getString(j).equals(q.get("cun"))) {
						ids.put(outfits.getJSONObject(i).getString("id"));
						break;
					}
				}
			}
			return page(outfitRows(ids), "outfits", q);
		case "/sx/devteam/jiekou/taonvlang/taonvlang_json.php":
			JSONArray albums = new JSONArray();
			for (JSONObject a : select("albums", null, null)) {
				albums.put(new JSONObject().put("title", a.getString("title"))
						.put("col_album_id", a.getString("id")).put("pic", a.getString("pic")));
			}
			return page(albums, "albums", q);
		case "/sx/devteam/tttj/tttj_moblie/tttj_index.php":
			JSONObject album = find("albums", "id", q.get("col_album_id"));
			return album == null ? new JSONArray() : outfitRows(album.getJSONArray("outfits"));
		case "/sx/devteam/tttj/tuijian/tuijian_index.php":
		case "/sx/devteam/xjbd/qita/sptiqu/xj_spjson.php":
			JSONArray items = new JSONArray();
			JSONObject outfit = find("outfits", "id", q.get("content_id"));
			for (int i = 0; outfit != null && i < outfit.getJSONArray("products").length(); i++) {
				JSONObject p = find("products", "id", outfit.getJSONArray("products").getString(i));
				items.put(new JSONObject(p, new String[] { "id", "title", "pic", "price" }));
			}
			return items;
		case "/sx/devteam/jiekou/zuimei_remen/zuimeidapei_remen_json.php":
			return data.getJSONArray("hotTags");
		case "/sx/devteam/jiekou/zuimei_faxian/zuimeidapei_faxian_json.php":
			return data.getJSONArray("findTexts");
		case "/yunying/zhuanti.php":
			JSONArray banners = new JSONArray();
			for (JSONObject b : select("banners", "cid", q.get("cid"))) {
				banners.put(new JSONObject(b, new String[] { "title", "pic", "link" }));
			}
			return banners;
		case "/jkjby/view/list_api.php":
			JSONArray products = new JSONArray();
			for (JSONObject p : select("products", "cid", q.get("cid"))) {
				products.put(new JSONObject(p, new String[] { "id", "title", "pic", "price", "oprice",
						"source", "cid", "sales" }));
			}
			return products;
		case "/items/mainkey.php":
			JSONObject product = find("products", "id", q.get("id"));
			return product == null ? null : new JSONObject(product, new String[] { "key" });
		case "/sx/devteam/jiekou/jifenqiang_switch/jifenqiang.php":
			return new JSONObject().put("result", data.getBoolean("jifenSwitch"));
		case "/sx/devteam/jiekou/jifenqiang_switch/jaltarenRecommend.php":
			return new JSONObject().put("result", data.getBoolean("merchantOpen"));
		case "/sx/devteam/h5gai/chouJiangIndex/chouJiangSwitch.php":
			JSONObject lottery = data.getJSONObject("lottery");
			JSONArray pics = lottery.getJSONArray("banners");
			JSONArray list = new JSONArray();
			for (int i = 0; i < pics.length(); i++) {
				list.put(new JSONObject().put("pic", pics.getString(i)));
			}
			return new JSONObject(lottery, new String[] { "open", "login", "token" }).put("list", list);
		case "/sx/devteam/h5gai/chouJiangIndex/reTao.php":
			JSONObject user = find("users", "token", q.get("token"));
			if (user == null) {
				return new JSONObject().put("result", "false");
			}
			return new JSONObject(find("prizes", "id", user.getString("prize")), new String[] { "title", "price",
					"quantity", "joinCount", "description", "pic" }).put("result", "true")
					.put("phone", user.getString("phone"))
					.put("joinStatus", joined.contains(user.getString("phone")) ? "yes" : "no");
		case "/sx/devteam/h5gai/chouJiangIndex/chouJiangDB.php":
			// A known phone joins its prize once; each join raises that prize's count.
			JSONObject joiner = find("users", "phone", q.get("phone"));
			boolean first = joiner != null && joined.add(joiner.getString("phone"));
			if (first) {
				JSONObject prize = find("prizes", "id", joiner.getString("prize"));
				prize.put("joinCount", prize.getInt("joinCount") + 1);
			}
			return new JSONObject().put("result", first);
		}
		int end = path.indexOf(".png");
		if (path.startsWith("/img/") && end > 0 && files.contains(path.substring(0, end + 4))) {
			// Any named picture is a generated one-colour square here, never the photo the image
			// host stores; any text after .png in the path is ignored.
			return png(path.substring(0, end + 4));
		}
		if (files.contains(path)) {
			// The body is a line of text, not an installable package, though the content type
			// names an APK.
			return ("APK stand-in " + path).getBytes(StandardCharsets.UTF_8);
		}
		return null;
	}

	/** The first row of a list in data.json whose field equals value, or null. */
	private static JSONObject find(String list, String field, String value) throws Exception {
		List<JSONObject> found = select(list, field, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The rows of a list in data.json whose field equals value (all rows when field is null). */
	private static List<JSONObject> select(String list, String field, String value) throws Exception {
		JSONArray rows = data.getJSONArray(list);
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (int i = 0; i < rows.length(); i++) {
			if (field == null || rows.getJSONObject(i).getString(field).equals(value)) {
				found.add(rows.getJSONObject(i));
			}
		}
		return found;
	}

	/** Outfit cells for the given content ids. */
	private static JSONArray outfitRows(JSONArray ids) throws Exception {
		JSONArray rows = new JSONArray();
		for (int i = 0; i < ids.length(); i++) {
			JSONObject o = find("outfits", "id", ids.getString(i));
			rows.put(new JSONObject(o, new String[] { "pic", "love" }).put("content_id", o.getString("id"))
					.put("count", String.valueOf(o.getJSONArray("products").length())));
		}
		return rows;
	}

	/** The slice of rows for the query's page; paging.<name> gives the first page number and the size. */
	private static JSONArray page(JSONArray rows, String name, Map<String, String> q) throws Exception {
		JSONObject paging = data.getJSONObject("paging").getJSONObject(name);
		int size = paging.getInt("size");
		int from = (Integer.parseInt(q.get("page")) - paging.getInt("first")) * size;
		JSONArray slice = new JSONArray();
		for (int i = Math.max(from, 0); i < rows.length() && i < from + size; i++) {
			slice.put(rows.get(i));
		}
		return slice;
	}

	private static Map<String, String> query(String raw) throws Exception {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return q;
	}

	/** Records the path of every http URL in the data that names a .png or an .apk. */
	private static void collectFiles(Object value) throws Exception {
		if (value instanceof JSONObject) {
			JSONArray names = ((JSONObject) value).names();
			for (int i = 0; i < names.length(); i++) {
				collectFiles(((JSONObject) value).get(names.getString(i)));
			}
		} else if (value instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) value).length(); i++) {
				collectFiles(((JSONArray) value).get(i));
			}
		} else if (value instanceof String && ((String) value).startsWith("http://")
				&& (((String) value).endsWith(".png") || ((String) value).endsWith(".apk"))) {
			files.add(URI.create((String) value).getPath());
		}
	}

	/** A 320x320 PNG of one solid colour taken from the path, so pictures tell apart. */
	private static byte[] png(String path) throws IOException {
		BufferedImage image = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
		for (int y = 0; y < 320; y++) {
			for (int x = 0; x < 320; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
