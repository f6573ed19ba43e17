/*
 * Turns server JSON answers into model objects. Each public method fetches one URL through get,
 * which reads the whole body via fetch, and then parses it. Most answers are a top-level array,
 * whose rows the shared list helper maps through a Row lambda. The methods keep no state and block
 * on the network in the caller's thread, so they must run off Android's main thread, where network
 * calls are refused. Required keys are read with getString or getBoolean, which throw when a key
 * is absent.
 */
package com.jaltaren.bestmatch.net;

import android.content.Context;

import com.jaltaren.bestmatch.model.AdInfo;
import com.jaltaren.bestmatch.model.ChoiceItem;
import com.jaltaren.bestmatch.model.MatchChangeBean;
import com.jaltaren.bestmatch.model.MatchChoiceBean;
import com.jaltaren.bestmatch.model.MatchChoiceName;
import com.jaltaren.bestmatch.model.MatchItem;
import com.jaltaren.bestmatch.model.Product;
import com.jaltaren.bestmatch.model.SpecialItem;
import com.jaltaren.bestmatch.model.UserInfo;
import com.jaltaren.bestmatch.state.ApiUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the app's JSON answers, one GET and one parse per method. A failed request, an answer
 * other than 200 or a malformed body throws, so the caller's loader posts 1001. An empty list
 * comes back as null: the handlers show their "no more" case for null.
 */
public class DataHelper {

	/** Match's style names and Find's hot tags and category texts. */
	public List<MatchItem> fetchMatchItems(Context context, String url) throws Exception {
		return list(get(url), o -> new MatchItem(o.getString("title"), o.getString("cun")));
	}

	/** A page of choice outfits, or a page of one style's outfits. */
	public List<MatchChoiceBean> getStyleItems(Context context, String url) throws Exception {
		return list(get(url), o -> new MatchChoiceBean(o.getString("pic"), o.getString("love"), o.getString("content_id"), o.getString("count")));
	}

	/** A page of special albums. */
	public List<MatchChoiceName> getSpecialAlbums(Context context, String url) throws Exception {
		return list(get(url), o -> new MatchChoiceName(o.getString("title"), o.getString("col_album_id"), o.getString("pic")));
	}

	/** The outfits of one album. */
	public List<SpecialItem> getSpecialItems(Context context, String url) throws Exception {
		return list(get(url), o -> new SpecialItem(o.getString("pic"), o.getString("love"), o.getString("content_id"), o.getString("count")));
	}

	/** The products of one outfit. */
	public List<ChoiceItem> getChoiceItems(Context context, String url) throws Exception {
		return list(get(url), o -> new ChoiceItem(o.getString("id"), o.getString("title"), o.getString("pic"), o.getString("price")));
	}

	/** The lottery banners; each carries the answer's three lottery values. */
	public List<MatchChangeBean> fetchChangeItems(Context context, String url) throws Exception {
		// Unlike the list answers, this one is an object. Its list array gives one banner per row,
		// and the top-level open, login and token values are copied into every bean, so a two-row
		// list yields two beans that share the same three values.
		JSONObject answer = new JSONObject(get(url));
		JSONArray rows = answer.getJSONArray("list");
		List<MatchChangeBean> items = new ArrayList<MatchChangeBean>();
		for (int i = 0; i < rows.length(); i++) {
			items.add(new MatchChangeBean(rows.getJSONObject(i).getString("pic"), answer.getString("open"),
					answer.getString("login"), answer.getString("token")));
		}
		return items.isEmpty() ? null : items;
	}

	/** The jifen switch. */
	public boolean fetchJifenSwitch(Context context) throws Exception {
		// switchUrl is fixed, so this always asks the same endpoint; a missing or non-boolean
		// result throws JSONException.
		return new JSONObject(get(ApiUrls.switchUrl)).getBoolean("result");
	}

	/** The main keyword of a product. */
	public String fetchTitle(Context context, String id) throws Exception {
		// The id is appended as it is, with no encoding, so it must already be fit for a URL.
		return new JSONObject(get(ApiUrls.mainKeyUrl + id)).getString("key");
	}

	/** The lottery user of the token in the URL, with the prize and its join count. */
	public UserInfo fetchUserInfo(Context context, String url) throws Exception {
		JSONObject o = new JSONObject(get(url));
		// Only result is required; every other field uses optString, so an answer that carries
		// only result still builds a UserInfo instead of throwing.
		return new UserInfo(o.getString("result"), o.optString("title"), o.optString("price"), o.optString("quantity"),
				o.optString("phone"), o.optString("joinCount"), o.optString("joinStatus"), o.optString("description"),
				o.optString("pic"));
	}

	/** Whether the merchant sign-up is open. */
	public boolean isMerchantOpen(Context context, String url) throws Exception {
		return new JSONObject(get(url)).getBoolean("result");
	}

	/** Joins the lottery; false when the phone has joined already. */
	public boolean joinLottery(Context context, String url) throws Exception {
		return new JSONObject(get(url)).getBoolean("result");
	}

	/** Buy's banners of one category. */
	public List<AdInfo> loadAdList(Context context, String url) throws Exception {
		return list(get(url), o -> new AdInfo(o.getString("title"), o.getString("pic"), o.getString("link")));
	}

	/** Buy's products of one category. */
	public List<Product> loadProductList(String url, Context context) throws Exception {
		// The ninth Product argument is always null here.
		return list(get(url), o -> new Product(o.getString("id"), o.getString("title"), o.getString("pic"), o.getString("price"),
					o.getString("oprice"), o.getString("source"), o.getString("cid"), o.getString("sales"), null));
	}

	/** One row of a list answer. */
	private interface Row<T> {
		/**
		 * Keeps list generic: each caller supplies how one row object becomes a T, and a
		 * JSONException from a missing key propagates out of list.
		 */
		T read(JSONObject o) throws JSONException;
	}

	/** The rows of a JSON array answer, or null when it has none. */
	private static <T> List<T> list(String body, Row<T> row) throws JSONException {
		// The whole body must be a JSON array; an object answer makes this constructor throw
		// JSONException.
		JSONArray rows = new JSONArray(body);
		List<T> items = new ArrayList<T>();
		for (int i = 0; i < rows.length(); i++) {
			// getJSONObject throws when a row is not an object, so one bad row fails the whole
			// page instead of being skipped.
			items.add(row.read(rows.getJSONObject(i)));
		}
		return items.isEmpty() ? null : items;
	}

	/** The body of a 200 answer as UTF-8 text. */
	private String get(String url) throws IOException {
		// The bytes are decoded as UTF-8 whatever charset the server declares.
		return new String(fetch(url), "UTF-8");
	}

	/** The body of a 200 answer; anything else throws. ImageLoader fetches its pictures here too. */
	public static byte[] fetch(String url) throws IOException {
		// openConnection honours the http.proxyHost and http.proxyPort system properties, which
		// AppTestBase sets so that these calls reach ApiServer.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// getResponseCode sends the request. Any code but 200 throws before the body is read,
			// including other 2xx codes such as 204.
			if (connection.getResponseCode() != 200) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream, which ends the loop. The 4096-byte buffer
			// only bounds each copy, and the whole body collects in memory.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			// Runs both on success and on every throw, so the connection is always released.
			connection.disconnect();
		}
	}
}
