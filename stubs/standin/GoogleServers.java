package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;

/**
 * Stand-in for Google's servers on this machine (own code, not Google's). It answers the
 * internet check of NetworkChecker.pingGoogle with HTTP 200 at any path, and a directions request
 * at a path ending in /directions/xml with a route that it computes from the request's origin and
 * destination: a straight line in a few steps, each with its start and end location and its
 * encoded polyline. Start it with
 * java -cp target/classes standin.GoogleServers 8089
 * and point the app at it with -Dbktnavigator.internet.url=http://127.0.0.1:8089/ and
 * -Dbktnavigator.directions.url=http://127.0.0.1:8089/maps/api/directions/xml
 */
public class GoogleServers implements HttpHandler {

	private static final int STEPS = 3;

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new GoogleServers());
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("Listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String body = "<html><body>OK</body></html>";
		String type = "text/html";
		int status = 200;
		if (uri.getPath().endsWith("/directions/xml")) {
			type = "application/xml";
			try {
				body = route(point(uri.getQuery(), "origin"), point(uri.getQuery(), "destination"));
			} catch (RuntimeException ex) {
				status = 400;
				body = "<DirectionsResponse><status>INVALID_REQUEST</status></DirectionsResponse>";
			}
		}
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** The "lat,lng" query parameter of that name, in 1e-5 degrees. */
	private static long[] point(String query, String name) {
		for (String pair : query.split("&")) {
			if (pair.startsWith(name + "=")) {
				String[] latLng = pair.substring(name.length() + 1).replace("%2C", ",").split(",");
				return new long[] { Math.round(Double.parseDouble(latLng[0]) * 1e5),
						Math.round(Double.parseDouble(latLng[1]) * 1e5) };
			}
		}
		throw new IllegalArgumentException("no " + name);
	}

	private static String route(long[] from, long[] to) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<DirectionsResponse><status>OK</status><route><leg>");
		long[] start = from;
		for (int i = 1; i <= STEPS; i++) {
			// Each step is a straight third of the line, while the real Directions service follows
			// roads.
			long[] end = { from[0] + (to[0] - from[0]) * i / STEPS, from[1] + (to[1] - from[1]) * i / STEPS };
			xml.append("<step><travel_mode>DRIVING</travel_mode>")
					.append(location("start_location", start))
					.append(location("end_location", end))
					.append("<polyline><points>").append(encode(start, end)).append("</points></polyline></step>");
			start = end;
		}
		return xml.append("</leg></route></DirectionsResponse>").toString();
	}

	private static String location(String tag, long[] point) {
		return "<" + tag + "><lat>" + point[0] / 1e5 + "</lat><lng>" + point[1] / 1e5 + "</lng></" + tag + ">";
	}

	/** The two points in the encoded polyline format, the second as a difference from the first. */
	private static String encode(long[] start, long[] end) {
		StringBuilder out = new StringBuilder();
		long[] values = { start[0], start[1], end[0] - start[0], end[1] - start[1] };
		for (long value : values) {
			long rest = value < 0 ? ~(value << 1) : value << 1;
			while (rest >= 0x20) {
				out.append((char) ((0x20 | (rest & 0x1f)) + 63));
				rest >>= 5;
			}
			out.append((char) (rest + 63));
		}
		return out.toString();
	}
}
