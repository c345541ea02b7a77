/*
 * Tests toques, reached from main through Jueves Santo and its tamborada row, and the penas
 * screens it opens. The first test plays drum beats through toques' MediaPlayer under
 * Robolectric's ShadowMediaPlayer, with 1 s tracks and asset sources compared by their offset. It
 * checks the button pictures, the airplane block on button17, and that leaving toques ends the
 * player. The second test lists penas by orden and opens a peña's history, checking which files
 * end up in the HssFoto folder, what the screen shows at a narrow width, and the web page taken
 * from the history's last column.
 */
package com.daltemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.Device;

public class TamboradaTest extends AppSession {
    /**
     * These are values of picture() for a beat's button: STOP while its beat plays, and SPEAKER
     * once it has stopped.
     */
    static final int SPEAKER = 48, STOP = 40;

    /** main -> Jueves Santo -> its tamborada: toques. */
    Activity toques() throws Exception {
        // A Jueves Santo procession with this name gives the row that toques() taps; only the
        // listed columns are set.
        data.exec("INSERT INTO procesiones (nombre, dia, hora, intinerario, orden) VALUES (?, ?, ?, ?, ?)",
                "Tamborada de Jueves Santo", "Jueves Santo", "24:00 Horas", "", 1);
        Activity m = launchOnline();
        ListView list = view(m, "listview1");
        tap(list, "Jueves Santo");
        tap(list, "Tamborada de Jueves Santo");
        return device.follow(m);
    }

    @Test
    public void drumBeatsPlayAndStopWithTheirPicture() throws Exception {
        // The text shown comes from the situacion row whose cofradia is "jueves"; the "viernes"
        // row checks that the other row is not the one picked.
        data.exec("INSERT INTO situacion (cofradia, historia) VALUES (?, ?)", "viernes", "Tamborada del Viernes.");
        data.exec("INSERT INTO situacion (cofradia, historia) VALUES (?, ?)", "jueves", "A medianoche suenan los tambores.");
        Activity t = toques();
        assertEquals("A medianoche suenan los tambores.", ((TextView) view(t, "label18")).getText().toString());

        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // 1 s tracks
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset); // names an asset by its place
        DataSource pan;
        // The descriptor is only read for its offset and length and is then closed; with the
        // transform above, this gives a DataSource equal to the one set for pan.mp3.
        try (AssetFileDescriptor fd = t.getAssets().openFd("pan.mp3")) {
            pan = DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
        // The player is fetched once, and every later check, including the END state after
        // leaving, is made on this same instance.
        MediaPlayer player = toques.mostCurrent._reproductor.getObject();
        View panButton = view(t, "button1"), racatapla = view(t, "button2");
        click(t, "label2");
        assertEquals(pan, shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals(STOP, picture(panButton));
        click(t, "label3");
        assertEquals(pan, shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals(STOP, picture(panButton));
        assertEquals(0, picture(racatapla));
        // The second tap on label2 stops the beat, so label2 toggles its beat on and off.
        click(t, "label2");
        assertFalse(player.isPlaying());
        assertEquals(SPEAKER, picture(panButton));

        click(t, "label2");
        assertEquals(STOP, picture(panButton));
        // The track ends at 1000 ms, but the picture turns back to SPEAKER only by 1500 ms, so the
        // button is reset some time after the player stops.
        Device.advance(Duration.ofMillis(1000));
        assertFalse(player.isPlaying());
        Device.advance(Duration.ofMillis(500));
        assertEquals(SPEAKER, picture(panButton));

        Device.setAirplaneMode(true);
        click(t, "button17");
        assertEquals("*Modo Avión Activado*", messageTitle());
        assertNull(shadowOf(t).getNextStartedActivity());
        Device.setAirplaneMode(false);
        click(t, "button17");
        assertEquals(penas.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        // A beat is started again so that the back press below ends toques while it plays.
        click(t, "label2");
        click(t, "button18");
        assertTrue(t.isFinishing());
        assertEquals(main.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        device.back(); // toques ends while its beat plays: the beat stops with it
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void penasOpenTheirHistoryWithItsPictures() throws Exception {
        // Only El Redoble (indice 3) has a historiapena row, and its orden of 1 puts it first in
        // the list.
        data.exec("INSERT INTO penas (indice, nombregrupo, orden) VALUES (?, ?, ?)", "7", "Peña Sin Historia", 2);
        data.exec("INSERT INTO penas (indice, nombregrupo, orden) VALUES (?, ?, ?)", "3", "Peña El Redoble", 1);
        data.exec("INSERT INTO historiapena VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", "3", "Nació entre amigos.",
                "redoble local.jpg", "Ensayan los sábados.", "redoble perdida.jpg", "Cena de hermandad.", "redoble cena.jpg",
                "Desfilan con túnica morada.", "redoble desfile.jpg", "Venden pañuelos.", "https://app-server.example/penas/redoble");
        Activity t = toques();
        click(t, "button17");
        Activity p = device.follow(t);
        ListView list = view(p, "listview1");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Peña El Redoble", row(list, 0));

        // HssFoto under external storage is where the history screen's picture files are counted;
        // it must still be empty after the peña with no history opens.
        File dir = new File(Environment.getExternalStorageDirectory(), "HssFoto");
        tap(list, "Peña Sin Historia");
        Activity h = device.follow(p);
        assertEquals("Peña Sin Historia", h.getTitle().toString());
        // settle lets the opening work and its dialog finish before the folder is counted.
        settle();
        assertEquals(0, dir.list().length);
        assertEquals(View.GONE, view(h, "label1").getVisibility());
        assertNull(Device.dialog()); // nothing to fetch: the waiting dialog closes

        click(h, "button2");
        assertTrue(h.isFinishing());
        p = device.follow(h);
        // With redoble cena.jpg already in the folder, its entry in shown(h), the third picture,
        // reads 48, which matches this file's width.
        Files.copy(Path.of("src/main/assets/altavoz.jpg"), dir.toPath().resolve("redoble cena.jpg")); // 48 wide
        RuntimeEnvironment.setQualifiers("w240dp"); // narrower than the widths that set the characters per line
        tap(view(p, "listview1"), "Peña El Redoble");
        h = device.follow(p);
        assertEquals("Peña El Redoble", h.getTitle().toString());
        assertEquals(List.of("Nació entre amigos.", "Ensayan los sábados.", "Cena de hermandad.",
                "Desfilan con túnica morada.", "Venden pañuelos.", "64", "0", "48", "64"), shown(h)); // the server lacks one
        // A height of 18 for label1 is the one-line size at this narrow width.
        assertEquals(18, view(h, "label1").getLayoutParams().height); // one line

        // button1 opens panel1, with webview1 loading the last historiapena column; button3 closes
        // the panel again.
        click(h, "button1");
        assertEquals(View.VISIBLE, view(h, "panel1").getVisibility());
        assertEquals("https://app-server.example/penas/redoble", shadowOf((WebView) view(h, "webview1")).getLastLoadedUrl());
        click(h, "button3");
        assertEquals(View.GONE, view(h, "panel1").getVisibility());
    }
}
