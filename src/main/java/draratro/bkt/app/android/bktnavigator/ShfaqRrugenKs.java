/*
 * An Android screen that lets the user pick a destination from one of two lists and opens a route
 * screen to it from the current position. It uses groups 2 and 3 of the KlasaGlobale application
 * object when kl.getMode() is 1, and string-array resources otherwise. onCreate loads parallel
 * lists of names, addresses, cities, coordinates and types. zgjidhRDB swaps the spinner between
 * the two lists and records which one is shown in Radiob. onClick_ShfaqRrugenKS checks the
 * network, GPS, a ping and location, then reads the chosen row. It passes the row to the
 * KsvLundrimiShrr action with coordinates, title, snippet and type extras.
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

public class ShfaqRrugenKs extends AppCompatActivity{
	
	private RadioButton radio1;
	private RadioButton radio2;
	/**
	 * 0 means the first list (Kat lists or degë arrays) and 1 the second (Atm lists or ATM
	 * arrays). It starts at 0 because onCreate first shows the first list.
	 */
	private int Radiob=0;
	private Spinner cmbList1;
	/**
	 * Parallel lists indexed by spinner position; onCreate fills them from group 2 of kl.
	 */
	private List Katlone = new ArrayList(); 
	private List Katadresa = new ArrayList(); 
	private List Katqyteti = new ArrayList(); 
	private List Katlat = new ArrayList(); 
	private List Katlon = new ArrayList(); 
	private List Katmall = new ArrayList(); 
	/**
	 * Parallel lists for the second choice, filled from group 3 of kl.
	 */
	private List Atmlone = new ArrayList(); 
	private List Atmadresa = new ArrayList(); 
	private List Atmqyteti = new ArrayList(); 
	private List Atmlat = new ArrayList(); 
	private List Atmlon = new ArrayList(); 
	private List Atmmall = new ArrayList(); 
	private KlasaGlobale kl=null;	
	/**
	 * Used when the mode is not 1. Each array must line up by index with the names array the
	 * spinner displays.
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
	 * Sets a spinner adapter over Katlone for sp 0 or Atmlone for sp 1. Other values change
	 * nothing, and exceptions become a toast.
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
	 * Resource-backed variant of Mbushspinin that shows the Listaedegeve or Listaeatmeve names.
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
	 * Routing goes ahead only when the network is connected, GPS is on, the ping succeeds and a
	 * location is available. Otherwise it shows a settings dialog or a toast.
	 */
	public void onClick_ShfaqRrugenKS(View view){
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
							// An empty spinner gives -1, which makes the index lookups below throw
							// into the outer catch.
							zgjidhja=cmbList1.getSelectedItemPosition();
							if(Radiob==0){
								if(kl.getMode()==1){
									Intent intent = new Intent("ermalasllanaj.bkt.android.bktnavigator.KsvLundrimiShrr");
									intent.putExtra("LatNisja", latitude);
									intent.putExtra("LngNisja", longitude);
									// Coordinate strings are parsed to doubles; malformed text
									// throws and is reported by the catch below.
									intent.putExtra("LatMberritja", Double.parseDouble((String)Katlat.get(zgjidhja)));
									intent.putExtra("LngMberritja", Double.parseDouble((String)Katlon.get(zgjidhja)));
									// Title and snippet each carry two values separated by '#',
									// for example "name#type" and "address#city".
									intent.putExtra("Titulli", (String)Katlone.get(zgjidhja)+"#"+(String)Katmall.get(zgjidhja));
									intent.putExtra("Snipeti", (String)Katadresa.get(zgjidhja)+"#"+(String)Katqyteti.get(zgjidhja));
									// Tipi tells the target screen which list was used: 0 for the
									// first, 1 for the second.
									intent.putExtra("Tipi", 0);
									startActivity(intent);
								}else{
									Intent intent = new Intent("ermalasllanaj.bkt.android.bktnavigator.KsvLundrimiShrr");
									intent.putExtra("LatNisja", latitude);
									intent.putExtra("LngNisja", longitude);
									intent.putExtra("LatMberritja", Double.parseDouble(Listadegelat[zgjidhja]));
									intent.putExtra("LngMberritja", Double.parseDouble(Listadegelon[zgjidhja]));
									// "Kot" takes the place of the type field, which the resource
									// arrays lack, so the title keeps its two-part form.
									intent.putExtra("Titulli", Listaedegeve[zgjidhja]+"#"+"Kot");
									intent.putExtra("Snipeti", Listadegeadresa[zgjidhja]+"#"+Listadegeqytetet[zgjidhja]);
									intent.putExtra("Tipi", 0);
									startActivity(intent);	
								}
							}else{
								if(Radiob==1){
									if(kl.getMode()==1){
										Intent intent = new Intent("ermalasllanaj.bkt.android.bktnavigator.KsvLundrimiShrr");
										intent.putExtra("LatNisja", latitude);
										intent.putExtra("LngNisja", longitude);
										intent.putExtra("LatMberritja", Double.parseDouble((String)Atmlat.get(zgjidhja)));
										intent.putExtra("LngMberritja", Double.parseDouble((String)Atmlon.get(zgjidhja)));
										intent.putExtra("Titulli", (String)Atmlone.get(zgjidhja)+"#"+(String)Atmmall.get(zgjidhja));
										intent.putExtra("Snipeti", (String)Atmadresa.get(zgjidhja)+"#"+(String)Atmqyteti.get(zgjidhja));
										intent.putExtra("Tipi", 1);
										startActivity(intent);										
									}else{
										Intent intent = new Intent("ermalasllanaj.bkt.android.bktnavigator.KsvLundrimiShrr");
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
		setContentView(R.layout.activity_shfaq_rrugen_ks);		
		// Fixes the orientation to portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		try{
			// A ClassCastException here skips all loading below, so kl stays null and later
			// actions fail into toasts.
			kl=(KlasaGlobale) this.getApplicationContext();
			radio1 =(RadioButton) findViewById(R.id.radioButton1);	
			radio2 =(RadioButton) findViewById(R.id.radioButton2);	
			cmbList1 = (Spinner) findViewById(R.id.spinner1); 
			// Group numbers 2 and 3 select this screen's data from kl.
			Katlone=kl.getNamesGroup(2);
			Katadresa=kl.getAddressesGroup(2);
			Katqyteti=kl.getCitiesGroup(2);
			Katlat=kl.getLatsGroup(2);
			Katlon=kl.getLonsGroup(2);
			Katmall=kl.getTypesGroup(2);
			Atmlone=kl.getNamesGroup(3);
			Atmadresa=kl.getAddressesGroup(3);
			Atmqyteti=kl.getCitiesGroup(3);
			Atmlat=kl.getLatsGroup(3);
			Atmlon=kl.getLonsGroup(3);
			Atmmall=kl.getTypesGroup(3);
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
			// Starts on the first list so the spinner agrees with Radiob being 0.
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
		getMenuInflater().inflate(R.menu.shfaq_rrugen_ks, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = null;
		// Handle item selection
		switch (item.getItemId()) {
			// The settings item is handled by doing nothing.
			case R.id.action_settings:
				return true;
		}
		// Handle item selection
		try{
			switch (item.getItemId()){
				case R.id.shrrks_menu_item1:
					// Switches to the activity with this action and finishes the current one.
					intent = new Intent("ermalasllanaj.bkt.android.bktnavigator.BKTKosove");		 		
					startActivity(intent);
					finish();
					break;
			}			
		}catch(Exception E){
			Toast.makeText(getApplicationContext(), E.getMessage(), Toast.LENGTH_LONG).show();
		}
		// Items other than settings also reach the superclass here.
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Handles only the button that became checked. It refills the spinner for the matching list,
	 * sets Radiob and clears the other button. Because the fill methods catch their own errors,
	 * Radiob updates even when filling fails.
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
