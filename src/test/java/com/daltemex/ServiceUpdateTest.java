/*
 * Tests the actualizaciones service that refreshes main's arrays. After an online start with rows
 * tagged v1, the server's rows are replaced by v2 and the service is started by hand;
 * MainOnlineTest's assertLoaded then shows which set main holds. The service reloads when the
 * server's ultima differs, schedules itself an hour ahead through its _BR receiver, repeats a
 * failed reload on its next start, and leaves main alone when ultima is unchanged.
 */
package com.daltemex;

import static com.daltemex.MainOnlineTest.assertLoaded;
import static com.daltemex.MainOnlineTest.serverRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import stubs.Device;

public class ServiceUpdateTest extends AppSession {
    final Application app = RuntimeEnvironment.getApplication();

    /** main's online start with serverRows("v1"), then the server's rows become those of v2. */
    void startOnlineThenChangeRows() throws Exception {
        serverRows("v1");
        startOnline();
        data.reset();
        serverRows("v2");
    }

    /** Starts the service as Android does for startService(). */
    void startService() {
        // create() and then startCommand(0, 1) run onCreate and onStartCommand with no flags and
        // start id 1, as for a first start.
        Robolectric.buildService(actualizaciones.class, new Intent(app, actualizaciones.class)).create().startCommand(0, 1);
    }

    @Test
    public void changedUltimaReloadsMainsArraysAndTheHourlyAlarmStartsItAgain() throws Exception {
        startOnlineThenChangeRows();
        // The time is read before the start, so the alarm should fall one hour after it, within
        // the 60 s margin that the assert allows.
        long now = System.currentTimeMillis();
        startService();
        Device.runUntil(() -> main._ahistopenas[0].inti5.equals("fin v2"), "the service's last reply");
        assertLoaded("v2");

        ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(now + 3600_000, alarm.getTriggerAtMs(), 60_000);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(actualizaciones.actualizaciones_BR.class.getName(), fired.getComponent().getClassName());
        // The started services are cleared so that the next one found is the one the receiver
        // starts, not the one started above.
        shadowOf(app).clearStartedServices();
        new actualizaciones.actualizaciones_BR().onReceive(app, fired);
        assertEquals(actualizaciones.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aReloadThatFailsPartWayIsDoneAgainByTheNextStart() throws Exception {
        startOnlineThenChangeRows();
        data.exec("ALTER TABLE historiapena RENAME TO aparte"); // the last request of the reload fails
        startService();
        Device.runUntil(() -> main._apenas[0].nombregrupo.equals("Peña A v2"), "the reply before the failing one");
        // settle lets the failing request finish before historiapena is restored, so only the
        // second start can complete the reload.
        settle();
        data.exec("ALTER TABLE aparte RENAME TO historiapena");
        startService();
        Device.runUntil(() -> main._ahistopenas[0].inti5.equals("fin v2"), "the reload done again");
        assertLoaded("v2");
    }

    @Test
    public void unchangedUltimaReloadsNothing() throws Exception {
        startOnlineThenChangeRows();
        // Setting ultima back to v1 makes it match what main already holds, while every other
        // table now has v2 rows.
        data.exec("UPDATE ultimaactualizacion SET ultima = 'v1'");
        startService();
        Device.runUntil(() -> actualizaciones._my_buffer.IsInitialized()
                && actualizaciones._my_buffer.ToBytesArray().length > 0, "the service's first reply");
        // Another half second of running gives any reload time to change main's arrays before the
        // v1 rows are checked.
        long end = System.currentTimeMillis() + 500;
        Device.runUntil(() -> System.currentTimeMillis() > end, "time for a reload to show");
        assertLoaded("v1");
    }
}
