/*
 * Checks the online paths from a procession's list of cofradías: the history screen with its
 * photo, the itinerary panel, and the situacion screen that shows where a cofradía is on a map.
 * Each test seeds the data server through openProcession. That helper launches main, waits for its
 * load chain and taps the day and then the procession, so the cofradía rows are already in
 * listview1. The photo test points the FTP root at a temporary folder, and it is put back after
 * every test.
 */
package com.daltemex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import stubs.Device;

/** Online: a procession's cofradías, their history and photo, the itinerary and situacion. */
public class CofradiaOnlineTest extends AppSession {
    static final String DAY = "Jueves Santo", PROCESSION = "Procesión del Silencio";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void servePlainFtpRoot() throws Exception {
        ftp.serve(new File("stubs/ftp"));
    }

    /**
     * Seeds two processions of one day, the second with these cofradías {name, photo, latitude,
     * longitude}, starts main online and opens the second procession.
     */
    Activity openProcession(String[]... cofradias) throws Exception {
        // A first procession on the same day makes sure the tap opens the named procession and not
        // simply the first row.
        data.exec("INSERT INTO procesiones VALUES (?, ?, ?, ?, ?)", "Traslado", DAY, "18:00 Horas", "https://maps.example/traslado", 1);
        data.exec("INSERT INTO procesiones VALUES (?, ?, ?, ?, ?)", PROCESSION, DAY, "19:00 Horas", "https://maps.example/silencio", 2);
        int order = 0;
        for (String[] c : cofradias) {
            // Order numbers run 1, 2, 3 in argument order, and each cofradía gets a situacion row
            // whose texts are its name behind a prefix, plus its photo, latitude and longitude.
            data.exec("INSERT INTO cofradias VALUES (?, ?, ?)", c[0], PROCESSION, ++order);
            data.exec("INSERT INTO situacion VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", c[0], "Nombre " + c[0], "Historia " + c[0],
                    "Música " + c[0], "Escultores " + c[0], "Curiosidad " + c[0], c[1], c[2], c[3]);
        }
        Activity a = launchOnline();
        ListView list = view(a, "listview1");
        tap(list, DAY);
        tap(list, PROCESSION);
        return a;
    }

    static String text(View label) {
        return ((TextView) label).getText().toString();
    }

    @Test
    public void historyShowsTheTextsAndAPhotoFetchedOnceAndOnlyFromTheFolder() throws Exception {
        File fotos = tmp.newFolder("public_ftp", "fotos");
        File served = new File(fotos, "santa cena.jpg");
        // The folder holds the photo under a lower-case name while the cofradía row names Santa
        // Cena.jpg, and the test expects the stored copy at fotos/santa cena.jpg.
        Files.copy(Path.of("stubs/ftp/public_ftp/fotos/santa cena.jpg"), served.toPath());
        Files.copy(served.toPath(), new File(fotos.getParentFile(), "x.jpg").toPath()); // what "../x.jpg" reaches
        ftp.serve(tmp.getRoot());
        RuntimeEnvironment.setQualifiers("w240dp"); // narrower than the widths that set the characters per line
        // Only Santa Cena's photo exists in the served folder. ../x.jpg names a file one level
        // above fotos, and the last loop expects neither it nor the missing photo to be shown or
        // stored.
        Activity a = openProcession(new String[] {"Santa Cena", "Santa Cena.jpg", "", ""},
                new String[] {"Cristo del Silencio", "cristo perdido.jpg", "", ""},
                new String[] {"Virgen de la Soledad", "../x.jpg", "", ""});
        ListView list = view(a, "listview1");
        ImageView photo = view(a, "imageview1");
        View[] labels = {view(a, "label2"), view(a, "label4"), view(a, "label5"), view(a, "label6"), view(a, "label7")};
        File external = Environment.getExternalStorageDirectory(), kept = new File(external, "fotos/santa cena.jpg");
        // The photo must not be on the device yet, so the first tap has to fetch it.
        assertFalse(kept.exists());

        tap(list, "Santa Cena");
        Device.runUntil(() -> Device.dialog() == null, "the photo");
        String[] shown = new String[5];
        for (int i = 0; i < 5; i++)
            shown[i] = text(labels[i]);
        assertArrayEquals(new String[] {"Nombre Santa Cena", "Curiosidad Santa Cena", "Historia Santa Cena",
                "Música Santa Cena", "Escultores Santa Cena"}, shown);
        assertEquals(18, labels[0].getLayoutParams().height); // one line
        // The stored copy must match the served bytes exactly.
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(kept.toPath()));
        assertTrue(photo.getParent().getParent() instanceof ScrollView);
        assertTrue(photo.isShown() && photo.getLayoutParams().width > 0);
        // 64 is the width of the served picture, so the bitmap shown is that file.
        assertEquals(64, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        click(a, "button3");
        // button3 closes the history: the list and button4 come back, and button6 stays hidden.
        assertTrue(list.isShown() && view(a, "button4").isShown() && !view(a, "button6").isShown());
        assertFalse(photo.isShown() || labels[0].isShown() || view(a, "panel1").isShown());

        assertTrue(served.delete()); // the server can't give it again
        // Clearing the picture proves that the next tap sets it again, now from the stored copy
        // and with no waiting dialog.
        photo.setImageDrawable(null);
        tap(list, "Santa Cena");
        assertNull(Device.dialog());
        assertTrue(kept.exists() && photo.isShown() && photo.getLayoutParams().width > 0);
        assertEquals(64, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        click(a, "button3");

        // Each of these histories still shows its texts even though no photo is shown.
        for (String[] c : new String[][] {{"Cristo del Silencio", "fotos/cristo perdido.jpg"}, {"Virgen de la Soledad", "x.jpg"}}) {
            tap(list, c[0]);
            Device.runUntil(() -> Device.dialog() == null, "the history of " + c[0]);
            assertEquals("Nombre " + c[0], text(labels[0]));
            assertEquals("Historia " + c[0], text(labels[2]));
            assertEquals(0, photo.getLayoutParams().width);
            assertFalse(new File(external, c[1]).exists());
            click(a, "button3");
        }
    }

    @Test
    public void itineraryShowsTheChosenProcessionsRouteUntilClosed() throws Exception {
        Activity a = openProcession();
        View panel = view(a, "panel2");
        click(a, "button4");
        assertEquals(View.VISIBLE, panel.getVisibility());
        // button4 loads the chosen procession's own route, not the first procession's.
        assertEquals("https://maps.example/silencio", shadowOf((WebView) view(a, "webview1")).getLastLoadedUrl());
        click(a, "button5");
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void situacionShowsWhereTheHeadIsAndZoomsWithinLimits() throws Exception {
        Activity a = openProcession(new String[] {"Cabeza de la Procesión", "", "38:30:25,5", "-1:42:10,25"});
        tap(view(a, "listview1"), "Cabeza de la Procesión");
        Activity s = device.follow(a);
        TextView where = view(s, "label1");
        WebView map = view(s, "webview1");
        Device.runUntil(() -> where.length() > 0, "the position");
        // The label holds latitude, longitude and name, separated by two spaces.
        String[] at = text(where).split("  ");
        // 38:30:25,5 gives 38 + 30/60 + 25.5/3600 = 38.5070833; -1:42:10,25 gives -(1 + 42/60 +
        // 10.25/3600) = -1.7028472, with the sign applying to the whole value.
        assertTrue(text(where), at[0].startsWith("38.50708") && at[1].startsWith("-1.70284"));
        assertEquals("Cabeza de la Procesión", at[2]);
        String url = "https://www.google.es/maps/@" + at[0] + "," + at[1] + ",";
        // The map opens at zoom 19.
        assertEquals(url + "19z", shadowOf(map).getLastLoadedUrl());
        // button3 zooms out one step per click down to 15, and a fifth click leaves it at 15.
        for (int zoom : new int[] {18, 17, 16, 15, 15}) {
            click(s, "button3");
            assertEquals(url + zoom + "z", shadowOf(map).getLastLoadedUrl());
        }
        // button2 zooms back in one step per click and stops at 19.
        for (int zoom : new int[] {16, 17, 18, 19, 19}) {
            click(s, "button2");
            assertEquals(url + zoom + "z", shadowOf(map).getLastLoadedUrl());
        }
        data.exec("UPDATE situacion SET longitud = ?", "-0:42:10,25"); // west, less than one degree
        // Advancing 30 seconds lets the screen's next refresh pick up the new longitude.
        Device.advance(Duration.ofSeconds(30));
        // -0:42:10,25 must give -0.70284: the minus on a zero degree still applies to the minutes
        // and seconds.
        Device.runUntil(() -> text(where).split("  ")[1].startsWith("-0.70284"), "the next position");
        click(s, "button1");
        // button1 closes situacion, and a new main follows.
        assertTrue(s.isFinishing());
        Activity again = device.follow(s);
        long started = SystemClock.uptimeMillis();
        Device.runUntil(() -> !main._timer2.getEnabled(), "the days again");
        assertTrue(SystemClock.uptimeMillis() - started < 15000); // the new main lists the days before Timer2's retry
        assertEquals(DAY, row(view(again, "listview1"), 0));
    }

    @Test
    public void situacionOfAQuotedCofradiaNotOutSaysSoAndReturnsToMain() throws Exception {
        // A name containing an apostrophe must still get its answer.
        String name = "Cristo de l'Agonía";
        // With 0 for both coordinates, the app reports the cofradía as not procesionando.
        Activity a = openProcession(new String[] {name, "", "0", "0"});
        tap(view(a, "listview1"), name);
        // button2 opens situacion for the tapped cofradía.
        click(a, "button2");
        Activity s = device.follow(a);
        Device.runUntil(s::isFinishing, "the answer for " + name);
        assertEquals(name + " no esta procesionando en este momento", message());
        // After the message, situacion finishes and main is started again.
        assertTrue(device.follow(s) instanceof main);
        Device.runUntil(() -> !main._timer2.getEnabled(), "the new main's chain"); // no reply left for the next test
    }
}
