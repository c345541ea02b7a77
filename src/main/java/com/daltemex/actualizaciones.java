/*
 * Android background service that checks a remote database for changes and, when the stored update
 * marker differs, downloads twelve query results one after another into arrays held by the main
 * class. Each request posts an SQL query to one endpoint through the shared HTTP client, tagged
 * with a numeric task id. The success callback streams the body into the shared buffer, and the
 * stream-finish handler picks a case by task id, parses the JSON rows, fills one array and its
 * count, then issues the next request. Because only one request is in flight at a time, the single
 * buffer never serves two downloads. Each service start runs the check and schedules the next one.
 */
package com.daltemex;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class actualizaciones extends  android.app.Service{
	/**
	 * Forwards any broadcast it receives to this service by starting it, carrying the received
	 * intent in the b4a_internal_intent extra so handleStart can hand the original intent to
	 * service_start instead of the wrapper intent.
	 */
	public static class actualizaciones_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {

			android.content.Intent in = new android.content.Intent(context, actualizaciones.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);

		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs below reach main's shared arrays
     * and fields through it, so they rely on the service instance being alive.
     */
    static actualizaciones mostCurrent;
	/**
	 * Built once per process: onCreate only creates it while null and onDestroy never clears it,
	 * so it outlives individual service instances.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return actualizaciones.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation in a process sets up the runtime; a later recreation of the
        // service reuses the existing processBA and its loaded sub table.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.daltemex", "com.daltemex.actualizaciones");
            try {
                // Process globals of the main class are initialized through reflection before any
                // event runs; any failure is rethrown unchecked, so creating the service fails.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's sub methods by name; handleStart later looks up service_start
            // in this table.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is built for every instance, even when processBA already exists.
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.shellMode)
            processBA.raiseEvent2(null, true, "CREATE", true, "com.daltemex.actualizaciones", processBA, _service);
        BA.LogInfo("** Service (actualizaciones) Create **");
        // Raising service_create here initializes the HTTP client before the first start, so no
        // request is executed on an uninitialized client.
        processBA.raiseEvent(null, "service_create");
    }
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
	}
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	handleStart(intent);
        // Not sticky: if the system kills the service it is not restarted on its own; the next run
        // comes from the alarm booked in service_start.
        return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (actualizaciones) Start **");
    	// Null when no such sub was registered, in which case a start only logs.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is passed only when the sub declares a parameter. An intent forwarded by
    		// the broadcast receiver is unwrapped from its extra; a null intent leaves the wrapper
    		// uninitialized.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; the service is driven only through start commands.
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (actualizaciones) Destroy **");
		// The destroy event is raised before the service reference and mostCurrent are cleared, so
		// its handler can still reach them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        
	}

public Common __c = null;
/**
 * Endpoint every query is posted to; empty until service_start sets it, so requests must not be
 * sent before a start.
 */
public static String _cadenadeconexion = "";
/**
 * Single client shared by every request; its event prefix hc routes replies to the two hc_
 * handlers below.
 */
public static anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
/**
 * One in-memory buffer reused for every response body; it is reinitialized in the success handler
 * and only works because the requests run strictly one after another.
 */
public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _my_buffer = null;
/**
 * Task ids, given distinct values in process_globals; each request carries one and its response
 * returns it to select the parsing case.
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
public httputils2service _httputils2service = null;
/**
 * The only module reference used in this class; the arrays, counters and update marker touched by
 * the response handler are all reached through mostCurrent._main.
 */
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
public com.daltemex.historiapenas _historiapenas = null;
/**
 * First request of every check: asks for the row with indice 1 of the update table under task id
 * 14; its answer decides whether the whole reload chain starts.
 */
public static String  _actualizado() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _requestcon = null;
_requestcon = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("Cargando= dias");
// The SQL text itself is the POST body, encoded as UTF-8; the reply is later parsed as a JSON
// array of row objects.
_requestcon.InitializePost2(_cadenadeconexion,"SELECT * FROM ultimaactualizacion  where indice=1".getBytes("UTF8"));
// Execute returns at once; the reply arrives through the hc_ events carrying this task id.
_hc.Execute(processBA,_requestcon,_actu);
return "";
}
/**
 * Last link of the reload chain: requests the historiapena table as task 13, whose handler fills
 * _ahistopenas and issues nothing further.
 */
public static String  _buscar_foto7() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _myrequest1 = null;
_myrequest1 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("Cargando= historial peñas");
_myrequest1.InitializePost2(_cadenadeconexion,"SELECT * FROM historiapena".getBytes("UTF8"));
_hc.Execute(processBA,_myrequest1,_bus3);
return "";
}
/**
 * Task 6, requested after the history rows arrive: loads the groups ordered by orden into
 * _agrupos, then the chain moves to the quehacer query.
 */
public static String  _buscar_fotos2() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _myrequest2 = null;
_myrequest2 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("Cargando= grupos");
_myrequest2.InitializePost2(_cadenadeconexion,"SELECT indice, nombregrupo, fotopequena, fotogrande FROM grupos  ORDER BY orden".getBytes("UTF8"));
_hc.Execute(processBA,_myrequest2,_leerfotos);
return "";
}
/**
 * Task 8: the tiendas rows fill _abares, and the handler then calls _buscar_mensaje.
 */
public static String  _buscar_fotos3() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _myrequest3 = null;
_myrequest3 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("Cargando= tiendas");
_myrequest3.InitializePost2(_cadenadeconexion,"SELECT nombregrupo, nombretienda, fotopequena, fotogrande, telefono FROM tiendas  ORDER BY orden".getBytes("UTF8"));
_hc.Execute(processBA,_myrequest3,_leerfotos2);
return "";
}
/**
 * Task 10: the ofertas rows fill _aofertas, followed by the gallery query.
 */
public static String  _buscar_fotos4() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _myrequest4 = null;
_myrequest4 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("Cargando= ofertas");
_myrequest4.InitializePost2(_cadenadeconexion,"SELECT * FROM ofertas".getBytes("UTF8"));
_hc.Execute(processBA,_myrequest4,_leerfotos3);
return "";
}
/**
 * Task 11: the galeriadefotos rows fill _agaleria, followed by the penas query.
 */
public static String  _buscar_fotos5() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _myrequest5 = null;
_myrequest5 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("Cargando= galerias");
_myrequest5.InitializePost2(_cadenadeconexion,"SELECT * FROM galeriadefotos".getBytes("UTF8"));
_hc.Execute(processBA,_myrequest5,_leerfotos4);
return "";
}
/**
 * Task 12: the penas rows, ordered by orden, fill _apenas, followed by the historiapena query.
 */
public static String  _buscar_fotos6() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _myrequest6 = null;
_myrequest6 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("Cargando= peñas");
_myrequest6.InitializePost2(_cadenadeconexion,"SELECT * FROM penas  ORDER BY orden".getBytes("UTF8"));
_hc.Execute(processBA,_myrequest6,_leerfotos5);
return "";
}
/**
 * Task 9: the localizaciones rows fill _adescripcion, followed by the ofertas query.
 */
public static String  _buscar_mensaje() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _myrequest4 = null;
_myrequest4 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("Cargando= localizaciones");
_myrequest4.InitializePost2(_cadenadeconexion,"SELECT * FROM localizaciones".getBytes("UTF8"));
_hc.Execute(processBA,_myrequest4,_leermensa);
return "";
}
/**
 * Task 7: the quehacer rows fill _aquehacer, followed by the tiendas query.
 */
public static String  _buscar_quehacer() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _myrequest1 = null;
_myrequest1 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("Cargando= quehacer");
_myrequest1.InitializePost2(_cadenadeconexion,"SELECT * FROM quehacer".getBytes("UTF8"));
_hc.Execute(processBA,_myrequest1,_bus2);
return "";
}
/**
 * Starts the reload once the update marker changes: task 1 fetches the distinct days into _adiax,
 * after which the processions are requested.
 */
public static String  _dias2() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _requestcon = null;
_requestcon = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("Cargando= dias");
_requestcon.InitializePost2(_cadenadeconexion,"SELECT DISTINCT dia FROM procesiones  ORDER BY orden".getBytes("UTF8"));
_hc.Execute(processBA,_requestcon,_dia);
return "";
}
/**
 * Called for a request that failed; the chain stops here because no next request is issued.
 */
public static String  _hc_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Error: "+_reason+", StatusCode: "+anywheresoftware.b4a.BA.NumberToString(_statuscode));
anywheresoftware.b4a.keywords.Common.Log("cambio cadena");
 // a failed request leaves the reload unfinished: the next check loads everything again
mostCurrent._main._ultimaactu = "";
// The response may be null, so its body is only logged and released when present.
if (_response!= null) { 
anywheresoftware.b4a.keywords.Common.Log(_response.GetString("UTF8"));
_response.Release();
 };
return "";
}
/**
 * Runs for each successful reply: a fresh buffer with an initial size of 10000 bytes receives the
 * body asynchronously, and when copying ends the Response_StreamFinish event arrives with the same
 * task id. The True argument closes the buffer stream at the end.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
_my_buffer.InitializeToBytesArray((int)(10000));
_response.GetAsynchronously(processBA,"Response",_my_buffer.getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Task 4: the situacion rows fill _ahistorial, followed by the groups query.
 */
public static String  _leerhistoria2() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _myrequest1 = null;
_myrequest1 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("Cargando= historiales");
_myrequest1.InitializePost2(_cadenadeconexion,"SELECT cofradia, nombre, historia, musica, escultores, curiosidad, foto FROM situacion".getBytes("UTF8"));
_hc.Execute(processBA,_myrequest1,_buscar);
return "";
}
/**
 * Task 2: the cofradias rows fill _acofradias, followed by the history query.
 */
public static String  _lista2() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _myrequest1 = null;
_myrequest1 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("Cargando= cofradias");
_myrequest1.InitializePost2(_cadenadeconexion,"SELECT cofradia, procesion FROM cofradias  ORDER BY orden".getBytes("UTF8"));
_hc.Execute(processBA,_myrequest1,_bus);
return "";
}
/**
 * Task 3: all processions fill _aprocesiones, followed by the cofradias query.
 */
public static String  _procesiones2() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _myrequest1 = null;
_myrequest1 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
anywheresoftware.b4a.keywords.Common.Log("Cargando= procesiones");
_myrequest1.InitializePost2(_cadenadeconexion,"SELECT nombre,dia,hora,intinerario FROM procesiones   ORDER BY orden".getBytes("UTF8"));
_hc.Execute(processBA,_myrequest1,_procesion);
return "";
}
/**
 * Resets every global to its default and then assigns the fixed task ids; the ids must stay
 * distinct or the response handler would route one table's rows into another's array.
 */
public static String  _process_globals() throws Exception{
_cadenadeconexion = "";
// Client and buffer are only constructed here; the client gets its event prefix later in
// service_create.
_hc = new anywheresoftware.b4a.http.HttpClientWrapper();
_my_buffer = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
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
 // task ids that tell the responses of the chained requests apart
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
return "";
}
/**
 * Handles every finished download. On success it decodes the buffer as UTF-8, picks a case from
 * the task id, copies each JSON row into the matching array of main, stores the row count and
 * issues the next request, so the twelve tables load strictly in sequence. A failed stream or any
 * exception clears the update marker, so the next hourly check sees a mismatch and reloads from
 * the start; the chain halts because no further request is sent.
 */
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
anywheresoftware.b4a.objects.collections.Map _row = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser2 = null;
anywheresoftware.b4a.objects.collections.Map _row2 = null;
anywheresoftware.b4a.objects.collections.List _list2 = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser3 = null;
anywheresoftware.b4a.objects.collections.Map _row3 = null;
anywheresoftware.b4a.objects.collections.List _list3 = null;
anywheresoftware.b4a.objects.collections.Map _row4 = null;
anywheresoftware.b4a.objects.collections.List _list4 = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser5 = null;
anywheresoftware.b4a.objects.collections.Map _row5 = null;
anywheresoftware.b4a.objects.collections.List _list5 = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser6 = null;
anywheresoftware.b4a.objects.collections.Map _row6 = null;
anywheresoftware.b4a.objects.collections.List _list6 = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser7 = null;
anywheresoftware.b4a.objects.collections.Map _row7 = null;
anywheresoftware.b4a.objects.collections.List _list7 = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser8 = null;
anywheresoftware.b4a.objects.collections.Map _row8 = null;
anywheresoftware.b4a.objects.collections.List _list8 = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser9 = null;
anywheresoftware.b4a.objects.collections.Map _row9 = null;
anywheresoftware.b4a.objects.collections.List _list9 = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser10 = null;
anywheresoftware.b4a.objects.collections.Map _row10 = null;
anywheresoftware.b4a.objects.collections.List _list10 = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser11 = null;
anywheresoftware.b4a.objects.collections.Map _row11 = null;
anywheresoftware.b4a.objects.collections.List _list11 = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser12 = null;
anywheresoftware.b4a.objects.collections.Map _row12 = null;
anywheresoftware.b4a.objects.collections.List _list12 = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser1 = null;
anywheresoftware.b4a.objects.collections.Map _row1 = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
byte[] _byte = null;
String _str = "";
int _i = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parse = null;
try { if (_success) { 
// These bytes belong to the reply for this task, since the buffer was filled by the success
// handler and no other request is running.
_byte = _my_buffer.ToBytesArray();
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.BytesToString(_byte,(int) (0),_byte.length,"UTF8"));
_str = anywheresoftware.b4a.keywords.Common.BytesToString(_byte,(int) (0),_byte.length,"UTF8");
anywheresoftware.b4a.keywords.Common.Log("Respuesta del servidor: "+_str);
// This shared parser is used only by case 4; every other case builds its own parser from the same
// string.
_parse = new anywheresoftware.b4a.objects.collections.JSONParser();
_parse.Initialize(_str);
// The task id is matched against the listed ids in order and its position becomes the case number:
// id 14 (_actu) gives case 0, id 2 (_bus) case 1, id 1 (_dia) case 2, id 3 case 3, id 4 case 4,
// then ids 6 to 13 give cases 5 to 12. An id not in the list matches no case and ends the chain.
switch (BA.switchObjectToInt(_taskid,_actu,_bus,_dia,_procesion,_buscar,_leerfotos,_bus2,_leerfotos2,_leermensa,_leerfotos3,_leerfotos4,_leerfotos5,_bus3)) {
case 0: {
_parser8 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser8.Initialize(_str);
_row = new anywheresoftware.b4a.objects.collections.Map();
_list8 = new anywheresoftware.b4a.objects.collections.List();
_list8.Initialize();
_list8 = _parser8.NextArray();
// An empty answer leaves the marker unchanged and starts nothing.
if (_list8.getSize()!=0) { 
_row.setObject((Map.MyMap)(_list8.Get((int) (0))));
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._main._ultimaactu+" = "+anywheresoftware.b4a.BA.ObjectToString(_row.Get((Object)("ultima")))+"  "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"-"+anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
 // the server data changed since the last download: reload everything
if ((mostCurrent._main._ultimaactu).equals(anywheresoftware.b4a.BA.ObjectToString(_row.Get((Object)("ultima"))))==false) { 
// The marker is stored before the chain starts; if any later step fails it is cleared again,
// forcing a full reload next time.
mostCurrent._main._ultimaactu = anywheresoftware.b4a.BA.ObjectToString(_row.Get((Object)("ultima")));
_dias2();
 };
 };
 break; }
// Cofradias: fills _acofradias from the task 2 reply, then requests the history table.
case 1: {
_parser1 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser1.Initialize(_str);
_row1 = new anywheresoftware.b4a.objects.collections.Map();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize();
_list1 = _parser1.NextArray();
// Every case follows this pattern: the loop copies rows 0 to size-1 and leaves _i equal to the
// size, so for 3 rows _i ends at 3 and the count becomes 3. Slots past the count keep older data
// but are bounded by the count. An empty answer takes the else branch, which is needed because the
// loop, and its final _i, are skipped.
if (_list1.getSize()!=0) { 
{
final int step5 = 1;
final int limit5 = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_row1.setObject((Map.MyMap)(_list1.Get(_i)));
mostCurrent._main._acofradias[_i].indice = anywheresoftware.b4a.BA.ObjectToString(_row1.Get((Object)("procesion")));
mostCurrent._main._acofradias[_i].nombre = anywheresoftware.b4a.BA.ObjectToString(_row1.Get((Object)("cofradia")));
 }
};
mostCurrent._main._topeacofradias = _i;
 }else {
mostCurrent._main._topeacofradias = (int) (0);
 };
// The next request is issued even when no rows came back, so an empty table does not stop the
// chain.
_leerhistoria2();
 break; }
// Days: the task 1 reply fills _adiax, then the processions are requested.
case 2: {
_parser2 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser2.Initialize(_str);
_row2 = new anywheresoftware.b4a.objects.collections.Map();
_list2 = new anywheresoftware.b4a.objects.collections.List();
_list2.Initialize();
_list2 = _parser2.NextArray();
if (_list2.getSize()!=0) { 
{
final int step15 = 1;
final int limit15 = (int) (_list2.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_row2.setObject((Map.MyMap)(_list2.Get(_i)));
mostCurrent._main._adiax[_i] = anywheresoftware.b4a.BA.ObjectToString(_row2.Get((Object)("dia")));
 }
};
mostCurrent._main._topeadia = _i;
 }else {
mostCurrent._main._topeadia = (int) (0);
 };
_procesiones2();
 break; }
// Processions: each row's dia goes into indice alongside nombre, hora and intinerario; then the
// cofradias are requested.
case 3: {
_parser3 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser3.Initialize(_str);
_row3 = new anywheresoftware.b4a.objects.collections.Map();
_list3 = new anywheresoftware.b4a.objects.collections.List();
_list3.Initialize();
_list3 = _parser3.NextArray();
if (_list3.getSize()!=0) { 
{
final int step25 = 1;
final int limit25 = (int) (_list3.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit25 ;_i = _i + step25 ) {
_row3.setObject((Map.MyMap)(_list3.Get(_i)));
mostCurrent._main._aprocesiones[_i].intinerario = anywheresoftware.b4a.BA.ObjectToString(_row3.Get((Object)("intinerario")));
mostCurrent._main._aprocesiones[_i].indice = anywheresoftware.b4a.BA.ObjectToString(_row3.Get((Object)("dia")));
mostCurrent._main._aprocesiones[_i].nombre = anywheresoftware.b4a.BA.ObjectToString(_row3.Get((Object)("nombre")));
mostCurrent._main._aprocesiones[_i].hora = anywheresoftware.b4a.BA.ObjectToString(_row3.Get((Object)("hora")));
 }
};
mostCurrent._main._topeaprocesiones = _i;
 }else {
mostCurrent._main._topeaprocesiones = (int) (0);
 };
_lista2();
 break; }
// History rows: parsed with the shared parser created above; the cofradia column is stored as
// indice and foto as fotos, then the groups are requested.
case 4: {
_row4 = new anywheresoftware.b4a.objects.collections.Map();
_list4 = new anywheresoftware.b4a.objects.collections.List();
_list4.Initialize();
_list4 = _parse.NextArray();
if (_list4.getSize()!=0) { 
{
final int step37 = 1;
final int limit37 = (int) (_list4.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit37 ;_i = _i + step37 ) {
_row4.setObject((Map.MyMap)(_list4.Get(_i)));
mostCurrent._main._ahistorial[_i].indice = anywheresoftware.b4a.BA.ObjectToString(_row4.Get((Object)("cofradia")));
mostCurrent._main._ahistorial[_i].nombre = anywheresoftware.b4a.BA.ObjectToString(_row4.Get((Object)("nombre")));
mostCurrent._main._ahistorial[_i].historia = anywheresoftware.b4a.BA.ObjectToString(_row4.Get((Object)("historia")));
mostCurrent._main._ahistorial[_i].musica = anywheresoftware.b4a.BA.ObjectToString(_row4.Get((Object)("musica")));
mostCurrent._main._ahistorial[_i].escultores = anywheresoftware.b4a.BA.ObjectToString(_row4.Get((Object)("escultores")));
mostCurrent._main._ahistorial[_i].curiosidad = anywheresoftware.b4a.BA.ObjectToString(_row4.Get((Object)("curiosidad")));
mostCurrent._main._ahistorial[_i].fotos = anywheresoftware.b4a.BA.ObjectToString(_row4.Get((Object)("foto")));
 }
};
mostCurrent._main._topeahistorial = _i;
 }else {
mostCurrent._main._topeahistorial = (int) (0);
 };
_buscar_fotos2();
 break; }
// Groups: fills _agrupos, with the fotopequena column landing in the field fotopequeña; then
// quehacer is requested.
case 5: {
anywheresoftware.b4a.keywords.Common.Log("entro en buscar fotos");
_parser5 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser5.Initialize(_str);
_row5 = new anywheresoftware.b4a.objects.collections.Map();
_list5 = new anywheresoftware.b4a.objects.collections.List();
_list5.Initialize();
_list5 = _parser5.NextArray();
if (_list5.getSize()!=0) { 
{
final int step55 = 1;
final int limit55 = (int) (_list5.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit55 ;_i = _i + step55 ) {
_row5.setObject((Map.MyMap)(_list5.Get(_i)));
mostCurrent._main._agrupos[_i].indice = anywheresoftware.b4a.BA.ObjectToString(_row5.Get((Object)("indice")));
mostCurrent._main._agrupos[_i].nombregrupo = anywheresoftware.b4a.BA.ObjectToString(_row5.Get((Object)("nombregrupo")));
mostCurrent._main._agrupos[_i].fotopequeña = anywheresoftware.b4a.BA.ObjectToString(_row5.Get((Object)("fotopequena")));
mostCurrent._main._agrupos[_i].fotogrande = anywheresoftware.b4a.BA.ObjectToString(_row5.Get((Object)("fotogrande")));
 }
};
mostCurrent._main._topeagrupo = _i;
 }else {
mostCurrent._main._topeagrupo = (int) (0);
 };
_buscar_quehacer();
 break; }
// Quehacer rows fill _aquehacer, copying the dia column into dia1 and each other column into the
// field of the same name; then the tiendas query follows.
case 6: {
anywheresoftware.b4a.keywords.Common.Log("entro en buscar fotos");
_parser6 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser6.Initialize(_str);
_row6 = new anywheresoftware.b4a.objects.collections.Map();
_list6 = new anywheresoftware.b4a.objects.collections.List();
_list6.Initialize();
_list6 = _parser6.NextArray();
if (_list6.getSize()!=0) { 
{
final int step67 = 1;
final int limit67 = (int) (_list6.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit67 ;_i = _i + step67 ) {
_row6.setObject((Map.MyMap)(_list6.Get(_i)));
mostCurrent._main._aquehacer[_i].dia1 = anywheresoftware.b4a.BA.ObjectToString(_row6.Get((Object)("dia")));
mostCurrent._main._aquehacer[_i].hacer = anywheresoftware.b4a.BA.ObjectToString(_row6.Get((Object)("hacer")));
mostCurrent._main._aquehacer[_i].inti1 = anywheresoftware.b4a.BA.ObjectToString(_row6.Get((Object)("inti1")));
mostCurrent._main._aquehacer[_i].tapear = anywheresoftware.b4a.BA.ObjectToString(_row6.Get((Object)("tapear")));
mostCurrent._main._aquehacer[_i].inti2 = anywheresoftware.b4a.BA.ObjectToString(_row6.Get((Object)("inti2")));
mostCurrent._main._aquehacer[_i].comer = anywheresoftware.b4a.BA.ObjectToString(_row6.Get((Object)("comer")));
mostCurrent._main._aquehacer[_i].inti3 = anywheresoftware.b4a.BA.ObjectToString(_row6.Get((Object)("inti3")));
mostCurrent._main._aquehacer[_i].dormir = anywheresoftware.b4a.BA.ObjectToString(_row6.Get((Object)("dormir")));
mostCurrent._main._aquehacer[_i].inti4 = anywheresoftware.b4a.BA.ObjectToString(_row6.Get((Object)("inti4")));
mostCurrent._main._aquehacer[_i].comprar = anywheresoftware.b4a.BA.ObjectToString(_row6.Get((Object)("comprar")));
mostCurrent._main._aquehacer[_i].inti5 = anywheresoftware.b4a.BA.ObjectToString(_row6.Get((Object)("inti5")));
 }
};
mostCurrent._main._topeaquehacer = _i;
 }else {
mostCurrent._main._topeaquehacer = (int) (0);
 };
_buscar_fotos3();
 break; }
// Tiendas rows fill _abares, then the localizaciones query follows.
case 7: {
anywheresoftware.b4a.keywords.Common.Log("entro en buscar fotos");
_parser7 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser7.Initialize(_str);
_row7 = new anywheresoftware.b4a.objects.collections.Map();
_list7 = new anywheresoftware.b4a.objects.collections.List();
_list7.Initialize();
_list7 = _parser7.NextArray();
if (_list7.getSize()!=0) { 
{
final int step82 = 1;
final int limit82 = (int) (_list7.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit82 ;_i = _i + step82 ) {
_row7.setObject((Map.MyMap)(_list7.Get(_i)));
mostCurrent._main._abares[_i].nombregrupo = anywheresoftware.b4a.BA.ObjectToString(_row7.Get((Object)("nombregrupo")));
mostCurrent._main._abares[_i].nombretienda = anywheresoftware.b4a.BA.ObjectToString(_row7.Get((Object)("nombretienda")));
mostCurrent._main._abares[_i].fotopequeña = anywheresoftware.b4a.BA.ObjectToString(_row7.Get((Object)("fotopequena")));
mostCurrent._main._abares[_i].fotogrande = anywheresoftware.b4a.BA.ObjectToString(_row7.Get((Object)("fotogrande")));
mostCurrent._main._abares[_i].telefono = anywheresoftware.b4a.BA.ObjectToString(_row7.Get((Object)("telefono")));
 }
};
mostCurrent._main._topeabares = _i;
 }else {
mostCurrent._main._topeabares = (int) (0);
 };
_buscar_mensaje();
 break; }
// Localizaciones rows fill _adescripcion, with direccion and descripcion stored as direccion2 and
// descripcion2; then ofertas follows. It reuses the case 0 locals _parser8 and _list8, which do
// not collide since only one case runs per call.
case 8: {
anywheresoftware.b4a.keywords.Common.Log("entro en buscar fotos");
_parser8 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser8.Initialize(_str);
_row8 = new anywheresoftware.b4a.objects.collections.Map();
_list8 = new anywheresoftware.b4a.objects.collections.List();
_list8.Initialize();
_list8 = _parser8.NextArray();
if (_list8.getSize()!=0) { 
{
final int step97 = 1;
final int limit97 = (int) (_list8.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit97 ;_i = _i + step97 ) {
_row8.setObject((Map.MyMap)(_list8.Get(_i)));
mostCurrent._main._adescripcion[_i].nombretienda = anywheresoftware.b4a.BA.ObjectToString(_row8.Get((Object)("nombretienda")));
mostCurrent._main._adescripcion[_i].direccion2 = anywheresoftware.b4a.BA.ObjectToString(_row8.Get((Object)("direccion")));
mostCurrent._main._adescripcion[_i].fotolocalizacion = anywheresoftware.b4a.BA.ObjectToString(_row8.Get((Object)("fotolocalizacion")));
mostCurrent._main._adescripcion[_i].descripcion2 = anywheresoftware.b4a.BA.ObjectToString(_row8.Get((Object)("descripcion")));
 }
};
mostCurrent._main._topeadescripcion = _i;
 }else {
mostCurrent._main._topeadescripcion = (int) (0);
 };
_buscar_fotos4();
 break; }
// Ofertas rows fill _aofertas, with foto stored as foto2; then the gallery query follows.
case 9: {
anywheresoftware.b4a.keywords.Common.Log("entro en buscar fotos");
_parser9 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser9.Initialize(_str);
_row9 = new anywheresoftware.b4a.objects.collections.Map();
_list9 = new anywheresoftware.b4a.objects.collections.List();
_list9.Initialize();
_list9 = _parser9.NextArray();
if (_list9.getSize()!=0) { 
{
final int step112 = 1;
final int limit112 = (int) (_list9.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit112 ;_i = _i + step112 ) {
_row9.setObject((Map.MyMap)(_list9.Get(_i)));
mostCurrent._main._aofertas[_i].nombretienda = anywheresoftware.b4a.BA.ObjectToString(_row9.Get((Object)("nombretienda")));
mostCurrent._main._aofertas[_i].foto2 = anywheresoftware.b4a.BA.ObjectToString(_row9.Get((Object)("foto")));
mostCurrent._main._aofertas[_i].texto = anywheresoftware.b4a.BA.ObjectToString(_row9.Get((Object)("texto")));
 }
};
mostCurrent._main._topeaofertas = _i;
 }else {
mostCurrent._main._topeaofertas = (int) (0);
 };
_buscar_fotos5();
 break; }
// Gallery rows fill _agaleria; then the penas query follows.
case 10: {
anywheresoftware.b4a.keywords.Common.Log("entro en buscar fotos");
_parser10 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser10.Initialize(_str);
_row10 = new anywheresoftware.b4a.objects.collections.Map();
_list10 = new anywheresoftware.b4a.objects.collections.List();
_list10.Initialize();
_list10 = _parser10.NextArray();
if (_list10.getSize()!=0) { 
{
final int step127 = 1;
final int limit127 = (int) (_list10.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit127 ;_i = _i + step127 ) {
_row10.setObject((Map.MyMap)(_list10.Get(_i)));
mostCurrent._main._agaleria[_i].nombretienda = anywheresoftware.b4a.BA.ObjectToString(_row10.Get((Object)("nombretienda")));
mostCurrent._main._agaleria[_i].foto2 = anywheresoftware.b4a.BA.ObjectToString(_row10.Get((Object)("foto")));
 }
};
mostCurrent._main._topeagaleria = _i;
 }else {
mostCurrent._main._topeagaleria = (int) (0);
 };
_buscar_fotos6();
 break; }
// Penas rows fill _apenas, logging each small photo value; then the historiapena query follows.
case 11: {
anywheresoftware.b4a.keywords.Common.Log("entro en peñas");
_parser11 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser11.Initialize(_str);
_row11 = new anywheresoftware.b4a.objects.collections.Map();
_list11 = new anywheresoftware.b4a.objects.collections.List();
_list11.Initialize();
_list11 = _parser11.NextArray();
if (_list11.getSize()!=0) { 
{
final int step142 = 1;
final int limit142 = (int) (_list11.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit142 ;_i = _i + step142 ) {
_row11.setObject((Map.MyMap)(_list11.Get(_i)));
mostCurrent._main._apenas[_i].indice = anywheresoftware.b4a.BA.ObjectToString(_row11.Get((Object)("indice")));
mostCurrent._main._apenas[_i].nombregrupo = anywheresoftware.b4a.BA.ObjectToString(_row11.Get((Object)("nombregrupo")));
mostCurrent._main._apenas[_i].fotopequeña = anywheresoftware.b4a.BA.ObjectToString(_row11.Get((Object)("fotopequena")));
mostCurrent._main._apenas[_i].fotogrande = anywheresoftware.b4a.BA.ObjectToString(_row11.Get((Object)("fotogrande")));
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._main._apenas[_i].fotopequeña);
 }
};
mostCurrent._main._topeapenas = _i;
 }else {
mostCurrent._main._topeapenas = (int) (0);
 };
_buscar_foto7();
 break; }
// Historiapena rows fill _ahistopenas with the same column mapping as quehacer. This is the end of
// the chain: no further request is issued.
case 12: {
anywheresoftware.b4a.keywords.Common.Log("entro en historial peñas");
_parser12 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser12.Initialize(_str);
_row12 = new anywheresoftware.b4a.objects.collections.Map();
_list12 = new anywheresoftware.b4a.objects.collections.List();
_list12.Initialize();
_list12 = _parser12.NextArray();
if (_list12.getSize()!=0) { 
{
final int step157 = 1;
final int limit157 = (int) (_list12.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit157 ;_i = _i + step157 ) {
_row12.setObject((Map.MyMap)(_list12.Get(_i)));
mostCurrent._main._ahistopenas[_i].dia1 = anywheresoftware.b4a.BA.ObjectToString(_row12.Get((Object)("dia")));
mostCurrent._main._ahistopenas[_i].hacer = anywheresoftware.b4a.BA.ObjectToString(_row12.Get((Object)("hacer")));
mostCurrent._main._ahistopenas[_i].inti1 = anywheresoftware.b4a.BA.ObjectToString(_row12.Get((Object)("inti1")));
mostCurrent._main._ahistopenas[_i].tapear = anywheresoftware.b4a.BA.ObjectToString(_row12.Get((Object)("tapear")));
mostCurrent._main._ahistopenas[_i].inti2 = anywheresoftware.b4a.BA.ObjectToString(_row12.Get((Object)("inti2")));
mostCurrent._main._ahistopenas[_i].comer = anywheresoftware.b4a.BA.ObjectToString(_row12.Get((Object)("comer")));
mostCurrent._main._ahistopenas[_i].inti3 = anywheresoftware.b4a.BA.ObjectToString(_row12.Get((Object)("inti3")));
mostCurrent._main._ahistopenas[_i].dormir = anywheresoftware.b4a.BA.ObjectToString(_row12.Get((Object)("dormir")));
mostCurrent._main._ahistopenas[_i].inti4 = anywheresoftware.b4a.BA.ObjectToString(_row12.Get((Object)("inti4")));
mostCurrent._main._ahistopenas[_i].comprar = anywheresoftware.b4a.BA.ObjectToString(_row12.Get((Object)("comprar")));
mostCurrent._main._ahistopenas[_i].inti5 = anywheresoftware.b4a.BA.ObjectToString(_row12.Get((Object)("inti5")));
 }
};
mostCurrent._main._topeahistopenas = _i;
 }else {
mostCurrent._main._topeahistopenas = (int) (0);
 };
 break; }
}
;
 }else {
// A stream that did not finish clears the marker, so the next check reloads everything.
mostCurrent._main._ultimaactu = "";
 };
 } 
       catch (Exception e) {
			// Any exception while parsing or storing rows also clears the marker; the exception is
			// recorded on processBA instead of propagating.
			mostCurrent._main._ultimaactu = "";
			processBA.setLastException(e); }
return "";
}
public static String  _service_create() throws Exception{
// The prefix hc ties this client's events to the hc_responsesuccess and hc_responseerror subs; it
// must run before the first Execute.
_hc.Initialize("hc");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Each start sets the endpoint, resets main's _seguimos flag, fires the update check and books the
 * next start.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
long _t2 = 0L;
_cadenadeconexion = "http://datos.example/consulta.php";
mostCurrent._main._seguimos = anywheresoftware.b4a.keywords.Common.False;
// Only the first request is sent here; the rest follow from the response handler.
_actualizado();
 // check for updates again in one hour
_t2 = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+60L*60L*1000L;
// The True flag lets the alarm fire while the device sleeps, and each run books the next one, so
// checks repeat hourly as long as the service keeps being started.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_t2,anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
