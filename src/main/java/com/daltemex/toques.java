/*
 * Runs one screen of a B4A app. The screen shows a text looked up from main's table and plays
 * asset sound files one at a time, switching each button's image between a speaker and a stop
 * picture. The Android lifecycle methods create one process-wide BA, wait for the first layout
 * pass, then build a per-instance BA. They raise named events (globals, activity_create,
 * activity_resume, clicks, keys), which the underscore-prefixed static methods handle. Those
 * handlers reach views through mostCurrent, so they need a current instance. _activity_create
 * sizes the views and starts a 500 ms timer, then _comentarios and _dimensionar fill and lay out a
 * scroll view.
 */
package com.daltemex;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One instance is live at a time: a new instance finishes a previous, still-open one, and static
 * state stays shared across instances.
 */
public class toques extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, ResumeMessage and every
	 * static handler read it, so it is null between a pause and the next resume.
	 */
	public static toques mostCurrent;
	/**
	 * Reset to false on each onCreate and set to true once WaitForLayout sees a non-zero width.
	 * That stops any later posted run from repeating the setup.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in the process finishes. It chooses whether onCreate
	 * builds processBA, and it reaches activity_create as the firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process on the first onCreate and kept across recreations. It holds the event
	 * subs that raiseEvent looks up by name.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to this layout. It stays null until afterFirstLayout, and onResume
     * relies on that to skip its resume message during the first creation.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause only when the instance is not finishing, and cleared in onDestroy. The next
     * onCreate closes the instance it points to if that instance still exists.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Filled lazily on the first key press, so the subExists lookup runs once per instance; null
     * means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and sets the device scale. Later
        // creations reuse both.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.daltemex", "com.daltemex.toques");
			// Registers this class's methods so later raiseEvent calls can find subs such as
			// activity_create by lowercase name.
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			// A paused, unfinished instance of this screen may still be alive. It is finished so
			// that only the new one remains.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (toques).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Until afterFirstLayout stores the new activity BA, the process BA points at no activity.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The view size is unknown before layout, so a check is posted 5 ms later and keeps
		// reposting itself until a width appears.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls every 5 ms. It stops without reposting if setup already ran or no instance is current,
	 * for example when the activity was paused before layout finished.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params, so the layout keeps exactly
			// that size from then on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Setup order matters here. Process globals and instance globals run first, so the view
	 * wrappers exist before activity_create uses them. Then activity_create runs, then the first
	 * resume.
	 */
	private void afterFirstLayout() {
        // An instance that was replaced before its layout finished does no setup at all.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.daltemex", "com.daltemex.toques");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views that this instance's layout will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.shellMode) {
            
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.daltemex.toques", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        // The log line records the isFirst value passed to activity_create just below.
        BA.LogInfo("** Activity (toques) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so that handler sees firsttime true exactly once per
		// process.
		isFirst = false;
		// activity_create can open another screen. If another instance has become current by then,
		// no resume is raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (toques) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, calling invalidateOptionsMenu by reflection rebuilds the menu, so
        // items added during activity_create appear. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are kept in the order added, and onCreateOptionsMenu adds them to the menu in that
	 * order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no items registered, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bi.addToBar) {
				        // It is set through reflection so the call still works where the method is not available at
				        // compile time. A failure only skips the action bar placement.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The lowercased event name plus "_click" is what the listener raises, matching subs
			// looked up by lowercase name.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    /**
     * The event is raised only when a matching sub exists, so unhandled focus changes cost nothing
     * beyond the base call.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event with the item title as sender, and returns true so the click counts
	 * as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class so other screens can pass it to StartActivity, the same way this file
     * starts _penas and _main.
     */
    public static Class<?> getObject() {
		return toques.class;
	}
	 @Override
		public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		    if (onKeySubExist == null)
                onKeySubExist = processBA.subExists("activity_keypress");
			if (onKeySubExist) {
	            // On API 18 and later the back key is not handled
	            // inside this call. A HandleKeyDelayed is posted instead and the key is reported
	            // as consumed right away, so the system never runs its own back handling. Closing
	            // the activity is then left to runDirectly, which calls finish() when the handler
	            // returns false.
	            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
	                HandleKeyDelayed hk = new HandleKeyDelayed();
	                hk.kc = keyCode;
                    BA.handler.post(hk);
                    return true;
	            }
				else {
					// Other keys, and the back key below API 18, run the handler at once. For
					// example, back on API 17 with a handler returning false finishes the activity
					// and returns true. Any other key with false falls through to the default
					// handling.
					boolean res = new HandleKeyDelayed().runDirectly(keyCode);
					if (res)
					    return true;
	            }
			}
			return super.onKeyDown(keyCode, event);
		}
		/**
		 * Wraps one keypress dispatch. It is either posted to the handler for the back key or
		 * called directly.
		 */
		private class HandleKeyDelayed implements Runnable {
            int kc;
			public void run() {
			    runDirectly(kc);
            }
            /**
             * A null or true result counts as handled. A false result for the back key finishes
             * the activity and still reports handled. False for any other key returns false, so
             * the caller falls back to the system.
             */
            public boolean runDirectly(int keyCode) {
                Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				if (res == null || res == true) {
				    return true;
                }
                else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				    finish();
                    return true;
                }
                return false;
            }
            
        }
        @Override
		public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
            // Checked lazily like onKeyDown. A null or true result from activity_keyup consumes
            // the key; otherwise the base class handles it.
            if (onKeyUpSubExist == null)
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            if (onKeyUpSubExist) {
                Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				if (res == null || res == true)
					return true;
            }
            return super.onKeyUp(keyCode, event);
		}
		@Override
		public void onNewIntent(android.content.Intent intent) {
			// Only stores the intent so that getIntent returns the newest one. No event is raised.
			this.setIntent(intent);
		}
    @Override 
	public void onPause() {
		super.onPause();
        // If the pause comes before afterFirstLayout built _activity, no create event ever ran, so
        // no pause event is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is true when the screen is closing, for example after back or Finish. It is
        // false when the screen goes to the background or is recreated on rotation.
        BA.LogInfo("** Activity (toques) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on, posted messages and static handlers find no current instance.
        mostCurrent = null;
        // Only an unfinished instance is remembered, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
		// this instance's player stops with it (closed or recreated, as on rotation)
		if (_reproductor != null && _reproductor.IsInitialized())
			_reproductor.Release();
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            // Posting runs the resume event after onResume returns. ResumeMessage checks that this
            // instance is still current at that time.
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
	/**
	 * The weak reference keeps a queued message from holding a destroyed activity. The event fires
	 * only if that activity is still mostCurrent when the message runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (toques) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Every result goes straight to processBA, and the base implementation is not called.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises "globals", which runs _globals and builds fresh view wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Finds <package>.main by reflection and calls its static initializeProcessGlobals. Any
     * failure, including a missing class or method, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
		 try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so it survives recreation. It is created in _process_globals and initialized only on the
 * first activity_create, with event prefix "hc".
 */
public static anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _my_buffer = null;
/**
 * Created once in _process_globals and initialized again on every activity_create with a 500 ms
 * interval.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Per instance. It is replaced in _globals, initialized in _activity_create and released in
 * onDestroy.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _reproductor = null;
public static String _cadenadeconexion = "";
public static String _mapa = "";
public static String _comentario = "";
/**
 * _grabar, _bus and _comen end up as 1, 2 and 3 after _globals runs.
 */
public static int _grabar = 0;
public static int _bus = 0;
public static int _comen = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
/**
 * True from the moment _escuchar starts a track until a click on the same label or a timer tick
 * after playback ends clears it. All handlers share this one flag.
 */
public static boolean _escuchando = false;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button9 = null;
/**
 * Asset file name of the track started last. Clicks and the timer compare it to find which
 * button's image to reset.
 */
public static String _toque = "";
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button17 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button18 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label18 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button19 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label16 = null;
public httputils2service _httputils2service = null;
public com.daltemex.main _main = null;
public com.daltemex.situacion _situacion = null;
public com.daltemex.quehacer _quehacer = null;
public com.daltemex.menu _menu = null;
public com.daltemex.bares _bares = null;
public com.daltemex.tienda _tienda = null;
public com.daltemex.descripcion _descripcion = null;
public com.daltemex.ofertas _ofertas = null;
public com.daltemex.galeria _galeria = null;
public com.daltemex.ayuda _ayuda = null;
public com.daltemex.penas _penas = null;
public com.daltemex.historiapenas _historiapenas = null;
public com.daltemex.actualizaciones _actualizaciones = null;
/**
 * firsttime is true only on the first creation in the process. Panel2 and webview1 fill the
 * activity. Button17 and button18 are 60 dip high and width/2.3 wide, sitting at the bottom right
 * and bottom left. Example: width 1080 gives 1080/2.3 = 469.56, cast to 469, so button17's left
 * edge is 1080 - 469 - 10 = 601.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Initialized once, because the static client outlives recreated instances.
if (_firsttime) { 
_hc.Initialize("hc");
 };
_cadenadeconexion = "http://app.example/datos.php";
// Must come before the sizing lines, which read and set the views this layout loads.
mostCurrent._activity.LoadLayout("tambores",mostCurrent.activityBA);
mostCurrent._activity.setTitle("Tamborada");
mostCurrent._panel2.setWidth(mostCurrent._activity.getWidth());
mostCurrent._panel2.setHeight(mostCurrent._activity.getHeight());
mostCurrent._webview1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._webview1.setHeight(mostCurrent._activity.getHeight());
mostCurrent._button19.setWidth(mostCurrent._activity.getWidth());
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button17.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._button17.setWidth((int) (mostCurrent._activity.getWidth()/2.3));
mostCurrent._button18.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._button18.setWidth((int) (mostCurrent._activity.getWidth()/2.3));
// The activity height minus the button's own height puts the button's bottom edge on the
// activity's bottom edge.
mostCurrent._button17.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._button17.getHeight()));
mostCurrent._button17.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._button17.getWidth()-10));
mostCurrent._button18.setTop(mostCurrent._button17.getTop());
mostCurrent._button18.setLeft((int) (10));
_timer1.Initialize(processBA,"Timer1",(long) (500));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// A new instance starts with no track marked as playing, even if the static flag was left set.
_escuchando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._reproductor.Initialize();
// Runs last, because _dimensionar reads the sizes set above, button17's height among them.
_comentarios();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _button1_click() throws Exception{
return "";
}
/**
 * When main reports airplane mode or main's _timer2 is enabled, a message box appears instead of
 * opening the penas screen.
 */
public static String  _button17_click() throws Exception{
if (mostCurrent._main._avion.IsAirplaneModeOn() || mostCurrent._main._timer2.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Desactiva el modo Avión o utiliza la conexión Wi-Fi para actualizar los Datos","*Modo Avión Activado*",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._penas.getObject()));
};
return "";
}
public static String  _button18_click() throws Exception{
// This screen is finished before main is started, so it is not left behind main.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
return "";
}
/**
 * Shows the scroll view and hides panel2.
 */
public static String  _button19_click() throws Exception{
mostCurrent._sc.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _button3_click() throws Exception{
mostCurrent._sc.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Chooses a key from main's _quediax, copies the matching text from main's table into _comentario,
 * then lays out the view. With no matching string, no case runs and _valor stays as declared.
 */
public static String  _comentarios() throws Exception{
String _valor = "";
int _i = 0;
// Picks the history text whose index matches the selected tamborada day
switch (BA.switchObjectToInt(mostCurrent._main._quediax,"Tamborada de Viernes de Dolores","Tamborada Miércoles Santo","Tamborada de Jueves Santo","Tamborada de Sábado de Gloria")) {
case 0: {
_valor = "viernes";
 break; }
case 1: {
_valor = "miercoles";
 break; }
case 2: {
_valor = "jueves";
 break; }
case 3: {
_valor = "sabado";
 break; }
}
;
{
final int step7 = 1;
// i runs from 0 to _topeahistorial - 1 inclusive, so 3 gives 0, 1, 2 and 0 gives no pass. Since
// step7 is 1, only the first half of the test applies. Each match overwrites _comentario, so the
// last match wins. Without a match, the previous text stays.
final int limit7 = (int) (mostCurrent._main._topeahistorial-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
if (mostCurrent._main._ahistorial[_i].indice.equals(_valor)) { 
_comentario = mostCurrent._main._ahistorial[_i].historia;
 };
 }
};
// The text must be set before _dimensionar copies it into label18.
_dimensionar();
return "";
}
/**
 * Builds a scroll view with a 1000 dip inner height below label1. Its height is the activity
 * height minus button17, label1 and 5 px. Example: 1920 - 180 (60 dip at density 3) - 150 - 5 =
 * 1585.
 */
public static String  _dimensionar() throws Exception{
mostCurrent._sc.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._panel1.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._label1.setTop((int) (0));
mostCurrent._label1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sc.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._label1.getHeight(),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-mostCurrent._button17.getHeight()-mostCurrent._label1.getHeight()-5));
// Button1 moves 10 dip down. Each later button starts 15 dip below the bottom of the one before.
// At density 2, button1 at 40 with height 100 moves to 60, and button2 lands at 60 + 100 + 30 =
// 190.
mostCurrent._button1.setTop((int) (mostCurrent._button1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._button2.setTop((int) (mostCurrent._button1.getTop()+mostCurrent._button1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._button3.setTop((int) (mostCurrent._button2.getTop()+mostCurrent._button2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._button4.setTop((int) (mostCurrent._button3.getTop()+mostCurrent._button3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._button5.setTop((int) (mostCurrent._button4.getTop()+mostCurrent._button4.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._button6.setTop((int) (mostCurrent._button5.getTop()+mostCurrent._button5.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._button7.setTop((int) (mostCurrent._button6.getTop()+mostCurrent._button6.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._button8.setTop((int) (mostCurrent._button7.getTop()+mostCurrent._button7.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._button9.setTop((int) (mostCurrent._button8.getTop()+mostCurrent._button8.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._button15.setTop((int) (mostCurrent._button9.getTop()+mostCurrent._button9.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
// Each label lines up with its button: label2 to label10 with button1 to button9, and label16 with
// button15. The click handlers use the same pairing.
mostCurrent._label2.setTop(mostCurrent._button1.getTop());
mostCurrent._label3.setTop(mostCurrent._button2.getTop());
mostCurrent._label4.setTop(mostCurrent._button3.getTop());
mostCurrent._label5.setTop(mostCurrent._button4.getTop());
mostCurrent._label6.setTop(mostCurrent._button5.getTop());
mostCurrent._label7.setTop(mostCurrent._button6.getTop());
mostCurrent._label8.setTop(mostCurrent._button7.getTop());
mostCurrent._label9.setTop(mostCurrent._button8.getTop());
mostCurrent._label10.setTop(mostCurrent._button9.getTop());
mostCurrent._label16.setTop(mostCurrent._button15.getTop());
// Label18 sits 10 px below button15 and shows _comentario.
mostCurrent._label18.setTop((int) (mostCurrent._button15.getTop()+mostCurrent._button15.getHeight()+10));
mostCurrent._label18.setText(_comentario);
// A view can have only one parent, so panel1 leaves its current parent before the scroll view's
// inner panel takes it.
mostCurrent._panel1.RemoveView();
// Centers Panel1 horizontally inside the scroll view
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (mostCurrent._sc.getWidth()/(double)2-mostCurrent._panel1.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
// Panel1 is hidden in _activity_create and shown only here, after it has moved into the scroll
// view.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sc.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Callers set _toque first. Any playing track stops, the named asset loads and plays, and the flag
 * is set.
 */
public static String  _escuchar() throws Exception{
if (_escuchando==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._reproductor.Stop();};
mostCurrent._reproductor.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_toque);
mostCurrent._reproductor.Play();
_escuchando = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Raised once per instance before activity_create. It replaces the instance's view and player
 * wrappers and resets the static strings and flags.
 */
public static String  _globals() throws Exception{
mostCurrent._my_buffer = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_cadenadeconexion = "";
_mapa = "";
_comentario = "";
mostCurrent._reproductor = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_grabar = 0;
_bus = 0;
_comen = 0;
// _comen, _grabar and _bus are zeroed and then given 3, 1 and 2.
_comen = (int) (3);
_grabar = (int) (1);
_bus = (int) (2);
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sc = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_escuchando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button17 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button18 = new anywheresoftware.b4a.objects.ButtonWrapper();
_toque = "";
mostCurrent._label18 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button19 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button15 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label16 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Clicking label1 has no effect.
 */
public static String  _label1_click() throws Exception{
return "";
}
/**
 * Toggles "toque de penas.mp3", using button9 for the image. If that track is playing, it shows
 * the speaker image and stops. The early return matters: the flag was just cleared, so falling
 * through would restart the track. If nothing is playing, it shows the stop image and starts the
 * track. While another track plays, neither branch runs.
 */
public static String  _label10_click() throws Exception{
if (_escuchando==anywheresoftware.b4a.keywords.Common.True && (_toque).equals("toque de penas.mp3")) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button9.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._reproductor.Stop();
return "";
 };
if (_escuchando==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stop.png");
mostCurrent._button9.SetBackgroundImage(mostCurrent._bmp.getObject());
_toque = "toque de penas.mp3";
_escuchar();
 };
return "";
}
/**
 * The same toggle for "redoble4.mp3", with button15 showing the state.
 */
public static String  _label16_click() throws Exception{
if (_escuchando==anywheresoftware.b4a.keywords.Common.True && (_toque).equals("redoble4.mp3")) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button15.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._reproductor.Stop();
return "";
 };
if (_escuchando==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stop.png");
mostCurrent._button15.SetBackgroundImage(mostCurrent._bmp.getObject());
_toque = "redoble4.mp3";
_escuchar();
 };
return "";
}
/**
 * The same toggle for "pan.mp3", with button1 showing the state.
 */
public static String  _label2_click() throws Exception{
if (_escuchando==anywheresoftware.b4a.keywords.Common.True && (_toque).equals("pan.mp3")) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button1.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._reproductor.Stop();
return "";
 };
if (_escuchando==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stop.png");
mostCurrent._button1.SetBackgroundImage(mostCurrent._bmp.getObject());
_toque = "pan.mp3";
_escuchar();
 };
return "";
}
/**
 * The same toggle for "racatapla.mp3", with button2 showing the state.
 */
public static String  _label3_click() throws Exception{
if (_escuchando==anywheresoftware.b4a.keywords.Common.True && (_toque).equals("racatapla.mp3")) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button2.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._reproductor.Stop();
return "";
 };
if (_escuchando==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stop.png");
mostCurrent._button2.SetBackgroundImage(mostCurrent._bmp.getObject());
_toque = "racatapla.mp3";
_escuchar();
 };
return "";
}
/**
 * The same toggle for "racatacatra.mp3", with button3 showing the state.
 */
public static String  _label4_click() throws Exception{
if (_escuchando==anywheresoftware.b4a.keywords.Common.True && (_toque).equals("racatacatra.mp3")) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button3.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._reproductor.Stop();
return "";
 };
if (_escuchando==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stop.png");
mostCurrent._button3.SetBackgroundImage(mostCurrent._bmp.getObject());
_toque = "racatacatra.mp3";
_escuchar();
 };
return "";
}
/**
 * The same toggle for "como rambla.mp3", with button4 showing the state.
 */
public static String  _label5_click() throws Exception{
if (_escuchando==anywheresoftware.b4a.keywords.Common.True && (_toque).equals("como rambla.mp3")) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button4.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._reproductor.Stop();
return "";
 };
if (_escuchando==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stop.png");
mostCurrent._button4.SetBackgroundImage(mostCurrent._bmp.getObject());
_toque = "como rambla.mp3";
_escuchar();
 };
return "";
}
/**
 * The same toggle for "que me lan tentao.mp3", with button5 showing the state.
 */
public static String  _label6_click() throws Exception{
if (_escuchando==anywheresoftware.b4a.keywords.Common.True && (_toque).equals("que me lan tentao.mp3")) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button5.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._reproductor.Stop();
return "";
 };
if (_escuchando==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stop.png");
mostCurrent._button5.SetBackgroundImage(mostCurrent._bmp.getObject());
_toque = "que me lan tentao.mp3";
_escuchar();
 };
return "";
}
/**
 * The same toggle for "milindrillo.mp3", with button6 showing the state.
 */
public static String  _label7_click() throws Exception{
if (_escuchando==anywheresoftware.b4a.keywords.Common.True && (_toque).equals("milindrillo.mp3")) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button6.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._reproductor.Stop();
return "";
 };
if (_escuchando==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stop.png");
mostCurrent._button6.SetBackgroundImage(mostCurrent._bmp.getObject());
_toque = "milindrillo.mp3";
_escuchar();
 };
return "";
}
/**
 * The same toggle for "doble milindrillo.mp3", with button7 showing the state.
 */
public static String  _label8_click() throws Exception{
if (_escuchando==anywheresoftware.b4a.keywords.Common.True && (_toque).equals("doble milindrillo.mp3")) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button7.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._reproductor.Stop();
return "";
 };
if (_escuchando==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stop.png");
mostCurrent._button7.SetBackgroundImage(mostCurrent._bmp.getObject());
_toque = "doble milindrillo.mp3";
_escuchar();
 };
return "";
}
/**
 * The same toggle for "la raspa.mp3", with button8 showing the state.
 */
public static String  _label9_click() throws Exception{
if (_escuchando==anywheresoftware.b4a.keywords.Common.True && (_toque).equals("la raspa.mp3")) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button8.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._reproductor.Stop();
return "";
 };
if (_escuchando==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stop.png");
mostCurrent._button8.SetBackgroundImage(mostCurrent._bmp.getObject());
_toque = "la raspa.mp3";
_escuchar();
 };
return "";
}
/**
 * Creates the static HTTP client and timer objects that _activity_create later initializes.
 */
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4a.http.HttpClientWrapper();
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Runs every 500 ms, so an image can reset up to about half a second after a track ends.
 */
public static String  _timer1_tick() throws Exception{
// Once the current track has finished, restores the speaker icon on its button
if (mostCurrent._reproductor.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _escuchando==anywheresoftware.b4a.keywords.Common.True) { 
// The indexes follow the label order: 0 to 7 map to button1 to button8, 8 to button9 and 9 to
// button15. For example, "la raspa.mp3" is index 7 and resets button8. An unlisted _toque runs no
// case and leaves the flag set.
switch (BA.switchObjectToInt(_toque,"pan.mp3","racatapla.mp3","racatacatra.mp3","como rambla.mp3","que me lan tentao.mp3","milindrillo.mp3","doble milindrillo.mp3","la raspa.mp3","toque de penas.mp3","redoble4.mp3")) {
case 0: {
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button1.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button2.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 2: {
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button3.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 3: {
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button4.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 4: {
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button5.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 5: {
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button6.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 6: {
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button7.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 7: {
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button8.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 8: {
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button9.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 9: {
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz.jpg");
mostCurrent._button15.SetBackgroundImage(mostCurrent._bmp.getObject());
_escuchando = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
 };
return "";
}
}
