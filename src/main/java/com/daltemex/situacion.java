/*
 * Shows a moving map position for the name held in main._cofradia by asking a server for its
 * latitude and longitude, turning the degrees:minutes:seconds reply into decimal degrees and
 * loading a Google Maps view at that point. The lifecycle code waits until the root layout has a
 * real size, builds the activity's BA context, and then raises the globals, activity_create and
 * activity_resume events, which the static underscore methods handle through mostCurrent. A 30 s
 * timer repeats the query and a 300 ms timer blinks a marker label over the map. Pause stops both
 * timers; resume restarts them and queries again. A reply passes through hc_ResponseSuccess into
 * Response_StreamFinish, which either moves the map or returns to main when both coordinates are
 * "0".
 */
package com.daltemex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is meant to be live at a time: a new instance finishes the one kept in
 * previousOne, and all event handlers reach views through mostCurrent.
 */
public class situacion extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so the static handlers below expect a
	 * created, resumed instance and would fail on null after a pause.
	 */
	public static situacion mostCurrent;
	/**
	 * False from onCreate until WaitForLayout has seen a non-zero width, which stops the polling
	 * runnable from running the create sequence twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised, so the process BA is built once
	 * per process and activity_create receives true only on that first run.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak, so a paused instance that is not finishing can still be collected; a later onCreate
     * finishes it if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process-wide BA and its event subs are loaded only on the first creation; later
        // instances reuse the static processBA.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.daltemex", "com.daltemex.situacion");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			// The check against this skips finishing the instance that is being created.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (situacion).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Cleared until afterFirstLayout stores the new activity BA, so no shared code keeps using
        // the previous instance's context meanwhile.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// View sizes are 0 until Android lays out the view, so the create events wait for a
		// polling runnable rather than running here.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// A width of 0 means no layout pass yet, so the runnable posts itself again every 5 ms
			// until one has happened.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the layout params to the measured size keeps the root at that size when
			// views are added during activity_create.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; only the
        // current one runs the create sequence.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.daltemex", "com.daltemex.situacion");
        // Shared code reaches the activity context through this weak reference, set only once the
        // layout has a size.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.shellMode) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.daltemex.situacion", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, then globals, so the static timers and client exist and the
        // view wrappers are fresh before activity_create uses them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (situacion) Create, isFirst = " + isFirst + " **");

        // The first run receives true, which is when activity_create initializes the static HTTP
        // client; isFirst turns false right afterward.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish the activity or start another one, which runs onPause and
		// clears mostCurrent; the resume event is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (situacion) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called by reflection so the menu is rebuilt after items added in
				// activity_create, on API levels where this method exists.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use; if no item was ever added, onCreateOptionsMenu returns
		// false and no menu is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
            return false;
        for (final B4AMenuItem item : menuItems) {
            android.view.MenuItem mi = menu.add(item.title);
            if (item.drawable != null)
                mi.setIcon(item.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (item.addToBar) {
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul and joined to "_click" to form the handler
            // name raised on a tap.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The event is raised only when a handler exists, so focus changes cost nothing otherwise.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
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
    public static Class<?> getObject() {
		return situacion.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Whether an activity_keypress handler exists is looked up once per instance and cached in
        // the Boolean field.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above Back is consumed at once and handled on a later message, so the
            // handler's decision arrives after this method has returned.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously; if the handler returns false, the default
                // key handling runs.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result, as from a handler that returns nothing, counts as handled and
			// consumes the key.
			if (res == null || res == true) {
                return true;
            }
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during the layout wait
        // raises no pause event.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (situacion) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // Kept only when the activity is not finishing, so the next instance can finish this
        // leftover one in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;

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
        Msgbox.isDismissing = false;
        // During first creation activityBA is still null and afterFirstLayout raises the resume
        // event itself, so nothing is posted twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
	 private static class ResumeMessage implements Runnable {
		 private final WeakReference<Activity> activity;
		 public ResumeMessage(Activity activity) {
			 this.activity = new WeakReference<Activity>(activity);
		 }
		public void run() {
            // Dropped if another instance became current or this one paused before the message
            // ran.
            if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (situacion) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode,
    	      Intent data) {
        // Results of activities started through the process BA are routed back to the waiting
        // caller there.
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Process globals live in the main module; a missing class or method ends as a
			// RuntimeException wrapping the cause.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
            return true;
		}
        return false;
	}
	
}
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _my_buffer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _coordenada1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _coordenada2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
/**
 * The HTTP client, timers and coordinate parts are static, so they outlive one activity instance;
 * the view wrappers above are per instance.
 */
public static anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
public static String _cadenadeconexion = "";
public static int _grados1 = 0;
public static int _grados2 = 0;
public static int _buscar = 0;
public static int _zoom = 0;
public static int _minutos1 = 0;
public static int _minutos2 = 0;
public static String _segundos1 = "";
public static String _segundos2 = "";
public static double _segundox1 = 0;
public static double _segundox2 = 0;
public static float _taman = 0f;
public httputils2service _httputils2service = null;
public com.daltemex.main _main = null;
public com.daltemex.quehacer _quehacer = null;
public com.daltemex.toques _toques = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// The client is static, so it is initialized only on the process's first create and reused
// afterward.
if (_firsttime) { 
_hc.Initialize("hc");
 };
_cadenadeconexion = "http://coordenadas.example/consulta.php";
mostCurrent._activity.LoadLayout("Localizacion",mostCurrent.activityBA);
// 19 is the upper limit of the zoom buttons, so the map starts fully zoomed in and the zoom-in
// button has no effect until zoom-out is pressed.
_zoom = (int) (19);
// Marker size in pixels: 100 dip on the current screen, changed by 30 dip with each zoom step.
_taman = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._webview1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._webview1.setHeight(mostCurrent._activity.getHeight());
// Each button takes a third of the map width; with a width of 1080 px each is 360 px wide.
mostCurrent._button1.setWidth((int) (mostCurrent._webview1.getWidth()/(double)3));
mostCurrent._button2.setWidth((int) (mostCurrent._webview1.getWidth()/(double)3));
mostCurrent._button3.setWidth((int) (mostCurrent._webview1.getWidth()/(double)3));
// Buttons sit side by side: button2 starts where button1 ends, and button3 where button2 ends.
mostCurrent._button2.setLeft((int) (mostCurrent._button1.getLeft()+mostCurrent._button1.getWidth()));
mostCurrent._button3.setLeft((int) (mostCurrent._button2.getLeft()+mostCurrent._button2.getWidth()));
mostCurrent._label2.setWidth(mostCurrent._webview1.getWidth());
// The labels over the map start 50 dip below its top and are 50 dip shorter, so their lower edge
// matches the map's.
mostCurrent._label2.setHeight((int) (mostCurrent._webview1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._label2.setTop((int) (mostCurrent._webview1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._label3.setWidth(mostCurrent._webview1.getWidth());
mostCurrent._label3.setHeight((int) (mostCurrent._webview1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._label3.setTop((int) (mostCurrent._webview1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
// label4 is centered horizontally in label3 and placed 50 dip below label3's vertical midpoint.
mostCurrent._label4.setLeft((int) (mostCurrent._label3.getWidth()/(double)2-mostCurrent._label4.getWidth()/(double)2));
mostCurrent._label4.setTop((int) (mostCurrent._label3.getHeight()/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
// Every 300 ms timer2 resizes, centers and toggles the marker label.
_timer2.Initialize(processBA,"Timer2",(long) (300));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Every 30 000 ms timer1 sends the position query again.
_timer1.Initialize(processBA,"Timer1",(long) (30000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setText((Object)(mostCurrent._main._cofradia));
// The two edit texts act as text buffers for splitting coordinates in Response_StreamFinish.
mostCurrent._coordenada1.Initialize(mostCurrent.activityBA,"coordenada1");
mostCurrent._coordenada2.Initialize(mostCurrent.activityBA,"coordenada1");
// Hidden when the map page finishes loading or when the request fails.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Espere Actualizando Datos");
_leercordenadas();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stopping the timers on pause keeps them from touching views after mostCurrent is cleared.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Each resume sends a fresh query; on first start create and resume run back to back, so two
// queries go out.
_leercordenadas();
return "";
}
public static String  _button1_click() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Timers are stopped first, then this activity finishes and main is started.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
return "";
}
public static String  _button2_click() throws Exception{
// Zoom in stops at 19; the marker grows only when the zoom actually changes.
if (_zoom<19) { 
_zoom = (int) (_zoom+1);
_taman = _taman+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 };
// Loads the map at main's current latitude and longitude with the zoom as the "z" value of the map
// path.
mostCurrent._webview1.LoadUrl("https://www.google.es/maps/@"+mostCurrent._main._latitud1+","+mostCurrent._main._longitud1+","+BA.NumberToString(_zoom)+"z");
return "";
}
public static String  _button3_click() throws Exception{
// Zoom out stops at 15, so together with the zoom-in limit the zoom stays between 15 and 19.
if (_zoom>15) { 
_zoom = (int) (_zoom-1);
_taman = _taman-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 };
mostCurrent._webview1.LoadUrl("https://www.google.es/maps/@"+mostCurrent._main._latitud1+","+mostCurrent._main._longitud1+","+BA.NumberToString(_zoom)+"z");
return "";
}
/**
 * Run on each create before activity_create: resets per-instance state and builds new view
 * wrappers that LoadLayout then binds.
 */
public static String  _globals() throws Exception{
_cadenadeconexion = "";
_grados1 = 0;
_grados2 = 0;
_buscar = 0;
_zoom = 0;
_minutos1 = 0;
_minutos2 = 0;
_segundos1 = "";
_segundos2 = "";
_segundox1 = 0;
_segundox2 = 0;
mostCurrent._my_buffer = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._coordenada1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._coordenada2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
// _buscar is the task id given to hc.Execute and compared in Response_StreamFinish, so replies are
// processed only while it is 1.
_buscar = (int) (1);
_taman = 0f;
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
// On failure the reason and status are logged, and a present response body is logged and released;
// the next timer1 tick retries.
anywheresoftware.b4a.keywords.Common.Log("Error: "+_reason+", StatusCode: "+BA.NumberToString(_statuscode));
if (_response!= null) { 
anywheresoftware.b4a.keywords.Common.Log(_response.GetString("UTF8"));
_response.Release();
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
// Fresh in-memory buffer for each reply; 10000 bytes is its starting size.
mostCurrent._my_buffer.InitializeToBytesArray((int) (10000));
// Streams the body into the buffer and raises Response_StreamFinish with the same task id; True
// asks the wrapper to close the buffer when done.
_response.GetAsynchronously(processBA,"Response",mostCurrent._my_buffer.getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
public static String  _label2_click() throws Exception{
return "";
}
public static String  _label2_longclick() throws Exception{
return "";
}
public static String  _label3_click() throws Exception{
return "";
}
public static String  _label3_longclick() throws Exception{
return "";
}
public static String  _leercordenadas() throws Exception{
final anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _rq = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("estoy entrando");
// Quotes in the name are doubled so they stay inside the SQL string literal.
String _cofradia = mostCurrent._main._cofradia == null ? null : mostCurrent._main._cofradia.replace("'", "''");
// Posts a SQL text naming the selected cofradia to the connection URL; the reply is expected as a
// JSON array of rows with latitud and longitud.
_rq.InitializePost2(_cadenadeconexion,("SELECT latitud,longitud FROM situacion WHERE cofradia='"+_cofradia+"' ORDER BY cofradia").getBytes("UTF8"));
_hc.Execute(processBA,_rq,_buscar);
return "";
}
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4a.http.HttpClientWrapper();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_timer2 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
String _textresponse = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _ordenada = null;
anywheresoftware.b4a.objects.collections.Map _fila = null;
try {
// A failed stream leaves the map and coordinates as they were.
if (_success) { 
_textresponse = anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._my_buffer.ToBytesArray(),(int) (0),mostCurrent._my_buffer.ToBytesArray().length,"UTF8");
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._my_buffer.ToBytesArray(),(int) (0),mostCurrent._my_buffer.ToBytesArray().length,"UTF8"));
anywheresoftware.b4a.keywords.Common.Log("Respuesta del servidor: "+_textresponse);
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_textresponse);
anywheresoftware.b4a.keywords.Common.Log("antes de select");
// switchObjectToInt returns 0 when the task id equals _buscar, so only replies to the position
// query fall into case 0.
switch (BA.switchObjectToInt(_taskid,(Object)(_buscar))) {
case 0: {
_ordenada = new anywheresoftware.b4a.objects.collections.List();
_ordenada.Initialize();
_ordenada = _json.NextArray();
// An empty array changes nothing; only the first row is used.
if (_ordenada.getSize()!=0) { 
_fila = new anywheresoftware.b4a.objects.collections.Map();
_fila.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_ordenada.Get((int) (0))));
// Both values being the string "0" means no current position: the user is told, and the activity
// closes and returns to main.
if ((_fila.Get((Object)("latitud"))).equals((Object)("0")) && (_fila.Get((Object)("longitud"))).equals((Object)("0"))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._cofradia+" no esta procesionando en este momento","",mostCurrent.activityBA);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
 }else {
// The raw degree strings are first stored in main and then replaced by decimal values below.
mostCurrent._main._latitud1 = BA.ObjectToString(_fila.Get((Object)("latitud")));
mostCurrent._main._longitud1 = BA.ObjectToString(_fila.Get((Object)("longitud")));
// Coordinates arrive as degrees:minutes:seconds with a decimal comma; split them and convert to decimal degrees.
mostCurrent._coordenada1.setText((Object)(mostCurrent._main._latitud1));
// Seconds are the text after the last colon; what remains, as in "37:23", then gives minutes after
// its colon and whole degrees before it.
_segundos1 = mostCurrent._coordenada1.getText().substring((int) (mostCurrent._coordenada1.getText().lastIndexOf(":")+1));
mostCurrent._coordenada1.setText((Object)(mostCurrent._coordenada1.getText().substring((int) (0),mostCurrent._coordenada1.getText().lastIndexOf(":"))));
_minutos1 = (int) (Double.parseDouble(mostCurrent._coordenada1.getText().substring((int) (mostCurrent._coordenada1.getText().lastIndexOf(":")+1))));
_grados1 = (int) (Double.parseDouble(mostCurrent._coordenada1.getText().substring((int) (0),mostCurrent._coordenada1.getText().lastIndexOf(":"))));
mostCurrent._coordenada2.setText((Object)(mostCurrent._main._longitud1));
_segundos2 = mostCurrent._coordenada2.getText().substring((int) (mostCurrent._coordenada2.getText().lastIndexOf(":")+1));
mostCurrent._coordenada2.setText((Object)(mostCurrent._coordenada2.getText().substring((int) (0),mostCurrent._coordenada2.getText().lastIndexOf(":"))));
_minutos2 = (int) (Double.parseDouble(mostCurrent._coordenada2.getText().substring((int) (mostCurrent._coordenada2.getText().lastIndexOf(":")+1))));
_grados2 = (int) (Double.parseDouble(mostCurrent._coordenada2.getText().substring((int) (0),mostCurrent._coordenada2.getText().lastIndexOf(":"))));
// The seconds use a decimal comma; for "12,5" the part after the comma is "5" and before it "12",
// rebuilt as "12.5" for parseDouble.
mostCurrent._coordenada1.setText((Object)(_segundos1));
String _decimales1 = mostCurrent._coordenada1.getText().substring((int) (mostCurrent._coordenada1.getText().lastIndexOf(",")+1));
mostCurrent._coordenada1.setText((Object)(mostCurrent._coordenada1.getText().substring((int) (0),mostCurrent._coordenada1.getText().lastIndexOf(","))));
_segundos1 = mostCurrent._coordenada1.getText()+"."+_decimales1;
// coordenada1 is reused as the scratch buffer for the longitude seconds too; seconds without a
// comma make substring throw, ending in the catch below.
mostCurrent._coordenada1.setText((Object)(_segundos2));
String _decimales2 = mostCurrent._coordenada1.getText().substring((int) (mostCurrent._coordenada1.getText().lastIndexOf(",")+1));
mostCurrent._coordenada1.setText((Object)(mostCurrent._coordenada1.getText().substring((int) (0),mostCurrent._coordenada1.getText().lastIndexOf(","))));
_segundos2 = mostCurrent._coordenada1.getText()+"."+_decimales2;
_segundox1 = Double.parseDouble(_segundos1);
_segundox2 = Double.parseDouble(_segundos2);
int _contador = 0;
_contador = (int) (0);
// west by its sign, also when the whole degrees are -0
if (mostCurrent._main._longitud1.startsWith("-")) { 
// The sign is taken from the text and the degrees made positive, so the minutes and seconds are
// added to the magnitude and "-" is put back on the result.
_grados2 = (int) (_grados2*-1);
_contador = (int) (1);
 };
// The *100 and /100 cancel, giving degrees + minutes/60 + seconds/3600; for 37, 23 and 12.5 that
// is 37 + 0.383333 + 0.003472 = 37.386806.
mostCurrent._main._latitud1 = BA.NumberToString((_grados1+(((_minutos1/(double)60)*100)+((_segundox1/(double)60)/(double)60*100))/(double)100));
if (_contador==1) { 
// For "-5:59:30,0" the degrees become 5 and the result is "-" followed by 5.991667.
mostCurrent._main._longitud1 = "-"+BA.NumberToString((_grados2+(((_minutos2/(double)60)*100)+((_segundox2/(double)60)/(double)60*100))/(double)100));
 }else {
mostCurrent._main._longitud1 = BA.NumberToString((_grados2+(((_minutos2/(double)60)*100)+((_segundox2/(double)60)/(double)60*100))/(double)100));
 };
mostCurrent._label1.setText((Object)(mostCurrent._main._latitud1+"  "+mostCurrent._main._longitud1+"  "+mostCurrent._main._cofradia));
// Besides moving the map, label1 shows both decimal values and the name.
mostCurrent._webview1.LoadUrl("https://www.google.es/maps/@"+mostCurrent._main._latitud1+","+mostCurrent._main._longitud1+","+BA.NumberToString(_zoom)+"z");
 };
 };
 break; }
}
;
 };
} catch (Exception e) {
// Any parse failure is stored on the process BA and swallowed, so one bad reply leaves the timers
// running.
processBA.setLastException(e);
}
return "";
}
public static String  _timer1_tick() throws Exception{
// Every tick sends the query again; replies arrive asynchronously through the hc events.
_leercordenadas();
return "";
}
public static String  _timer2_tick() throws Exception{
// The marker takes its current zoom-dependent size and is centered on label3 each tick.
mostCurrent._label5.setWidth((int) (_taman));
mostCurrent._label5.setHeight((int) (_taman));
mostCurrent._label5.setTop((int) (mostCurrent._label3.getTop()+mostCurrent._label3.getHeight()/(double)2-mostCurrent._label5.getHeight()/(double)2));
mostCurrent._label5.setLeft((int) (mostCurrent._label3.getLeft()+mostCurrent._label3.getWidth()/(double)2-mostCurrent._label5.getWidth()/(double)2));
// Flipping visibility every 300 ms makes the marker blink.
if (mostCurrent._label5.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _webview1_pagefinished(String _url) throws Exception{
// Closes the progress dialog shown in activity_create once a map page has loaded.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
}
