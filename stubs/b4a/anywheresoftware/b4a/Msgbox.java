// Stand-in for the Basic4Android runtime's message box state: the dialogs on screen are closed
// when their activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing = false;
	public static final ArrayList<Dialog> visibleDialogs = new ArrayList<Dialog>();

	/**
	 * onlyProgressDialogs is ignored here, whereas B4A then closes only progress dialogs.
	 */
	public static void dismiss(boolean onlyProgressDialogs) {
		isDismissing = true;
		for (Dialog d : visibleDialogs)
			d.dismiss();
		visibleDialogs.clear();
	}
}
