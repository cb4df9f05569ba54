// Stand-in for the Google Maps Android API's GoogleMap: keeps camera, map type, markers and
// polylines and shows them as plain widgets (no drawing, no network); not the real library.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * The map. Its view is a scrolling column: a header with camera and map type, an info window
 * slot, one button per marker and one line of text per polyline.
 */
public class GoogleMap {

	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;
	public static final int MAP_TYPE_TERRAIN = 3;
	public static final int MAP_TYPE_HYBRID = 4;

	private static final String[] TYPE_NAMES = {"none", "normal", "satellite", "terrain", "hybrid"};

	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Integer> polylinePointCounts = new ArrayList<Integer>();
	private CameraUpdate camera;
	private int mapType = MAP_TYPE_NORMAL;
	private InfoWindowAdapter infoWindowAdapter;
	private OnInfoWindowClickListener infoWindowClickListener;

	private LinearLayout column;
	private TextView header;
	private FrameLayout infoWindowSlot;

	/**
	 * Supplies the views of a marker's info window.
	 */
	public interface InfoWindowAdapter {

		/** Returns the whole info window, or null to use {@link #getInfoContents(Marker)}. */
		View getInfoWindow(Marker marker);

		/** Returns the info window's contents. */
		View getInfoContents(Marker marker);
	}

	/**
	 * Told when a marker's info window is tapped.
	 */
	public interface OnInfoWindowClickListener {

		/** Called with the marker whose info window was tapped. */
		void onInfoWindowClick(Marker marker);
	}

	GoogleMap() {
	}

	/** Moves the camera. */
	public void moveCamera(CameraUpdate cameraUpdate) {
		camera = cameraUpdate;
		updateHeader();
	}

	/** Turns the my-location layer on or off; the plain view has no such layer, so nothing changes. */
	public void setMyLocationEnabled(boolean myLocationEnabled) {
	}

	/** Returns the UI settings. */
	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/** Sets the map type, one of the MAP_TYPE_ values. */
	public void setMapType(int mapType) {
		this.mapType = mapType;
		updateHeader();
	}

	/** Adds a marker and returns it. */
	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		if (column != null) {
			addMarkerButton(marker);
		}
		return marker;
	}

	/** Sets the adapter that supplies info window views. */
	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	/** Sets the listener told about info window taps. */
	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	/** Adds a polyline. */
	public void addPolyline(PolylineOptions options) {
		// This stub returns nothing, unlike the Maps API, whose addPolyline returns the Polyline.
		polylinePointCounts.add(options.pointCount());
		if (column != null) {
			addPolylineText(options.pointCount());
		}
	}

	/** Builds a fresh view of the current state; later changes go to this view. */
	View createView(Context context) {
		ScrollView root = new ScrollView(context);
		column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		root.addView(column, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		header = new TextView(context);
		column.addView(header);
		infoWindowSlot = new FrameLayout(context);
		column.addView(infoWindowSlot);
		updateHeader();
		for (Marker marker : markers) {
			addMarkerButton(marker);
		}
		for (int count : polylinePointCounts) {
			addPolylineText(count);
		}
		return root;
	}

	private void updateHeader() {
		if (header == null) {
			return;
		}
		String cameraText = camera == null ? "none" : camera.target + " zoom " + camera.zoom;
		String typeText = mapType >= 0 && mapType < TYPE_NAMES.length ? TYPE_NAMES[mapType] : String.valueOf(mapType);
		// The Maps API draws the camera and map type; this stub writes them as text that the tests
		// match.
		header.setText("Camera: " + cameraText + " \u00b7 Map type: " + typeText);
	}

	private void addMarkerButton(final Marker marker) {
		Button button = new Button(column.getContext());
		button.setText(marker.getTitle());
		button.setCompoundDrawablesWithIntrinsicBounds(marker.iconResource(), 0, 0, 0);
		button.setOnClickListener(v -> showInfoWindow(marker));
		column.addView(button);
	}

	private void addPolylineText(int pointCount) {
		TextView text = new TextView(column.getContext());
		text.setText("Polyline: " + pointCount + " points");
		column.addView(text);
	}

	private void showInfoWindow(final Marker marker) {
		View window = null;
		if (infoWindowAdapter != null) {
			window = infoWindowAdapter.getInfoWindow(marker);
			if (window == null) {
				window = infoWindowAdapter.getInfoContents(marker);
			}
		}
		if (window == null) {
			TextView text = new TextView(infoWindowSlot.getContext());
			String title = marker.getTitle() == null ? "" : marker.getTitle();
			text.setText(marker.getSnippet() == null ? title : title + "\n" + marker.getSnippet());
			window = text;
		}
		if (window.getParent() instanceof ViewGroup) {
			((ViewGroup) window.getParent()).removeView(window);
		}
		window.setOnClickListener(v -> {
			if (infoWindowClickListener != null) {
				infoWindowClickListener.onInfoWindowClick(marker);
			}
		});
		infoWindowSlot.removeAllViews();
		infoWindowSlot.addView(window);
	}
}
