/*
 * Lists entries of main._apenas and opens the history of the one tapped. activity_create fills
 * listview1 with the nombregrupo of each of the first _topeapenas entries. A tap records that
 * entry's indice and nombregrupo in static fields and starts historiapenas. Setup follows the same
 * chain as the other screens: an empty layout, 5 ms polls for a size, then the activity BA, main's
 * process globals and the globals, activity_create and activity_resume events.
 */
package com.daltemex;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class penas extends Activity implements B4AActivity{
	public static penas mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Shared by all instances: true only until the first activity_create, which also receives it
	 * as its first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.daltemex", "com.daltemex.penas");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// The instance left paused but unfinished is finished here, so it does not stay behind
			// the new one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (penas).");
				p.finish();
			}
		}
		mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.daltemex", "com.daltemex.penas");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (penas) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Stops here if activity_create moved to another screen, because then mostCurrent is no
		// longer this instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return penas.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// A finishing screen is not remembered, since nothing would need to finish it again.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null) {
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent == null || mostCurrent.activityBA != activityBA)
						return;
					processBA.setActivityPaused(false);
					processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
				}
			});
		}
	}
	/**
	 * Main's process globals are run by reflection each time this screen is laid out, and any
	 * failure is rethrown unchecked.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public static String _gruposeleccionado = "";
public static String _fotoseleccionado = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
mostCurrent._activity.LoadLayout("penas",mostCurrent.activityBA);
// Starts from an empty list on every creation.
mostCurrent._listview1.Clear();
{
final int step3 = 1;
// The limit is inclusive and equals _topeapenas-1, so _topeapenas rows are added: for 3 the loop
// covers indices 0, 1 and 2, and for 0 the limit is -1 and the list stays empty.
final int limit3 = (int) (main._topeapenas-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._listview1.AddSingleLine(main._apenas[_i].nombregrupo);
 }
};
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
// The tapped position also serves as the index into main._apenas, because the rows were added in
// array order starting at 0.
_gruposeleccionado = main._apenas[_position].indice;
_fotoseleccionado = main._apenas[_position].nombregrupo;
// Both selections are set before this call, so they are in place when the next screen starts.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(historiapenas.getObject()));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Both selections start empty in a new process.
_gruposeleccionado = "";
_fotoseleccionado = "";
return "";
}
}
