// Stand-in for the Google Maps Android API's obfuscated map class (GoogleMap): keeps camera, map
// type, markers and polylines and shows them as plain widgets (no drawing, no network); not the
// real library.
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
import com.google.android.gms.maps.model.d;

import java.util.ArrayList;
import java.util.List;

/**
 * The map. Its view is a scrolling column: a header with camera and map type, an info window
 * slot, one button per marker and one line of text per polyline.
 */
public class c {

	private static final String[] TYPE_NAMES = {"none", "normal", "satellite", "terrain", "hybrid"};

	private final i uiSettings = new i();
	private final List<d> markers = new ArrayList<d>();
	private final List<Integer> polylinePointCounts = new ArrayList<Integer>();
	private a camera;
	private int mapType = 1;
	private f infoWindowAdapter;
	private g infoWindowClickListener;

	private LinearLayout column;
	private TextView header;
	private FrameLayout infoWindowSlot;

	c() {
	}

	/** Moves the camera. */
	public void a(a cameraUpdate) {
		camera = cameraUpdate;
		updateHeader();
	}

	/** Turns the my-location layer on or off; the plain view has no such layer, so nothing changes. */
	public void a(boolean myLocationEnabled) {
	}

	/** Returns the UI settings. */
	public i b() {
		return uiSettings;
	}

	/** Sets the map type: 1 normal, 2 satellite, 3 terrain, 4 hybrid. */
	public void a(int mapType) {
		this.mapType = mapType;
		updateHeader();
	}

	/** Adds a marker and returns it. */
	public d a(MarkerOptions options) {
		d marker = new d(options);
		markers.add(marker);
		if (column != null) {
			addMarkerButton(marker);
		}
		return marker;
	}

	/** Sets the adapter that supplies info window views. */
	public void a(f adapter) {
		infoWindowAdapter = adapter;
	}

	/** Sets the listener told about info window taps. */
	public void a(g listener) {
		infoWindowClickListener = listener;
	}

	/** Adds a polyline. */
	public void a(PolylineOptions options) {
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
		for (d marker : markers) {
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
		header.setText("Camera: " + cameraText + " \u00b7 Map type: " + typeText);
	}

	private void addMarkerButton(final d marker) {
		Button button = new Button(column.getContext());
		button.setText(marker.a());
		button.setCompoundDrawablesWithIntrinsicBounds(marker.iconResource(), 0, 0, 0);
		button.setOnClickListener(v -> showInfoWindow(marker));
		column.addView(button);
	}

	private void addPolylineText(int pointCount) {
		TextView text = new TextView(column.getContext());
		text.setText("Polyline: " + pointCount + " points");
		column.addView(text);
	}

	private void showInfoWindow(final d marker) {
		View window = null;
		if (infoWindowAdapter != null) {
			window = infoWindowAdapter.a(marker);
			if (window == null) {
				window = infoWindowAdapter.b(marker);
			}
		}
		if (window == null) {
			TextView text = new TextView(infoWindowSlot.getContext());
			String title = marker.a() == null ? "" : marker.a();
			text.setText(marker.b() == null ? title : title + "\n" + marker.b());
			window = text;
		}
		if (window.getParent() instanceof ViewGroup) {
			((ViewGroup) window.getParent()).removeView(window);
		}
		window.setOnClickListener(v -> {
			if (infoWindowClickListener != null) {
				infoWindowClickListener.a(marker);
			}
		});
		infoWindowSlot.removeAllViews();
		infoWindowSlot.addView(window);
	}
}
