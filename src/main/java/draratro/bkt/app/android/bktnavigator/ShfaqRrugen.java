/*
 * An Android screen that lets the user pick a destination from one of two lists and then opens a
 * route screen from the current position to that destination. onCreate loads parallel lists of
 * names, addresses, cities, coordinates and types. When kl.getMode() is 1 they come from groups 0
 * and 1 of the KlasaGlobale application object; otherwise they come from string-array resources.
 * zgjidhRDB switches the spinner between the two lists and records the choice in Radiob.
 * onClick_ShfaqRrugen checks the network, GPS, a ping and location before reading the selected row
 * from the same source the spinner shows. It then starts the navigation activity by action string
 * with coordinates, title, snippet and type extras.
 */
package draratro.bkt.app.android.bktnavigator;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ShfaqRrugen extends AppCompatActivity{
	
	private RadioButton radio1;
	private RadioButton radio2;
	/**
	 * Selects the list onClick_ShfaqRrugen reads: 0 means the Kat lists or degë arrays, 1 means
	 * the Atm lists or ATM arrays. It starts at 0 to match the list onCreate puts in the spinner.
	 */
	private int Radiob=0;
	private Spinner cmbList1;	
	/**
	 * The six Kat lists are parallel, so index i in each describes the same entry, and the spinner
	 * position indexes all of them. onCreate replaces these empty lists with group 0 from kl.
	 */
	private List Katlone = new ArrayList(); 
	private List Katadresa = new ArrayList(); 
	private List Katqyteti = new ArrayList(); 
	private List Katlat = new ArrayList(); 
	private List Katlon = new ArrayList(); 
	private List Katmall = new ArrayList(); 
	/**
	 * The six Atm lists are parallel in the same way and are filled from group 1 of kl.
	 */
	private List Atmlone = new ArrayList(); 
	private List Atmadresa = new ArrayList(); 
	private List Atmqyteti = new ArrayList(); 
	private List Atmlat = new ArrayList(); 
	private List Atmlon = new ArrayList(); 
	private List Atmmall = new ArrayList(); 
	private KlasaGlobale kl=null;
	/**
	 * Resource arrays used when the mode is not 1, read by the same spinner position. Each array
	 * must have the same length and order as the names array the spinner shows.
	 */
	private String[] Listaedegeve;
	private String[] Listaeatmeve;
	private String[] Listadegeadresa;
	private String[] Listaatmadresa;
	private String[] Listadegeqytetet;
	private String[] Listaatmqytetet;
	private String[] Listadegelat;
	private String[] Listaatmlat;
	private String[] Listadegelon;
	private String[] Listaatmlon;
	
	/**
	 * Binds the spinner to the names of the kl-backed list: sp 0 shows Katlone and sp 1 shows
	 * Atmlone. Any other value leaves the current adapter in place, and errors are shown as a
	 * toast.
	 */
	private void Mbushspinin(int sp) {
		try{			
			if(sp==0){
				ArrayAdapter adp = new ArrayAdapter(this,android.R.layout.simple_spinner_item,Katlone);
				adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				cmbList1.setAdapter(adp);					
			} else {
				if(sp==1){
					ArrayAdapter adp = new ArrayAdapter(this,android.R.layout.simple_spinner_item,Atmlone);
					adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					cmbList1.setAdapter(adp);		
				}
			}
			}catch(Exception ex){
				Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();		
		}
	}
	
	/**
	 * Same as Mbushspinin, but the names come from the Listaedegeve or Listaeatmeve resource,
	 * matching the arrays loaded in onCreate.
	 */
	private void Mbushspinin2(int sp) {
		try{			
			if(sp==0){
				ArrayAdapter<CharSequence> adp = ArrayAdapter.createFromResource(this, R.array.Listaedegeve,android.R.layout.simple_spinner_item);
				adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				cmbList1.setAdapter(adp);					
			} else {
				if(sp==1){
					ArrayAdapter<CharSequence> adp = ArrayAdapter.createFromResource(this, R.array.Listaeatmeve,android.R.layout.simple_spinner_item);
					adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					cmbList1.setAdapter(adp);		
				}
			}
			}catch(Exception ex){
				Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();		
		}
	}

	/**
	 * Each check must pass before routing: connected network, enabled GPS, a successful ping and
	 * an available location. A failed check shows a settings dialog or a toast and stops.
	 */
	public void onClick_ShfaqRrugen(View view){
		try{	
			NetworkChecker nc = new NetworkChecker(this);
			if(nc.isNetworkConnected()){
				if(nc.isGpsEnabled()){
					if(!nc.pingGoogle()){
						Toast.makeText(getApplicationContext(), "Shërbimi i internetit nuk është aktiv...!!!", Toast.LENGTH_LONG).show();
					}else{
						GpsTracker gps = new  GpsTracker(this);
						if(gps.locationAvailable==false){
							gps.showGpsSettingsDialog();
						}else{
							double latitude=gps.getLatitude();
							double longitude=gps.getLongitude();
							int zgjidhja=0;
							// With an empty spinner this is -1, so the list or array lookup below
							// throws, and the outer catch shows the message.
							zgjidhja=cmbList1.getSelectedItemPosition();		
							if(Radiob==0){
								if(kl.getMode()==1){
									Intent intent = new Intent("ermalasllanaj.bkt.android.bktnavigator.ShqipLundrimiShrr");
									intent.putExtra("LatNisja", latitude);
									intent.putExtra("LngNisja", longitude);
									// Coordinates are stored as strings and parsed here; a
									// non-numeric value throws NumberFormatException and ends in
									// the toast below.
									intent.putExtra("LatMberritja", Double.parseDouble((String)Katlat.get(zgjidhja)));
									intent.putExtra("LngMberritja", Double.parseDouble((String)Katlon.get(zgjidhja)));
									// Two fields are joined with '#', so name "X" and type "Y"
									// give "X#Y".
									intent.putExtra("Titulli", (String)Katlone.get(zgjidhja)+"#"+(String)Katmall.get(zgjidhja));
									intent.putExtra("Snipeti", (String)Katadresa.get(zgjidhja)+"#"+(String)Katqyteti.get(zgjidhja));
									// Tipi tells the target screen which list the destination came
									// from: 0 for the first, 1 for the second.
									intent.putExtra("Tipi", 0);
									startActivity(intent);			
								}else{
									Intent intent = new Intent("ermalasllanaj.bkt.android.bktnavigator.ShqipLundrimiShrr");
									intent.putExtra("LatNisja", latitude);
									intent.putExtra("LngNisja", longitude);
									intent.putExtra("LatMberritja", Double.parseDouble(Listadegelat[zgjidhja]));
									intent.putExtra("LngMberritja", Double.parseDouble(Listadegelon[zgjidhja]));
									// The resource data has no type field, so the fixed text "Kot"
									// fills the second half and keeps the two-part '#' format.
									intent.putExtra("Titulli", Listaedegeve[zgjidhja]+"#"+"Kot");
									intent.putExtra("Snipeti", Listadegeadresa[zgjidhja]+"#"+Listadegeqytetet[zgjidhja]);
									intent.putExtra("Tipi", 0);
									startActivity(intent);	
								}
							}else{
								if(Radiob==1){
									if(kl.getMode()==1){
										Intent intent = new Intent("ermalasllanaj.bkt.android.bktnavigator.ShqipLundrimiShrr");
										intent.putExtra("LatNisja", latitude);
										intent.putExtra("LngNisja", longitude);
										intent.putExtra("LatMberritja", Double.parseDouble((String)Atmlat.get(zgjidhja)));
										intent.putExtra("LngMberritja", Double.parseDouble((String)Atmlon.get(zgjidhja)));
										intent.putExtra("Titulli", (String)Atmlone.get(zgjidhja)+"#"+(String)Atmmall.get(zgjidhja));
										intent.putExtra("Snipeti", (String)Atmadresa.get(zgjidhja)+"#"+(String)Atmqyteti.get(zgjidhja));
										intent.putExtra("Tipi", 1);
										startActivity(intent);										
									}else{
										Intent intent = new Intent("ermalasllanaj.bkt.android.bktnavigator.ShqipLundrimiShrr");
										intent.putExtra("LatNisja", latitude);
										intent.putExtra("LngNisja", longitude);
										intent.putExtra("LatMberritja", Double.parseDouble(Listaatmlat[zgjidhja]));
										intent.putExtra("LngMberritja", Double.parseDouble(Listaatmlon[zgjidhja]));
										intent.putExtra("Titulli", Listaeatmeve[zgjidhja]+"#"+"Kot");
										intent.putExtra("Snipeti", Listaatmadresa[zgjidhja]+"#"+Listaatmqytetet[zgjidhja]);
										intent.putExtra("Tipi", 1);
										startActivity(intent);										
									}		
								}
							}
						}
					}
				}else{
					nc.showGpsSettingsDialog();
				}
			}else{
				nc.showInternetSettingsDialog();
			}
		}catch(Exception ex){
			Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shfaq_rrugen);	
		// Locks the screen to portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		try{
			// Throws ClassCastException if the application object is not a KlasaGlobale. The catch
			// then leaves kl and the lists unset, and later clicks fail into their own toasts.
			kl=(KlasaGlobale) this.getApplicationContext();
			radio1 =(RadioButton) findViewById(R.id.radioButton1);	
			radio2 =(RadioButton) findViewById(R.id.radioButton2);	
			cmbList1 = (Spinner) findViewById(R.id.spinner1); 
			Katlone=kl.getNamesGroup(0);
			Katadresa=kl.getAddressesGroup(0);
			Katqyteti=kl.getCitiesGroup(0);
			Katlat=kl.getLatsGroup(0);
			Katlon=kl.getLonsGroup(0);
			Katmall=kl.getTypesGroup(0);
			Atmlone=kl.getNamesGroup(1);
			Atmadresa=kl.getAddressesGroup(1);
			Atmqyteti=kl.getCitiesGroup(1);
			Atmlat=kl.getLatsGroup(1);
			Atmlon=kl.getLonsGroup(1);
			Atmmall=kl.getTypesGroup(1);
			Listaedegeve=getResources().getStringArray(R.array.Listaedegeve);
			Listadegeadresa=getResources().getStringArray(R.array.Listadegeadresa);
			Listadegeqytetet=getResources().getStringArray(R.array.Listadegeqytetet);
			Listadegelat=getResources().getStringArray(R.array.Listadegelat);
			Listadegelon=getResources().getStringArray(R.array.Listadegelon);
			Listaeatmeve=getResources().getStringArray(R.array.Listaeatmeve);
			Listaatmadresa=getResources().getStringArray(R.array.Listaatmadresa);
			Listaatmqytetet=getResources().getStringArray(R.array.Listaatmqytetet);
			Listaatmlat=getResources().getStringArray(R.array.Listaatmlat);
			Listaatmlon=getResources().getStringArray(R.array.Listaatmlon);
			// Fills the spinner with the first list, in agreement with Radiob's starting value of
			// 0.
			if(kl.getMode()==1){
				Mbushspinin(0);
			}else{
				Mbushspinin2(0);
			}
		}catch(Exception e){
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();				
		}
		
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.shfaq_rrugen, menu);	
		return true;	
	}		
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = null;
		// Handle item selection
		switch (item.getItemId()) {
			// The settings item is consumed without any action.
			case R.id.action_settings:
				return true;
		}
		// Handle item selection
		try{
			switch (item.getItemId()){
				case R.id.shrr_menu_item1:
					// Opens the activity with this action and closes the current screen.
					intent = new Intent("ermalasllanaj.bkt.android.bktnavigator.BKTShqiperi");		 		
					startActivity(intent);
					finish();
					break;
			}			
		}catch(Exception E){
			Toast.makeText(getApplicationContext(), E.getMessage(), Toast.LENGTH_LONG).show();
		}
		// Reached for every item except settings, including after the navigation item is handled.
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Acts only when the tapped button becomes checked. It rebinds the spinner from the source the
	 * mode selects, stores the choice in Radiob and unchecks the other button by hand. The fill
	 * methods catch their own errors, so Radiob changes even if filling fails.
	 */
	public void zgjidhRDB(View view){
	
		boolean checked = ((RadioButton) view).isChecked();
		// Check which radio button was clicked
		switch(view.getId()) {
			case R.id.radioButton1:
				if (checked){
					try{
						if(kl.getMode()==1){
							Mbushspinin(0);
						}else{
							Mbushspinin2(0);
						}
						Radiob=0;
						radio2.setChecked(false);
					}catch(Exception e){
						Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();		
					}
				} break;
			case R.id.radioButton2:
				if (checked){
					try{
						if(kl.getMode()==1){
							Mbushspinin(1);
						}else{
							Mbushspinin2(1);
						}
						Radiob=1;
						radio1.setChecked(false);
					}catch(Exception e){
						Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();		
					}
				}break;
		}
	}

}
