/*
 * Runs main with airplane mode on, so it shows the "*Modo Avión Activado*" message and fills
 * listview1 with ten days of its own instead of server rows. The second test walks the list down
 * two levels, checks that opening a cofradía is refused offline, and climbs back up with button1
 * until the activity finishes.
 */
package com.daltemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;

import stubs.Device;

public class MainOfflineTest extends AppSession {
    @Test
    public void airplaneStartShowsTheMessageAndTheBuiltInDays() {
        Device.setAirplaneMode(true);
        Activity a = device.launch();
        ListView days = view(a, "listview1");
        assertEquals("*Modo Avión Activado*", messageTitle());
        assertEquals(10, days.getAdapter().getCount());
        assertEquals("Miércoles de Ceniza", row(days, 0));
        assertEquals("Domingo de Resurrección", row(days, 9));
    }

    @Test
    public void offlineNavigationGoesDownAndBackUp() {
        Device.setAirplaneMode(true);
        Activity a = device.launch();
        ListView list = view(a, "listview1");
        Button back = view(a, "button1");
        tap(list, "Jueves Santo");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Procesión del Silencio", row(list, 0));
        assertTrue(Device.screen(a).contains("row: Procesión del Silencio | 19:00 Horas"));
        assertEquals("Tamborada de Jueves Santo", row(list, 1));
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals("<< Atras", back.getText().toString());

        tap(list, "Procesión del Silencio");
        assertEquals("Santa Cena", row(list, 0));

        // A dialog is open at this point and is closed first, so the airplane message from the
        // next tap can be told apart; that tap starts no activity and leaves the list on the same
        // level.
        Device.dialog().dismiss();
        tap(list, "Santa Cena");
        assertEquals("*Modo Avión Activado*", messageTitle());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Santa Cena", row(list, 0));

        // Each press of button1 goes up one level: first the processions, then the ten days with
        // the button hidden, and a press at the top finishes the activity.
        back.performClick();
        assertEquals("Procesión del Silencio", row(list, 0));
        back.performClick();
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(View.GONE, back.getVisibility());
        back.performClick();
        assertTrue(a.isFinishing());
    }
}
