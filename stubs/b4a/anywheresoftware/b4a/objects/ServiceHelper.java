// Stand-in for the Basic4Android runtime's service helper; the generated service only creates it.
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}
}
