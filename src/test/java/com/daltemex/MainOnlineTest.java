/*
 * Checks main's online start against rows put on the DataServer: serverRows fills every table with
 * rows whose names carry a tag, and assertLoaded checks that main's arrays and their count fields
 * hold exactly those rows, sorted by `orden`. The tests cover a clean start, a refused first
 * request, a failing penas request that leaves timer2 retrying until the whole chain succeeds, and
 * leaving airplane mode after an offline start. The helpers are static so that ServiceUpdateTest
 * can reuse them with another tag.
 */
package com.daltemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.DataServer;
import stubs.Device;

public class MainOnlineTest extends AppSession {
    /** Our rows on the server, each name tagged with t; inserted out of `orden` order. */
    static void serverRows(String t) throws Exception {
        // The tag goes into ultimaactualizacion as well; assertLoaded expects it back in
        // main._ultimaactu, and ServiceUpdateTest changes it to make the service reload.
        data.exec("INSERT INTO ultimaactualizacion VALUES ('1', ?)", t);
        insert("procesiones", "Vía Crucis " + t, "Viernes Santo", "07:00 Horas", "https://maps.example/" + t, 3);
        insert("procesiones", "Palmas " + t, "Domingo de Ramos", "09:30 Horas", "", 1);
        insert("procesiones", "Silencio " + t, "Jueves Santo", "19:00 Horas", "", 2);
        insert("cofradias", "Santa Cena " + t, "Silencio " + t, 2);
        insert("cofradias", "Borriquita " + t, "Palmas " + t, 1);
        insert("situacion", "Santa Cena " + t, "Hermandad " + t, "Historia " + t, "Banda", "Taller", "Curiosa", "cena.jpg", "0", "0");
        insert("quehacer", "Jueves Santo", "Ver " + t, "i1", "Tapas", "i2", "Comer", "i3", "Dormir", "i4", "Comprar", "i5 " + t);
        insert("penas", "2", "Peña B " + t, "b.jpg", "bb.jpg", 2);
        insert("penas", "1", "Peña A " + t, "a.jpg", "aa.jpg", 1);
        insert("historiapena", "1", "Historia peña " + t, "", "", "", "", "", "", "", "", "fin " + t);
    }

    static void insert(String table, Object... values) throws Exception {
        // One placeholder per value, so five values give "VALUES (?, ?, ?, ?, ?)"; at least one
        // value is needed, because repeat(-1) throws.
        data.exec("INSERT INTO " + table + " VALUES (?" + ", ?".repeat(values.length - 1) + ")", values);
    }

    /** main's arrays hold exactly the rows of serverRows(t), in `orden` order. */
    static void assertLoaded(String t) {
        assertEquals(t, main._ultimaactu);
        assertEquals(3, main._topeadia);
        // Only the first three slots are compared, since the array may have more slots than the
        // three its count reports.
        assertEquals(Arrays.asList("Domingo de Ramos", "Jueves Santo", "Viernes Santo"), Arrays.asList(main._adiax).subList(0, 3));
        assertEquals(3, main._topeaprocesiones);
        // Palmas (orden 1) before Silencio (orden 2) and Vía Crucis (orden 3) shows the rows were
        // sorted by orden rather than kept in the 3, 1, 2 order in which they were inserted.
        assertEquals("Palmas " + t, main._aprocesiones[0].nombre);
        assertEquals("Silencio " + t, main._aprocesiones[1].nombre);
        main._arraycampuesto2 p = main._aprocesiones[2];
        assertEquals(Arrays.asList("Vía Crucis " + t, "Viernes Santo", "07:00 Horas", "https://maps.example/" + t),
                Arrays.asList(p.nombre, p.indice, p.hora, p.intinerario));
        assertEquals(2, main._topeacofradias);
        assertEquals("Borriquita " + t, main._acofradias[0].nombre);
        // A cofradía's indice holds the name of the procession it goes with, so Borriquita points
        // at Palmas.
        assertEquals("Palmas " + t, main._acofradias[0].indice);
        assertEquals(1, main._topeahistorial);
        main._arraycampuesto3 h = main._ahistorial[0];
        // The first column of the situacion row lands in indice and the seventh, cena.jpg, in
        // fotos; the three text columns between them are not checked.
        assertEquals(Arrays.asList("Santa Cena " + t, "Hermandad " + t, "Historia " + t, "cena.jpg"),
                Arrays.asList(h.indice, h.nombre, h.historia, h.fotos));
        assertEquals(1, main._topeaquehacer);
        assertEquals(Arrays.asList("Jueves Santo", "Ver " + t, "i5 " + t),
                Arrays.asList(main._aquehacer[0].dia1, main._aquehacer[0].hacer, main._aquehacer[0].inti5));
        assertEquals(2, main._topeapenas);
        // Peña B was inserted first with orden 2, so Peña A at index 0 and bb.jpg at index 1
        // confirm the orden sort for this table too.
        assertEquals("Peña A " + t, main._apenas[0].nombregrupo);
        assertEquals("bb.jpg", main._apenas[1].fotogrande);
        assertEquals(1, main._topeahistopenas);
        assertEquals("Historia peña " + t, main._ahistopenas[0].hacer);
        assertEquals("fin " + t, main._ahistopenas[0].inti5);
    }

    @Test
    public void onlineStartListsTheServersDaysAndStartsTheService() throws Exception {
        serverRows("v1");
        Activity a = startOnline();
        ListView days = view(a, "listview1");
        assertEquals(3, days.getAdapter().getCount());
        assertEquals(Arrays.asList("Domingo de Ramos", "Jueves Santo", "Viernes Santo"),
                Arrays.asList(row(days, 0), row(days, 1), row(days, 2)));
        assertLoaded("v1");
        // Once the rows are in, no dialog is left open, and the update service actualizaciones has
        // been started.
        assertNull(Device.dialog());
        assertEquals(actualizaciones.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void failedRequestsStopTheChainAndTimer2RetriesIt() throws Exception {
        // With the server stopped, the first request is refused, and the HTTP client records the
        // exception on main's processBA, which is what runUntil waits for.
        data.stop();
        Activity a;
        try {
            a = device.launch();
            Device.runUntil(() -> main.processBA.getLastException() != null, "the refused request");
        } finally {
            // The server is restarted in finally, so the later steps still find it even if launch
            // or the wait throws.
            data = DataServer.start(80);
        }
        assertNull(Device.dialog());
        // The refused request leaves no dialog and keeps timer2 running so that it can retry.
        assertTrue(main._timer2.getEnabled());

        data.reset();
        serverRows("v1");
        // With penas dropped, the chain fails part way: the tables loaded before it arrive, and
        // then the penas request fails.
        data.exec("DROP TABLE penas");
        // Moving the device clock on by 15 s lets timer2 fire and start the chain again.
        Device.advance(Duration.ofSeconds(15));
        Device.runUntil(() -> main._ultimaactu.equals("v1") && Device.dialog() == null, "the failed penas request");
        assertEquals(3, main._topeaprocesiones);
        // The processions stay loaded while penas has no rows, and timer2 stays on for another
        // try.
        assertEquals(0, main._topeapenas);
        assertTrue(main._timer2.getEnabled());
        assertFalse(a.isFinishing());

        data.exec("CREATE TABLE penas (indice TEXT, nombregrupo TEXT, fotopequena TEXT, fotogrande TEXT, orden INTEGER)");
        insert("penas", "2", "Peña B v1", "b.jpg", "bb.jpg", 2);
        insert("penas", "1", "Peña A v1", "a.jpg", "aa.jpg", 1);
        Device.advance(Duration.ofSeconds(15));
        // A completed chain switches timer2 off, so this wait ends when the retry has loaded
        // everything.
        Device.runUntil(() -> !main._timer2.getEnabled(), "the retried chain");
        assertLoaded("v1");
        assertNull(Device.dialog());
    }

    @Test
    public void leavingAirplaneModeLoadsTheServersRowsOnTimer2() throws Exception {
        serverRows("v1");
        Device.setAirplaneMode(true);
        device.launch();
        Device.setAirplaneMode(false);
        // Five seconds of device time after airplane mode ends give timer2 a chance to fire;
        // historiapena is the last reply of the chain, so a filled _ahistopenas means every table
        // has arrived.
        Device.advance(Duration.ofSeconds(5));
        Device.runUntil(() -> main._topeahistopenas > 0, "the last reply after airplane mode");
        assertFalse(main._timer2.getEnabled());
        assertLoaded("v1");
    }
}
