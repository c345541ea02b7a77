/*
 * Gives every test a process as if it had just started. The data and FTP servers run once per JVM,
 * and the data server is emptied before each test. The static state of the app's screens is reset
 * by reflection, leftover dialogs and the progress dialog are dropped, and airplane mode is turned
 * off. The helpers find views by layout id, tap list rows by text, read the open dialog and drive
 * the looper until a condition holds, which is how tests wait for the app's network replies.
 */
package com.daltemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.DataServer;
import stubs.Device;
import stubs.FtpStub;

/** Shared set-up: the stand-in servers, a fresh app process (module statics reset) and a device. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppSession {
    static DataServer data;
    static FtpStub ftp;
    Device device = new Device();

    @Before
    public void freshProcess() throws Exception {
        // Static, so the first test starts the servers and the later ones share them.
        if (data == null) {
            data = DataServer.start(80);
            ftp = FtpStub.start(21, new File("stubs/ftp"));
        }
        data.reset();
        for (Class<?> c : new Class<?>[] {main.class, situacion.class, toques.class, quehacer.class, historiapenas.class,
                menu.class, penas.class, ayuda.class, actualizaciones.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Final statics are skipped, since reflection cannot assign them.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                switch (f.getName()) {
                    // With isFirst true, the next onCreate builds a new processBA; statics not
                    // named here keep their values.
                    case "isFirst": f.set(null, true); break;
                    case "afterFirstLayout": case "processGlobalsRun": f.set(null, false); break;
                    case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
                    default:
                }
            }
        }
        // dialogs a previous test left on screen belong to its windows: a fresh process has none
        anywheresoftware.b4a.Msgbox.visibleDialogs.clear();
        Field progress = anywheresoftware.b4a.keywords.Common.class.getDeclaredField("progressDialog");
        progress.setAccessible(true);
        // Also drops the progress dialog held in a static field of Common.
        progress.set(null, null);
        Device.setAirplaneMode(false);
    }

    /** Launches main online on the test's rows and waits until its load chain has ended (Timer2 off). */
    Activity launchOnline() throws Exception {
        data.exec("INSERT INTO ultimaactualizacion (indice, ultima) VALUES (?, ?)", "1", "2026-03-01");
        return startOnline();
    }

    /** Launches main and waits until its chain of replies has ended (Timer2 off). */
    Activity startOnline() {
        Activity a = device.launch();
        // runUntil drives the looper, so replies and timers keep firing while this waits.
        Device.runUntil(() -> !main._timer2.getEnabled(), "the end of the chain");
        return a;
    }

    /** Width of the bitmap a view shows (an ImageView's picture or a background), 0 if none. */
    static int picture(View v) {
        android.graphics.drawable.Drawable d = v instanceof android.widget.ImageView
                ? ((android.widget.ImageView) v).getDrawable() : v.getBackground();
        // Only bitmap drawables count; any other drawable, or none, gives 0.
        return d instanceof android.graphics.drawable.BitmapDrawable
                ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap().getWidth() : 0;
    }

    /** Runs the looper for half a second: time enough for background work that should not start. */
    static void settle() {
        // Measured on the wall clock rather than the looper's clock, so the half second really
        // passes while the looper runs.
        long end = System.currentTimeMillis() + 500;
        Device.runUntil(() -> System.currentTimeMillis() > end, "half a second");
    }

    /** What a screen of layout quehacer shows once filled: label1..label5, then imageview1..4's picture widths. */
    static java.util.List<String> shown(Activity a) {
        TextView first = view(a, "label1");
        // The fill is done once label1 becomes visible; texts read before that could still be
        // empty.
        Device.runUntil(() -> first.getVisibility() == View.VISIBLE, "the texts and pictures");
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 1; i <= 5; i++) out.add(((TextView) view(a, "label" + i)).getText().toString());
        for (int i = 1; i <= 4; i++) out.add(String.valueOf(picture(view(a, "imageview" + i))));
        return out;
    }

    /** The view of the activity's layout with that id. */
    @SuppressWarnings("unchecked")
    static <T extends View> T view(Activity a, String id) {
        // Ids are looked up by name in the app's package; an unknown name gives 0, and
        // findViewById then returns null.
        return (T) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    static String row(ListView list, int i) {
        // String.valueOf turns a null item into "null" rather than throwing.
        return String.valueOf(list.getAdapter().getItem(i));
    }

    /** Taps the list row whose first line is text. */
    static void tap(ListView list, String text) {
        // Taps the first matching row in adapter order, and the text must equal the whole item.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row(list, i).equals(text)) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static void click(Activity a, String id) {
        view(a, id).performClick();
    }

    static String message() {
        // Reads the dialog that Device reports as shown; the cast fails if it is not an
        // AlertDialog.
        return String.valueOf(shadowOf((android.app.AlertDialog) Device.dialog()).getMessage());
    }

    static String messageTitle() {
        return String.valueOf(shadowOf((android.app.AlertDialog) Device.dialog()).getTitle());
    }
}
