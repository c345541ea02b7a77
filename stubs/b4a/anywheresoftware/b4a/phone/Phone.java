// Stand-in for the Basic4Android Phone library: the airplane mode setting of the device.
package anywheresoftware.b4a.phone;

import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
	/**
	 * Empty here; B4A's PhoneId reads device identifiers.
	 */
	public static class PhoneId {
	}

	public static boolean IsAirplaneModeOn() {
		return Settings.Global.getInt(BA.applicationContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}
}
