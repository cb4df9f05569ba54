/*
 * Holds app-wide shared state for the navigator. It keeps four groups of string lists (names,
 * addresses, cities, latitudes, longitudes, types), selected by a group index from 0 to 3, along
 * with the user's coordinates and a mode flag. fetchAll builds five data URLs by decrypting stored
 * fragments with AesDecryptor and joining them with fixed separators. It passes each URL to a task
 * that receives this object. Activities reach this state by casting getApplicationContext() and
 * reading the lists through the getXGroup(index) accessors.
 */
package draratro.bkt.app.android.bktnavigator;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class KlasaGlobale extends Application {
	Context context;
	/**
	 * Starts at 1. KsvLundrimiDabr reads it through getMode to choose between these global lists
	 * and its bundled resource arrays.
	 */
	private int mode = 1;

	/**
	 * Coordinates are kept as text and stay "0.00" until startLocationTask overwrites them.
	 */
	String lat = "0.00";
	String lng = "0.00";
	int selectedIndex = 0;

	/**
	 * Each list is created as ArrayList<String> but declared as a raw List, so readers get Object
	 * elements and must cast them, as KsvLundrimiDabr does before Double.parseDouble.
	 */
	List degeNamesRaw = new ArrayList<String>();

	List namesGroup0 = new ArrayList<String>();
	List addressesGroup0 = new ArrayList<String>();
	List citiesGroup0 = new ArrayList<String>();
	
	List latsGroup0 = new ArrayList<String>();
	List lonsGroup0 = new ArrayList<String>();
	
	List typesGroup0 = new ArrayList<String>();
			
	List lonsGroup1Alt = new ArrayList<String>();
	
	/**
	 * Within a group the lists are read in parallel by the same index. KsvLundrimiDabr does this
	 * for groups 2 and 3, so entry i of names, addresses, cities, lats, lons and types must
	 * describe the same item and the lists must stay equal in length.
	 */
	List namesGroup2 = new ArrayList<String>();
	List addressesGroup2 = new ArrayList<String>();
	List citiesGroup2 = new ArrayList<String>();
	List latsGroup2 = new ArrayList<String>();
	List lonsGroup2 = new ArrayList<String>();
	List typesGroup2 = new ArrayList<String>();
	
	List namesGroup1Alt = new ArrayList<String>();
	List namesGroup1 = new ArrayList<String>();
	List addressesGroup1 = new ArrayList<String>();
	List citiesGroup1 = new ArrayList<String>();
	List latsGroup1 = new ArrayList<String>();
	List lonsGroup1 = new ArrayList<String>();
	List typesGroup1 = new ArrayList<String>();
	
	List namesGroup4 = new ArrayList<String>();

	List namesGroup3 = new ArrayList<String>();
	List addressesGroup3 = new ArrayList<String>();
	List citiesGroup3 = new ArrayList<String>();
	List latsGroup3 = new ArrayList<String>();
	List lonsGroup3 = new ArrayList<String>();
	List typesGroup3 = new ArrayList<String>();

	
    /**
     * Each of the four groups has its own JsonFetcher, created once in the constructor and kept
     * for the life of the application object.
     */
    JsonFetcher fetcherGroup0;
    JsonFetcher fetcherGroup1;
    JsonFetcher fetcherGroup2;
    JsonFetcher fetcherGroup3;
    
	public KlasaGlobale() {
		fetcherGroup0 = new JsonFetcher();
		fetcherGroup1 = new JsonFetcher();
		fetcherGroup2 = new JsonFetcher();
		fetcherGroup3 = new JsonFetcher();
	}
	
	/**
	 * Returns the Wi-Fi MAC string. If the platform reports null, it returns a fixed Albanian
	 * message instead. If any step throws, for example when getConnectionInfo returns null and the
	 * next call fails, it shows the exception text as a toast and returns the empty string.
	 */
	public String getMacAddress(Context context1) {
		WifiManager wimanager1; 
		String mac1 = "";
		try {
			wimanager1 = (WifiManager) context1.getSystemService(Context.WIFI_SERVICE);
			WifiInfo winfo1 = wimanager1.getConnectionInfo();
			mac1 = "";
			mac1 = winfo1.getMacAddress();
			if (mac1 != null) {
				return mac1;
			} else {
				return mac1 = "Pajisja nuk ka nje MAC Adrese ose Wiffi eshte jo aktive.";
			}

		
		} catch (Exception ex) {
			Toast.makeText(context1, ex.getLocalizedMessage(), Toast.LENGTH_LONG)
					.show();
		}
		return mac1;
	}
	
	
	 
	
	 // Encrypted parts of the data URLs, decrypted when the URLs are built
	 private String[] encodedParts = {"4a46eddfb40d8343e22b3940fd8d3806bbefdfd54b49771a635b6d2dfeaa66d0",
			"95b0c87eaee07bc841eb963b81d245d3ba193ce26da86edf0fd3996480e2cb6a",
			"6b92a85408212cab33be906447f066f4720c7578dd771ddd468b5147047d586b",
			"87ececf6581ea01897cd1cdc5a35f6b9c90316d8f9e59fdffc3a6b515ce3d8c2",
			"73b504dded5940b707138aff6d09b3906b82e63f99a9bf66f9588683074aa509",
			"a9b1bff96fab7d0915b1b204a53999d7d1e938beb05d5c468f8d190fd00ab1cd",
			"afc6ceb598b250b4ec43cb4dd7c3d6836a0d815b9b0b658a28ecc404a8f405cb",
			"1e3044a34d2e3c05dfbe021d974c3dfc6ebbcb2906610e52a5c69c5cda650bea",
			"dd5ccb0d6f4afa192b7c9d3325e662a2fb050f9471fccc19aa60f9563d4beb71",
			"9ac9077566ebf3728f5ff793fd0cbadaf0e70d6c3a67d8aa51382042c3e1d098",
			"ef8be95015506753b4799c2dc837cfcf89161bf37199acf4fcde0a07640c788b",
			"bd2f8d4e31f9804c99d57506c6803770879152e49f913f53a6020ecf231b6fe5",
			"703e0d2758e0fe41a8297bfd180c56be39da3a02efff056953cd1e5b09734b8f",
			"a5d1e60922d9b177e4b260004de1024dd2cb5081479c7a0bacbe50340968d216",
			"7c5c871c1cfb9eee594bcff6ef00ad63ca4c1cd55e2296e055ea80b49eb2d58f",
			"05226bb03286a06cbb9677d9a0d1c5e2e1581056c107bbf411800d18cfad4bec",
			"3788875fac0caf0264341bb212908e272bd3fcca932d89dfd91a12c485f100e0",
			"5126c85cdc6795d68f3df879f23c105c606180781357fbc0ee3fcfaf0ca96ff4"
}; 
	 
	 /**
	  * Both start null and are not set by any code in this class.
	  */
	 JSONArray degeJson=null;
	 JSONArray atmJson=null;
	 
	
	 public String buildDegeUrl() {
		 
	        AesDecryptor aes1 = new AesDecryptor();
	        String url = "";

	        try {
	            url = new String(aes1.decrypt(encodedParts[0])).trim() + "://"
	                + new String(aes1.decrypt(encodedParts[1])).trim() + "."
	                + new String(aes1.decrypt(encodedParts[2])).trim() + "."
	                + new String(aes1.decrypt(encodedParts[3])).trim() + "."
	                + new String(aes1.decrypt(encodedParts[4])).trim() + "/"
	                + new String(aes1.decrypt(encodedParts[6])).trim() + "/"
	                + new String(aes1.decrypt(encodedParts[17])).trim() + "/"
	                + new String(aes1.decrypt(encodedParts[4])).trim()
	                + new String(aes1.decrypt(encodedParts[5])).trim() + "_"
	                + new String(aes1.decrypt(encodedParts[9])).trim() + "_"
	                + new String(aes1.decrypt(encodedParts[17])).trim() + "."
	                + new String(aes1.decrypt(encodedParts[11])).trim();
	        } catch (Exception e) {
	            // Silently fail, URL stays empty
	        }
	        return url;
	    }
	 
	 public String buildUrl(int option) {
		    
		    AesDecryptor aes = new AesDecryptor();
		    String url = "";

		    if (option == 0) {
		        try {
		            url = new String(aes.decrypt(encodedParts[0])).trim() + "://"
		                + new String(aes.decrypt(encodedParts[1])).trim() + "."
		                + new String(aes.decrypt(encodedParts[2])).trim() + "."
		                + new String(aes.decrypt(encodedParts[3])).trim() + "."
		                + new String(aes.decrypt(encodedParts[4])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[6])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[4])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[7])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[4])).trim()
		                + "_" + new String(aes.decrypt(encodedParts[9])).trim() + "_"
		                + new String(aes.decrypt(encodedParts[7])).trim() + "."
		                + new String(aes.decrypt(encodedParts[11])).trim();
		        } catch (Exception e) {
		        }
		    } else if (option == 1) {
		        try {
		            url = new String(aes.decrypt(encodedParts[0])).trim() + "://"
		                + new String(aes.decrypt(encodedParts[1])).trim() + "."
		                + new String(aes.decrypt(encodedParts[2])).trim() + "."
		                + new String(aes.decrypt(encodedParts[3])).trim() + "."
		                + new String(aes.decrypt(encodedParts[4])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[6])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[4])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[8])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[4])).trim()
		                + "_" + new String(aes.decrypt(encodedParts[9])).trim() + "_"
		                + new String(aes.decrypt(encodedParts[8])).trim() + "."
		                + new String(aes.decrypt(encodedParts[11])).trim();
		        } catch (Exception e) {
		        }
		    } else if (option == 2) {
		        try {
		            url = new String(aes.decrypt(encodedParts[0])).trim() + "://"
		                + new String(aes.decrypt(encodedParts[1])).trim() + "."
		                + new String(aes.decrypt(encodedParts[2])).trim() + "."
		                + new String(aes.decrypt(encodedParts[3])).trim() + "."
		                + new String(aes.decrypt(encodedParts[4])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[6])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[5])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[7])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[5])).trim()
		                + "_" + new String(aes.decrypt(encodedParts[9])).trim() + "_"
		                + new String(aes.decrypt(encodedParts[7])).trim() + "."
		                + new String(aes.decrypt(encodedParts[11])).trim();
		        } catch (Exception e) {
		        }
		    } else if (option == 3) {
		        try {
		            url = new String(aes.decrypt(encodedParts[0])).trim() + "://"
		                + new String(aes.decrypt(encodedParts[1])).trim() + "."
		                + new String(aes.decrypt(encodedParts[2])).trim() + "."
		                + new String(aes.decrypt(encodedParts[3])).trim() + "."
		                + new String(aes.decrypt(encodedParts[4])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[6])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[5])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[8])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[5])).trim()
		                + "_" + new String(aes.decrypt(encodedParts[9])).trim() + "_"
		                + new String(aes.decrypt(encodedParts[8])).trim() + "."
		                + new String(aes.decrypt(encodedParts[11])).trim();
		        } catch (Exception e) {
		        }
		    } else if (option == 4) {
		        // Only this option uses its own scheme and host fragments, 12 to 15, followed by
		        // one path segment, 16, and the extension fragment 11 that the other options
		        // share.
		        try {
		            url = new String(aes.decrypt(encodedParts[12])).trim() + "://"
		                + new String(aes.decrypt(encodedParts[13])).trim() + "."
		                + new String(aes.decrypt(encodedParts[14])).trim() + "."
		                + new String(aes.decrypt(encodedParts[15])).trim() + "/"
		                + new String(aes.decrypt(encodedParts[16])).trim() + "."
		                + new String(aes.decrypt(encodedParts[11])).trim();
		        } catch (Exception e) {
		        }
		    }

		    return url;
		}
	 
	/**
	 * Starts five tasks in the order list of branches (0), list of ATMs (1), branch details (2),
	 * ATM details (3) and status (4), each built around this object. Every URL is decrypted on the
	 * calling thread before its task is created. The catch covers only creating and starting the
	 * tasks, not failures that occur later inside them.
	 */
	public void fetchAll(Context context) {
		
	
		try {
			
		
		new DegetListTask(this).execute(buildUrl(0));
		new AtmListTask(this).execute(buildUrl(1));
		new DegetDetailTask(this).execute(buildUrl(2));
		new AtmDetailTask(this).execute(buildUrl(3));
		new StatusTask(this).execute(buildUrl(4));
		}
        catch (Exception ex)
        {
            Toast.makeText(context, ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();  	
        }
	}

	/**
	 * Stores the context and coordinates before the task is created, so this object already holds
	 * the new values when DeviceInfoTask starts with it.
	 */
	public void startLocationTask(Context context, String lat, String lng) {
		try {
			this.context = context;
			this.lat = lat; 
			this.lng = lng;
			DeviceInfoTask task = new DeviceInfoTask(this);
			task.execute();
		} catch (Exception ex) {
			Toast.makeText(context, ex.getLocalizedMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	public int getMode() {
		return this.mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * True only when the name lists of all four groups 0 to 3 are non-empty. The other lists of
	 * each group are not checked, so this can be true while, for example, a coordinate list is
	 * still empty.
	 */
	public Boolean hasAllData() {
		if ((namesGroup0.size() > 0)
				&& (namesGroup2.size() > 0)	
				&& (namesGroup1.size() > 0) 
				&& (namesGroup3.size() > 0)	
				) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Any index other than 0, 1 or 2 falls through to group 3.
	 */
	public List getNamesGroup(int index) {
         if (index == 0) {
        	 return this.namesGroup0;
         } else if (index == 1) {
        	 return this.namesGroup1;
         } else if (index == 2) {
        	 return this.namesGroup2;
         } else {
        	 return this.namesGroup3;
         }
	}
	
	public int getSelectedIndex() {
		return this.selectedIndex;
	}
	
	
	/**
	 * Uses the same mapping as getNamesGroup: 0, 1 and 2 select their groups, and any other value,
	 * including a negative one, selects group 3. The field itself is returned, so changes a caller
	 * makes are seen by every other reader.
	 */
	public List getCitiesGroup(int index) {
        if (index == 0) {
       	 return this.citiesGroup0;
        } else if (index == 1) {
       	 return this.citiesGroup1;
        } else if (index == 2) {
       	 return this.citiesGroup2;
        } else {
       	 	return this.citiesGroup3;
        }
	}
	
	public List getAddressesGroup(int index) {
		 if (index == 0) {
	       	 return this.addressesGroup0;
	        } else if (index == 1) {
	       	 return this.addressesGroup1;
	        } else if (index == 2) {
	       	 return this.addressesGroup2;
	        } else {
	       	 return this.addressesGroup3;
	        }
	}

	/**
	 * Latitudes are returned as strings and are parsed by the reader, so a malformed entry only
	 * fails where Double.parseDouble is called.
	 */
	public List getLatsGroup(int index) {
		 if (index == 0) {
	       	 return this.latsGroup0;
	        } else if (index == 1) {
	       	 return this.latsGroup1;
	        } else if (index == 2) {
	       	 return this.latsGroup2;
	        } else {
	       	 return this.latsGroup3;
	        }
		 
	}
	
	public List getLonsGroup(int index) {
		 if (index == 0) {
	       	 return this.lonsGroup0;
	        } else if (index == 1) {
	       	 return this.lonsGroup1;
	        } else if (index == 2) {
	       	 return this.lonsGroup2;
	        } else {
	       	 return this.lonsGroup3;
	        }
	        
	}
	
	public List getTypesGroup(int index) {
		 if (index == 0) {
		       	 return this.typesGroup0;
		        } else if (index == 1) {
		       	 return this.typesGroup1;
		        } else if (index == 2) {
		       	 return this.typesGroup2;
		        } else {
		       	 return this.typesGroup3;
		        }	        
	        
	}
	
}
