package draratro.bkt.app.android.bktnavigator;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.InputStream;

/**
 * Downloads the branch photo for FDA and shows it. An address that is not a photo or does not
 * answer leaves the view without one and says so.
 */
class ImageLoaderTask extends AsyncTask<String, Void, Bitmap> {

	private final FDA activity;
	private final ImageView photoView;

	ImageLoaderTask(FDA activity, ImageView photoView) {
		this.activity = activity;
		this.photoView = photoView;
	}

	@Override
	protected void onPreExecute() {
		// onPostExecute dismisses this dialog, so it has to be set before the download starts.
		activity.progressDialog = ProgressDialog.show(activity, "", "Duke ngarkuar foton...");
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			InputStream in = JsonFetcher.open(urls[0]).getInputStream();
			try {
				// decodeStream gives null for bytes that are not an image, which leads to the same
				// toast as a failed fetch.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception ex) {
			// Any failure gives null, including an address that is no URL, such as "Kot".
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap photo) {
		activity.progressDialog.dismiss();
		if (photo != null) {
			photoView.setImageBitmap(photo);
		} else {
			Toast.makeText(activity, "Fotoja e degës nuk është e disponueshme.", Toast.LENGTH_LONG).show();
		}
	}
}
