package com.daltemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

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
        if (data == null) {
            data = DataServer.start(80);
            ftp = FtpStub.start(21, new File("stubs/ftp"));
        }
        data.reset();
        for (Class<?> c : new Class<?>[] {main.class, situacion.class, toques.class, quehacer.class, historiapenas.class,
                menu.class, penas.class, ayuda.class, actualizaciones.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                switch (f.getName()) {
                    case "isFirst": f.set(null, true); break;
                    case "afterFirstLayout": case "processGlobalsRun": f.set(null, false); break;
                    case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
                    default:
                }
            }
        }
        Device.setAirplaneMode(false);
    }

    /** The view of the activity's layout with that id. */
    @SuppressWarnings("unchecked")
    static <T extends View> T view(Activity a, String id) {
        return (T) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    static String row(ListView list, int i) {
        return String.valueOf(list.getAdapter().getItem(i));
    }

    /** Taps the list row whose first line is text. */
    static void tap(ListView list, String text) {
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
        return String.valueOf(shadowOf((android.app.AlertDialog) Device.dialog()).getMessage());
    }

    static String messageTitle() {
        return String.valueOf(shadowOf((android.app.AlertDialog) Device.dialog()).getTitle());
    }
}
