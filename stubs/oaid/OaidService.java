package oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the phone maker's OAID service (a device service that is not rebuilt here). This
 * device's OAID is made once as a random UUID and kept in the app's SharedPreferences.
 */
public class OaidService {
	private static final String PREFS = "oaid";
	private static final String KEY = "oaid";

	public static String getOaid(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String oaid = preferences.getString(KEY, null);
		if (oaid == null) {
			oaid = UUID.randomUUID().toString();
			preferences.edit().putString(KEY, oaid).commit();
		}
		return oaid;
	}
}
