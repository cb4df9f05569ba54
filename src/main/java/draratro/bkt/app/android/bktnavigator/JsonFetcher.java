package draratro.bkt.app.android.bktnavigator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches a URL and parses the body as a JSON array.
 */
public class JsonFetcher {

	/**
	 * Milliseconds, for the connect and for each read. NetworkChecker waits twice this long.
	 */
	static final int TIMEOUT = 5000;

	public JSONArray getJSONFromUrl(String address) throws IOException, JSONException {
		HttpURLConnection connection = open(address);
		try {
			// Any status but 200 fails here, so an error page is never parsed as JSON.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException(address + ": HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// The whole body is kept in memory until the end of the stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			// The body is decoded as UTF-8 whatever charset the server sends. A body that is not
			// an array throws JSONException.
			return new JSONArray(body.toString("UTF-8"));
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * An HTTP connection to the address with short timeouts; every download of the app opens here.
	 */
	static HttpURLConnection open(String address) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		return connection;
	}
}
