/*
 * Shows a single record's name, city and photo on a portrait-locked screen where the photo can be
 * zoomed. onCreate reads three string extras from the launching intent and puts the name and city
 * into text views. It then hands the photo URL to ImageLoaderTask together with the image view,
 * and attaches zoom handling through setupZoom. When the intent carries no extras, all three
 * values stay null.
 */
package draratro.bkt.app.android.bktnavigator;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FDA extends AppCompatActivity {
	private TextView nameView;
	private TextView cityView;
	private ImageView photoView;
	private String emri;
	private String qyteti;
	private String photoUrl;
	ProgressDialog progressDialog;

	

	/**
	 * Wraps the image view in a PhotoViewAttacher, sets its zoom limits and routes its events to
	 * two helper listeners built around this activity.
	 */
	public void setupZoom(ImageView photoView)
	{
		PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
		
	
		// Zoom is limited to between half and four times the base scale.
		attacher.setMaximumScale(4.0f);
		attacher.setMinimumScale(.5f);
		
		attacher.setOnMatrixChangeListener(new FdaBoundsListener(this));
		attacher.setOnViewTapListener(new FdaViewListener(this));
		
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fda);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		photoView = (ImageView) findViewById(R.id.imgViewFoto);
		nameView = (TextView) findViewById(R.id.txtViewEmri);
		cityView = (TextView) findViewById(R.id.txtViewQyteti);
		
		
		
		// All three extras are read together, so a missing key leaves only that field null.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			emri = extras.getString("EmriDeges");
			qyteti = extras.getString("QytetiDeges");
			photoUrl = extras.getString("UrlFoto1");

		}
		nameView.setText(emri);
		cityView.setText(qyteti);

		new ImageLoaderTask(this, photoView).execute(photoUrl);

		 // Zoom is attached right after the loader task is handed the view, not after the image
		 // has arrived.
		 setupZoom(photoView);
		
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fd, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
