// Stand-in for the Google Maps Android API's SupportMapFragment: a framework fragment that owns one
// map and shows its plain view; not the real library.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment holding a map; created from a layout {@code <fragment>} tag.
 */
public class SupportMapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	public SupportMapFragment() {
	}

	/** Returns this fragment's map. */
	public GoogleMap getMap() {
		// Never null here, unlike the real getMap.
		return map;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return map.createView(inflater.getContext());
	}
}
