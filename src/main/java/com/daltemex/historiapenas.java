/*
 * Shows the entries of one selected group: it scans the row table held by main for rows whose dia1
 * equals the group chosen in penas, puts their five texts into labels and their picture names into
 * _mapa, and queues every picture name not found in the local folder listing. Queued pictures are
 * fetched over FTP one at a time: _bajarfoto starts a download and _ftp_downloadcompleted advances
 * _toca and starts the next, so _toca, _topenuevos, _nuevasfotos and _mapa are shared state across
 * those calls. Once nothing is left to fetch, _llenarlista loads the bitmaps and _dimensionar
 * stacks pictures and labels in a scroll view. The lifecycle code follows the B4A activity
 * pattern: afterFirstLayout runs _globals before raising activity_create, so every view wrapper
 * and array exists before _activity_create uses them.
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
import java.util.ArrayList;

public class historiapenas extends Activity implements B4AActivity{
	/**
	 * The live instance that all static event subs reach through mostCurrent; it is set in
	 * onCreate and onResume and set to null in onPause.
	 */
	public static historiapenas mostCurrent;
	/**
	 * Turns true once WaitForLayout has seen a measured layout, so the polling stops and
	 * afterFirstLayout runs a single time per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create event in this process; it decides whether
	 * processBA is built and is passed to the create handler as firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created on the first onCreate and reused by later instances;
	 * every event in this class is raised through it.
	 */
	public static BA processBA;
    /**
     * Per-instance dispatcher bound to this activity and its layout; it stays null until
     * afterFirstLayout runs, which onResume relies on.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds a paused, not finishing instance so that the next onCreate can finish it and only one
     * instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
public static String _cadenadeconexion = "";
/**
 * Five picture names copied from the last matching row (inti1 to inti5); slots 0 to 3 feed the
 * four image views and slot 4 is passed to the web view.
 */
public static String[] _mapa = null;
public static int _grabar = 0;
public static int _bus = 0;
public static boolean _existen = false;
public static boolean _existen1 = false;
public static int _leerfotos = 0;
/**
 * Number of names queued in _nuevasfotos by _buscar; the download chain stops when _toca passes
 * its last index.
 */
public static int _topenuevos = 0;
/**
 * Count of rows that matched the selected group; zero means nothing is shown and no download
 * starts.
 */
public static int _carteles = 0;
/**
 * Index into _nuevasfotos of the download in progress; reset to 0 before the first download and
 * advanced in _ftp_downloadcompleted.
 */
public static int _toca = 0;
/**
 * Name of the folder under the external root where pictures are kept; set in _globals before the
 * folder is created and listed.
 */
public static String _directorio = "";
/**
 * Queue of picture names still to download, sized to 10000 entries in _globals and filled from
 * index 0 by _buscar.
 */
public static String[] _nuevasfotos = null;
public static String[] _nombregrupo = null;
public static String[] _nombrefoto = null;
public static String[] _indice = null;
public static String[] _fotogrande = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _my_buffer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
public anywheresoftware.b4a.net.FTPWrapper _ftp = null;
/**
 * File names found in the local picture folder when _globals ran; _buscar compares each picture
 * name against it.
 */
public anywheresoftware.b4a.objects.collections.List _lista = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.daltemex.main _main = null;
public com.daltemex.situacion _situacion = null;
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
public com.daltemex.actualizaciones _actualizaciones = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the first creation in the process the dispatcher is built and the event subs of this
        // class are registered; later creations reuse it.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.daltemex", "com.daltemex.historiapenas");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (historiapenas).");
				p.finish();
			}
		}
        mostCurrent = this;
        // The activity-level dispatcher is cleared until the new layout has been measured and
        // afterFirstLayout builds a fresh one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	    // Layout sizes are not known yet; WaitForLayout polls every 5 ms until the view has been
	    // measured.
	    BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again instead of running create with zero sizes.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the layout params to the measured size keeps the activity size stable for the
			// create code that positions views from it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; only the
        // current instance may run the create sequence.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.daltemex", "com.daltemex.historiapenas");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.shellMode) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.daltemex.historiapenas", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then this activity's _globals, then activity_create:
        // _activity_create needs the wrappers and arrays that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (historiapenas) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have paused this instance or started another one, in which case
		// the resume event is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (historiapenas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from Honeycomb on, so it is called by reflection and
        // any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are collected here before the options menu is built; onCreateOptionsMenu turns them
	 * into platform menu items.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Without collected items false is returned, so no options menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
			            // Shown as an action only when addToBar is set and the platform supports
			            // it; older versions keep the item in the overflow menu.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul so the click is raised as the matching
			// lower-case sub name followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler sub exists, so no lookup failure occurs
       // when it is absent.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The menu item title is passed as the event sender; true tells the platform the click
			// was handled.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return historiapenas.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Whether an activity_keypress sub exists is looked up once and cached in this field.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From Jelly Bean MR2 on, the back key is consumed at once and the handler runs later
			// on the main looper; finishing then depends on the handler's answer.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys call the handler directly; a false answer lets the platform handle
				// the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler answer of null or true consumes the key; false on the back key finishes the
		 * activity, and false on any other key passes it on.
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
		// The activity_keyup lookup is cached like the key-down lookup; null or true from the
		// handler consumes the key.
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
		// Only the stored intent is replaced; no event is raised for the new intent.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built _activity raises no events.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells the handler whether the activity is closing for good.
        BA.LogInfo("** Activity (historiapenas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes a pending ResumeMessage or WaitForLayout for this instance
        // return without work.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised through a posted message so it runs after the platform's resume
        	// work has ended.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The message is dropped when another instance became current or this one was paused
			// again before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (historiapenas) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of activities started from here are passed to the dispatcher, which routes them
		// to the caller that asked.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and rebuilds this instance's wrappers and
		// arrays.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
		try {
			// The process globals are set up by main's initializeProcessGlobals, found through the
			// package name; any failure stops creation with a RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
 // The HTTP client is set up only on the first creation in the process; _process_globals created
 // it once per process.
 if (_firsttime) _hc.Initialize("hc");
 _cadenadeconexion = "http://app-server.example/datos.php";
// The layout is loaded before any view is sized, because all the positions below are taken from
// the activity's width and height.
mostCurrent._activity.LoadLayout("quehacer",mostCurrent.activityBA);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The title comes from the picture chosen in penas.
mostCurrent._activity.setTitle(penas._fotoseleccionado);
// Labels, pictures and the web panel stay hidden until _dimensionar has placed them.
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Bottom-right corner with a 10 px margin; for a 480 x 800 activity and a 100 x 50 button the top
// is 740 and the left 370.
mostCurrent._button1.setTop(mostCurrent._activity.getHeight()-mostCurrent._button1.getHeight()-10);
mostCurrent._button1.setLeft(mostCurrent._activity.getWidth()-mostCurrent._button1.getWidth()-10);
// Full-width bar along the top; _dimensionar starts the scroll view just below its height.
mostCurrent._button2.setTop((int) (0));
mostCurrent._button2.setLeft((int) (0));
mostCurrent._button2.setWidth(mostCurrent._activity.getWidth());
mostCurrent._label1.setTop((int) (0));
mostCurrent._label1.setLeft((int) (0));
mostCurrent._label1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._label1.setHeight(mostCurrent._activity.getHeight());
mostCurrent._panel1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._panel1.setHeight(mostCurrent._activity.getHeight());
mostCurrent._webview1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._webview1.setHeight(mostCurrent._activity.getHeight());
mostCurrent._button3.setWidth(mostCurrent._activity.getWidth());
// _buscar runs last so the layout and hidden views are ready when it fills the labels and starts
// downloads.
_buscar();
return "";
}
/**
 * No work is done on pause; the shared state is kept for the next creation.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bajarfoto() throws Exception{
try {
// Precondition: _toca is below _topenuevos, so the slot holds a queued name; the remote file sits
// in the server's fotos folder under the same name.
String _remotepath = "/public_ftp/fotos/"+_nuevasfotos[_toca];
// Passive mode makes the client open the data connection itself.
mostCurrent._ftp.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ftp.SendCommand(processBA,"binary",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio+"/"+_nuevasfotos[_toca]);
// The file is saved in the local picture folder under its own name; the result arrives later
// through _ftp_downloadcompleted, which starts the next one.
mostCurrent._ftp.DownloadFile(processBA,_remotepath,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio,_nuevasfotos[_toca]);
} catch (Exception e) {
// Any exception is stored as the last exception instead of being thrown to the caller.
processBA.setLastException(e);
}
return "";
}
public static String  _buscar() throws Exception{
int _codigo = 0;
int _cod2 = 0;
// The dialog is hidden on every exit: no matching rows, nothing to download, or after the last
// download finishes.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Espere Descargando Imagenes");
// Both counters start from 0 so a repeated search does not add to an earlier count.
_carteles = (int) (0);
_topenuevos = (int) (0);
{
final int step4 = 1;
// Row indices run from 0 to _topeahistopenas - 1; with a count of 0 the loop body never runs.
final int limit4 = (int) (mostCurrent._main._topeahistopenas-1);
_codigo = (int) (0) ;
for (;(step4 > 0 && _codigo <= limit4) || (step4 < 0 && _codigo >= limit4) ;_codigo = ((int)(0 + _codigo + step4))  ) {
// Only rows whose dia1 equals the group chosen in penas are used.
if ((mostCurrent._main._ahistopenas[_codigo].dia1).equals(mostCurrent._penas._gruposeleccionado)) { 
_carteles = (int) (_carteles+1);
anywheresoftware.b4a.keywords.Common.Log("si hay fotos");
// each picture not yet in the local folder is queued for download
_existen = anywheresoftware.b4a.keywords.Common.False;
// An empty name means the row has no picture in that slot, so nothing is searched or queued.
if ((mostCurrent._main._ahistopenas[_codigo].inti1).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step8 = 1;
// Linear search over the whole folder listing; a match only sets the flag and the scan still runs
// to the end.
final int limit8 = (int) (mostCurrent._lista.getSize()-1);
_cod2 = (int) (0) ;
for (;(step8 > 0 && _cod2 <= limit8) || (step8 < 0 && _cod2 >= limit8) ;_cod2 = ((int)(0 + _cod2 + step8))  ) {
if ((mostCurrent._main._ahistopenas[_codigo].inti1).equals(BA.ObjectToString(mostCurrent._lista.Get(_cod2)))) { 
_existen = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._main._ahistopenas[_codigo].inti1+"  "+BA.ObjectToString(mostCurrent._lista.Get(_cod2)));
 }
};
// Only a name that resolves inside the picture folder is queued; estaEnDirectorio rejects names
// that lead out of it.
if (_existen==anywheresoftware.b4a.keywords.Common.False && estaEnDirectorio(mostCurrent._main._ahistopenas[_codigo].inti1)) { 
// _lista is not updated as names are queued, so a name repeated across rows or slots is queued
// once per occurrence; the queue holds 10000 entries.
_nuevasfotos[_topenuevos] = mostCurrent._main._ahistopenas[_codigo].inti1;
_topenuevos = (int) (_topenuevos+1);
 };
 };
_existen = anywheresoftware.b4a.keywords.Common.False;
// The second, third and fourth pictures go through the same search and queue steps as the first.
if ((mostCurrent._main._ahistopenas[_codigo].inti2).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step20 = 1;
final int limit20 = (int) (mostCurrent._lista.getSize()-1);
_cod2 = (int) (0) ;
for (;(step20 > 0 && _cod2 <= limit20) || (step20 < 0 && _cod2 >= limit20) ;_cod2 = ((int)(0 + _cod2 + step20))  ) {
if ((mostCurrent._main._ahistopenas[_codigo].inti2).equals(BA.ObjectToString(mostCurrent._lista.Get(_cod2)))) { 
_existen = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._main._ahistopenas[_codigo].inti2+"  "+BA.ObjectToString(mostCurrent._lista.Get(_cod2)));
 }
};
if (_existen==anywheresoftware.b4a.keywords.Common.False && estaEnDirectorio(mostCurrent._main._ahistopenas[_codigo].inti2)) { 
_nuevasfotos[_topenuevos] = mostCurrent._main._ahistopenas[_codigo].inti2;
_topenuevos = (int) (_topenuevos+1);
 };
 };
_existen = anywheresoftware.b4a.keywords.Common.False;
if ((mostCurrent._main._ahistopenas[_codigo].inti3).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step32 = 1;
final int limit32 = (int) (mostCurrent._lista.getSize()-1);
_cod2 = (int) (0) ;
for (;(step32 > 0 && _cod2 <= limit32) || (step32 < 0 && _cod2 >= limit32) ;_cod2 = ((int)(0 + _cod2 + step32))  ) {
if ((mostCurrent._main._ahistopenas[_codigo].inti3).equals(BA.ObjectToString(mostCurrent._lista.Get(_cod2)))) { 
_existen = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (_existen==anywheresoftware.b4a.keywords.Common.False && estaEnDirectorio(mostCurrent._main._ahistopenas[_codigo].inti3)) { 
_nuevasfotos[_topenuevos] = mostCurrent._main._ahistopenas[_codigo].inti3;
_topenuevos = (int) (_topenuevos+1);
 };
 };
_existen = anywheresoftware.b4a.keywords.Common.False;
if ((mostCurrent._main._ahistopenas[_codigo].inti4).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step44 = 1;
final int limit44 = (int) (mostCurrent._lista.getSize()-1);
_cod2 = (int) (0) ;
for (;(step44 > 0 && _cod2 <= limit44) || (step44 < 0 && _cod2 >= limit44) ;_cod2 = ((int)(0 + _cod2 + step44))  ) {
if ((mostCurrent._main._ahistopenas[_codigo].inti4).equals(BA.ObjectToString(mostCurrent._lista.Get(_cod2)))) { 
_existen = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (_existen==anywheresoftware.b4a.keywords.Common.False && estaEnDirectorio(mostCurrent._main._ahistopenas[_codigo].inti4)) { 
_nuevasfotos[_topenuevos] = mostCurrent._main._ahistopenas[_codigo].inti4;
_topenuevos = (int) (_topenuevos+1);
 };
 };
// Every matching row overwrites the labels and _mapa, so with several matches the last one's text
// and pictures remain.
mostCurrent._label1.setText(mostCurrent._main._ahistopenas[_codigo].hacer);
_mapa[(int) (0)] = mostCurrent._main._ahistopenas[_codigo].inti1;
mostCurrent._label2.setText(mostCurrent._main._ahistopenas[_codigo].tapear);
_mapa[(int) (1)] = mostCurrent._main._ahistopenas[_codigo].inti2;
mostCurrent._label3.setText(mostCurrent._main._ahistopenas[_codigo].comer);
_mapa[(int) (2)] = mostCurrent._main._ahistopenas[_codigo].inti3;
mostCurrent._label4.setText(mostCurrent._main._ahistopenas[_codigo].dormir);
_mapa[(int) (3)] = mostCurrent._main._ahistopenas[_codigo].inti4;
mostCurrent._label5.setText(mostCurrent._main._ahistopenas[_codigo].comprar);
// The fifth name is stored without the folder check or queueing; it is later given to the web view
// by _button1_click.
_mapa[(int) (4)] = mostCurrent._main._ahistopenas[_codigo].inti5;
 };
 }
};
// With no matching row the views stay hidden and only the dialog is closed.
if (_carteles>0) { 
anywheresoftware.b4a.keywords.Common.Log("Carteles:"+BA.NumberToString(_carteles));
// The download index starts at the first queued name.
_toca = (int) (0);
if (_topenuevos>0) { 
// The FTP client is set up on port 21 with event prefix "FTP", so its events reach the _ftp_ subs
// of this class.
mostCurrent._ftp.Initialize(processBA,"FTP","ftp.app-server.example",(int) (21),"<ftp-user>","<ftp-password>");
// Only the first download starts here; each later one is started from _ftp_downloadcompleted.
_bajarfoto();
 }else {
anywheresoftware.b4a.keywords.Common.Log("llenarlista");
// All pictures are already local, so the views are filled at once.
_llenarlista();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
public static String  _button1_click() throws Exception{
// Shows the panel holding the web view over the whole activity and hides the scroll view;
// _button3_click reverses this.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sc.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._webview1.setHeight(mostCurrent._activity.getHeight());
// Slot 4 of _mapa, set from inti5 of the last matching row, is loaded as the page address.
mostCurrent._webview1.LoadUrl(_mapa[(int) (4)]);
return "";
}
public static String  _button2_click() throws Exception{
// Finishes this screen and opens penas again.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,penas.getObject());
return "";
}
public static String  _button3_click() throws Exception{
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sc.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _dimensionar() throws Exception{
float _altura = 0;
float _ancho = 0;
double _letras = 0;
double _lineas = 0;
float _aux = 0;
anywheresoftware.b4a.keywords.Common.Log("entro en dimensionar");
// The scroll view's inner panel is given a fixed height of 2500 dip.
mostCurrent._sc.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2500)));
// The scroll area starts under button2 and ends 10 px above the height of button1, spanning the
// full width.
mostCurrent._activity.AddView(mostCurrent._sc.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._button2.getHeight(),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()-mostCurrent._button1.getHeight()-10);
// Limits for pictures: half the activity height for tall ones and 90% of its width for wide ones.
_altura = (float) (mostCurrent._activity.getHeight()/(double)2);
_ancho = (float) (mostCurrent._activity.getWidth()*0.90);
// pictures are scaled to fit 90% of the width or half of the height
if (mostCurrent._imageview1.getWidth()>=mostCurrent._imageview1.getHeight()) { 
// Wide or square picture: width becomes _ancho and height keeps the ratio; a 400 x 300 picture in
// a 480 px wide activity gets 432 x 324.
_aux = (float) ((double) (mostCurrent._imageview1.getHeight()*_ancho)/mostCurrent._imageview1.getWidth());
mostCurrent._imageview1.setHeight((int) (_aux));
mostCurrent._imageview1.setWidth((int) (_ancho));
 }else {
// Tall picture: height becomes _altura; a 300 x 600 picture in an 800 px high activity gets 200 x
// 400.
_aux = (float) ((double) (mostCurrent._imageview1.getWidth()*_altura)/mostCurrent._imageview1.getHeight());
mostCurrent._imageview1.setWidth((int) (_aux));
mostCurrent._imageview1.setHeight((int) (_altura));
 };
// The view is taken out of its current parent so it can be added to the scroll view's panel.
mostCurrent._imageview1.RemoveView();
// Centered horizontally and placed 5% of the activity height from the top of the scroll content.
mostCurrent._sc.getPanel().AddView(mostCurrent._imageview1.getObject(),(int) ((mostCurrent._sc.getWidth()-mostCurrent._imageview1.getWidth())/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),mostCurrent._imageview1.getWidth(),mostCurrent._imageview1.getHeight());
// These size and position values are provisional; the height is recomputed below and AddView
// receives its own left, top and width.
mostCurrent._label1.setHeight((int) ((anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*mostCurrent._activity.getHeight())/(double)407));
mostCurrent._label1.setWidth((int) (mostCurrent._activity.getWidth()-mostCurrent._activity.getWidth()*10/(double)100));
mostCurrent._label1.setTextSize((float) (16));
mostCurrent._label1.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label1.getTop())/(double)724));
mostCurrent._label1.setLeft((int) ((mostCurrent._activity.getWidth())/(double)2-(mostCurrent._label1.getWidth()/(double)2)));
// characters per line depend on the screen width
if (mostCurrent._activity.getWidth()<400) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));};
if (mostCurrent._activity.getWidth()>=400) { 
if (mostCurrent._activity.getWidth()<700) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));};};
if (mostCurrent._activity.getWidth()>=700) { 
if (mostCurrent._activity.getWidth()<1000) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));};};
if (mostCurrent._activity.getWidth()>=1000) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));};
// Estimated line count is the text length divided by the characters-per-line value chosen above.
_lineas = mostCurrent._label1.getText().length()/_letras;
// At least one line, and a fractional count is raised to the next whole line: 130 characters at 20
// per line give 6.5, then 7.
if (_lineas<1) { 
_lineas = 1;
 }else if((int)(_lineas)<_lineas) { 
_lineas = _lineas+1;
 };
// Each line is 18 dip at text size 16, scaled with the size; 7 lines at density 1 give 126 px.
mostCurrent._label1.setHeight((int) (_lineas*(mostCurrent._label1.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)16)));
mostCurrent._label1.RemoveView();
// The label goes directly below its picture; a picture of height 0 leaves no gap.
mostCurrent._sc.getPanel().AddView(mostCurrent._label1.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._imageview1.getTop()+mostCurrent._imageview1.getHeight(),mostCurrent._activity.getWidth(),mostCurrent._label1.getHeight());
// A picture sized 0 x 0 by _llenarlista takes this branch, and 0/0 gives NaN, which the int cast
// turns into height 0.
if (mostCurrent._imageview2.getWidth()>=mostCurrent._imageview2.getHeight()) { 
_aux = (float) ((double) (mostCurrent._imageview2.getHeight()*_ancho)/mostCurrent._imageview2.getWidth());
mostCurrent._imageview2.setHeight((int) (_aux));
mostCurrent._imageview2.setWidth((int) (_ancho));
 }else {
_aux = (float) ((double) (mostCurrent._imageview2.getWidth()*_altura)/mostCurrent._imageview2.getHeight());
mostCurrent._imageview2.setWidth((int) (_aux));
mostCurrent._imageview2.setHeight((int) (_altura));
 };
mostCurrent._imageview2.RemoveView();
// Each picture is stacked directly below the previous label, so the order is picture 1, label 1,
// picture 2, label 2 and so on.
mostCurrent._sc.getPanel().AddView(mostCurrent._imageview2.getObject(),(int) ((mostCurrent._sc.getWidth()-mostCurrent._imageview2.getWidth())/(double)2),mostCurrent._label1.getTop()+mostCurrent._label1.getHeight(),mostCurrent._imageview2.getWidth(),mostCurrent._imageview2.getHeight());
mostCurrent._label2.setHeight((int) ((anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*mostCurrent._activity.getHeight())/(double)407));
mostCurrent._label2.setWidth((int) (mostCurrent._activity.getWidth()-mostCurrent._activity.getWidth()*10/(double)100));
mostCurrent._label2.setTextSize((float) (16));
mostCurrent._label2.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label2.getTop())/(double)724));
mostCurrent._label2.setLeft((int) ((mostCurrent._activity.getWidth())/(double)2-(mostCurrent._label2.getWidth()/(double)2)));
if (mostCurrent._activity.getWidth()<400) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));};
if (mostCurrent._activity.getWidth()>=400) { 
if (mostCurrent._activity.getWidth()<700) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));};};
if (mostCurrent._activity.getWidth()>=700) { 
if (mostCurrent._activity.getWidth()<1000) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));};};
if (mostCurrent._activity.getWidth()>=1000) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));};
_lineas = mostCurrent._label2.getText().length()/_letras;
if (_lineas<1) { 
_lineas = 1;
 }else if((int)(_lineas)<_lineas) { 
_lineas = _lineas+1;
 };
mostCurrent._label2.setHeight((int) (_lineas*(mostCurrent._label2.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)16)));
mostCurrent._label2.RemoveView();
mostCurrent._sc.getPanel().AddView(mostCurrent._label2.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._imageview2.getTop()+mostCurrent._imageview2.getHeight(),mostCurrent._activity.getWidth(),mostCurrent._label2.getHeight());
if (mostCurrent._imageview3.getWidth()>=mostCurrent._imageview3.getHeight()) { 
_aux = (float) ((double) (mostCurrent._imageview3.getHeight()*_ancho)/mostCurrent._imageview3.getWidth());
mostCurrent._imageview3.setHeight((int) (_aux));
mostCurrent._imageview3.setWidth((int) (_ancho));
 }else {
_aux = (float) ((double) (mostCurrent._imageview3.getWidth()*_altura)/mostCurrent._imageview3.getHeight());
mostCurrent._imageview3.setWidth((int) (_aux));
mostCurrent._imageview3.setHeight((int) (_altura));
 };
mostCurrent._imageview3.RemoveView();
mostCurrent._sc.getPanel().AddView(mostCurrent._imageview3.getObject(),(int) ((mostCurrent._sc.getWidth()-mostCurrent._imageview3.getWidth())/(double)2),mostCurrent._label2.getTop()+mostCurrent._label2.getHeight(),mostCurrent._imageview3.getWidth(),mostCurrent._imageview3.getHeight());
mostCurrent._label3.setHeight((int) ((anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*mostCurrent._activity.getHeight())/(double)407));
mostCurrent._label3.setWidth((int) (mostCurrent._activity.getWidth()-mostCurrent._activity.getWidth()*10/(double)100));
mostCurrent._label3.setTextSize((float) (16));
mostCurrent._label3.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label3.getTop())/(double)724));
mostCurrent._label3.setLeft((int) ((mostCurrent._activity.getWidth())/(double)2-(mostCurrent._label3.getWidth()/(double)2)));
if (mostCurrent._activity.getWidth()<400) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));};
if (mostCurrent._activity.getWidth()>=400) { 
if (mostCurrent._activity.getWidth()<700) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));};};
if (mostCurrent._activity.getWidth()>=700) { 
if (mostCurrent._activity.getWidth()<1000) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));};};
if (mostCurrent._activity.getWidth()>=1000) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));};
_lineas = mostCurrent._label3.getText().length()/_letras;
if (_lineas<1) { 
_lineas = 1;
 }else if((int)(_lineas)<_lineas) { 
_lineas = _lineas+1;
 };
mostCurrent._label3.setHeight((int) (_lineas*(mostCurrent._label3.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)16)));
mostCurrent._label3.RemoveView();
mostCurrent._sc.getPanel().AddView(mostCurrent._label3.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._imageview3.getTop()+mostCurrent._imageview3.getHeight(),mostCurrent._activity.getWidth(),mostCurrent._label3.getHeight());
if (mostCurrent._imageview4.getWidth()>=mostCurrent._imageview4.getHeight()) { 
_aux = (float) ((double) (mostCurrent._imageview4.getHeight()*_ancho)/mostCurrent._imageview4.getWidth());
mostCurrent._imageview4.setHeight((int) (_aux));
mostCurrent._imageview4.setWidth((int) (_ancho));
 }else {
_aux = (float) ((double) (mostCurrent._imageview4.getWidth()*_altura)/mostCurrent._imageview4.getHeight());
mostCurrent._imageview4.setWidth((int) (_aux));
mostCurrent._imageview4.setHeight((int) (_altura));
 };
mostCurrent._imageview4.RemoveView();
mostCurrent._sc.getPanel().AddView(mostCurrent._imageview4.getObject(),(int) ((mostCurrent._sc.getWidth()-mostCurrent._imageview4.getWidth())/(double)2),mostCurrent._label3.getTop()+mostCurrent._label3.getHeight(),mostCurrent._imageview4.getWidth(),mostCurrent._imageview4.getHeight());
mostCurrent._label4.setHeight((int) ((anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*mostCurrent._activity.getHeight())/(double)407));
mostCurrent._label4.setWidth((int) (mostCurrent._activity.getWidth()-mostCurrent._activity.getWidth()*10/(double)100));
mostCurrent._label4.setTextSize((float) (16));
mostCurrent._label4.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label4.getTop())/(double)724));
mostCurrent._label4.setLeft((int) ((mostCurrent._activity.getWidth())/(double)2-(mostCurrent._label4.getWidth()/(double)2)));
if (mostCurrent._activity.getWidth()<400) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));};
if (mostCurrent._activity.getWidth()>=400) { 
if (mostCurrent._activity.getWidth()<700) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));};};
if (mostCurrent._activity.getWidth()>=700) { 
if (mostCurrent._activity.getWidth()<1000) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));};};
if (mostCurrent._activity.getWidth()>=1000) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));};
_lineas = mostCurrent._label4.getText().length()/_letras;
if (_lineas<1) { 
_lineas = 1;
 }else if((int)(_lineas)<_lineas) { 
_lineas = _lineas+1;
 };
mostCurrent._label4.setHeight((int) (_lineas*(mostCurrent._label4.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)16)));
mostCurrent._label4.RemoveView();
mostCurrent._sc.getPanel().AddView(mostCurrent._label4.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._imageview4.getTop()+mostCurrent._imageview4.getHeight(),mostCurrent._activity.getWidth(),mostCurrent._label4.getHeight());
mostCurrent._label5.setHeight((int) ((anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*mostCurrent._activity.getHeight())/(double)407));
mostCurrent._label5.setWidth((int) (mostCurrent._activity.getWidth()-mostCurrent._activity.getWidth()*10/(double)100));
mostCurrent._label5.setTextSize((float) (16));
mostCurrent._label5.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label5.getTop())/(double)724));
mostCurrent._label5.setLeft((int) ((mostCurrent._activity.getWidth())/(double)2-(mostCurrent._label5.getWidth()/(double)2)));
if (mostCurrent._activity.getWidth()<400) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));};
if (mostCurrent._activity.getWidth()>=400) { 
if (mostCurrent._activity.getWidth()<700) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));};};
if (mostCurrent._activity.getWidth()>=700) { 
if (mostCurrent._activity.getWidth()<1000) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));};};
if (mostCurrent._activity.getWidth()>=1000) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));};
_lineas = mostCurrent._label5.getText().length()/_letras;
if (_lineas<1) { 
_lineas = 1;
 }else if((int)(_lineas)<_lineas) { 
_lineas = _lineas+1;
 };
mostCurrent._label5.setHeight((int) (_lineas*(mostCurrent._label5.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)16)));
mostCurrent._label5.RemoveView();
// There is no fourth picture before label5; it follows label4 directly.
mostCurrent._sc.getPanel().AddView(mostCurrent._label5.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._label4.getTop()+mostCurrent._label4.getHeight(),mostCurrent._activity.getWidth(),mostCurrent._label5.getHeight());
// Everything is revealed only after all positions are set, so no partial layout is drawn.
mostCurrent._sc.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The dialog may already be hidden by _llenarlista; hiding it again has no further effect.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Log("salgo de dimensionar");
return "";
}
public static String  _ftp_downloadcompleted(String _serverpath,boolean _success) throws Exception{
try {
// Called once per finished download, successful or not, so the chain always moves on.
anywheresoftware.b4a.keywords.Common.Log(_serverpath+", Success="+BA.ObjectToString(_success));
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
// The failing index and the last exception's message are logged.
anywheresoftware.b4a.keywords.Common.Log("Toca:"+BA.NumberToString(_toca)+" "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
// a picture that could not be fetched is shown as none
for (int _k = 0; _k < 4; _k++) if (_mapa[_k].equals(_nuevasfotos[_toca])) _mapa[_k] = "";
 }else {
anywheresoftware.b4a.keywords.Common.Log("Toca:"+BA.NumberToString(_toca));
 };
// download the next missing picture, or show them all once the last one was tried
_toca = (int) (_toca+1);
// With 3 queued names the downloads use indices 0, 1 and 2; after the third, _toca is 3, above 2,
// so the connection is closed and the views are filled.
if (_toca>_topenuevos-1) { 
mostCurrent._ftp.Close();
_llenarlista();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
// Otherwise the next queued name is fetched.
_bajarfoto();
 };
} catch (Exception e) {
// Errors in this handler are stored, not thrown; in that case neither the next download nor the
// fill step runs.
processBA.setLastException(e);
}
return "";
}
public static String  _ftp_downloadprogress(String _serverpath,long _current,long _total) throws Exception{
try {
String _msg = "";
// Sizes are shown in units of 1000 bytes, rounded: 153600 bytes read are shown as 154KB.
_msg = "Downloaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_current/(double)1000))+"KB";
// The total is added only when the server reported a positive size.
if (_total>0) { 
_msg = _msg+" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_total/(double)1000))+"KB";};
anywheresoftware.b4a.keywords.Common.Log(_msg);
} catch (Exception e) {
processBA.setLastException(e);
}
return "";
}
public static String  _ftp_listcompleted(String _serverpath,boolean _success,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _folders,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _files) throws Exception{
try {
int _i = 0;
anywheresoftware.b4a.keywords.Common.Log(_serverpath);
// Only logs the listing: folder names, then each file's name, size and date; a failed listing logs
// the last exception.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 }else {
{
final int step3 = 1;
final int limit3 = (int) (_folders.length-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
anywheresoftware.b4a.keywords.Common.Log(_folders[_i].getName());
 }
};
{
final int step6 = 1;
final int limit6 = (int) (_files.length-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
anywheresoftware.b4a.keywords.Common.Log(_files[_i].getName()+", "+BA.NumberToString(_files[_i].getSize())+", "+anywheresoftware.b4a.keywords.DateTime.Date(_files[_i].getTimestamp()));
 }
};
 };
} catch (Exception e) {
processBA.setLastException(e);
}
return "";
}
public static String  _ftp_uploadcompleted(String _serverpath,boolean _success) throws Exception{
try {
// Only logs the result; a failed upload logs the last exception's message.
anywheresoftware.b4a.keywords.Common.Log(_serverpath+", Success="+BA.ObjectToString(_success));
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
} catch (Exception e) {
processBA.setLastException(e);
}
return "";
}
public static String  _ftp_uploadprogress(String _serverpath,long _current,long _total) throws Exception{
try {
String _msg = "";
// Same rounding as the download progress, shown as uploaded.
_msg = "Uploaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_current/(double)1000))+"KB";
if (_total>0) { 
_msg = _msg+" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_total/(double)1000))+"KB";};
anywheresoftware.b4a.keywords.Common.Log(_msg);
} catch (Exception e) {
processBA.setLastException(e);
}
return "";
}
public static String  _globals() throws Exception{
mostCurrent._my_buffer = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_cadenadeconexion = "";
// Every slot starts as an empty string so the equals checks in _llenarlista never see null.
_mapa = new String[(int) (5)];
java.util.Arrays.fill(_mapa,"");
_grabar = 0;
_bus = 0;
// The zero values just set are replaced at once by 1 and 2.
_grabar = (int) (1);
_bus = (int) (2);
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sc = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._ftp = new anywheresoftware.b4a.net.FTPWrapper();
_existen = false;
_existen1 = false;
_leerfotos = 0;
_topenuevos = 0;
_carteles = 0;
_toca = 0;
_directorio = "";
// All five name arrays get 10000 slots filled with empty strings.
_nuevasfotos = new String[(int) (10000)];
java.util.Arrays.fill(_nuevasfotos,"");
_nombregrupo = new String[(int) (10000)];
java.util.Arrays.fill(_nombregrupo,"");
_nombrefoto = new String[(int) (10000)];
java.util.Arrays.fill(_nombrefoto,"");
_indice = new String[(int) (10000)];
java.util.Arrays.fill(_indice,"");
_fotogrande = new String[(int) (10000)];
java.util.Arrays.fill(_fotogrande,"");
_directorio = "HssFoto";
// The folder is created under the external root before it is listed, so the listing below refers
// to an existing folder.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_directorio);
mostCurrent._lista = new anywheresoftware.b4a.objects.collections.List();
// The listing is taken once per creation; files downloaded afterwards are not added to it.
mostCurrent._lista = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio);
_leerfotos = (int) (1);
return "";
}
/**
 * Runs after the download chain, or directly from _buscar, and must run before _dimensionar, which
 * scales the sizes set here.
 */
public static String  _llenarlista() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("entro en llenarlista");
// A slot with a name that resolves inside the picture folder gets its bitmap; any other slot gets
// a 0 x 0 view that takes no space.
if (_mapa[(int) (0)].equals("")==anywheresoftware.b4a.keywords.Common.False && estaEnDirectorio(_mapa[(int) (0)])) { 
// One bitmap wrapper is reused for all four slots; each image view keeps the bitmap passed to it.
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio,_mapa[(int) (0)]);
// The view starts at the bitmap's pixel size; _dimensionar then scales it while keeping its ratio.
mostCurrent._imageview1.setWidth(mostCurrent._bitmap1.getWidth());
mostCurrent._imageview1.setHeight(mostCurrent._bitmap1.getHeight());
mostCurrent._imageview1.setBitmap(mostCurrent._bitmap1.getObject());
 }else {
mostCurrent._imageview1.setWidth((int) (0));
mostCurrent._imageview1.setHeight((int) (0));
 };
if (_mapa[(int) (1)].equals("")==anywheresoftware.b4a.keywords.Common.False && estaEnDirectorio(_mapa[(int) (1)])) { 
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio,_mapa[(int) (1)]);
mostCurrent._imageview2.setWidth(mostCurrent._bitmap1.getWidth());
mostCurrent._imageview2.setHeight(mostCurrent._bitmap1.getHeight());
mostCurrent._imageview2.setBitmap(mostCurrent._bitmap1.getObject());
 }else {
mostCurrent._imageview2.setWidth((int) (0));
mostCurrent._imageview2.setHeight((int) (0));
 };
if (_mapa[(int) (2)].equals("")==anywheresoftware.b4a.keywords.Common.False && estaEnDirectorio(_mapa[(int) (2)])) { 
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio,_mapa[(int) (2)]);
mostCurrent._imageview3.setWidth(mostCurrent._bitmap1.getWidth());
mostCurrent._imageview3.setHeight(mostCurrent._bitmap1.getHeight());
mostCurrent._imageview3.setBitmap(mostCurrent._bitmap1.getObject());
 }else {
mostCurrent._imageview3.setWidth((int) (0));
mostCurrent._imageview3.setHeight((int) (0));
 };
if (_mapa[(int) (3)].equals("")==anywheresoftware.b4a.keywords.Common.False && estaEnDirectorio(_mapa[(int) (3)])) { 
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio,_mapa[(int) (3)]);
mostCurrent._imageview4.setWidth(mostCurrent._bitmap1.getWidth());
mostCurrent._imageview4.setHeight(mostCurrent._bitmap1.getHeight());
mostCurrent._imageview4.setBitmap(mostCurrent._bitmap1.getObject());
 }else {
mostCurrent._imageview4.setWidth((int) (0));
mostCurrent._imageview4.setHeight((int) (0));
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Only four slots are loaded here; slot 4 is never shown as a picture.
_dimensionar();
return "";
}
/**
 * Both paths are made canonical, which resolves ".." parts and links, and the result must start
 * with the folder path plus a separator, so a name like "a/../../x" gives false.
 */
private static boolean estaEnDirectorio(String _nombre) {
try {
java.io.File _base = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(), _directorio).getCanonicalFile();
java.io.File _destino = new java.io.File(_base, _nombre).getCanonicalFile();
// The separator is required, so a name that resolves to the folder itself is rejected.
return _destino.getPath().startsWith(_base.getPath() + java.io.File.separator);
} catch (java.io.IOException e) {
// Any failure to resolve a path counts as outside the folder.
return false;
}
}
public static String  _process_globals() throws Exception{
// Created once per process; _activity_create initializes it on the first creation only.
_hc = new anywheresoftware.b4a.http.HttpClientWrapper();
return "";
}
}
