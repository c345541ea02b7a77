/*
 * Shows the entries of main._aquehacer whose day matches main._quedia, each as five texts and up
 * to four pictures stacked in a scroll view, with a web view panel for a fifth stored value. After
 * the first layout, _globals lists the pictures already saved in the HssFoto folder under external
 * storage. _activity_create then loads the layout and calls _buscar, which fills the labels and
 * _mapa and queues the picture names not yet saved in _nuevasfotos. Queued pictures download over
 * FTP one at a time, and each _ftp_downloadcompleted event starts the next through _bajarfoto.
 * When the queue is empty, _llenarlista loads the bitmaps and _dimensionar sizes and places the
 * views. The Android lifecycle methods reach these routines by raising event names on processBA,
 * and most state sits in static fields shared by all instances.
 */
package com.daltemex;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Keeps one live instance at a time: mostCurrent points at the instance on screen, static fields
 * hold state for the life of the process, and the view wrappers belong to the instance and are
 * recreated by _globals on each creation.
 */
public class quehacer extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static routines below reach every
	 * view through it, so they need an instance to be current.
	 */
	public static quehacer mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width, so later polls for the same
	 * creation stop; onCreate sets it back to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has run, and passed to it as the
	 * first-time flag.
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
     * Weak reference to an instance that was paused without finishing, so the next onCreate can
     * finish it while the old activity can still be garbage collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup; null means the lookup has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Process-wide HTTP client, created in _process_globals and initialized only on the first
     * activity_create.
     */
    public static HttpClientWrapper _hc = null;
public static String _cadenadeconexion = "";
/**
 * Five slots filled by _buscar from the matching entry: slots 0 to 3 name the pictures for image
 * views 1 to 4, and slot 4 is loaded as an address by _button1_click; an empty string means no
 * picture.
 */
public static String[] _mapa = null;
public static int _grabar = 0;
public static int _bus = 0;
public static boolean _existen = false;
public static boolean _existen1 = false;
public static int _leerfotos = 0;
/**
 * Number of names queued in _nuevasfotos; _buscar resets it for each matching entry.
 */
public static int _topenuevos = 0;
/**
 * Number of entries that matched the selected day in the last _buscar pass.
 */
public static int _carteles = 0;
/**
 * Index into _nuevasfotos of the picture now being downloaded.
 */
public static int _toca = 0;
/**
 * Folder name under the external storage root that holds saved pictures; _globals sets it to
 * HssFoto.
 */
public static String _directorio = "";
/**
 * Download queue holding 10000 empty strings after _globals; only the first _topenuevos slots
 * carry names.
 */
public static String[] _nuevasfotos = null;
public static String[] _nombregrupo = null;
public static String[] _nombrefoto = null;
public static String[] _indice = null;
public static String[] _fotogrande = null;
public File.OutputStreamWrapper _my_buffer = null;
public ButtonWrapper _button1 = null;
public LabelWrapper _label1 = null;
public ScrollViewWrapper _sc = null;
public ButtonWrapper _button2 = null;
public ButtonWrapper _button3 = null;
public WebViewWrapper _webview1 = null;
public PanelWrapper _panel1 = null;
public ImageViewWrapper _imageview1 = null;
public ImageViewWrapper _imageview2 = null;
public ImageViewWrapper _imageview3 = null;
public ImageViewWrapper _imageview4 = null;
public ImageViewWrapper _imageview5 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
/**
 * One wrapper serves every picture: each Initialize call in _llenarlista loads a new file into it
 * before the bitmap goes to an image view.
 */
public CanvasWrapper.BitmapWrapper _bitmap1 = null;
public FTPWrapper _ftp = null;
/**
 * File names found in the picture folder by _globals; _buscar uses them to skip pictures already
 * on the device.
 */
public List _lista = null;
public httputils2service _httputils2service = null;
public com.daltemex.main _main = null;
public com.daltemex.situacion _situacion = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA, registers this class's event
        // subs on it and sets the device scale; later instances reuse all three.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.daltemex", "com.daltemex.quehacer");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (quehacer).");
                p.finish();
            }
        }
        mostCurrent = this;
        // Cleared so that no code reaches a stale activity BA until afterFirstLayout makes a new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // The rest of creation waits for a measured layout: WaitForLayout polls every 5 ms and
        // calls afterFirstLayout once the width is non-zero.
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending, and only the
        // current instance goes on.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.daltemex", "com.daltemex.quehacer");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this creation adds.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.shellMode) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.daltemex.quehacer", processBA, activityBA, _activity, Common.Density);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals come first, then this activity's globals, which build
        // the view wrappers and the folder listing that _activity_create and _buscar use.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (quehacer) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so _activity_create initializes the HTTP client
        // only once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have started another activity; if this one is no longer current, no
        // resume event is raised.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (quehacer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 on, so it is called through reflection,
        // and any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items are collected before the options menu is built, and the list is created when the
        // first item arrives.
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning false when no item was added means no menu is shown.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        // It is called through reflection because the method exists only from API 11 on.
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A click raises the lowercased event name plus _click, with the item's title as the
            // sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(android.view.MenuItem item) {
            // Returning true tells Android the click has been handled.
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Returns the class so other activities can start this one, in the same way _button2_click
     * starts the menu through its getObject.
     */
    public static Class<?> getObject() {
        return quehacer.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The handler lookup runs once per instance and its result is cached.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From API 18 on, the back key is handled on a later message and reported as consumed
            // at once; the handler's answer decides afterwards whether the activity finishes.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the handler at once, and if it does not consume the key, the
                // default handling runs.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;
        /**
         * Posted form used for the back key; its result is ignored because onKeyDown has already
         * returned.
         */
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key; false with the back key finishes the
            // activity, and false with any other key falls back to the default handling.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as for key down: a null or true result from the handler consumes the key
            // release.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
        // The new intent replaces the stored one, so getIntent returns it later; no event is
        // raised.
        this.setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is still null when the pause comes before afterFirstLayout has run, so no
        // pause event is sent then.
        if (_activity == null) //workaround for emulator bug (Issue 2423)
            return;
        // Any open message boxes are closed before the pause event.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (quehacer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives whether the activity is finishing, which arrives as the
        // userclosed argument of _activity_pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that is only paused is remembered so that a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference so that a destroyed instance is not finished again.
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // Resume is posted instead of raised at once; ResumeMessage drops it if another
            // instance has become current in the meantime.
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            // The weak reference holds the instance the message was posted for, and a mismatch
            // means the message is stale.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (quehacer) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            android.content.Intent data) {
        // Activity results are handed to processBA unchanged.
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals for this activity.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    private static class WaitForLayout implements Runnable {
        public void run() {
            // Polling stops once the layout has been handled, or when no instance is current.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            // A zero width means the first layout pass has not happened yet, so it polls again in
            // 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the measured size before the activity code runs.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

public static void initializeProcessGlobals() {
             try {
                // Calls main's initializeProcessGlobals through reflection; any failure is
                // rethrown unchecked and ends creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Runs after _globals on every creation: it lays out the fixed controls, then starts the lookup
 * for the selected day.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// _hc is initialized only on the first creation; later creations reuse the process-wide client.
if (_firsttime) { 
_hc.Initialize("hc");
 };
_cadenadeconexion = "http://procession.example/semana.php";
mostCurrent._activity.LoadLayout("quehacer",mostCurrent.activityBA);
// Texts, pictures and the web panel stay hidden until _dimensionar has placed them.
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
// Button1 sits in the bottom-right corner with a 10 px margin: for an 800 px tall activity and a
// 60 px tall button, its top is 800 - 60 - 10 = 730.
mostCurrent._button1.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._button1.getHeight()-10));
mostCurrent._button1.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._button1.getWidth()-10));
// Button2 shares the same row at the left edge.
mostCurrent._button2.setTop(mostCurrent._button1.getTop());
mostCurrent._button2.setLeft((int) (10));
// Label1, the panel and the web view first cover the whole activity; _dimensionar later resizes
// the labels.
mostCurrent._label1.setTop((int) (0));
mostCurrent._label1.setLeft((int) (0));
mostCurrent._label1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._label1.setHeight(mostCurrent._activity.getHeight());
mostCurrent._panel1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._panel1.setHeight(mostCurrent._activity.getHeight());
mostCurrent._webview1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._webview1.setHeight(mostCurrent._activity.getHeight());
// Button3 spans the full width of the activity.
mostCurrent._button3.setWidth(mostCurrent._activity.getWidth());
// The lookup runs on every creation, not only the first.
_buscar();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts the download of the queued picture at index _toca and returns at once; the completion
 * event decides what happens next.
 */
public static String  _bajarfoto() throws Exception{
// Checks that the queued name stays inside the picture folder before any FTP call; a rejected name
// throws, lands in the catch below, and no download starts for it.
try { _comprobarnombre(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio,_nuevasfotos[_toca]);
// Passive mode is set and a binary transfer command is sent before the download, so the file is
// not altered as text.
mostCurrent._ftp.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ftp.SendCommand(processBA,"binary",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio+"/"+_nuevasfotos[_toca]);
// Fetches /public_ftp/fotos/ plus the name into the picture folder under the same name; completion
// arrives later in _ftp_downloadcompleted, which moves the queue on.
mostCurrent._ftp.DownloadFile(processBA,"/public_ftp/fotos/"+_nuevasfotos[_toca],anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio,_nuevasfotos[_toca]);
 } 
       catch (Exception e3) {
			// Errors are only stored as the last exception, and the method returns normally.
			processBA.setLastException(e3); };
return "";
}
/**
 * Resolves both paths to canonical form and requires the target to lie strictly below the folder;
 * a name such as ../x.jpg resolves outside it and throws an IOException that carries the name.
 */
private static void _comprobarnombre(String _dir, String _nombre) throws java.io.IOException {
java.io.File _base = new java.io.File(_dir).getCanonicalFile();
java.io.File _destino = new java.io.File(_base, _nombre).getCanonicalFile();
// The separator is appended so that a sibling folder whose name only starts with the same letters,
// such as HssFotoX, does not pass.
if (!_destino.getPath().startsWith(_base.getPath() + java.io.File.separator)) {
throw new java.io.IOException("Invalid file name: " + _nombre);
}
}
// Fills the labels for the selected day and queues its pictures that are not cached locally yet.
public static String  _buscar() throws Exception{
int _i = 0;
// The dialog stays up while pictures download; it is hidden when no entry matches, when nothing
// needs downloading, in _dimensionar, and after the last download.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Espere Descargando Imagenes");
_carteles = (int) (0);
{
final int step3 = 1;
// Walks entries 0 through main._topeaquehacer - 1; with a count of zero the loop body never runs.
final int limit3 = (int) (main._topeaquehacer-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
anywheresoftware.b4a.keywords.Common.Log(main._aquehacer[_i].dia1+"="+main._quedia);
// Only entries whose dia1 text equals main._quedia are used; several matches are handled in turn
// and each one overwrites the labels and _mapa, so the last match is what gets shown.
if ((main._aquehacer[_i].dia1).equals(main._quedia)) { 
_carteles = (int) (_carteles+1);
anywheresoftware.b4a.keywords.Common.Log("si hay fotos");
// The queue restarts for each matching entry, so it holds at most the four picture names of one
// entry.
_topenuevos = (int) (0);
_existen = anywheresoftware.b4a.keywords.Common.False;
// An empty picture name means the slot has no picture, and nothing is queued for it.
if ((main._aquehacer[_i].inti1).equals("") == false) { 
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._lista.getSize()-1);
int _j = (int) (0) ;
// Linear search of the saved file names; the flag is never cleared on a later miss, so one exact
// match is enough.
for (;_j <= limit9 ;_j = _j + step9 ) {
if ((main._aquehacer[_i].inti1).equals(BA.ObjectToString(mostCurrent._lista.Get(_j)))) { 
_existen = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.Log(main._aquehacer[_i].inti1+" = "+BA.ObjectToString(mostCurrent._lista.Get(_j)));
 }
};
// Example: inti1 is a.jpg and _lista holds only b.jpg, so a.jpg goes into queue slot 0 and the
// count becomes 1.
if (_existen==anywheresoftware.b4a.keywords.Common.False) { 
_nuevasfotos[_topenuevos] = main._aquehacer[_i].inti1;
_topenuevos = (int) (_topenuevos+1);
 };
 };
// Same check for the second picture; the flag is cleared first so that the previous picture's
// result does not carry over.
_existen = anywheresoftware.b4a.keywords.Common.False;
if ((main._aquehacer[_i].inti2).equals("") == false) { 
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._lista.getSize()-1);
int _j = (int) (0) ;
for (;_j <= limit17 ;_j = _j + step17 ) {
if ((main._aquehacer[_i].inti2).equals(BA.ObjectToString(mostCurrent._lista.Get(_j)))) { 
_existen = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (_existen==anywheresoftware.b4a.keywords.Common.False) { 
_nuevasfotos[_topenuevos] = main._aquehacer[_i].inti2;
_topenuevos = (int) (_topenuevos+1);
 };
 };
_existen = anywheresoftware.b4a.keywords.Common.False;
if ((main._aquehacer[_i].inti3).equals("") == false) { 
{
final int step25 = 1;
final int limit25 = (int) (mostCurrent._lista.getSize()-1);
int _j = (int) (0) ;
for (;_j <= limit25 ;_j = _j + step25 ) {
if ((main._aquehacer[_i].inti3).equals(BA.ObjectToString(mostCurrent._lista.Get(_j)))) { 
_existen = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (_existen==anywheresoftware.b4a.keywords.Common.False) { 
_nuevasfotos[_topenuevos] = main._aquehacer[_i].inti3;
_topenuevos = (int) (_topenuevos+1);
 };
 };
// Fourth and last picture check; inti5 is never queued because _button1_click uses it as an
// address.
_existen = anywheresoftware.b4a.keywords.Common.False;
if ((main._aquehacer[_i].inti4).equals("") == false) { 
{
final int step33 = 1;
final int limit33 = (int) (mostCurrent._lista.getSize()-1);
int _j = (int) (0) ;
for (;_j <= limit33 ;_j = _j + step33 ) {
if ((main._aquehacer[_i].inti4).equals(BA.ObjectToString(mostCurrent._lista.Get(_j)))) { 
_existen = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (_existen==anywheresoftware.b4a.keywords.Common.False) { 
_nuevasfotos[_topenuevos] = main._aquehacer[_i].inti4;
_topenuevos = (int) (_topenuevos+1);
 };
 };
anywheresoftware.b4a.keywords.Common.Log("cargo registros");
// Texts and picture names are copied in pairs: label n gets a text, and _mapa slot n - 1 gets the
// picture that _dimensionar places just above that label.
mostCurrent._label1.setText((Object)(main._aquehacer[_i].hacer));
_mapa[(int) (0)] = main._aquehacer[_i].inti1;
mostCurrent._label2.setText((Object)(main._aquehacer[_i].tapear));
_mapa[(int) (1)] = main._aquehacer[_i].inti2;
mostCurrent._label3.setText((Object)(main._aquehacer[_i].comer));
_mapa[(int) (2)] = main._aquehacer[_i].inti3;
mostCurrent._label4.setText((Object)(main._aquehacer[_i].dormir));
_mapa[(int) (3)] = main._aquehacer[_i].inti4;
mostCurrent._label5.setText((Object)(main._aquehacer[_i].comprar));
// Slot 4 takes inti5, which _button1_click loads in the web view rather than showing as a picture.
_mapa[(int) (4)] = main._aquehacer[_i].inti5;
 };
 }
};
// With no matching entry there is nothing to fetch or show, so the waiting dialog is closed.
if (_carteles>0) { 
anywheresoftware.b4a.keywords.Common.Log("Carteles:"+BA.NumberToString(_carteles));
// Downloads start at queue index 0.
_toca = (int) (0);
if (_topenuevos>0) { 
// Opens the FTP client on port 21 and requests the first picture; the others follow from the
// completion event.
mostCurrent._ftp.Initialize(processBA,"FTP","ftp.procession.example",(int) (21),"ftpuser","FTP_PASSWORD");
_bajarfoto();
 }else {
anywheresoftware.b4a.keywords.Common.Log("llenarlista");
// Nothing is missing on the device, so the pictures are loaded and laid out at once.
_llenarlista();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
public static String  _button1_click() throws Exception{
// Shows the web panel over the content and hides the scroll view once _dimensionar has created it.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The scroll view exists only once a matching entry has been shown.
if (mostCurrent._sc.IsInitialized()) { 
mostCurrent._sc.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._webview1.setWidth(mostCurrent._activity.getWidth());
// The web view is made 90 dip taller than the activity.
mostCurrent._webview1.setHeight((int) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(90)));
// _webview1_pagefinished closes this dialog when the page has loaded.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Espere Actualizando Datos");
// Loads the fifth stored value, the matching entry's inti5, as the address.
mostCurrent._webview1.LoadUrl(_mapa[(int) (4)]);
return "";
}
public static String  _button2_click() throws Exception{
// Closes this screen and opens the menu activity.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._menu.getObject()));
return "";
}
public static String  _button3_click() throws Exception{
// Hides the web panel and brings back the scroll view, if it exists.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._sc.IsInitialized()) { 
mostCurrent._sc.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
// Scales the pictures and stacks them with the labels inside a scroll view.
public static String  _dimensionar() throws Exception{
double _letras = 0;
double _lineas = 0;
float _alto = 0f;
float _ancho = 0f;
float _altag = 0f;
float _anchog = 0f;
// The dialog is hidden first, because every path that lays out the views comes through here.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Log("entro en dimensionar");
// The scroll view's inner panel is 3500 dip tall whatever the content, and each view is placed by
// its own absolute top.
mostCurrent._sc.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3500)));
// The scroll view fills the width and the height above button1 and its 10 px margin, which leaves
// the button row free.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sc.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._activity.getWidth()),(int) (mostCurrent._activity.getHeight()-mostCurrent._button1.getHeight()-10));
// Picture limits: a wide or square picture is scaled to 90% of the activity width, and a tall one
// to half its height, keeping the aspect ratio in both cases.
_altag = (float) ((mostCurrent._activity.getHeight()/(double)2));
_anchog = (float) (mostCurrent._activity.getWidth()*0.9);
if (mostCurrent._imageview1.getWidth()>=mostCurrent._imageview1.getHeight()) { 
// Example: an 800x600 picture on a 720 px wide activity gets width 648 and height 600 * 648 / 800
// = 486. A slot with no picture is 0x0, takes this branch and gives 0 / 0 = NaN, which the int
// cast turns into 0, so the view keeps zero height.
_alto = (float) ((mostCurrent._imageview1.getHeight()*_anchog)/(double)mostCurrent._imageview1.getWidth());
mostCurrent._imageview1.setHeight((int) (_alto));
mostCurrent._imageview1.setWidth((int) (_anchog));
 }else {
_ancho = (float) ((mostCurrent._imageview1.getWidth()*_altag)/(double)mostCurrent._imageview1.getHeight());
mostCurrent._imageview1.setWidth((int) (_ancho));
mostCurrent._imageview1.setHeight((int) (_altag));
 };
// The view is taken off its current parent first, because Android will not add a view that already
// has a parent.
mostCurrent._imageview1.RemoveView();
// The picture is centred across the width and placed 5% of the activity height from the top.
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._imageview1.getObject()),(int) ((mostCurrent._sc.getWidth()-mostCurrent._imageview1.getWidth())/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),mostCurrent._imageview1.getWidth(),mostCurrent._imageview1.getHeight());
mostCurrent._label1.setHeight((int) (mostCurrent._activity.getHeight()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))/(double)407));
mostCurrent._label1.setWidth((int) ((mostCurrent._activity.getWidth()-(mostCurrent._activity.getWidth()*10/(double)100))));
// The text size of 16 set here feeds the line height computed below.
mostCurrent._label1.setTextSize((float) (16));
mostCurrent._label1.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label1.getTop()/(double)724)));
mostCurrent._label1.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2-mostCurrent._label1.getWidth()/(double)2)));
// Characters per text line for the current screen width; narrower and wider screens take the end ranges.
if ((mostCurrent._activity.getWidth()<400)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));
 };
if ((mostCurrent._activity.getWidth()>=400 && mostCurrent._activity.getWidth()<700)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 };
if ((mostCurrent._activity.getWidth()>=700 && mostCurrent._activity.getWidth()<1000)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 };
if ((mostCurrent._activity.getWidth()>=1000)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 };
// Estimated line count: text length divided by characters per line, with a minimum of 1 and
// rounded up. Example: at density 2 and width 720, _letras = 40, so a 100-character text gives 2.5,
// which becomes 3 lines.
_lineas = mostCurrent._label1.getText().length()/_letras;
if (_lineas<1) { 
_lineas = 1;};
if ((int) _lineas<_lineas) { 
_lineas = _lineas+1;};
// Height is lines times a line height of text size * 18 dip / 16; with the text size read back as
// 16 at density 2 that gives 36 px, so 3 lines take 108 px.
mostCurrent._label1.setHeight((int) (_lineas*(mostCurrent._label1.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)16)));
mostCurrent._label1.RemoveView();
// Label1 spans the full width directly under the first picture.
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._label1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._imageview1.getTop()+mostCurrent._imageview1.getHeight()),(int) (mostCurrent._activity.getWidth()),mostCurrent._label1.getHeight());
if (mostCurrent._imageview2.getWidth()>=mostCurrent._imageview2.getHeight()) { 
_alto = (float) ((mostCurrent._imageview2.getHeight()*_anchog)/(double)mostCurrent._imageview2.getWidth());
mostCurrent._imageview2.setHeight((int) (_alto));
mostCurrent._imageview2.setWidth((int) (_anchog));
 }else {
_ancho = (float) ((mostCurrent._imageview2.getWidth()*_altag)/(double)mostCurrent._imageview2.getHeight());
mostCurrent._imageview2.setWidth((int) (_ancho));
mostCurrent._imageview2.setHeight((int) (_altag));
 };
mostCurrent._imageview2.RemoveView();
// Each picture goes under the previous label and each label under its own picture, so the stack
// grows downward by the real heights.
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._imageview2.getObject()),(int) ((mostCurrent._sc.getWidth()-mostCurrent._imageview2.getWidth())/(double)2),(int) (mostCurrent._label1.getTop()+mostCurrent._label1.getHeight()),mostCurrent._imageview2.getWidth(),mostCurrent._imageview2.getHeight());
mostCurrent._label2.setHeight((int) (mostCurrent._activity.getHeight()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))/(double)407));
mostCurrent._label2.setWidth((int) ((mostCurrent._activity.getWidth()-(mostCurrent._activity.getWidth()*10/(double)100))));
mostCurrent._label2.setTextSize((float) (16));
mostCurrent._label2.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label2.getTop()/(double)724)));
mostCurrent._label2.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2-mostCurrent._label2.getWidth()/(double)2)));
// At width 800 and density 2 the 700 to 999 range applies, so _letras is 30 dip, which is 60 px.
if ((mostCurrent._activity.getWidth()<400)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));
 };
if ((mostCurrent._activity.getWidth()>=400 && mostCurrent._activity.getWidth()<700)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 };
if ((mostCurrent._activity.getWidth()>=700 && mostCurrent._activity.getWidth()<1000)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 };
if ((mostCurrent._activity.getWidth()>=1000)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 };
_lineas = mostCurrent._label2.getText().length()/_letras;
if (_lineas<1) { 
_lineas = 1;};
if ((int) _lineas<_lineas) { 
_lineas = _lineas+1;};
mostCurrent._label2.setHeight((int) (_lineas*(mostCurrent._label2.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)16)));
mostCurrent._label2.RemoveView();
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._label2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._imageview2.getTop()+mostCurrent._imageview2.getHeight()),(int) (mostCurrent._activity.getWidth()),mostCurrent._label2.getHeight());
if (mostCurrent._imageview3.getWidth()>=mostCurrent._imageview3.getHeight()) { 
_alto = (float) ((mostCurrent._imageview3.getHeight()*_anchog)/(double)mostCurrent._imageview3.getWidth());
mostCurrent._imageview3.setHeight((int) (_alto));
mostCurrent._imageview3.setWidth((int) (_anchog));
 }else {
_ancho = (float) ((mostCurrent._imageview3.getWidth()*_altag)/(double)mostCurrent._imageview3.getHeight());
mostCurrent._imageview3.setWidth((int) (_ancho));
mostCurrent._imageview3.setHeight((int) (_altag));
 };
mostCurrent._imageview3.RemoveView();
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._imageview3.getObject()),(int) ((mostCurrent._sc.getWidth()-mostCurrent._imageview3.getWidth())/(double)2),(int) (mostCurrent._label2.getTop()+mostCurrent._label2.getHeight()),mostCurrent._imageview3.getWidth(),mostCurrent._imageview3.getHeight());
mostCurrent._label3.setHeight((int) (mostCurrent._activity.getHeight()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))/(double)407));
mostCurrent._label3.setWidth((int) ((mostCurrent._activity.getWidth()-(mostCurrent._activity.getWidth()*10/(double)100))));
mostCurrent._label3.setTextSize((float) (16));
mostCurrent._label3.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label3.getTop()/(double)724)));
mostCurrent._label3.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2-mostCurrent._label3.getWidth()/(double)2)));
if ((mostCurrent._activity.getWidth()<400)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));
 };
if ((mostCurrent._activity.getWidth()>=400 && mostCurrent._activity.getWidth()<700)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 };
if ((mostCurrent._activity.getWidth()>=700 && mostCurrent._activity.getWidth()<1000)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 };
if ((mostCurrent._activity.getWidth()>=1000)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 };
_lineas = mostCurrent._label3.getText().length()/_letras;
if (_lineas<1) { 
_lineas = 1;};
if ((int) _lineas<_lineas) { 
_lineas = _lineas+1;};
mostCurrent._label3.setHeight((int) (_lineas*(mostCurrent._label3.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)16)));
mostCurrent._label3.RemoveView();
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._label3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._imageview3.getTop()+mostCurrent._imageview3.getHeight()),(int) (mostCurrent._activity.getWidth()),mostCurrent._label3.getHeight());
if (mostCurrent._imageview4.getWidth()>=mostCurrent._imageview4.getHeight()) { 
_alto = (float) ((mostCurrent._imageview4.getHeight()*_anchog)/(double)mostCurrent._imageview4.getWidth());
mostCurrent._imageview4.setHeight((int) (_alto));
mostCurrent._imageview4.setWidth((int) (_anchog));
 }else {
_ancho = (float) ((mostCurrent._imageview4.getWidth()*_altag)/(double)mostCurrent._imageview4.getHeight());
mostCurrent._imageview4.setWidth((int) (_ancho));
mostCurrent._imageview4.setHeight((int) (_altag));
 };
mostCurrent._imageview4.RemoveView();
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._imageview4.getObject()),(int) ((mostCurrent._sc.getWidth()-mostCurrent._imageview4.getWidth())/(double)2),(int) (mostCurrent._label3.getTop()+mostCurrent._label3.getHeight()),mostCurrent._imageview4.getWidth(),mostCurrent._imageview4.getHeight());
mostCurrent._label4.setHeight((int) (mostCurrent._activity.getHeight()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))/(double)407));
mostCurrent._label4.setWidth((int) ((mostCurrent._activity.getWidth()-(mostCurrent._activity.getWidth()*10/(double)100))));
mostCurrent._label4.setTextSize((float) (16));
mostCurrent._label4.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label4.getTop()/(double)724)));
mostCurrent._label4.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2-mostCurrent._label4.getWidth()/(double)2)));
if ((mostCurrent._activity.getWidth()<400)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));
 };
if ((mostCurrent._activity.getWidth()>=400 && mostCurrent._activity.getWidth()<700)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 };
if ((mostCurrent._activity.getWidth()>=700 && mostCurrent._activity.getWidth()<1000)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 };
if ((mostCurrent._activity.getWidth()>=1000)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 };
_lineas = mostCurrent._label4.getText().length()/_letras;
if (_lineas<1) { 
_lineas = 1;};
if ((int) _lineas<_lineas) { 
_lineas = _lineas+1;};
mostCurrent._label4.setHeight((int) (_lineas*(mostCurrent._label4.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)16)));
mostCurrent._label4.RemoveView();
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._label4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._imageview4.getTop()+mostCurrent._imageview4.getHeight()),(int) (mostCurrent._activity.getWidth()),mostCurrent._label4.getHeight());
mostCurrent._label5.setHeight((int) (mostCurrent._activity.getHeight()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))/(double)407));
mostCurrent._label5.setWidth((int) ((mostCurrent._activity.getWidth()-(mostCurrent._activity.getWidth()*10/(double)100))));
mostCurrent._label5.setTextSize((float) (16));
mostCurrent._label5.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label5.getTop()/(double)724)));
mostCurrent._label5.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2-mostCurrent._label5.getWidth()/(double)2)));
if ((mostCurrent._activity.getWidth()<400)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));
 };
if ((mostCurrent._activity.getWidth()>=400 && mostCurrent._activity.getWidth()<700)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 };
if ((mostCurrent._activity.getWidth()>=700 && mostCurrent._activity.getWidth()<1000)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 };
if ((mostCurrent._activity.getWidth()>=1000)) { 
_letras = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 };
_lineas = mostCurrent._label5.getText().length()/_letras;
if (_lineas<1) { 
_lineas = 1;};
if ((int) _lineas<_lineas) { 
_lineas = _lineas+1;};
mostCurrent._label5.setHeight((int) (_lineas*(mostCurrent._label5.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)16)));
mostCurrent._label5.RemoveView();
// Label5 has no picture of its own and goes straight under label4.
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._label5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._label4.getTop()+mostCurrent._label4.getHeight()),(int) (mostCurrent._activity.getWidth()),mostCurrent._label5.getHeight());
// Everything hidden in _activity_create is shown only now that it has its final place.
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
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Log("salgo de dimensionar");
return "";
}
/**
 * Drives the download chain one picture at a time. A picture that fails is shown as none and the
 * chain goes on with the next one.
 */
public static String  _ftp_downloadcompleted(String _serverpath,boolean _success) throws Exception{
try { anywheresoftware.b4a.keywords.Common.Log(_serverpath+", Success="+BA.ObjectToString(_success));
// On failure the failed name is blanked in the picture slots of _mapa, so _llenarlista gives that
// image view zero size instead of opening a file that is not there.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("Toca:"+BA.NumberToString(_toca)+" "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
// Only slots 0 to 3 are checked; slot 4 holds the address and is left alone.
for (int _k = 0; _k < 4; _k++) if (_mapa[_k].equals(_nuevasfotos[_toca])) _mapa[_k] = "";
 }else {
anywheresoftware.b4a.keywords.Common.Log("Toca:"+BA.NumberToString(_toca));
 };
// _toca indexes _nuevasfotos. With _topenuevos = 3, downloads run for _toca 0, 1 and 2. After the
// third one _toca becomes 3, which is greater than 2, so the views are built.
_toca = (int) (_toca+1);
if (_toca>_topenuevos-1) { 
// The connection is closed after the last queued picture, before the views are built.
mostCurrent._ftp.Close();
_llenarlista();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
// Otherwise the next queued picture is requested.
_bajarfoto();
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15); };
return "";
}
public static String  _ftp_downloadprogress(String _serverpath,long _downloadedsize,long _totalsize) throws Exception{
String _res = "";
try { _res = "Downloaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_downloadedsize/(double)1000))+"KB";
// Byte counts are shown in KB of 1000 bytes, rounded, so 153600 bytes reads as 154KB; the total is
// appended only when the server reported one above zero.
if (_totalsize>0) { 
_res = _res+" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_totalsize/(double)1000))+"KB";};
// The progress text is only logged.
anywheresoftware.b4a.keywords.Common.Log(_res);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8); };
return "";
}
public static String  _ftp_listcompleted(String _serverpath,boolean _success,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _directories,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _files) throws Exception{
int _i = 0;
int _i1 = 0;
try { anywheresoftware.b4a.keywords.Common.Log(_serverpath);
// On success it logs each directory name, then each file's name, size and date; on failure it logs
// the last exception.
if (_success) { 
{
final int step4 = 1;
final int limit4 = (int) (_directories.length-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
anywheresoftware.b4a.keywords.Common.Log(_directories[_i].getName());
 }
};
{
final int step7 = 1;
final int limit7 = (int) (_files.length-1);
_i1 = (int) (0) ;
for (;_i1 <= limit7 ;_i1 = _i1 + step7 ) {
anywheresoftware.b4a.keywords.Common.Log(_files[_i1].getName()+", "+BA.NumberToString(_files[_i1].getSize())+", "+DateTime.Date(_files[_i1].getTimestamp()));
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 } 
       catch (Exception e16) {
			processBA.setLastException(e16); };
return "";
}
public static String  _ftp_uploadcompleted(String _serverpath,boolean _success) throws Exception{
try { anywheresoftware.b4a.keywords.Common.Log(_serverpath+", Success="+BA.ObjectToString(_success));
// On failure the last exception's message is logged, and nothing else reacts.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 } 
       catch (Exception e5) {
			processBA.setLastException(e5); };
return "";
}
public static String  _ftp_uploadprogress(String _serverpath,long _uploadedsize,long _totalsize) throws Exception{
String _res = "";
try { _res = "Uploaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_uploadedsize/(double)1000))+"KB";
if (_totalsize>0) { 
_res = _res+" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_totalsize/(double)1000))+"KB";};
anywheresoftware.b4a.keywords.Common.Log(_res);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8); };
return "";
}
/**
 * Runs on each creation before _activity_create and rebuilds this activity's state: new view
 * wrappers, a new FTP client and empty work arrays.
 */
public static String  _globals() throws Exception{
mostCurrent._my_buffer = new File.OutputStreamWrapper();
_cadenadeconexion = "";
// _mapa starts as five empty strings, so the equals checks in _llenarlista have a string to call
// on before _buscar fills it.
_mapa = new String[(int) (5)];
Arrays.fill(_mapa,"");
_grabar = 0;
_bus = 0;
_grabar = (int) (1);
_bus = (int) (2);
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._sc = new ScrollViewWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._imageview3 = new ImageViewWrapper();
mostCurrent._imageview4 = new ImageViewWrapper();
mostCurrent._imageview5 = new ImageViewWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._bitmap1 = new CanvasWrapper.BitmapWrapper();
mostCurrent._ftp = new FTPWrapper();
_existen = false;
_existen1 = false;
_leerfotos = 0;
_topenuevos = 0;
_carteles = 0;
_toca = 0;
_directorio = "";
// Each array holds 10000 empty strings; _buscar writes at most four slots of _nuevasfotos for each
// matching entry.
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
// The picture folder is created if needed before it is listed.
File.MakeDir(File.getDirRootExternal(),_directorio);
mostCurrent._lista = new List();
// Pictures already cached on the device.
mostCurrent._lista = File.ListFiles(File.getDirRootExternal()+"/"+_directorio);
_leerfotos = (int) (1);
return "";
}
/**
 * For each of the four picture slots, a named picture is loaded from the folder and its image view
 * takes the bitmap's pixel size, which _dimensionar scales later; an empty slot gets a 0x0 view.
 */
public static String  _llenarlista() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("entro en llenarlista");
if ((_mapa[(int) (0)]).equals("") == false) { 
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio,_mapa[(int) (0)]);
mostCurrent._imageview1.setWidth(mostCurrent._bitmap1.getWidth());
mostCurrent._imageview1.setHeight(mostCurrent._bitmap1.getHeight());
mostCurrent._imageview1.setBitmap(mostCurrent._bitmap1.getObject());
 }else {
mostCurrent._imageview1.setWidth((int) (0));
mostCurrent._imageview1.setHeight((int) (0));
 };
if ((_mapa[(int) (1)]).equals("") == false) { 
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio,_mapa[(int) (1)]);
mostCurrent._imageview2.setWidth(mostCurrent._bitmap1.getWidth());
mostCurrent._imageview2.setHeight(mostCurrent._bitmap1.getHeight());
mostCurrent._imageview2.setBitmap(mostCurrent._bitmap1.getObject());
 }else {
mostCurrent._imageview2.setWidth((int) (0));
mostCurrent._imageview2.setHeight((int) (0));
 };
if ((_mapa[(int) (2)]).equals("") == false) { 
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio,_mapa[(int) (2)]);
mostCurrent._imageview3.setWidth(mostCurrent._bitmap1.getWidth());
mostCurrent._imageview3.setHeight(mostCurrent._bitmap1.getHeight());
mostCurrent._imageview3.setBitmap(mostCurrent._bitmap1.getObject());
 }else {
mostCurrent._imageview3.setWidth((int) (0));
mostCurrent._imageview3.setHeight((int) (0));
 };
if ((_mapa[(int) (3)]).equals("") == false) { 
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio,_mapa[(int) (3)]);
mostCurrent._imageview4.setWidth(mostCurrent._bitmap1.getWidth());
mostCurrent._imageview4.setHeight(mostCurrent._bitmap1.getHeight());
mostCurrent._imageview4.setBitmap(mostCurrent._bitmap1.getObject());
 }else {
mostCurrent._imageview4.setWidth((int) (0));
mostCurrent._imageview4.setHeight((int) (0));
 };
// _dimensionar needs these pixel sizes to choose between scaling by width and scaling by height.
_dimensionar();
return "";
}
public static String  _process_globals() throws Exception{
// The HTTP client is created along with the process, and _activity_create initializes it.
_hc = new HttpClientWrapper();
return "";
}
public static String  _webview1_pagefinished(String _url) throws Exception{
// Closes the dialog shown by _button1_click once the page has finished loading.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
}
