package draratro.bkt.app.android.bktnavigator;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class RrethProgramit extends AppCompatActivity {

	private TextView aboutText;
	private KlasaGlobale globals = null;
	
	private String copyrightText = "Shoqëria Financiare Alfa. Copyrights ©. All rights Reserved ®. 2015";
	private String authorText = "Ky program është krijuar nga: Arben Kola, IT Infrastructure Department, Shoqëria Financiare Alfa. Copyrights ©. All rights Reserved ®. 2015";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rreth_programit);
		
		// Lock to portrait mode aktiviteti
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// The cast throws ClassCastException if the application object is not a KlasaGlobale.
		globals = (KlasaGlobale) getApplicationContext();
		
		//Get the reference to various controls
		aboutText = (TextView) findViewById(R.id.textView2);
		
		if(globals.getSelectedIndex() == 0){
			
			aboutText.setText(copyrightText);
			
		}else{
			
			aboutText.setText(authorText);
			
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.rreth_programit, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The settings item is consumed with no action; other items go to the superclass.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
