/*
 * Runs the app's first screen: one list that steps from days, to the processions of a chosen day,
 * to the groups walking in a chosen procession, plus a scrollable detail view for one group and
 * its photo. At start it either loads built-in tables (airplane mode on) or posts a version query
 * to a server through one shared HTTP client. When the version changed, it walks a fixed chain of
 * SQL-over-POST requests whose JSON replies fill static 1000-slot arrays, each with a row count.
 * Missing photos are fetched by FTP into an external fotos folder and then laid out by
 * _dimensionar. The string _ventana records which list level is shown and drives both the back
 * button and item clicks, while an enabled _timer2 marks a load still in progress and blocks
 * actions that need server data. The Activity lifecycle methods wrap all of this in the BA event
 * runtime, waiting for the first layout pass before raising activity_create.
 */
package com.daltemex;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;

/**
 * Serves both as the Android Activity and as the holder of the subs that processBA raises by name.
 * Most state therefore lives in static fields, which survive when the instance is recreated.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Points at the instance from onCreate or onResume until onPause, and is null while paused.
	 * The static handlers reach every view through it, so they assume an instance is in front when
	 * they run. The lifecycle code compares against it to drop work meant for an instance that has
	 * been replaced.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set true by WaitForLayout just before afterFirstLayout
	 * runs, so the layout callback fires once per instance even if several WaitForLayout posts are
	 * pending.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It selects whether
	 * onCreate builds processBA, and it is passed to activity_create as FirstTime, where it gates
	 * the one-time _hc.Initialize.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so every module's _process_globals runs once per process,
     * not once per activity instance; later instances keep the arrays, client and timers already
     * built.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime created once, when isFirst is true. It outlives activity instances and
	 * raises the named subs for timers, HTTP and FTP events, so it must exist before any such
	 * event can arrive.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to the layout, created in afterFirstLayout. It stays null until
	 * then, and onResume relies on that to skip the resume event that afterFirstLayout raises
	 * itself.
	 */
	BA activityBA;
    /**
     * Null until afterFirstLayout has run; onPause returns early while it is still null.
     */
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes it so
     * two copies of this screen do not stay alive together, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Records on the first key event whether an activity_keypress sub exists (null means not yet
     * checked), so the lookup by name is not repeated for every key. onKeyUpSubExist does the same
     * for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
     public Common __c = null;
public Phone.PhoneId _p = null;
public httputils2service _httputils2service = null;
public anywheresoftware.b4a.net.FTPWrapper _ftp = null;
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _my_buffer = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sc = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
/**
 * Photo file name being shown or fetched. _llenar_bitmap1 copies it from _fotografia and then
 * lowercases, trims and strips accents from it; the local lookup, the FTP download and
 * _dimensionar all use that normalized form.
 */
public static String _foto = "";
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
/**
 * Address every SQL query is posted to. _globals blanks it and activity_create sets it, so a
 * request sent before activity_create would go to an empty address.
 */
public static String _cadenadeconexion = "";
public static String _comercial = "";
/**
 * Current list level: dias, procesiones or cofradias. _button1_click and _listview1_itemclick
 * switch on it, so every path that changes what the list shows must also set it.
 */
public static String _ventana = "";
public static String _proce = "";
/**
 * Day picked in the day list. _procesiones filters processions on it, and _button1_click uses it
 * to pick the background when going back from the group list.
 */
public static String _dio = "";
public static String _noticia = "";
public static int _pasos = 0;
/**
 * These hold the task ids assigned in _globals. _hc.Execute tags each request with one, and the
 * same number comes back as _taskid in _response_streamfinish. That is the only way the code tells
 * which table a reply belongs to, so the values must stay distinct.
 */
public static int _actu = 0;
public static int _bus3 = 0;
public static int _bus2 = 0;
public static int _bus = 0;
public static int _dia = 0;
public static int _buscar = 0;
public static int _procesion = 0;
public static int _buscarnoticia = 0;
public static int _leerfotos = 0;
public static int _leerfotos2 = 0;
public static int _leermensa = 0;
public static int _leerfotos3 = 0;
public static int _leerfotos4 = 0;
public static int _leerfotos5 = 0;
public static boolean _vienede = false;
public static boolean _seguimos = false;
public static boolean _cargaterminada = false;
public static boolean _existefoto = false;
/**
 * Started at one second in activity_create; its tick only re-arms it with an hourly period.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static int _t1 = 0;
/**
 * Enabled from activity_create until the last reply of the data chain is stored. While it runs,
 * _button4_click, _button6_click, _button7_click and group-row clicks treat the data as not ready
 * and show the airplane-mode message instead.
 */
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
public static int _t2 = 0;
public static int _t3 = 0;
/**
 * Route link for each row of the procession list, at the same index as the row. _procesiones
 * refills it from index 0 each time, so a click position can be used directly as the index.
 */
public static String[] _intinerarios = null;
/**
 * Route of the procession last opened, loaded into _webview1 by _button4_click.
 */
public static String _direccion = "";
/**
 * Thirty spaces, rebuilt by activity_create after _globals has blanked it.
 */
public static String _espacios = "";
public anywheresoftware.b4a.objects.ButtonWrapper _button7 = null;
/**
 * True when the first data came from the built-in tables because airplane mode was on. The last
 * reply of the server chain clears it, and in that case the day list is not redrawn.
 */
public static boolean _primeraavion = false;
public static String _directorio = "";
/**
 * Names of the files in the external fotos folder, refreshed by _llenar_bitmap1 before each photo
 * lookup.
 */
public anywheresoftware.b4a.objects.collections.List _listas = null;
/**
 * Photo name taken from the last history row whose group matched _cofradia.
 */
public static String _fotografia = "";
public situacion _situacion = null;
public quehacer _quehacer = null;
public toques _toques = null;
public menu _menu = null;
public bares _bares = null;
public tienda _tienda = null;
public descripcion _descripcion = null;
public ofertas _ofertas = null;
public galeria _galeria = null;
public ayuda _ayuda = null;
public penas _penas = null;
public historiapenas _historiapenas = null;
public actualizaciones _actualizaciones = null;

	/**
	 * Builds processBA only for the first instance of the process; later instances reuse it and
	 * instead finish any paused instance left in previousOne. The real setup waits for the first
	 * layout pass, because the view sizes read in activity_create are not known yet.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.daltemex", "com.daltemex.main");
			processBA.loadHtSubs(this.getClass());
			// Device density is set once per process; every DipToCurrent conversion below depends
			// on it.
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			// The identity check keeps a re-created instance from finishing itself.
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
		mostCurrent = this;
		// Clears the shared link to the previous instance's runtime until afterFirstLayout sets
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Starts polling every 5 ms through WaitForLayout until the new layout has a non-zero
		// width.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Runs once the layout has a size. It builds the instance runtime, runs the process and
	 * instance globals, raises activity_create and then activity_resume. It returns at once if
	 * another instance became current in the meantime.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.daltemex", "com.daltemex.main");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Restarts view id numbering for the views this instance will create.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// The SHELL and CREATE events and the wrapper re-binding happen only in shell mode; normal
		// runs skip this block.
		if (BA.shellMode) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.daltemex.main", processBA, activityBA, _activity, Common.Density);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals must come before the instance globals and activity_create, since those
		// use the timers, HTTP client and arrays built there.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		// isFirst is read here as FirstTime before the next line clears it, so _hc.Initialize in
		// activity_create runs only in the first instance.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may itself start or finish activities; if this instance is no longer
		// current, the resume event is skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu is called by reflection on API 11 and up, so the menu is rebuilt
		// from items added during activity_create. Failures are only printed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu entries added before the menu is built. The list is created lazily, so it
	 * stays null when no item was added, and onCreateOptionsMenu then shows no menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		// Each entry becomes a platform item with its title, optional icon and a listener that
		// raises its event by name.
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
					if (bmi.addToBar) {
						// setShowAsAction is reached by reflection so the same code also runs
						// below API 11.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul because subs are looked up by lowercase
			// name.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	/**
	 * Forwards focus changes only when an activity_windowfocuschanged sub exists.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Returns the class so other code can start this screen, the same way this file passes
	 * situacion.getObject() to StartActivity.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * When an activity_keypress sub exists, it decides first. On API 18 and up a back press is
	 * deferred to the handler and reported as handled at once. Other keys are handled in place and
	 * reach the platform only if the sub did not consume them.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// runDirectly may finish the activity for an unhandled back key; otherwise false
				// lets the platform default run.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * A null or true result from activity_keyup counts as handled, so the platform default runs
	 * only on an explicit false.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Only replaces the stored intent; no event is raised, so later reads of getIntent see the
	 * newest one.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
	/**
	 * Raises activity_pause with whether the activity is finishing, then clears mostCurrent so
	 * static handlers and delayed runnables stop touching this instance's views.
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Paused before afterFirstLayout ran: nothing was created yet, so there is nothing to
		// notify.
		if (_activity == null)
			return;
		// Open message boxes are dismissed first so none stays tied to a paused window.
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only an instance that may come back is remembered; a finishing one is left to onDestroy.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
	}
	/**
	 * Dropping previousOne here means a destroyed instance is never finished a second time by a
	 * later onCreate.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}
	/**
	 * The first resume is raised by afterFirstLayout. Later resumes, when activityBA already
	 * exists, are posted so they run after the current lifecycle call returns.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
	}
	/**
	 * Results from started activities are passed straight to processBA.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals sub, which creates new view wrappers and resets instance state. It runs
	 * for every new instance, unlike initializeProcessGlobals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * True when any screen listed here has a current instance. actualizaciones is not checked;
	 * this file starts it with StartService rather than as a screen.
	 */
	public static boolean isAnyActivityVisible() {
		boolean vis = false;
		vis = vis | (main.mostCurrent != null);
		vis = vis | (situacion.mostCurrent != null);
		vis = vis | (quehacer.mostCurrent != null);
		vis = vis | (toques.mostCurrent != null);
		vis = vis | (menu.mostCurrent != null);
		vis = vis | (bares.mostCurrent != null);
		vis = vis | (tienda.mostCurrent != null);
		vis = vis | (descripcion.mostCurrent != null);
		vis = vis | (ofertas.mostCurrent != null);
		vis = vis | (galeria.mostCurrent != null);
		vis = vis | (ayuda.mostCurrent != null);
		vis = vis | (penas.mostCurrent != null);
		vis = vis | (historiapenas.mostCurrent != null);
		return vis;
	}

/**
 * Group row: indice holds the name of the procession the group walks in, and nombre the group
 * itself. _lista shows the nombre of every row whose indice equals the chosen procession. Slots
 * created by _process_globals skip Initialize, so their fields stay null until filled, and readers
 * look only below the matching tope count.
 */
public static class _arraycampuesto {
public boolean IsInitialized;
public String indice;
public String nombre;
/**
 * Marks the record and sets every field to an empty string. Rows filled from the server or the
 * built-in data are written field by field without calling it.
 */
public void Initialize() {
IsInitialized = true;
indice = "";
nombre = "";
}
/**
 * Delegates to BA.TypeToString, which builds the text from the record's fields.
 */
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Procession row: indice is the day it belongs to, nombre and hora are shown as the two lines of a
 * list item, and intinerario is the route link copied into _intinerarios.
 */
public static class _arraycampuesto2 {
public boolean IsInitialized;
public String indice;
public String nombre;
public String hora;
public String intinerario;
public void Initialize() {
IsInitialized = true;
indice = "";
nombre = "";
hora = "";
intinerario = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * History row for one group, found by comparing indice with _cofradia. Its texts fill label2 and
 * label4 to label7, and fotos names its picture.
 */
public static class _arraycampuesto3 {
public boolean IsInitialized;
public String indice;
public String nombre;
public String historia;
public String musica;
public String escultores;
public String curiosidad;
public String fotos;
public void Initialize() {
IsInitialized = true;
indice = "";
nombre = "";
historia = "";
musica = "";
escultores = "";
curiosidad = "";
fotos = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Row shape shared by _agrupos and _apenas, filled from the grupos and penas tables.
 */
public static class _arraygrupo {
public boolean IsInitialized;
public String indice;
public String nombregrupo;
public String fotopequeña;
public String fotogrande;
public void Initialize() {
IsInitialized = true;
indice = "";
nombregrupo = "";
fotopequeña = "";
fotogrande = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Row shape shared by _aquehacer and _ahistopenas. Each hacer, tapear, comer, dormir and comprar
 * text is followed by an inti field, all read from same-named columns except dia1, which comes
 * from dia.
 */
public static class _arrayquehacer {
public boolean IsInitialized;
public String dia1;
public String hacer;
public String inti1;
public String tapear;
public String inti2;
public String comer;
public String inti3;
public String dormir;
public String inti4;
public String comprar;
public String inti5;
public void Initialize() {
IsInitialized = true;
dia1 = "";
hacer = "";
inti1 = "";
tapear = "";
inti2 = "";
comer = "";
inti3 = "";
dormir = "";
inti4 = "";
comprar = "";
inti5 = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Row from the tiendas table stored in _abares; fotopequeña is read from the fotopequena column.
 */
public static class _arraybares {
public boolean IsInitialized;
public String nombregrupo;
public String nombretienda;
public String fotopequeña;
public String fotogrande;
public String telefono;
public void Initialize() {
IsInitialized = true;
nombregrupo = "";
nombretienda = "";
fotopequeña = "";
fotogrande = "";
telefono = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Row from the localizaciones table; direccion2 and descripcion2 come from the direccion and
 * descripcion columns.
 */
public static class _arraydescripcion {
public boolean IsInitialized;
public String nombretienda;
public String direccion2;
public String fotolocalizacion;
public String descripcion2;
public void Initialize() {
IsInitialized = true;
nombretienda = "";
direccion2 = "";
fotolocalizacion = "";
descripcion2 = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Row from the ofertas table; foto2 comes from the foto column.
 */
public static class _arrayofertas {
public boolean IsInitialized;
public String nombretienda;
public String foto2;
public String texto;
public void Initialize() {
IsInitialized = true;
nombretienda = "";
foto2 = "";
texto = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Row from the galeriadefotos table; foto2 comes from the foto column.
 */
public static class _arraygaleria {
public boolean IsInitialized;
public String nombretienda;
public String foto2;
public void Initialize() {
IsInitialized = true;
nombretienda = "";
foto2 = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Day names for the first list level; only the first _topeadia entries are meaningful.
 */
public static String[] _adiax;
/**
 * Each data array has 1000 slots made in _process_globals and a tope count declared below. Loops
 * read indexes 0 to tope minus 1, so rows left from an earlier, longer load are never shown.
 */
public static _arraycampuesto2[] _aprocesiones;
public static _arraycampuesto[] _acofradias;
public static _arraycampuesto3[] _ahistorial;
public static _arraygrupo[] _agrupos;
public static _arrayquehacer[] _aquehacer;
public static _arraybares[] _abares;
public static _arraydescripcion[] _adescripcion;
public static _arrayofertas[] _aofertas;
public static _arraygaleria[] _agaleria;
public static _arraygrupo[] _apenas;
public static _arrayquehacer[] _ahistopenas;
/**
 * Last server version stamp seen. Case 0 of _response_streamfinish starts the full reload only
 * when the stamp differs from this one.
 */
public static String _ultimaactu = "";
/**
 * Row counts for the arrays above. Each is set to the number of rows in the latest reply, or by
 * _datos_avion for the built-in data.
 */
public static int _topeadia = 0;
public static int _topeaprocesiones = 0;
public static int _topeahistorial = 0;
public static int _topeacofradias = 0;
public static int _topeagrupo = 0;
public static int _topeaquehacer = 0;
public static int _topeabares = 0;
public static int _topeadescripcion = 0;
public static int _topeaofertas = 0;
public static int _topeagaleria = 0;
public static int _topeapenas = 0;
public static int _topeahistopenas = 0;
/**
 * Single HTTP client for every query. Its event prefix hc routes replies to _hc_responsesuccess
 * and _hc_responseerror.
 */
public static HttpClientWrapper _hc;
public static String _latitud = "";
public static String _longitud = "";
public static String _latitud1 = "";
public static String _longitud1 = "";
public static String _cofradia = "";
public static String _viene = "";
public static String _quedia = "";
public static String _quediax = "";
public static Phone _avion = null;

/**
 * Runs each module's _process_globals once per process, in a fixed order, and turns any checked
 * failure into a RuntimeException that stops startup.
 */
public static void initializeProcessGlobals() {
            if (processGlobalsRun == false) {
	            // The flag is set before the calls, so a failing call is not retried by a later
	            // instance.
	            processGlobalsRun = true;
		        try {
		        		httputils2service._process_globals();
main._process_globals();
situacion._process_globals();
quehacer._process_globals();
toques._process_globals();
menu._process_globals();
bares._process_globals();
tienda._process_globals();
descripcion._process_globals();
ofertas._process_globals();
galeria._process_globals();
ayuda._process_globals();
penas._process_globals();
historiapenas._process_globals();
actualizaciones._process_globals();
            } catch (Exception e) {
			throw new RuntimeException(e);
		}
            }
	}
/**
 * Builds the main list screen from the pasos layout and sizes the views against the real screen.
 * It then starts the timers and loads data: from the built-in tables when airplane mode is on,
 * otherwise by asking the server for its version stamp.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _fondo = null;
// The HTTP client is initialized only for the first instance of the process; later instances reuse
// it with its hc event prefix.
if (_firsttime) { 
_hc.Initialize("hc");
 };
_ultimaactu = "";
_cadenadeconexion = "http://data.example/query.php";
// Loading the layout binds the named views to the wrappers created in _globals, so every size call
// below needs it first.
mostCurrent._activity.LoadLayout("pasos",mostCurrent.activityBA);
mostCurrent._label3.setHeight((int) (0));
_vienede = false;
mostCurrent._button3.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._button3.setWidth((int) (mostCurrent._activity.getWidth()/2.3));
mostCurrent._button2.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._button2.setWidth((int) (mostCurrent._activity.getWidth()/2.3));
mostCurrent._button1.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._button1.setWidth((int) (mostCurrent._activity.getWidth()/2.5));
mostCurrent._button7.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Uses button1's left edge as loaded from the layout, because button1 is moved only later in this
// sub.
mostCurrent._button7.setLeft((int) (mostCurrent._button1.getLeft()+mostCurrent._button1.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._button4.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._button4.setWidth((int) (mostCurrent._activity.getWidth()/2.3));
mostCurrent._button5.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._button5.setLeft((int) (0));
mostCurrent._button5.setWidth(mostCurrent._activity.getWidth());
mostCurrent._button6.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._button6.setWidth((int) (mostCurrent._activity.getWidth()/2.5));
// The dscn0201.jpg asset is the background of the day list; _button1_click reloads it when going
// back to that level.
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dscn0201.jpg");
_fondo = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_fondo.Initialize(mostCurrent._bitmap1.getObject());
mostCurrent._activity.setBackground(_fondo.getObject());
// Single-line rows are 50 dip tall, with bold, yellow, centered text at size 20.
mostCurrent._listview1.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (20));
mostCurrent._listview1.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._listview1.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._listview1.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listview1.setTop((int) (mostCurrent._label1.getTop()+mostCurrent._label1.getHeight()));
mostCurrent._listview1.setLeft((int) (0));
// If the row text reports a size below 16, it is raised to 17 and the rows shrink to 30 dip.
if (mostCurrent._listview1.getSingleLineLayout().Label.getTextSize()<16) {
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (17));
mostCurrent._listview1.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 };
// panel1 (group detail) and panel2 (route web view) are full-screen overlays, kept hidden until a
// group or route is opened.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1.setHeight(mostCurrent._activity.getHeight());
mostCurrent._panel1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setHeight(mostCurrent._activity.getHeight());
mostCurrent._panel2.setWidth(mostCurrent._activity.getWidth());
// Bottom button row: top is the screen height minus the button height minus 5 dip. On a 1184 px
// tall screen at density 2, that is 1184 − (120 + 10) = 1054.
mostCurrent._button3.setTop((int) (mostCurrent._activity.getHeight()-(mostCurrent._button3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))));
mostCurrent._button3.setLeft((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._button2.setTop((int) (mostCurrent._button3.getTop()));
// Right-hand buttons end 10 dip from the right edge: left is the width minus the button width
// minus 10 dip.
mostCurrent._button2.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._button2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._button1.setTop((int) (mostCurrent._activity.getHeight()-(mostCurrent._button1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))));
mostCurrent._button1.setLeft((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._button7.setTop((int) (mostCurrent._button1.getTop()));
mostCurrent._button4.setTop((int) (mostCurrent._button1.getTop()));
mostCurrent._button4.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._button4.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._button6.setTop((int) (mostCurrent._button1.getTop()));
mostCurrent._button6.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._button6.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// button6 and button1 start hidden; _listview1_itemclick shows them once a day is picked.
mostCurrent._button6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Label1 and label2 are scaled from a 480 × 724 design size: a 40 px tall label on a 1184 px tall
// screen becomes 1184 × 40 / 724 = 65 px.
mostCurrent._label1.setHeight((int) ((mostCurrent._activity.getHeight()*mostCurrent._label1.getHeight())/(double)724));
mostCurrent._label1.setWidth((int) ((mostCurrent._activity.getWidth()*mostCurrent._label1.getWidth())/(double)480));
mostCurrent._label1.setTextSize((float) (20));
// Centers the label horizontally in the screen.
mostCurrent._label1.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._label1.getWidth())/(double)2));
mostCurrent._label2.setHeight((int) ((mostCurrent._activity.getHeight()*mostCurrent._label2.getHeight())/(double)724));
mostCurrent._label2.setWidth((int) ((mostCurrent._activity.getWidth()*mostCurrent._label2.getWidth())/(double)480));
mostCurrent._label2.setTextSize((float) (20));
mostCurrent._label2.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._label2.getWidth())/(double)2));
// Label1 is then widened to the full screen, so only its scaled height remains from the lines
// above.
mostCurrent._label1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._label1.setLeft((int) (0));
mostCurrent._listview1.setWidth(mostCurrent._activity.getWidth());
mostCurrent._listview1.setTop((int) (mostCurrent._label1.getTop()+mostCurrent._label1.getHeight()));
// The list fills the space between the bottom of the title label and 10 dip above button2.
mostCurrent._listview1.setHeight((int) (mostCurrent._button2.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-mostCurrent._listview1.getTop()));
mostCurrent._label1.setTextSize((float) (20));
if (mostCurrent._label1.getTextSize()<18) {
mostCurrent._label1.setTextSize((float) (18));
 };
// Timer1 ticks once after one second and then re-arms itself hourly in _timer1_tick.
_timer1.Initialize(processBA,"Timer1",(long) (1000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The screen always starts at the day level.
_ventana = "dias";
mostCurrent._label3.setWidth(mostCurrent._activity.getWidth());
mostCurrent._label8.setWidth((int) (mostCurrent._activity.getWidth()-10));
mostCurrent._label8.setTop((int) (mostCurrent._label3.getTop()));
mostCurrent._label8.setLeft((int) (mostCurrent._label3.getLeft()));
// Label3 and label8 shrink to 1 px and move to the bottom edge; _dimensionar still subtracts
// label3's height when sizing the scroll view.
mostCurrent._label3.setHeight((int) (1));
mostCurrent._label8.setHeight((int) (1));
mostCurrent._label3.setTop((int) (mostCurrent._activity.getHeight()));
mostCurrent._label8.setTop((int) (mostCurrent._activity.getHeight()));
_t3 = (int) (100);
{
final int step46 = 1;
final int limit46 = (int) (30);
_t1 = (int) (1) ;
// Appends one space per pass, 30 in all, to the _espacios that _globals blanked.
for (;_t1 <= limit46 ;_t1 = _t1 + step46 ) {
_espacios = _espacios+" ";
 }
};
// The shared static counter is reset after the loop.
_t1 = (int) (0);
// In airplane mode the built-in data is shown at once, and _timer2 checks every 5 seconds for the
// mode to end. Otherwise _timer2 runs every 15 seconds as a retry while the version check is under
// way.
if (Phone.IsAirplaneModeOn()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Desactiva el modo Avión o utiliza la conexión Wi-Fi para actualizar los Datos","*Modo Avión Activado*",mostCurrent.activityBA);
_timer2.Initialize(processBA,"Timer2",(long) (5*1000));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_primeraavion = anywheresoftware.b4a.keywords.Common.True;
// _datos_avion fills the arrays and draws the day list.
_datos_avion();
 }else {
_primeraavion = anywheresoftware.b4a.keywords.Common.False;
_timer2.Initialize(processBA,"Timer2",(long) (15*1000));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Sends the version query; the rest of the load follows from its reply.
_actualizado();
 };
return "";
}
/**
 * No work on pause or resume: all data lives in static fields that survive recreation.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * First request of every load: posts a query for the row with indice 1 of ultimaactualizacion,
 * tagged with _actu, so its reply lands in case 0 of _response_streamfinish.
 */
public static String  _actualizado() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request1 = null;
_request1 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("mirando actualizaciones");
// The SQL text itself is the POST body, encoded as UTF-8.
_request1.InitializePost2(_cadenadeconexion,("SELECT * FROM ultimaactualizacion  where indice=1").getBytes("UTF8"));
_hc.Execute(processBA,_request1,_actu);
return "";
}
/**
 * Fetches the photo named by _foto over FTP. A progress dialog is shown first. It is hidden here
 * when the name is refused, or by _ftp_downloadcompleted after the transfer ends, whether it
 * succeeded or failed.
 */
public static String  _bajarfoto() throws Exception{
String _remotepath = "";
int _i = 0;
int _limite = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Actualizando Datos");
// Normalizing again leaves an already normalized name unchanged.
_foto = _foto.toLowerCase();
_foto = _foto.trim();
// replace accented vowels so the name matches the file on the server
_limite = (int) (_foto.length()-1);
// Each accented vowel is swapped for one plain letter, so the length never changes and _limite
// stays a valid last index. For example, procesión.jpg becomes procesion.jpg. Uppercase accents
// were lowered above, so they are caught too; ñ and other letters pass through.
for (_i = 0;_i <= _limite ;_i++) {
switch (BA.switchObjectToInt(_foto.substring(_i,(int) (_i+1)),"ó","á","é","í","ú")) {
case 0: {
_foto = _foto.substring((int) (0),_i)+"o"+_foto.substring((int) (_i+1));
 break; }
case 1: {
_foto = _foto.substring((int) (0),_i)+"a"+_foto.substring((int) (_i+1));
 break; }
case 2: {
_foto = _foto.substring((int) (0),_i)+"e"+_foto.substring((int) (_i+1));
 break; }
case 3: {
_foto = _foto.substring((int) (0),_i)+"i"+_foto.substring((int) (_i+1));
 break; }
case 4: {
_foto = _foto.substring((int) (0),_i)+"u"+_foto.substring((int) (_i+1));
 break; }
}
;
 };
// A name that is empty or resolves outside the fotos folder is not downloaded: the detail is laid
// out without a picture and the dialog closes.
if (!_fotoencarpeta(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/fotos",_foto)) { 
anywheresoftware.b4a.keywords.Common.Log(_foto);
_existefoto = anywheresoftware.b4a.keywords.Common.False;
_dimensionar();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
 };
// The server path is the same name under /public_ftp/fotos.
_remotepath = "/public_ftp/fotos/"+_foto;
// Passive mode is set before the transfer starts.
mostCurrent._ftp.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ftp.SendCommand(processBA,"binary",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/fotos/"+_foto);
// The download runs asynchronously, with false for the ASCII flag so the file is sent as binary.
// It writes to a local file of the same name, and its end is reported to _ftp_downloadcompleted.
mostCurrent._ftp.DownloadFile(processBA,_remotepath,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/fotos",_foto);
anywheresoftware.b4a.keywords.Common.Log(_foto);
return "";
}
/**
 * Returns true only when _nombre, resolved against _carpeta with both paths made canonical, lands
 * strictly inside that folder. With folder <root>/fotos, cristo.jpg gives <root>/fotos/cristo.jpg
 * and passes. ../cristo.jpg gives <root>/cristo.jpg and fails, and . gives the folder itself,
 * which lacks the trailing separator and fails. A failure to resolve throws IOException to the
 * caller.
 */
private static boolean _fotoencarpeta(String _carpeta,String _nombre) throws java.io.IOException{
// Null or empty names are refused before touching the file system.
if (_nombre == null || _nombre.length() == 0) {
return false;
}
// Canonical forms resolve .. segments and links, so the prefix test below compares real locations.
java.io.File _base = new java.io.File(_carpeta).getCanonicalFile();
java.io.File _destino = new java.io.File(_base,_nombre).getCanonicalFile();
// Appending the separator keeps a sibling folder such as fotos2 from matching the fotos prefix.
return _destino.getPath().startsWith(_base.getPath()+java.io.File.separator);
}
/**
 * Last query of the chain: the historiapena table, tagged _bus3. Its reply fills _ahistopenas and
 * ends the load.
 */
public static String  _buscar_foto7() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request2 = null;
_request2 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_request2.InitializePost2(_cadenadeconexion,("SELECT * FROM historiapena").getBytes("UTF8"));
_hc.Execute(processBA,_request2,_bus3);
return "";
}
/**
 * Queries grupos in orden order, tagged _leerfotos. The reply fills _agrupos and then asks for
 * quehacer.
 */
public static String  _buscar_fotos2() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request2 = null;
_request2 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_request2.InitializePost2(_cadenadeconexion,("SELECT indice, nombregrupo, fotopequena, fotogrande FROM grupos  ORDER BY orden").getBytes("UTF8"));
_hc.Execute(processBA,_request2,_leerfotos);
return "";
}
/**
 * Queries tiendas in orden order, tagged _leerfotos2. The reply fills _abares and then asks for
 * localizaciones.
 */
public static String  _buscar_fotos3() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request2 = null;
_request2 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_request2.InitializePost2(_cadenadeconexion,("SELECT nombregrupo, nombretienda, fotopequena, fotogrande, telefono FROM tiendas  ORDER BY orden").getBytes("UTF8"));
_hc.Execute(processBA,_request2,_leerfotos2);
return "";
}
/**
 * Queries ofertas, tagged _leerfotos3. The reply fills _aofertas and then asks for galeriadefotos.
 */
public static String  _buscar_fotos4() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request2 = null;
_request2 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_request2.InitializePost2(_cadenadeconexion,("SELECT * FROM ofertas").getBytes("UTF8"));
_hc.Execute(processBA,_request2,_leerfotos3);
return "";
}
/**
 * Queries galeriadefotos, tagged _leerfotos4. The reply fills _agaleria and then asks for penas.
 */
public static String  _buscar_fotos5() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request2 = null;
_request2 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_request2.InitializePost2(_cadenadeconexion,("SELECT * FROM galeriadefotos").getBytes("UTF8"));
_hc.Execute(processBA,_request2,_leerfotos4);
return "";
}
/**
 * Queries penas in orden order, tagged _leerfotos5. The reply fills _apenas and then asks for
 * historiapena.
 */
public static String  _buscar_fotos6() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request2 = null;
_request2 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_request2.InitializePost2(_cadenadeconexion,("SELECT * FROM penas  ORDER BY orden").getBytes("UTF8"));
_hc.Execute(processBA,_request2,_leerfotos5);
return "";
}
/**
 * Queries localizaciones, tagged _leermensa. The reply fills _adescripcion and then asks for
 * ofertas.
 */
public static String  _buscar_mensaje() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request2 = null;
_request2 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_request2.InitializePost2(_cadenadeconexion,("SELECT * FROM localizaciones").getBytes("UTF8"));
_hc.Execute(processBA,_request2,_leermensa);
return "";
}
/**
 * Queries quehacer, tagged _bus2. The reply fills _aquehacer and then asks for tiendas.
 */
public static String  _buscar_quehacer() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request2 = null;
_request2 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_request2.InitializePost2(_cadenadeconexion,("SELECT * FROM quehacer").getBytes("UTF8"));
_hc.Execute(processBA,_request2,_bus2);
return "";
}
/**
 * Back button, driven by _ventana. From the group list it returns to the processions of _dio, from
 * the procession list it returns to the day list, and at the day level it closes the activity.
 */
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _fondo = null;
// BA.switchObjectToInt returns the position of _ventana among the listed strings, so case 0 is
// cofradias, 1 is procesiones and 2 is dias; any other value runs no case.
switch (BA.switchObjectToInt(_ventana,"cofradias","procesiones","dias")) {
case 0: {
_ventana = "procesiones";
// Each day picks its own background asset. Both spellings of the Sunday name share one image, as
// do both Saturday names. A day not listed, such as the built-in Miércoles de Ceniza, leaves
// _bitmap1 holding whatever image it had last.
switch (BA.switchObjectToInt(_dio,"Viernes de Dolores","Domingo de Ramos","Lunes Santo","Martes Santo","Miércoles Santo","Jueves Santo","Viernes Santo","Sábado de Gloria","Sábado Santo","Domingo de Resurección","Domingo de Resurrección")) {
case 0: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"viernes de dolores.png");
 break; }
case 1: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"domingo de ramos.png");
 break; }
case 2: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lunes santo.png");
 break; }
case 3: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"martes santo.png");
 break; }
case 4: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pantalla3.png");
 break; }
case 5: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jueves santo.png");
 break; }
case 6: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"viernes santo.png");
 break; }
case 7: 
case 8: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sabado de gloria.png");
 break; }
case 9: 
case 10: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"domingo de resurreccion.png");
 break; }
}
;
_fondo = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_fondo.Initialize(mostCurrent._bitmap1.getObject());
mostCurrent._activity.setBackground(_fondo.getObject());
// Redraws the processions of _dio. button6 returns, and button4, which opens a route, is hidden
// because no single procession is chosen.
_procesiones();
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button7.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
// Back to the day list with its original background; only button7 stays on the bottom row.
case 1: {
_ventana = "dias";
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dscn0201.jpg");
_fondo = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_fondo.Initialize(mostCurrent._bitmap1.getObject());
mostCurrent._activity.setBackground(_fondo.getObject());
_dias();
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button7.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
// At the top level, back means leaving the screen.
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * Opens the situacion screen.
 */
public static String  _button2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(situacion.getObject()));
return "";
}
/**
 * Closes the group detail: hides panel1, shows the list again and detaches the scroll view that
 * _dimensionar added, so the next detail does not stack a second one.
 */
public static String  _button3_click() throws Exception{
// button6 comes back only at the procession level, where it was shown before the detail opened.
mostCurrent._button6.setVisible(_ventana.equals("procesiones"));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sc.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sc.RemoveView();
return "";
}
/**
 * Shows the route of the chosen procession in the web view on panel2, unless airplane mode is on
 * or _timer2 is still running. The progress dialog opened here is closed by
 * _webview1_pagefinished.
 */
public static String  _button4_click() throws Exception{
if (Phone.IsAirplaneModeOn()==anywheresoftware.b4a.keywords.Common.True || _timer2.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Desactiva el modo Avión o utiliza la conexión Wi-Fi para actualizar los Datos","*Modo Avión Activado*",mostCurrent.activityBA);
 }else {
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setWidth(mostCurrent._activity.getWidth());
// The web view is made 90 dip taller than the screen.
mostCurrent._webview1.setHeight((int) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Espere Actualizando Datos");
mostCurrent._webview1.LoadUrl(_direccion);
 };
return "";
}
/**
 * Hides the route panel; the web view keeps its page.
 */
public static String  _button5_click() throws Exception{
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Opens the menu screen after storing button6's caption in _viene, under the same airplane and
 * loading checks as button4.
 */
public static String  _button6_click() throws Exception{
if (Phone.IsAirplaneModeOn()==anywheresoftware.b4a.keywords.Common.True || _timer2.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Desactiva el modo Avión o utiliza la conexión Wi-Fi para actualizar los Datos","*Modo Avión Activado*",mostCurrent.activityBA);
 }else {
_viene = mostCurrent._button6.getText();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(menu.getObject()));
 };
return "";
}
/**
 * Opens the ayuda screen under the same airplane and loading checks.
 */
public static String  _button7_click() throws Exception{
if (Phone.IsAirplaneModeOn()==anywheresoftware.b4a.keywords.Common.True || _timer2.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Desactiva el modo Avión o utiliza la conexión Wi-Fi para actualizar los Datos","*Modo Avión Activado*",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(ayuda.getObject()));
 };
return "";
}
/**
 * Fills the arrays with built-in data for when airplane mode blocks the server: day names,
 * processions by day and groups by procession. It sets each tope to its row count and draws the
 * day list. History, photo and the other tables are left as they are, so group details still need
 * the server load.
 */
public static String  _datos_avion() throws Exception{
// Ten day names at indexes 0 to 9, matching the count set below.
_adiax[(int) (0)] = "Miércoles de Ceniza";
_adiax[(int) (1)] = "Viernes de Dolores";
_adiax[(int) (2)] = "Domingo de Ramos";
_adiax[(int) (3)] = "Lunes Santo";
_adiax[(int) (4)] = "Martes Santo";
_adiax[(int) (5)] = "Miércoles Santo";
_adiax[(int) (6)] = "Jueves Santo";
_adiax[(int) (7)] = "Viernes Santo";
_adiax[(int) (8)] = "Sábado Santo";
_adiax[(int) (9)] = "Domingo de Resurrección";
// number of entries, not the last index
_topeadia = (int) (10);
// Each procession row names its day in indice exactly as written in _adiax, because _procesiones
// matches the two with equals; a row whose day text differs never shows.
_aprocesiones[(int) (0)].indice = "Viernes de Dolores";
_aprocesiones[(int) (0)].nombre = "Tamborada de Viernes de Dolores";
_aprocesiones[(int) (0)].hora = "22:00 Horas";
_aprocesiones[(int) (0)].intinerario = "";
_aprocesiones[(int) (1)].indice = "Domingo de Ramos";
_aprocesiones[(int) (1)].nombre = "Traslado de Jesús del Gran Poder";
_aprocesiones[(int) (1)].hora = "18:30 Horas";
_aprocesiones[(int) (1)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.kBjqBzYaoVtM";
_aprocesiones[(int) (2)].indice = "Lunes Santo";
_aprocesiones[(int) (2)].nombre = "Vía Crucis por la Escuela de Cristo";
_aprocesiones[(int) (2)].hora = "23:00 Horas";
_aprocesiones[(int) (2)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.kDA2NZwrYIPc";
_aprocesiones[(int) (3)].indice = "Martes Santo";
_aprocesiones[(int) (3)].nombre = "Procesión Cristo de la Preciosísima Sangre";
_aprocesiones[(int) (3)].hora = "21:00 Horas";
_aprocesiones[(int) (3)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.kldI7GCESnZU";
_aprocesiones[(int) (4)].indice = "Miércoles Santo";
_aprocesiones[(int) (4)].nombre = "Tamborada Miércoles Santo";
_aprocesiones[(int) (4)].hora = "15:00 Horas";
_aprocesiones[(int) (4)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.kW0sF0e9FWyk";
_aprocesiones[(int) (5)].indice = "Miércoles Santo";
_aprocesiones[(int) (5)].nombre = "Traslado Cristo de Medinaceli";
_aprocesiones[(int) (5)].hora = "17:30 Horas";
_aprocesiones[(int) (5)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.kHoXQTmajOzs";
_aprocesiones[(int) (6)].indice = "Miércoles Santo";
_aprocesiones[(int) (6)].nombre = "Procesión de la Oración del Huerto";
_aprocesiones[(int) (6)].hora = "19:30 Horas";
_aprocesiones[(int) (6)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.kX3za_vRYrEI";
_aprocesiones[(int) (7)].indice = "Jueves Santo";
_aprocesiones[(int) (7)].nombre = "Procesión del Silencio";
_aprocesiones[(int) (7)].hora = "19:00 Horas";
_aprocesiones[(int) (7)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.knGc6JxqQ-j0";
_aprocesiones[(int) (8)].indice = "Viernes Santo";
_aprocesiones[(int) (8)].nombre = "Procesión del Santo Entierro";
_aprocesiones[(int) (8)].hora = "21:30 Horas";
_aprocesiones[(int) (8)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.k4F3cjY2QUls";
_aprocesiones[(int) (9)].indice = "Sábado Santo";
_aprocesiones[(int) (9)].nombre = "Tamborada de Sábado Santo";
_aprocesiones[(int) (9)].hora = "24:00 Horas";
_aprocesiones[(int) (9)].intinerario = "";
_aprocesiones[(int) (10)].indice = "Domingo de Resurrección";
_aprocesiones[(int) (10)].nombre = "Procesión del Encuentro";
_aprocesiones[(int) (10)].hora = "11:30 Horas";
_aprocesiones[(int) (10)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.kfzrLRQkWItU";
_aprocesiones[(int) (11)].indice = "Jueves Santo";
_aprocesiones[(int) (11)].nombre = "Tamborada de Jueves Santo";
_aprocesiones[(int) (11)].hora = "24:00";
_aprocesiones[(int) (11)].intinerario = "";
_aprocesiones[(int) (12)].indice = "Miércoles Santo";
_aprocesiones[(int) (12)].nombre = "Traslado de Los Azotes";
_aprocesiones[(int) (12)].hora = "18:00 Horas";
_aprocesiones[(int) (12)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.kHoXQTmajOzs";
_aprocesiones[(int) (13)].indice = "Domingo de Resurrección";
_aprocesiones[(int) (13)].nombre = "Procesión de La Dolorosa";
_aprocesiones[(int) (13)].hora = "9:00 Horas";
_aprocesiones[(int) (13)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.k_mnKtKMz5CA";
_aprocesiones[(int) (14)].indice = "Domingo de Resurrección";
_aprocesiones[(int) (14)].nombre = "Procesión del Resucitado";
_aprocesiones[(int) (14)].hora = "9:30 Horas";
_aprocesiones[(int) (14)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.k_mnKtKMz5CA";
_aprocesiones[(int) (15)].indice = "Domingo de Resurrección";
_aprocesiones[(int) (15)].nombre = "Encuentro";
_aprocesiones[(int) (15)].hora = "11:00 Horas";
_aprocesiones[(int) (15)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.k_mnKtKMz5CA";
_aprocesiones[(int) (16)].indice = "Viernes Santo";
_aprocesiones[(int) (16)].nombre = "Procesión del Calvario (subida)";
_aprocesiones[(int) (16)].hora = "7:30 Horas";
_aprocesiones[(int) (16)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.k4WE6cWbDw7g";
_aprocesiones[(int) (17)].indice = "Viernes Santo";
_aprocesiones[(int) (17)].nombre = "En el Calvario";
_aprocesiones[(int) (17)].hora = "Según el acto";
_aprocesiones[(int) (17)].intinerario = "https://www.google.com/maps/d/edit?mid=zBsJzLZFfw6s.knAVBKbmcvh0";
_aprocesiones[(int) (18)].indice = "Viernes Santo";
_aprocesiones[(int) (18)].nombre = "Procesión del Calvario (Bajada)";
_aprocesiones[(int) (18)].hora = "11:30 Horas";
_aprocesiones[(int) (18)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.kRO5UtoLRvkw";
_aprocesiones[(int) (19)].indice = "Domingo de Ramos";
_aprocesiones[(int) (19)].nombre = "Procesión de las Palmas";
_aprocesiones[(int) (19)].hora = "09:30 Horas";
_aprocesiones[(int) (19)].intinerario = "https://www.google.com/maps/d/edit?mid=zCz5poVGkbc0.kBsm__SzSKoY";
// Rows need not be sorted. _procesiones scans all of them and lists matches in array order, so
// this day's rows appear wherever they sit.
_aprocesiones[(int) (20)].indice = "Miércoles de Ceniza";
_aprocesiones[(int) (20)].nombre = "*Presentación Cartel Semana Santa 2016 y Redoble";
_aprocesiones[(int) (20)].hora = "20:30";
_aprocesiones[(int) (20)].intinerario = "";
_aprocesiones[(int) (21)].indice = "Viernes de Dolores";
_aprocesiones[(int) (21)].nombre = "Viacrucis";
_aprocesiones[(int) (21)].hora = "20:30";
_aprocesiones[(int) (21)].intinerario = "";
// 22 rows were written, at indexes 0 to 21.
_topeaprocesiones = (int) (22);
// Each group row names its procession in indice exactly as that procession's nombre above, since
// _lista filters with equals.
_acofradias[(int) (0)].indice = "Traslado de Jesús del Gran Poder";
_acofradias[(int) (0)].nombre = "Jesús del Gran Poder";
_acofradias[(int) (1)].indice = "Vía Crucis por la Escuela de Cristo";
_acofradias[(int) (1)].nombre = "Crucificado Escuela de Cristo";
_acofradias[(int) (2)].indice = "Procesión Cristo de la Preciosísima Sangre";
_acofradias[(int) (2)].nombre = "Stmo Cristo de la Preciosísima Sangre";
_acofradias[(int) (3)].indice = "Procesión de la Oración del Huerto";
_acofradias[(int) (3)].nombre = "La Santa Cruz y Virgen de la Amargura";
_acofradias[(int) (4)].indice = "Procesión de la Oración del Huerto";
_acofradias[(int) (4)].nombre = "La Samaritana";
_acofradias[(int) (5)].indice = "Procesión de la Oración del Huerto";
_acofradias[(int) (5)].nombre = "Oración en el Huerto";
_acofradias[(int) (6)].indice = "Procesión de la Oración del Huerto";
_acofradias[(int) (6)].nombre = "Los Azotes";
_acofradias[(int) (7)].indice = "Procesión de la Oración del Huerto";
_acofradias[(int) (7)].nombre = "El Medinaceli";
_acofradias[(int) (8)].indice = "Procesión de la Oración del Huerto";
_acofradias[(int) (8)].nombre = "Jesús Nazareno";
_acofradias[(int) (9)].indice = "Procesión de la Oración del Huerto";
_acofradias[(int) (9)].nombre = "San Juan";
_acofradias[(int) (10)].indice = "Procesión de la Oración del Huerto";
_acofradias[(int) (10)].nombre = "La Dolorosa";
_acofradias[(int) (11)].indice = "Procesión del Silencio";
_acofradias[(int) (11)].nombre = "Santa Cena";
_acofradias[(int) (12)].indice = "Procesión del Silencio";
_acofradias[(int) (12)].nombre = "Prendimiento";
_acofradias[(int) (13)].indice = "Procesión del Silencio";
_acofradias[(int) (13)].nombre = "Negación de San Pedro";
_acofradias[(int) (14)].indice = "Procesión del Silencio";
_acofradias[(int) (14)].nombre = "Coronación de Espinas";
_acofradias[(int) (15)].indice = "Procesión del Silencio";
_acofradias[(int) (15)].nombre = "Ecce Homo";
_acofradias[(int) (16)].indice = "Procesión del Silencio";
_acofradias[(int) (16)].nombre = "El Medinaceli";
_acofradias[(int) (17)].indice = "Procesión del Silencio";
_acofradias[(int) (17)].nombre = "La Sentencia";
_acofradias[(int) (18)].indice = "Procesión del Silencio";
_acofradias[(int) (18)].nombre = "Cristo de la Clemencia";
_acofradias[(int) (19)].indice = "Procesión del Silencio";
_acofradias[(int) (19)].nombre = "Ntra. Sra. del Dolor";
_acofradias[(int) (20)].indice = "Procesión del Santo Entierro";
_acofradias[(int) (20)].nombre = "La Santa Cruz y Virgen de la Amargura";
_acofradias[(int) (21)].indice = "Procesión del Santo Entierro";
_acofradias[(int) (21)].nombre = "Arrepentimiento de San Pedro";
_acofradias[(int) (22)].indice = "Procesión del Santo Entierro";
_acofradias[(int) (22)].nombre = "Virgen del Perdón";
_acofradias[(int) (23)].indice = "Procesión del Santo Entierro";
_acofradias[(int) (23)].nombre = "Virgen de las Angustias";
_acofradias[(int) (24)].indice = "Procesión del Santo Entierro";
_acofradias[(int) (24)].nombre = "La Magdalena";
_acofradias[(int) (25)].indice = "Procesión del Santo Entierro";
_acofradias[(int) (25)].nombre = "La Verónica";
_acofradias[(int) (26)].indice = "Procesión del Santo Entierro";
_acofradias[(int) (26)].nombre = "Yacente";
_acofradias[(int) (27)].indice = "Procesión del Santo Entierro";
_acofradias[(int) (27)].nombre = "San Juan";
_acofradias[(int) (28)].indice = "Procesión del Santo Entierro";
_acofradias[(int) (28)].nombre = "Ntra. Sra. de la Soledad";
_acofradias[(int) (29)].indice = "Procesión del Encuentro";
_acofradias[(int) (29)].nombre = "La Santa Cruz y Virgen de la Amargura";
_acofradias[(int) (30)].indice = "Procesión del Encuentro";
_acofradias[(int) (30)].nombre = "María Stma de las Penas";
_acofradias[(int) (31)].indice = "Procesión del Encuentro";
_acofradias[(int) (31)].nombre = "La Verónica";
_acofradias[(int) (32)].indice = "Procesión del Encuentro";
_acofradias[(int) (32)].nombre = "La Magdalena";
_acofradias[(int) (33)].indice = "Procesión del Encuentro";
_acofradias[(int) (33)].nombre = "San Juan";
_acofradias[(int) (34)].indice = "Procesión del Encuentro";
_acofradias[(int) (34)].nombre = "La Dolorosa";
_acofradias[(int) (35)].indice = "Procesión del Encuentro";
_acofradias[(int) (35)].nombre = "Resucitado";
// Tamborada rows never reach _lista, because clicks on procession names starting with Tamborada
// open the toques screen instead.
_acofradias[(int) (36)].indice = "Tamborada Miércoles Santo";
_acofradias[(int) (36)].nombre = "miercoles";
_acofradias[(int) (37)].indice = "Tamborada de Viernes de Dolores";
_acofradias[(int) (37)].nombre = "viernes";
_acofradias[(int) (38)].indice = "Tamborada de Jueves Santo";
_acofradias[(int) (38)].nombre = "jueves";
_acofradias[(int) (39)].indice = "Tamborada de Sábado Santo";
_acofradias[(int) (39)].nombre = "sabado";
_acofradias[(int) (40)].indice = "Procesión Cristo de la Preciosísima Sangre";
_acofradias[(int) (40)].nombre = "María Stma de las Penas";
_acofradias[(int) (41)].indice = "Procesión Cristo de la Preciosísima Sangre";
_acofradias[(int) (41)].nombre = "Presidencia Procesión Martes S";
_acofradias[(int) (42)].indice = "Traslado de Jesús del Gran Poder";
_acofradias[(int) (42)].nombre = "Presidencia del Traslado";
_acofradias[(int) (43)].indice = "Traslado de Los Azotes";
_acofradias[(int) (43)].nombre = "Los Azotes";
_acofradias[(int) (44)].indice = "Procesión de La Dolorosa";
_acofradias[(int) (44)].nombre = "La Santa Cruz y Virgen de la Amargura";
_acofradias[(int) (45)].indice = "Procesión del Resucitado";
_acofradias[(int) (45)].nombre = "María Stma de las Penas";
_acofradias[(int) (46)].indice = "Encuentro";
_acofradias[(int) (46)].nombre = "Encuentro";
_acofradias[(int) (47)].indice = "Procesión del Santo Entierro";
_acofradias[(int) (47)].nombre = "Presidencia Procesión Santo Entierro";
_acofradias[(int) (48)].indice = "Procesión del Encuentro";
_acofradias[(int) (48)].nombre = "Presidencia Procesión Encuentro";
_acofradias[(int) (49)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (49)].nombre = "La Santa Cruz y Virgen de la Amargura";
_acofradias[(int) (50)].indice = "Procesión del Silencio";
_acofradias[(int) (50)].nombre = "Jesús de la Misericordia";
_acofradias[(int) (51)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (51)].nombre = "La Samaritana";
_acofradias[(int) (52)].indice = "Procesión del Silencio";
_acofradias[(int) (52)].nombre = "Jesús del Gran Poder";
_acofradias[(int) (53)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (53)].nombre = "Oración en el Huerto";
_acofradias[(int) (54)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (54)].nombre = "Los Azotes";
_acofradias[(int) (55)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (55)].nombre = "Ecce Homo";
_acofradias[(int) (56)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (56)].nombre = "El Medinaceli";
_acofradias[(int) (57)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (57)].nombre = "La Sentencia";
_acofradias[(int) (58)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (58)].nombre = "La Verónica";
_acofradias[(int) (59)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (59)].nombre = "Jesús Nazareno";
_acofradias[(int) (60)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (60)].nombre = "V del Perdón y Cristo de la Caída";
_acofradias[(int) (61)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (61)].nombre = "Cristo Crucificado";
_acofradias[(int) (62)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (62)].nombre = "Stmo Cristo de la Preciosísima Sangre";
_acofradias[(int) (63)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (63)].nombre = "La Magdalena";
_acofradias[(int) (64)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (64)].nombre = "San Juan";
_acofradias[(int) (65)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (65)].nombre = "La Dolorosa";
_acofradias[(int) (66)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (66)].nombre = "Presidencia Procesión al Calvario";
_acofradias[(int) (67)].indice = "Procesión de La Dolorosa";
_acofradias[(int) (67)].nombre = "La Magdalena";
_acofradias[(int) (68)].indice = "Procesión de La Dolorosa";
_acofradias[(int) (68)].nombre = "San Juan";
_acofradias[(int) (69)].indice = "Procesión de La Dolorosa";
_acofradias[(int) (69)].nombre = "La Dolorosa";
_acofradias[(int) (70)].indice = "Procesión del Resucitado";
_acofradias[(int) (70)].nombre = "La Verónica";
_acofradias[(int) (71)].indice = "Procesión del Resucitado";
_acofradias[(int) (71)].nombre = "Resucitado";
_acofradias[(int) (72)].indice = "Procesión del Santo Entierro";
_acofradias[(int) (72)].nombre = "Alegoria Cristo Preciosísima Sangre";
_acofradias[(int) (73)].indice = "En el Calvario";
_acofradias[(int) (73)].nombre = "Encuentro entre La Veronica y Ntro P Jesús Nazareno";
_acofradias[(int) (74)].indice = "En el Calvario";
_acofradias[(int) (74)].nombre = "Canto del Motete ante La Dolorosa";
_acofradias[(int) (75)].indice = "Procesión de la Oración del Huerto";
_acofradias[(int) (75)].nombre = "Presidencia Procesión de la Oración del Huerto";
_acofradias[(int) (76)].indice = "Traslado de Jesús del Gran Poder";
_acofradias[(int) (76)].nombre = "Presentación Traslado y seguimiento";
_acofradias[(int) (77)].indice = "Procesión Cristo de la Preciosísima Sangre";
_acofradias[(int) (77)].nombre = "Presentación Procesión San Antón y seguimiento";
_acofradias[(int) (78)].indice = "Traslado Cristo de Medinaceli";
_acofradias[(int) (78)].nombre = "El Medinaceli";
_acofradias[(int) (79)].indice = "Vía Crucis por la Escuela de Cristo";
_acofradias[(int) (79)].nombre = "Presentación Víacrucis Escuela de Cristo y Seguimiento";
_acofradias[(int) (80)].indice = "Procesión del Silencio";
_acofradias[(int) (80)].nombre = "Presentación Procesión Silencio y Seguimiento";
_acofradias[(int) (81)].indice = "Procesión del Calvario (subida)";
_acofradias[(int) (81)].nombre = "Presentación Subida al Calvario";
_acofradias[(int) (82)].indice = "Procesión del Resucitado";
_acofradias[(int) (82)].nombre = "Presentación Procesión Resucitado";
_acofradias[(int) (83)].indice = "Procesión del Encuentro";
_acofradias[(int) (83)].nombre = "Presentación Procesión Resucitado";
_acofradias[(int) (84)].indice = "Procesión de las Palmas";
_acofradias[(int) (84)].nombre = "Entrada de Jesús en Jerusalén La Burrica";
_acofradias[(int) (85)].indice = "Procesión de las Palmas";
_acofradias[(int) (85)].nombre = "Presentación Procesión Palmas";
_acofradias[(int) (86)].indice = "Procesión de las Palmas";
_acofradias[(int) (86)].nombre = "Presidencia Procesión Palmas";
_acofradias[(int) (87)].indice = "Procesión de la Oración del Huerto";
_acofradias[(int) (87)].nombre = "V del Perdón y Cristo de la Caída";
_acofradias[(int) (88)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (88)].nombre = "La Santa Cruz y Virgen de la Amargura";
_acofradias[(int) (89)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (89)].nombre = "La Samaritana";
_acofradias[(int) (90)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (90)].nombre = "Oración en el Huerto";
_acofradias[(int) (91)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (91)].nombre = "Los Azotes";
_acofradias[(int) (92)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (92)].nombre = "Ecce Homo";
_acofradias[(int) (93)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (93)].nombre = "El Medinaceli";
_acofradias[(int) (94)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (94)].nombre = "La Sentencia";
_acofradias[(int) (95)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (95)].nombre = "Jesús Nazareno";
_acofradias[(int) (96)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (96)].nombre = "V del Perdón y Cristo de la Caída";
_acofradias[(int) (97)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (97)].nombre = "Cristo Crucificado";
_acofradias[(int) (98)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (98)].nombre = "Stmo Cristo de la Preciosísima Sangre";
_acofradias[(int) (99)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (99)].nombre = "La Verónica";
_acofradias[(int) (100)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (100)].nombre = "La Magdalena";
_acofradias[(int) (101)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (101)].nombre = "San Juan";
_acofradias[(int) (102)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (102)].nombre = "La Dolorosa";
_acofradias[(int) (103)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (103)].nombre = "Presidencia Procesión al Calvario";
_acofradias[(int) (104)].indice = "Procesión de la Oración del Huerto";
_acofradias[(int) (104)].nombre = "Presentación de la de la Oración del Huerto";
_acofradias[(int) (105)].indice = "Procesión del Calvario (Bajada)";
_acofradias[(int) (105)].nombre = "Presentación Bajada del Calvario";
_acofradias[(int) (106)].indice = "Procesión del Silencio";
_acofradias[(int) (106)].nombre = "Presidencia Procesión del Silencio";
_acofradias[(int) (107)].indice = "Procesión del Santo Entierro";
_acofradias[(int) (107)].nombre = "Lignum Crucis.";
_acofradias[(int) (108)].indice = "Vía Crucis por la Escuela de Cristo";
_acofradias[(int) (108)].nombre = "Presidencia";
_acofradias[(int) (109)].indice = "Procesión de La Dolorosa";
_acofradias[(int) (109)].nombre = "Presidencia";
_acofradias[(int) (110)].indice = "Traslado de Los Azotes";
_acofradias[(int) (110)].nombre = "Presidencia";
_acofradias[(int) (111)].indice = "Traslado Cristo de Medinaceli";
_acofradias[(int) (111)].nombre = "Presidencia";
_acofradias[(int) (112)].indice = "Procesión del Resucitado";
_acofradias[(int) (112)].nombre = "Presidencia";
_acofradias[(int) (113)].indice = "*Presentación Cartel Semana Santa 2016 y Redoble";
_acofradias[(int) (113)].nombre = "*Presentación Cartel Semana Santa 2016 y Redoble";
_acofradias[(int) (114)].indice = "Viacrucis";
_acofradias[(int) (114)].nombre = "nada";
// 115 rows, at indexes 0 to 114.
_topeacofradias = (int) (115);
// Draws the day list from the data just stored.
_dias();
return "";
}
/**
 * Shows the day level: sets the title and lists the first _topeadia names of _adiax; with a count
 * of 0 the list is left empty.
 */
public static String  _dias() throws Exception{
int _t2 = 0;
mostCurrent._label1.setText("Hellín en Semana Santa");
mostCurrent._listview1.Clear();
{
final int step2 = 1;
// The loop runs from 0 to _topeadia − 1, so the count must equal the number of filled slots.
final int limit2 = (int) (_topeadia-1);
_t2 = (int) (0) ;
for (;_t2 <= limit2 ;_t2 = _t2 + step2 ) {
mostCurrent._listview1.AddSingleLine(_adiax[_t2]);
 }
};
return "";
}
/**
 * Second request of a reload, sent only when the version stamp changed. It shows a progress dialog
 * and asks for the distinct day names in orden order, tagged _dia. The dialog is closed at the end
 * of the chain or by _hc_responseerror.
 */
public static String  _dias2() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request1 = null;
_request1 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Espere Actualizando Datos");
_cargaterminada = anywheresoftware.b4a.keywords.Common.False;
_request1.InitializePost2(_cadenadeconexion,("SELECT DISTINCT dia FROM procesiones  ORDER BY orden").getBytes("UTF8"));
_hc.Execute(processBA,_request1,_dia);
return "";
}
/**
 * Lays out the group detail inside a new scroll view: the name in label2, the photo when
 * _existefoto is true, then label4 to label7 stacked below. Each label is sized from an estimate
 * of its wrapped lines, and then the list is swapped for panel1. Callers set the label texts and
 * _existefoto first.
 */
public static String  _dimensionar() throws Exception{
double _pru1 = 0;
float _alto = 0f;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _fondo = null;
// The photo is read from the local fotos folder under the normalized _foto name, and the image
// view first takes the bitmap's pixel size; it is scaled further down.
if (_existefoto==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/fotos",_foto);
mostCurrent._imageview1.setWidth((int) (mostCurrent._bitmap1.getWidth()));
mostCurrent._imageview1.setHeight((int) (mostCurrent._bitmap1.getHeight()));
mostCurrent._imageview1.setBitmap(mostCurrent._bitmap1.getObject());
 };
// The scroll content panel gets a fixed height of 2 × 1250 dip, however much the labels need.
mostCurrent._sc.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2*1250)));
// The scroll view covers the screen from the top down to the bottom button row, leaving out
// label3's height, button3's height and 10 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sc.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-(mostCurrent._label3.getHeight()+mostCurrent._button3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))));
mostCurrent._label2.setHeight((int) ((mostCurrent._activity.getHeight()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))/(double)407));
// Each detail label is 90 % of the screen width, so 648 px on a 720 px wide screen, and is
// centered.
mostCurrent._label2.setWidth((int) ((mostCurrent._activity.getWidth()-mostCurrent._activity.getWidth()*10/(double)100)));
mostCurrent._label2.setTextSize((float) (16));
mostCurrent._label2.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label2.getTop())/(double)724));
mostCurrent._label2.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2-mostCurrent._label2.getWidth()/(double)2)));
_pru1 = 0;
// characters per line depending on the screen width
if (mostCurrent._activity.getWidth()<400) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));
 };
if (mostCurrent._activity.getWidth()>=400 && mostCurrent._activity.getWidth()<700) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 };
if (mostCurrent._activity.getWidth()>=700 && mostCurrent._activity.getWidth()<1000) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 };
if (mostCurrent._activity.getWidth()>=1000) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 };
_pru1 = mostCurrent._label2.getText().length()/_pru1;
if (_pru1<1) { 
_pru1 = 1;
 }else if((int)(_pru1)<_pru1) { 
_pru1 = _pru1+1;
 };
// Height is lines × text size × 18 dip / 16. With 4.17 lines, a reported size of 16 and density
// 1.5, that is 4.17 × 16 × 27 / 16 ≈ 112 px after truncation.
mostCurrent._label2.setHeight((int) ((_pru1*(mostCurrent._label2.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)16))));
// The label is detached from the layout before it is added to the scroll panel, since an Android
// view can have only one parent.
mostCurrent._label2.RemoveView();
// Label2 goes at the top of the scroll panel, centered in its width.
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._label2.getObject()),(int) ((mostCurrent._sc.getWidth()-mostCurrent._label2.getWidth())/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._label2.getWidth(),mostCurrent._label2.getHeight());
if (_existefoto==anywheresoftware.b4a.keywords.Common.True) { 
// Landscape or square photos get half the screen height and portrait ones two thirds (height /
// 1.5), with the width scaled to keep the ratio. On a 1000 px tall screen, an 800 × 600 image
// becomes 666 × 500 and a 600 × 800 image becomes 500 × 666.
if (mostCurrent._bitmap1.getWidth()>=mostCurrent._bitmap1.getHeight()) { 
_alto = (float) (mostCurrent._activity.getHeight()/(double)2);
mostCurrent._imageview1.setWidth((int) ((double) (mostCurrent._imageview1.getWidth()*_alto)/mostCurrent._imageview1.getHeight()));
mostCurrent._imageview1.setHeight((int) (_alto));
 }else {
_alto = (float) (mostCurrent._activity.getHeight()/1.5);
mostCurrent._imageview1.setWidth((int) ((double) (mostCurrent._imageview1.getWidth()*_alto)/mostCurrent._imageview1.getHeight()));
mostCurrent._imageview1.setHeight((int) (_alto));
 };
 }else {
// Without a photo the image view collapses to 0 × 0, so label4 sits right under label2.
mostCurrent._imageview1.setWidth((int) (0));
mostCurrent._imageview1.setHeight((int) (0));
 };
mostCurrent._imageview1.RemoveView();
// The image goes right under label2. Each following label is placed at the previous view's top
// plus its height, so this order of AddView calls is what stacks them.
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._imageview1.getObject()),(int) ((mostCurrent._sc.getWidth()-mostCurrent._imageview1.getWidth())/(double)2),(int) (mostCurrent._label2.getTop()+mostCurrent._label2.getHeight()),mostCurrent._imageview1.getWidth(),mostCurrent._imageview1.getHeight());
// Label4 to label7 repeat the label2 steps, with text size 14 and 14 as the divisor in the height
// formula.
mostCurrent._label4.setHeight((int) ((mostCurrent._activity.getHeight()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)))/(double)407));
mostCurrent._label4.setWidth((int) ((mostCurrent._activity.getWidth()-mostCurrent._activity.getWidth()*10/(double)100)));
mostCurrent._label4.setTextSize((float) (14));
mostCurrent._label4.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label4.getTop())/(double)407));
mostCurrent._label4.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2-mostCurrent._label4.getWidth()/(double)2)));
_pru1 = 0;
if (mostCurrent._activity.getWidth()<400) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));
 };
if (mostCurrent._activity.getWidth()>=400 && mostCurrent._activity.getWidth()<700) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 };
if (mostCurrent._activity.getWidth()>=700 && mostCurrent._activity.getWidth()<1000) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 };
if (mostCurrent._activity.getWidth()>=1000) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 };
_pru1 = mostCurrent._label4.getText().length()/_pru1;
if (_pru1<1) { 
_pru1 = 1;
 }else if((int)(_pru1)<_pru1) { 
_pru1 = _pru1+1;
 };
mostCurrent._label4.setHeight((int) ((_pru1*(mostCurrent._label4.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)14))));
mostCurrent._label4.RemoveView();
// Label4 goes below the photo, or below label2 when there is no photo.
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._label4.getObject()),(int) ((mostCurrent._sc.getWidth()-mostCurrent._label4.getWidth())/(double)2),(int) (mostCurrent._imageview1.getTop()+mostCurrent._imageview1.getHeight()),mostCurrent._label4.getWidth(),mostCurrent._label4.getHeight());
mostCurrent._label5.setHeight((int) ((mostCurrent._activity.getHeight()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (375)))/(double)407));
mostCurrent._label5.setWidth((int) ((mostCurrent._activity.getWidth()-mostCurrent._activity.getWidth()*10/(double)100)));
mostCurrent._label5.setTextSize((float) (14));
mostCurrent._label5.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label5.getTop())/(double)407));
mostCurrent._label5.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2-mostCurrent._label5.getWidth()/(double)2)));
_pru1 = 0;
if (mostCurrent._activity.getWidth()<400) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));
 };
if (mostCurrent._activity.getWidth()>=400 && mostCurrent._activity.getWidth()<700) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 };
if (mostCurrent._activity.getWidth()>=700 && mostCurrent._activity.getWidth()<1000) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 };
if (mostCurrent._activity.getWidth()>=1000) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 };
_pru1 = mostCurrent._label5.getText().length()/_pru1;
if (_pru1<1) { 
_pru1 = 1;
 }else if((int)(_pru1)<_pru1) { 
_pru1 = _pru1+1;
 };
mostCurrent._label5.setHeight((int) ((_pru1*(mostCurrent._label5.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)14))));
mostCurrent._label5.RemoveView();
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._label5.getObject()),(int) ((mostCurrent._sc.getWidth()-mostCurrent._label5.getWidth())/(double)2),(int) (mostCurrent._label4.getTop()+mostCurrent._label4.getHeight()),mostCurrent._label5.getWidth(),mostCurrent._label5.getHeight());
mostCurrent._label6.setHeight((int) ((mostCurrent._activity.getHeight()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)))/(double)407));
mostCurrent._label6.setWidth((int) ((mostCurrent._activity.getWidth()-mostCurrent._activity.getWidth()*10/(double)100)));
mostCurrent._label6.setTextSize((float) (14));
mostCurrent._label6.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label6.getTop())/(double)407));
mostCurrent._label6.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2-mostCurrent._label6.getWidth()/(double)2)));
_pru1 = 0;
if (mostCurrent._activity.getWidth()<400) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));
 };
if (mostCurrent._activity.getWidth()>=400 && mostCurrent._activity.getWidth()<700) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 };
if (mostCurrent._activity.getWidth()>=700 && mostCurrent._activity.getWidth()<1000) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 };
if (mostCurrent._activity.getWidth()>=1000) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 };
_pru1 = mostCurrent._label6.getText().length()/_pru1;
if (_pru1<1) { 
_pru1 = 1;
 }else if((int)(_pru1)<_pru1) { 
_pru1 = _pru1+1;
 };
mostCurrent._label6.setHeight((int) ((_pru1*(mostCurrent._label6.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)14))));
mostCurrent._label6.RemoveView();
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._label6.getObject()),(int) ((mostCurrent._sc.getWidth()-mostCurrent._label6.getWidth())/(double)2),(int) (mostCurrent._label5.getTop()+mostCurrent._label5.getHeight()),mostCurrent._label6.getWidth(),mostCurrent._label6.getHeight());
mostCurrent._label7.setHeight((int) ((mostCurrent._activity.getHeight()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)))/(double)407));
mostCurrent._label7.setWidth((int) ((mostCurrent._activity.getWidth()-mostCurrent._activity.getWidth()*10/(double)100)));
mostCurrent._label7.setTextSize((float) (14));
mostCurrent._label7.setTop((int) ((mostCurrent._activity.getHeight()*mostCurrent._label7.getTop())/(double)407));
mostCurrent._label7.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2-mostCurrent._label7.getWidth()/(double)2)));
_pru1 = 0;
if (mostCurrent._activity.getWidth()<400) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27));
 };
if (mostCurrent._activity.getWidth()>=400 && mostCurrent._activity.getWidth()<700) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 };
if (mostCurrent._activity.getWidth()>=700 && mostCurrent._activity.getWidth()<1000) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 };
if (mostCurrent._activity.getWidth()>=1000) { 
_pru1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 };
_pru1 = mostCurrent._label7.getText().length()/_pru1;
if (_pru1<1) { 
_pru1 = 1;
 }else if((int)(_pru1)<_pru1) { 
_pru1 = _pru1+1;
 };
mostCurrent._label7.setHeight((int) ((_pru1*(mostCurrent._label7.getTextSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))/(double)14))));
mostCurrent._label7.RemoveView();
mostCurrent._sc.getPanel().AddView((android.view.View)(mostCurrent._label7.getObject()),(int) ((mostCurrent._sc.getWidth()-mostCurrent._label7.getWidth())/(double)2),(int) (mostCurrent._label6.getTop()+mostCurrent._label6.getHeight()),mostCurrent._label7.getWidth(),mostCurrent._label7.getHeight());
// Panel1 gets the pantalla4.png background.
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pantalla4.png");
_fondo = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_fondo.Initialize(mostCurrent._bitmap1.getObject());
mostCurrent._panel1.setBackground(_fondo.getObject());
// The list is hidden and the detail panel and scroll view are shown; _button3_click reverses this.
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sc.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * End of the photo download. On failure the detail is laid out without a picture, on success with
 * the downloaded file, and the progress dialog from _bajarfoto is closed either way. Errors raised
 * inside are stored with setLastException rather than thrown.
 */
public static String  _ftp_downloadcompleted(String _serverpath,boolean _success) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.Log(_serverpath+", Success="+BA.ObjectToString(_success));
// On failure the last exception's message is logged before the layout.
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
_existefoto = anywheresoftware.b4a.keywords.Common.False;
_dimensionar();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
_existefoto = anywheresoftware.b4a.keywords.Common.True;
_dimensionar();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 } 
       catch (Exception e20) {
			processBA.setLastException(e20); };
return "";
}
/**
 * Logs transfer progress in rounded kilobytes of 1000 bytes: 2500 of 12345 bytes logs Downloaded
 * 3KB out of 12KB. The total is left out when it is not positive.
 */
public static String  _ftp_downloadprogress(String _serverpath,long _current,long _total) throws Exception{
String _result = "";
try {
_result = "Downloaded "+anywheresoftware.b4a.keywords.Common.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_current/(double)1000))+"KB";
if (_total>0) { 
_result = _result+" out of "+anywheresoftware.b4a.keywords.Common.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_total/(double)1000))+"KB";
 };
anywheresoftware.b4a.keywords.Common.Log(_result);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7); };
return "";
}
/**
 * Logs a directory listing: every folder name, then each file's name, size and date. On failure it
 * logs the last exception instead.
 */
public static String  _ftp_listcompleted(String _serverpath,boolean _success,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _folders,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _files) throws Exception{
int _i = 0;
try {
anywheresoftware.b4a.keywords.Common.Log(_serverpath);
if (_success) { 
{
final int step11 = 1;
final int limit11 = (int) (_folders.length-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
anywheresoftware.b4a.keywords.Common.Log(_folders[_i].getName());
 }
};
{
final int step14 = 1;
final int limit14 = (int) (_files.length-1);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
anywheresoftware.b4a.keywords.Common.Log(_files[_i].getName()+", "+anywheresoftware.b4a.keywords.Common.NumberToString(_files[_i].getSize())+", "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_files[_i].getTimestamp()));
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10); };
return "";
}
/**
 * Logs the result of an upload, with the last exception's message on failure.
 */
public static String  _ftp_uploadcompleted(String _serverpath,boolean _success) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.Log(_serverpath+", Success="+BA.ObjectToString(_success));
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8); };
return "";
}
/**
 * Same kilobyte logging as the download progress, for uploads.
 */
public static String  _ftp_uploadprogress(String _serverpath,long _current,long _total) throws Exception{
String _result = "";
try {
_result = "Uploaded "+anywheresoftware.b4a.keywords.Common.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_current/(double)1000))+"KB";
if (_total>0) { 
_result = _result+" out of "+anywheresoftware.b4a.keywords.Common.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_total/(double)1000))+"KB";
 };
anywheresoftware.b4a.keywords.Common.Log(_result);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7); };
return "";
}
/**
 * Per-instance reset raised before every activity_create. It creates new view wrappers for the
 * layout to bind, blanks the state strings, sets the fixed task ids and makes a fresh FTP client
 * and response buffer. It also makes sure the external fotos folder exists and lists it.
 */
public static String  _globals() throws Exception{
mostCurrent._p = new anywheresoftware.b4a.phone.Phone.PhoneId();
_foto = "";
// A fresh FTP client for each instance; _leerhistoria initializes it before any transfer.
mostCurrent._ftp = new anywheresoftware.b4a.net.FTPWrapper();
_cadenadeconexion = "";
_comercial = "";
_ventana = "";
_proce = "";
_dio = "";
_noticia = "";
mostCurrent._my_buffer = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// All task ids are zeroed first and then given their fixed values below.
_pasos = 0;
_actu = 0;
_bus3 = 0;
_bus2 = 0;
_bus = 0;
_dia = 0;
_buscar = 0;
_procesion = 0;
_buscarnoticia = 0;
_leerfotos = 0;
_leerfotos2 = 0;
_leermensa = 0;
_leerfotos3 = 0;
_leerfotos4 = 0;
_leerfotos5 = 0;
// task ids used to tell the server replies apart
_bus = (int) (2);
_dia = (int) (1);
_buscar = (int) (4);
_procesion = (int) (3);
_buscarnoticia = (int) (5);
_leerfotos = (int) (6);
_bus2 = (int) (7);
_leerfotos2 = (int) (8);
_leermensa = (int) (9);
_leerfotos3 = (int) (10);
_leerfotos4 = (int) (11);
_leerfotos5 = (int) (12);
_bus3 = (int) (13);
_actu = (int) (14);
// These wrappers are filled by LoadLayout in activity_create; until then they hold no views.
mostCurrent._sc = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_vienede = false;
_existefoto = false;
_t1 = 0;
_t2 = 0;
_t3 = 0;
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
// Route slots for up to 1000 procession rows, filled with empty strings.
_intinerarios = new String[(int) (1000)];
java.util.Arrays.fill(_intinerarios,"");
_direccion = "";
_espacios = "";
mostCurrent._button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button7 = new anywheresoftware.b4a.objects.ButtonWrapper();
_primeraavion = false;
_directorio = "";
// Photos live in the fotos folder under the external root. MakeDir runs before the listing so the
// list call has a folder to read.
_directorio = "fotos";
mostCurrent._listas = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_directorio);
mostCurrent._listas = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_directorio);
_fotografia = "";
return "";
}
/**
 * A failed request logs its reason and status, logs and releases the body when there is one, and
 * closes the progress dialog. The chain stops here; _timer2 stays enabled, so its next tick starts
 * the load again.
 */
public static String  _hc_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Error: "+_reason+", StatusCode: "+BA.NumberToString(_statuscode));
anywheresoftware.b4a.keywords.Common.Log("cambio cadena");
if (_response!= null) { 
anywheresoftware.b4a.keywords.Common.Log(_response.GetString("UTF8"));
_response.Release();
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * A successful response is copied asynchronously into _my_buffer, and the copy ends in
 * _response_streamfinish with the same task id. One buffer serves every request; the chain sends
 * the next request only after the previous reply is parsed.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
// The buffer is reset to an empty byte stream with 10000 bytes of initial room before each copy.
mostCurrent._my_buffer.InitializeToBytesArray((int) (10000));
// Events come back with the prefix Response, and true asks for the output stream to be closed when
// the copy ends.
_response.GetAsynchronously(processBA,"Response",mostCurrent._my_buffer.getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Fills the detail labels from the history row of _cofradia, takes its photo name and hands over
 * to _llenar_bitmap1. The loop does not stop at the first match, so with duplicate group names the
 * last row wins. With no match the labels keep their previous texts and _fotografia keeps its
 * previous name.
 */
public static String  _leerhistoria() throws Exception{
int _e = 0;
{
final int step1 = 1;
final int limit1 = (int) (_topeahistorial-1);
_e = (int) (0) ;
for (;_e <= limit1 ;_e = _e + step1 ) {
if ((_ahistorial[_e].indice).equals(_cofradia)) { 
mostCurrent._label2.setText(_ahistorial[_e].nombre);
mostCurrent._label5.setText(_ahistorial[_e].historia);
mostCurrent._label6.setText(_ahistorial[_e].musica);
mostCurrent._label7.setText(_ahistorial[_e].escultores);
mostCurrent._label4.setText(_ahistorial[_e].curiosidad);
_fotografia = _ahistorial[_e].fotos;
 };
 }
};
// The FTP client is initialized on port 21 with the event prefix FTP before the photo lookup,
// because _bajarfoto may start a download right away and its results arrive in the _ftp_ subs.
mostCurrent._ftp.Initialize(processBA,"FTP","ftp.data.example",(int) (21),"FTP_USER","FTP_PASSWORD");
_llenar_bitmap1();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(mostCurrent._label2.getText().length()));
return "";
}
/**
 * Queries the situacion table, tagged _buscar. The reply fills _ahistorial and then asks for
 * grupos.
 */
public static String  _leerhistoria2() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request2 = null;
_request2 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("estoy entrando");
_request2.InitializePost2(_cadenadeconexion,("SELECT cofradia, nombre, historia, musica, escultores, curiosidad, foto FROM situacion").getBytes("UTF8"));
_hc.Execute(processBA,_request2,_buscar);
return "";
}
/**
 * Shows the group level for procession _proce: the title becomes the procession name, and the list
 * holds every group row whose indice equals it, in array order.
 */
public static String  _lista() throws Exception{
int _t1 = 0;
mostCurrent._label1.setText(_proce);
mostCurrent._listview1.Clear();
{
final int step1 = 1;
final int limit1 = (int) (_topeacofradias-1);
_t1 = (int) (0) ;
for (;_t1 <= limit1 ;_t1 = _t1 + step1 ) {
if ((_acofradias[_t1].indice).equals(_proce)) { 
mostCurrent._listview1.AddSingleLine(_acofradias[_t1].nombre);
 };
 }
};
return "";
}
/**
 * Queries cofradias in orden order, tagged _bus. The reply fills _acofradias and then asks for
 * situacion.
 */
public static String  _lista2() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request2 = null;
_request2 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_request2.InitializePost2(_cadenadeconexion,("SELECT cofradia, procesion FROM cofradias  ORDER BY orden").getBytes("UTF8"));
_hc.Execute(processBA,_request2,_bus);
return "";
}
/**
 * Handles a tap in the list, again by _ventana: a group opens its detail, a procession opens its
 * group list, and a day opens its processions.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.drawable.BitmapDrawable _fondo = null;
switch (BA.switchObjectToInt(_ventana,"cofradias","procesiones","dias")) {
case 0: {
// Group details need the server tables, so they are refused while airplane mode is on or the load
// (_timer2) is still running.
if (Phone.IsAirplaneModeOn()==anywheresoftware.b4a.keywords.Common.True || _timer2.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Desactiva el modo Avión o utiliza la conexión Wi-Fi para actualizar los Datos","*Modo Avión Activado*",mostCurrent.activityBA);
 }else {
_cofradia = BA.ObjectToString(_value);
mostCurrent._button7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button6.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The head and tail rows of a procession open the situacion screen instead of a detail.
if (_cofradia.equals("Cabeza de la Procesión") == false && _cofradia.equals("Cola de la Procesión") == false) { 
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_leerhistoria();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(situacion.getObject()));
 };
 }
 break; }
case 1: {
_s = BA.ObjectToString(_value);
mostCurrent._button7.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Rows starting with Tamborada open the toques screen, with the row value in _quediax. Rows
// starting with * are treated as groups and open their detail directly, with button6 and button2
// hidden.
if (_s.startsWith("Tamborada") || _s.startsWith("*")) { 
if (_s.startsWith("Tamborada")) { 
_quediax = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(toques.getObject()));
 }else {
_cofradia = BA.ObjectToString(_value);
mostCurrent._button6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_leerhistoria();
 };
 }else {
// Any other procession opens its group list. The route link is taken from _intinerarios at the
// tapped position, which lines up because _procesiones filled it in row order.
_proce = BA.ObjectToString(_value);
_ventana = "cofradias";
mostCurrent._button1.setText("<< Atras");
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button6.setVisible(anywheresoftware.b4a.keywords.Common.False);
_direccion = _intinerarios[_position];
// pantalla2.png is the group-level background.
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pantalla2.png");
_fondo = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_fondo.Initialize(mostCurrent._bitmap1.getObject());
mostCurrent._activity.setBackground(_fondo.getObject());
_lista();
 };
 break; }
// A day opens its processions: _dio drives the list and the back button, and _quedia keeps a copy
// of the same name.
case 2: {
_dio = BA.ObjectToString(_value);
_quedia = BA.ObjectToString(_value);
_ventana = "procesiones";
mostCurrent._button1.setText("<< Atras");
mostCurrent._button7.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Same background choice per day as in _button1_click.
switch (BA.switchObjectToInt(_dio,"Viernes de Dolores","Domingo de Ramos","Lunes Santo","Martes Santo","Miércoles Santo","Jueves Santo","Viernes Santo","Sábado de Gloria","Sábado Santo","Domingo de Resurección","Domingo de Resurrección")) {
case 0: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"viernes de dolores.png");
 break; }
case 1: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"domingo de ramos.png");
 break; }
case 2: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lunes santo.png");
 break; }
case 3: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"martes santo.png");
 break; }
case 4: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pantalla3.png");
 break; }
case 5: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jueves santo.png");
 break; }
case 6: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"viernes santo.png");
 break; }
case 7: 
case 8: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sabado de gloria.png");
 break; }
case 9: 
case 10: {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"domingo de resurreccion.png");
 break; }
}
;
mostCurrent._button6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_fondo = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_fondo.Initialize(mostCurrent._bitmap1.getObject());
mostCurrent._activity.setBackground(_fondo.getObject());
_procesiones();
 break; }
}
;
return "";
}
/**
 * Finds the photo of the chosen group. It normalizes _fotografia into _foto and compares it with
 * the names already in the local fotos folder. It then either lays out the detail at once or
 * passes to _bajarfoto to fetch the photo.
 */
public static String  _llenar_bitmap1() throws Exception{
boolean _encontrada = false;
int _e = 0;
int _t2 = 0;
int _limite = 0;
_foto = _fotografia;
// The folder is recreated if needed and listed fresh, so files fetched since _globals are found.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"fotos");
mostCurrent._listas = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/fotos");
_foto = _foto.toLowerCase();
_foto = _foto.trim();
_limite = (int) (_foto.length()-1);
// Same accent stripping as in _bajarfoto. Each match swaps one character for one, so _limite stays
// the last index.
for (_t2 = 0;_t2 <= _limite ;_t2++) {
switch (BA.switchObjectToInt(_foto.substring(_t2,(int) (_t2+1)),"ó","á","é","í","ú")) {
case 0: {
_foto = _foto.substring((int) (0),_t2)+"o"+_foto.substring((int) (_t2+1));
 break; }
case 1: {
_foto = _foto.substring((int) (0),_t2)+"a"+_foto.substring((int) (_t2+1));
 break; }
case 2: {
_foto = _foto.substring((int) (0),_t2)+"e"+_foto.substring((int) (_t2+1));
 break; }
case 3: {
_foto = _foto.substring((int) (0),_t2)+"i"+_foto.substring((int) (_t2+1));
 break; }
case 4: {
_foto = _foto.substring((int) (0),_t2)+"u"+_foto.substring((int) (_t2+1));
 break; }
}
;
 };
// look for the photo among the ones already downloaded
{
// The comparison is exact and case-sensitive against each listed name. The loop runs to the end
// even after a match, logging every pair.
final int step2 = 1;
final int limit2 = (int) (mostCurrent._listas.getSize()-1);
_e = (int) (0) ;
for (;_e <= limit2 ;_e = _e + step2 ) {
if ((_foto).equals(BA.ObjectToString(mostCurrent._listas.Get(_e)))) { 
_encontrada = true;
 };
anywheresoftware.b4a.keywords.Common.Log(_foto+"   "+BA.ObjectToString(mostCurrent._listas.Get(_e)));
 }
};
// Found locally: the detail is laid out with the photo, and no progress dialog is shown on this
// path.
if (_encontrada) { 
anywheresoftware.b4a.keywords.Common.Log(_foto);
_existefoto = anywheresoftware.b4a.keywords.Common.True;
_dimensionar();
 }else {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"fotos");
_bajarfoto();
 };
return "";
}
/**
 * Shows the processions of day _dio as two-line rows, with the name over the time. It rebuilds
 * _intinerarios so that index i holds the route of row i.
 */
public static String  _procesiones() throws Exception{
int _t2 = 0;
int _t1 = 0;
mostCurrent._label1.setText(_dio);
mostCurrent._listview1.Clear();
mostCurrent._listview1.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._listview1.getTwoLinesLayout().Label.setTextSize((float) (20));
mostCurrent._listview1.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._listview1.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listview1.getTwoLinesLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextSize((float) (16));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._listview1.setTop((int) (mostCurrent._label1.getTop()+mostCurrent._label1.getHeight()));
// The list ends 10 px above button6.
mostCurrent._listview1.setHeight((int) (mostCurrent._button6.getTop()-mostCurrent._listview1.getTop()-10));
// Minimum sizes: a first line under 18 is raised to 18 with 55 dip rows, and a second line under
// 16 is raised to 16.
if (mostCurrent._listview1.getTwoLinesLayout().Label.getTextSize()<18) {
mostCurrent._listview1.getTwoLinesLayout().Label.setTextSize((float) (18));
mostCurrent._listview1.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
 };
if (mostCurrent._listview1.getTwoLinesLayout().SecondLabel.getTextSize()<16) {
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextSize((float) (16));
 };
// _t2 counts the rows actually added, which is the index the click handler uses.
_t2 = (int) (0);
{
final int step14 = 1;
final int limit14 = (int) (_topeaprocesiones-1);
_t1 = (int) (0) ;
for (;_t1 <= limit14 ;_t1 = _t1 + step14 ) {
// Only rows whose indice equals _dio are listed. For three matching rows at array indexes 4, 9 and
// 15, _intinerarios[0] to [2] get their routes.
if ((_aprocesiones[_t1].indice).equals(_dio)) { 
_intinerarios[_t2] = _aprocesiones[_t1].intinerario;
_t2 = (int) (_t2+1);
mostCurrent._listview1.AddTwoLines(_aprocesiones[_t1].nombre,_aprocesiones[_t1].hora);
 };
 }
};
return "";
}
/**
 * Queries procesiones in orden order, tagged _procesion. The reply fills _aprocesiones and then
 * asks for cofradias.
 */
public static String  _procesiones2() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request2 = null;
_request2 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_request2.InitializePost2(_cadenadeconexion,("SELECT nombre,dia,hora,intinerario FROM procesiones   ORDER BY orden").getBytes("UTF8"));
_hc.Execute(processBA,_request2,_procesion);
return "";
}
/**
 * Process-wide reset run once by initializeProcessGlobals: the phone helper, the 1000-slot data
 * arrays with every slot pre-created, zeroed counts, the HTTP client and both timers.
 */
public static String  _process_globals() throws Exception{
_avion = new anywheresoftware.b4a.phone.Phone();
_adiax = new String[(int) (1000)];
java.util.Arrays.fill(_adiax,"");
// Each slot gets an empty record up front so the reply parsers can assign fields by index. A reply
// with more than 1000 rows would index past the end; the exception is caught in
// _response_streamfinish, and the chain stops there.
_aprocesiones = new main._arraycampuesto2[(int) (1000)];
{
int d0 = _aprocesiones.length;
for (int i0 = 0;i0 < d0;i0++) {
_aprocesiones[i0] = new main._arraycampuesto2();
}
}
;
_acofradias = new main._arraycampuesto[(int) (1000)];
{
int d0 = _acofradias.length;
for (int i0 = 0;i0 < d0;i0++) {
_acofradias[i0] = new main._arraycampuesto();
}
}
;
_ahistorial = new main._arraycampuesto3[(int) (1000)];
{
int d0 = _ahistorial.length;
for (int i0 = 0;i0 < d0;i0++) {
_ahistorial[i0] = new main._arraycampuesto3();
}
}
;
_agrupos = new main._arraygrupo[(int) (1000)];
{
int d0 = _agrupos.length;
for (int i0 = 0;i0 < d0;i0++) {
_agrupos[i0] = new main._arraygrupo();
}
}
;
_aquehacer = new main._arrayquehacer[(int) (1000)];
{
int d0 = _aquehacer.length;
for (int i0 = 0;i0 < d0;i0++) {
_aquehacer[i0] = new main._arrayquehacer();
}
}
;
_abares = new main._arraybares[(int) (1000)];
{
int d0 = _abares.length;
for (int i0 = 0;i0 < d0;i0++) {
_abares[i0] = new main._arraybares();
}
}
;
_adescripcion = new main._arraydescripcion[(int) (1000)];
{
int d0 = _adescripcion.length;
for (int i0 = 0;i0 < d0;i0++) {
_adescripcion[i0] = new main._arraydescripcion();
}
}
;
_aofertas = new main._arrayofertas[(int) (1000)];
{
int d0 = _aofertas.length;
for (int i0 = 0;i0 < d0;i0++) {
_aofertas[i0] = new main._arrayofertas();
}
}
;
_agaleria = new main._arraygaleria[(int) (1000)];
{
int d0 = _agaleria.length;
for (int i0 = 0;i0 < d0;i0++) {
_agaleria[i0] = new main._arraygaleria();
}
}
;
_apenas = new main._arraygrupo[(int) (1000)];
{
int d0 = _apenas.length;
for (int i0 = 0;i0 < d0;i0++) {
_apenas[i0] = new main._arraygrupo();
}
}
;
_ahistopenas = new main._arrayquehacer[(int) (1000)];
{
int d0 = _ahistopenas.length;
for (int i0 = 0;i0 < d0;i0++) {
_ahistopenas[i0] = new main._arrayquehacer();
}
}
;
_ultimaactu = "";
_topeadia = 0;
_topeaprocesiones = 0;
_topeahistorial = 0;
_topeacofradias = 0;
_topeagrupo = 0;
_topeaquehacer = 0;
_topeabares = 0;
_topeadescripcion = 0;
_topeaofertas = 0;
_topeagaleria = 0;
_topeapenas = 0;
_topeahistopenas = 0;
// The client object exists from here, but it is initialized with its event prefix only in
// activity_create.
_hc = new anywheresoftware.b4a.http.HttpClientWrapper();
_latitud = "";
_longitud = "";
_latitud1 = "";
_longitud1 = "";
_cofradia = "";
_viene = "";
_quedia = "";
_quediax = "";
// Timers are created here and given their period and event name in activity_create.
_timer1 = new anywheresoftware.b4a.objects.Timer();
_timer2 = new anywheresoftware.b4a.objects.Timer();
_seguimos = false;
_cargaterminada = false;
return "";
}
/**
 * Parses each finished response into its array and sends the next query, so a full load is one
 * sequence of thirteen replies. Any exception is stored with setLastException and ends the
 * sequence; _timer2 then stays enabled, and its tick starts the load over.
 */
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
byte[] _bytes = null;
String _s = "";
anywheresoftware.b4a.objects.collections.JSONParser _jparse = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _n = 0;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
try {
// An unsuccessful copy does nothing, which leaves the sequence stopped until the next _timer2
// tick.
if (_success) { 
_bytes = mostCurrent._my_buffer.ToBytesArray();
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.BytesToString(_bytes,(int) (0),_bytes.length,"UTF8"));
_s = anywheresoftware.b4a.keywords.Common.BytesToString(_bytes,(int) (0),_bytes.length,"UTF8");
anywheresoftware.b4a.keywords.Common.Log("Respuesta del servidor: "+_s);
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_s);
// each reply stores its table and requests the next one
switch (BA.switchObjectToInt(_taskid,_actu,_bus,_dia,_procesion,_buscar,_leerfotos,_bus2,_leerfotos2,_leermensa,_leerfotos3,_leerfotos4,_leerfotos5,_bus3)) {
// The case number is the task id's position in the list above, not its value: _actu is case 0,
// _bus case 1, _dia case 2 and so on, so a reply tagged _bus2 (7) lands in case 6.
case 0: {
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_s);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _jparse.NextArray();
// An empty reply starts nothing and leaves _timer2 running.
if (_list1.getSize()!=0) { 
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get((int) (0))));
anywheresoftware.b4a.keywords.Common.Log(_ultimaactu+" = "+BA.ObjectToString(_map1.Get((Object)("ultima"))));
// Only a changed stamp starts the reload through _dias2. The new stamp is stored first, so the
// next check compares against it.
if ((_ultimaactu).equals(BA.ObjectToString(_map1.Get((Object)("ultima"))))==false) { 
anywheresoftware.b4a.keywords.Common.Log("entro");
_ultimaactu = BA.ObjectToString(_map1.Get((Object)("ultima")));
_dias2();
 };
 }
break; }
// Rows of cofradias: the procesion column goes to indice and cofradia to nombre.
case 1: {
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_s);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _jparse.NextArray();
if (_list1.getSize()!=0) { 
{
final int step26 = 1;
final int limit26 = (int) (_list1.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit26 ;_n = _n + step26 ) {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n)));
_acofradias[_n].indice = BA.ObjectToString(_map1.Get((Object)("procesion")));
_acofradias[_n].nombre = BA.ObjectToString(_map1.Get((Object)("cofradia")));
 }
};
// After the loop, _n equals the row count (3 rows leave _n at 3), which becomes the new tope. An
// empty reply sets it to 0, and the chain still moves on.
_topeacofradias = _n;
 }else {
_topeacofradias = (int) (0);
 };
// Next comes the situacion table.
_leerhistoria2();
 break; }
// Day names replace _adiax from index 0, then procesiones is requested.
case 2: {
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_s);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _jparse.NextArray();
if (_list1.getSize()!=0) { 
{
final int step47 = 1;
final int limit47 = (int) (_list1.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit47 ;_n = _n + step47 ) {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n)));
_adiax[_n] = BA.ObjectToString(_map1.Get((Object)("dia")));
 }
};
_topeadia = _n;
 }else {
_topeadia = (int) (0);
 };
_procesiones2();
 break; }
// Procession rows: dia goes to indice, together with nombre, hora and the route; then cofradias is
// requested.
case 3: {
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_s);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _jparse.NextArray();
if (_list1.getSize()!=0) { 
{
final int step68 = 1;
final int limit68 = (int) (_list1.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit68 ;_n = _n + step68 ) {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n)));
_aprocesiones[_n].intinerario = BA.ObjectToString(_map1.Get((Object)("intinerario")));
_aprocesiones[_n].indice = BA.ObjectToString(_map1.Get((Object)("dia")));
_aprocesiones[_n].nombre = BA.ObjectToString(_map1.Get((Object)("nombre")));
_aprocesiones[_n].hora = BA.ObjectToString(_map1.Get((Object)("hora")));
 }
};
_topeaprocesiones = _n;
 }else {
_topeaprocesiones = (int) (0);
 };
_lista2();
 break; }
// History rows: the cofradia column goes to indice and foto to fotos; then grupos is requested.
case 4: {
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _jparse.NextArray();
if (_list1.getSize()!=0) { 
{
final int step89 = 1;
final int limit89 = (int) (_list1.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit89 ;_n = _n + step89 ) {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n)));
_ahistorial[_n].indice = BA.ObjectToString(_map1.Get((Object)("cofradia")));
_ahistorial[_n].nombre = BA.ObjectToString(_map1.Get((Object)("nombre")));
_ahistorial[_n].historia = BA.ObjectToString(_map1.Get((Object)("historia")));
_ahistorial[_n].musica = BA.ObjectToString(_map1.Get((Object)("musica")));
_ahistorial[_n].escultores = BA.ObjectToString(_map1.Get((Object)("escultores")));
_ahistorial[_n].curiosidad = BA.ObjectToString(_map1.Get((Object)("curiosidad")));
_ahistorial[_n].fotos = BA.ObjectToString(_map1.Get((Object)("foto")));
 }
};
_topeahistorial = _n;
 }else {
_topeahistorial = (int) (0);
 };
_buscar_fotos2();
 break; }
// Grupos rows into _agrupos, then quehacer is requested.
case 5: {
anywheresoftware.b4a.keywords.Common.Log("entro en buscar fotos");
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_s);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _jparse.NextArray();
if (_list1.getSize()!=0) { 
{
final int step110 = 1;
final int limit110 = (int) (_list1.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit110 ;_n = _n + step110 ) {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n)));
_agrupos[_n].indice = BA.ObjectToString(_map1.Get((Object)("indice")));
_agrupos[_n].nombregrupo = BA.ObjectToString(_map1.Get((Object)("nombregrupo")));
_agrupos[_n].fotopequeña = BA.ObjectToString(_map1.Get((Object)("fotopequena")));
_agrupos[_n].fotogrande = BA.ObjectToString(_map1.Get((Object)("fotogrande")));
 }
};
_topeagrupo = _n;
 }else {
_topeagrupo = (int) (0);
 };
_buscar_quehacer();
 break; }
// Quehacer rows, logging each day, then tiendas is requested.
case 6: {
anywheresoftware.b4a.keywords.Common.Log("entro en buscar fotos");
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_s);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _jparse.NextArray();
if (_list1.getSize()!=0) { 
{
final int step131 = 1;
final int limit131 = (int) (_list1.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit131 ;_n = _n + step131 ) {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n)));
_aquehacer[_n].dia1 = BA.ObjectToString(_map1.Get((Object)("dia")));
anywheresoftware.b4a.keywords.Common.Log(_aquehacer[_n].dia1);
_aquehacer[_n].hacer = BA.ObjectToString(_map1.Get((Object)("hacer")));
_aquehacer[_n].inti1 = BA.ObjectToString(_map1.Get((Object)("inti1")));
_aquehacer[_n].tapear = BA.ObjectToString(_map1.Get((Object)("tapear")));
_aquehacer[_n].inti2 = BA.ObjectToString(_map1.Get((Object)("inti2")));
_aquehacer[_n].comer = BA.ObjectToString(_map1.Get((Object)("comer")));
_aquehacer[_n].inti3 = BA.ObjectToString(_map1.Get((Object)("inti3")));
_aquehacer[_n].dormir = BA.ObjectToString(_map1.Get((Object)("dormir")));
_aquehacer[_n].inti4 = BA.ObjectToString(_map1.Get((Object)("inti4")));
_aquehacer[_n].comprar = BA.ObjectToString(_map1.Get((Object)("comprar")));
_aquehacer[_n].inti5 = BA.ObjectToString(_map1.Get((Object)("inti5")));
 }
};
_topeaquehacer = _n;
 }else {
_topeaquehacer = (int) (0);
 };
_buscar_fotos3();
 break; }
// Tiendas rows into _abares, then localizaciones is requested.
case 7: {
anywheresoftware.b4a.keywords.Common.Log("entro en buscar fotos");
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_s);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _jparse.NextArray();
if (_list1.getSize()!=0) { 
{
final int step152 = 1;
final int limit152 = (int) (_list1.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit152 ;_n = _n + step152 ) {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n)));
_abares[_n].nombregrupo = BA.ObjectToString(_map1.Get((Object)("nombregrupo")));
_abares[_n].nombretienda = BA.ObjectToString(_map1.Get((Object)("nombretienda")));
_abares[_n].fotopequeña = BA.ObjectToString(_map1.Get((Object)("fotopequena")));
_abares[_n].fotogrande = BA.ObjectToString(_map1.Get((Object)("fotogrande")));
_abares[_n].telefono = BA.ObjectToString(_map1.Get((Object)("telefono")));
 }
};
_topeabares = _n;
 }else {
_topeabares = (int) (0);
 };
_buscar_mensaje();
 break; }
// Localizaciones rows into _adescripcion, then ofertas is requested.
case 8: {
anywheresoftware.b4a.keywords.Common.Log("entro en buscar fotos");
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_s);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _jparse.NextArray();
if (_list1.getSize()!=0) { 
{
final int step173 = 1;
final int limit173 = (int) (_list1.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit173 ;_n = _n + step173 ) {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n)));
_adescripcion[_n].nombretienda = BA.ObjectToString(_map1.Get((Object)("nombretienda")));
_adescripcion[_n].direccion2 = BA.ObjectToString(_map1.Get((Object)("direccion")));
_adescripcion[_n].fotolocalizacion = BA.ObjectToString(_map1.Get((Object)("fotolocalizacion")));
_adescripcion[_n].descripcion2 = BA.ObjectToString(_map1.Get((Object)("descripcion")));
 }
};
_topeadescripcion = _n;
 }else {
_topeadescripcion = (int) (0);
 };
_buscar_fotos4();
 break; }
// Ofertas rows into _aofertas, then galeriadefotos is requested.
case 9: {
anywheresoftware.b4a.keywords.Common.Log("entro en buscar fotos");
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_s);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _jparse.NextArray();
if (_list1.getSize()!=0) { 
{
final int step194 = 1;
final int limit194 = (int) (_list1.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit194 ;_n = _n + step194 ) {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n)));
_aofertas[_n].nombretienda = BA.ObjectToString(_map1.Get((Object)("nombretienda")));
_aofertas[_n].foto2 = BA.ObjectToString(_map1.Get((Object)("foto")));
_aofertas[_n].texto = BA.ObjectToString(_map1.Get((Object)("texto")));
 }
};
_topeaofertas = _n;
 }else {
_topeaofertas = (int) (0);
 };
_buscar_fotos5();
 break; }
// Gallery rows into _agaleria, then penas is requested.
case 10: {
anywheresoftware.b4a.keywords.Common.Log("entro en buscar fotos");
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_s);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _jparse.NextArray();
if (_list1.getSize()!=0) { 
{
final int step215 = 1;
final int limit215 = (int) (_list1.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit215 ;_n = _n + step215 ) {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n)));
_agaleria[_n].nombretienda = BA.ObjectToString(_map1.Get((Object)("nombretienda")));
_agaleria[_n].foto2 = BA.ObjectToString(_map1.Get((Object)("foto")));
 }
};
_topeagaleria = _n;
 }else {
_topeagaleria = (int) (0);
 };
_buscar_fotos6();
 break; }
// Penas rows into _apenas, then historiapena is requested.
case 11: {
anywheresoftware.b4a.keywords.Common.Log("entro en peñas");
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_s);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _jparse.NextArray();
if (_list1.getSize()!=0) { 
{
final int step236 = 1;
final int limit236 = (int) (_list1.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit236 ;_n = _n + step236 ) {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n)));
_apenas[_n].indice = BA.ObjectToString(_map1.Get((Object)("indice")));
_apenas[_n].nombregrupo = BA.ObjectToString(_map1.Get((Object)("nombregrupo")));
_apenas[_n].fotopequeña = BA.ObjectToString(_map1.Get((Object)("fotopequena")));
_apenas[_n].fotogrande = BA.ObjectToString(_map1.Get((Object)("fotogrande")));
 }
};
_topeapenas = _n;
 }else {
_topeapenas = (int) (0);
 };
_buscar_foto7();
 break; }
// Historiapena rows into _ahistopenas; this reply ends the load.
case 12: {
anywheresoftware.b4a.keywords.Common.Log("entro en historial peñas");
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_s);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _jparse.NextArray();
if (_list1.getSize()!=0) { 
{
final int step257 = 1;
final int limit257 = (int) (_list1.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit257 ;_n = _n + step257 ) {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n)));
_ahistopenas[_n].dia1 = BA.ObjectToString(_map1.Get((Object)("dia")));
_ahistopenas[_n].hacer = BA.ObjectToString(_map1.Get((Object)("hacer")));
_ahistopenas[_n].inti1 = BA.ObjectToString(_map1.Get((Object)("inti1")));
_ahistopenas[_n].tapear = BA.ObjectToString(_map1.Get((Object)("tapear")));
_ahistopenas[_n].inti2 = BA.ObjectToString(_map1.Get((Object)("inti2")));
_ahistopenas[_n].comer = BA.ObjectToString(_map1.Get((Object)("comer")));
_ahistopenas[_n].inti3 = BA.ObjectToString(_map1.Get((Object)("inti3")));
_ahistopenas[_n].dormir = BA.ObjectToString(_map1.Get((Object)("dormir")));
_ahistopenas[_n].inti4 = BA.ObjectToString(_map1.Get((Object)("inti4")));
_ahistopenas[_n].comprar = BA.ObjectToString(_map1.Get((Object)("comprar")));
_ahistopenas[_n].inti5 = BA.ObjectToString(_map1.Get((Object)("inti5")));
 }
};
_topeahistopenas = _n;
 }else {
_topeahistopenas = (int) (0);
 };
// last reply of the chain
if (!_primeraavion) { 
// A load that followed a normal start redraws the day list from the server data and stops _timer2,
// which unblocks the buttons that check it.
_dias();
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_primeraavion = anywheresoftware.b4a.keywords.Common.False;
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Starts the actualizaciones service once all tables are stored, then closes the progress dialog
// opened by _dias2.
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(actualizaciones.getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
}
;
 };
 } 
       catch (Exception e238) {
			processBA.setLastException(e238); };
return "";
}
/**
 * Re-arms Timer1 with a one-hour period; the tick does nothing else.
 */
public static String  _timer1_tick() throws Exception{
_timer1.Initialize(processBA,"Timer1",(long) (60*60*1000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * While _timer2 runs, each tick with airplane mode off starts a full reload.
 */
public static String  _timer2_tick() throws Exception{
long _ahora = 0L;
long _t = 0L;
if (Phone.IsAirplaneModeOn()==anywheresoftware.b4a.keywords.Common.False) { 
_ahora = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_t = _ahora+200;
while (_ahora==_t) {
 }
;
// Clearing the stamp makes case 0 of _response_streamfinish treat the server's stamp as new,
// unless that stamp is itself empty, so the whole chain is sent again.
_ultimaactu = "";
_actualizado();
 };
return "";
}
/**
 * Closes the dialog opened by _button4_click once the route page has loaded.
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}

	/**
	 * Posted by onResume. It raises activity_resume only if the instance it was made for is still
	 * current, so a resume queued for a replaced or paused instance is dropped.
	 */
	private static class ResumeMessage implements Runnable {
		/**
		 * Held weakly so a pending message does not keep a finished activity alive.
		 */
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (main) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	/**
	 * Runs the activity_keypress sub for a key code, either posted (back key) or called in place
	 * from onKeyDown.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true return means the sub handled the key.
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				// An unhandled back key closes the activity here, because onKeyDown has already
				// reported the key as handled to the platform.
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * One listener per menu item, holding the lowercased event name.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// Raises eventName_click with the item title as sender, and always reports the click
			// as handled.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * Polled every 5 ms from onCreate until the layout has a width, then runs afterFirstLayout
	 * once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the layout pass was already handled or the instance has been paused
			// (mostCurrent null).
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A zero width means no layout pass yet, so it tries again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params, fixing the root at the size
			// activity_create will read.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
