package draratro.bkt.app.android.bktnavigator;

import com.google.android.gms.maps.model.LatLng;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Driving routes from the directions service's XML answer. The service's address is a system
 * property, so that runs and tests can point it at this machine; Google's by default.
 */
public class DirectionsHelper {

	/**
	 * The property holds a base address without a query; origin, destination and mode are appended
	 * after "?".
	 */
	static final String DIRECTIONS_URL_PROPERTY = "bktnavigator.directions.url";

	public Document fetchDirectionsDocument(LatLng from, LatLng to, String mode) throws Exception {
		String address = System.getProperty(DIRECTIONS_URL_PROPERTY,
				"https://maps.googleapis.com/maps/api/directions/xml")
				+ "?origin=" + from.latitude + "," + from.longitude
				+ "&destination=" + to.latitude + "," + to.longitude
				+ "&sensor=false&units=metric&mode=" + mode;
		InputStream in = JsonFetcher.open(address).getInputStream();
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} finally {
			in.close();
		}
	}

	/**
	 * For each step of the route, in order: its start location, the points of its encoded
	 * polyline and its end location.
	 */
	public ArrayList<LatLng> extractRoutePoints(Document doc) {
		ArrayList<LatLng> points = new ArrayList<LatLng>();
		NodeList steps = doc.getElementsByTagName("step");
		for (int i = 0; i < steps.getLength(); i++) {
			Element step = (Element) steps.item(i);
			// Each step adds its start, then its decoded points, then its end; nothing is removed
			// as a repeat.
			points.add(location(step, "start_location"));
			decodePolyline(text(step, "points"), points);
			points.add(location(step, "end_location"));
		}
		return points;
	}

	private LatLng location(Element step, String tag) {
		// Takes the first match. A step without the tag throws NullPointerException, which
		// RouteTask shows as a toast.
		Element location = (Element) step.getElementsByTagName(tag).item(0);
		return new LatLng(Double.parseDouble(text(location, "lat")),
				Double.parseDouble(text(location, "lng")));
	}

	private String text(Element parent, String tag) {
		// getElementsByTagName searches all descendants, so the first match at any depth wins.
		return parent.getElementsByTagName(tag).item(0).getTextContent().trim();
	}

	/**
	 * Encoded polyline format: each point is the difference from the one before in 1e-5 degrees,
	 * latitude then longitude, each a zigzag-signed number written in 5-bit chunks, lowest first,
	 * each chunk plus 63 as a character, with 0x20 set on every chunk but the last.
	 */
	private void decodePolyline(String encoded, ArrayList<LatLng> points) {
		int index = 0;
		// Running latitude and longitude in 1e-5 degrees; each point adds its two differences to
		// them.
		int[] value = new int[2];
		// An empty string adds no points. A string cut off in the middle of a point makes charAt
		// throw.
		while (index < encoded.length()) {
			for (int k = 0; k < 2; k++) {
				int shift = 0;
				int result = 0;
				int chunk;
				do {
					// Subtracting 63 undoes the character offset. A chunk of 0x20 or more means
					// more chunks follow.
					chunk = encoded.charAt(index++) - 63;
					result |= (chunk & 0x1f) << shift;
					shift += 5;
				} while (chunk >= 0x20);
				// Zigzag sign: an even result is +result/2 and an odd one ~(result>>1). For
				// example, 4 gives 2 and 3 gives -2.
				value[k] += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
			}
			// For example, a running value of 4132750 gives 41.3275 degrees.
			points.add(new LatLng(value[0] / 1e5, value[1] / 1e5));
		}
	}
}
