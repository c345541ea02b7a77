/*
 * Checks a day's menu: the quehacer screen with its texts, pictures and map panel, and the help
 * button, which depends on airplane mode. The quehacer helper walks from main to menu to quehacer.
 * On the way it checks that menu takes its title from the caption main's button6 had when it was
 * tapped.
 */
package com.daltemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.Device;

public class DayMenuTest extends AppSession {
    /** The day's menu (button6) and its "what to do" screen (menu's button1). */
    Activity quehacer(Activity m, String day) {
        ListView list = view(m, "listview1");
        tap(list, day);
        ((Button) view(m, "button6")).setText("Menú de " + day); // the layout's caption is also menu's label
        click(m, "button6");
        // follow returns the activity that the tap started.
        Activity menu = device.follow(m);
        assertEquals("Menú de " + day, menu.getTitle().toString());
        click(menu, "button1");
        return device.follow(menu);
    }

    @Test
    public void quehacerShowsTheDaysTextsAndPictures() throws Exception {
        // Only Jueves Santo gets a quehacer row, so Viernes Santo covers the empty case.
        String insert = "INSERT INTO procesiones (nombre, dia, hora, intinerario, orden) VALUES (?, ?, ?, '', ?)";
        data.exec(insert, "Procesión del Silencio", "Jueves Santo", "19:00 Horas", 1);
        data.exec(insert, "Procesión del Santo Entierro", "Viernes Santo", "21:30 Horas", 2);
        data.exec("INSERT INTO quehacer VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", "Jueves Santo", "Ver la tamborada.",
                "plaza.jpg", "Tapas en la plaza.", "tapas.jpg", "Menú de Semana Santa.", "restaurante cerrado.jpg",
                "Hoteles del centro.", "hotel.jpg", "Tambores y baquetas.", "https://procession.example/mapa/jueves");
        Activity m = launchOnline();
        File dir = new File(Environment.getExternalStorageDirectory(), "HssFoto");

        Activity q = quehacer(m, "Viernes Santo");
        settle();
        // With no row there is nothing to fetch, so the HssFoto folder stays empty and label1
        // stays hidden.
        assertEquals(0, dir.list().length);
        assertEquals(View.GONE, view(q, "label1").getVisibility());
        assertNull(Device.dialog()); // nothing to fetch: the waiting dialog closes
        click(q, "button1");
        assertEquals(View.VISIBLE, view(q, "panel1").getVisibility());
        click(q, "button3");
        click(q, "button2");
        // button2 leads back to menu, and back then returns to main.
        device.follow(q);
        device.back();
        click(m, "button1"); // "<< Atras" to the day list

        Files.copy(Path.of("src/main/assets/altavoz.jpg"), dir.toPath().resolve("tapas.jpg")); // 48 wide
        RuntimeEnvironment.setQualifiers("w240dp"); // narrower than the widths that set the characters per line
        // Because tapas.jpg is already on the device, its 48-wide copy is shown instead of the
        // server's, which gives widths 64, 48, 0 and 64 for the four pictures.
        q = quehacer(m, "Jueves Santo");
        assertEquals(List.of("Ver la tamborada.", "Tapas en la plaza.", "Menú de Semana Santa.", "Hoteles del centro.",
                "Tambores y baquetas.", "64", "48", "0", "64"), shown(q)); // the server lacks one
        assertEquals(18, view(q, "label1").getLayoutParams().height); // one line

        click(q, "button1");
        assertEquals(View.VISIBLE, view(q, "panel1").getVisibility());
        // button1 opens the panel with the day's map link, taken from the row's last column.
        assertEquals("https://procession.example/mapa/jueves", shadowOf((WebView) view(q, "webview1")).getLastLoadedUrl());
        click(q, "button3");
        assertEquals(View.GONE, view(q, "panel1").getVisibility());
        click(q, "button2");
        // button2 starts menu, which is checked through the class of the started intent.
        assertEquals(menu.class.getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpOpensOnlyOutOfAirplaneMode() throws Exception {
        Activity m = launchOnline();
        Device.setAirplaneMode(true);
        click(m, "button7");
        assertEquals("*Modo Avión Activado*", messageTitle());
        assertNull(shadowOf(m).getNextStartedActivity());
        Device.setAirplaneMode(false);
        click(m, "button7");
        Activity help = device.follow(m);
        int text = help.getResources().getIdentifier("ayuda_texto", "string", help.getPackageName());
        // The help label shows the app's ayuda_texto string resource.
        assertEquals(help.getString(text), ((TextView) view(help, "label1")).getText().toString());
    }
}
