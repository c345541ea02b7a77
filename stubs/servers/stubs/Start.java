// The start command's launcher (README): starts the stand-in data and FTP servers, launches
// com.daltemex.main under Robolectric as Android's launcher would, runs its looper until the day
// list is shown and prints the screen's visible texts. -Dairplane=true starts with airplane mode on.
package stubs;

import android.app.Activity;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        DataServer data = DataServer.start(80);
        FtpStub ftp = FtpStub.start(21, new File("stubs/ftp"));
        try {
            Device.setAirplaneMode(Boolean.getBoolean("airplane"));
            Device device = new Device();
            Activity main = device.launch();
            ListView days = main.findViewById(main.getResources().getIdentifier("listview1", "id", main.getPackageName()));
            Device.runUntil(() -> days.getAdapter() != null && days.getAdapter().getCount() > 0 && Device.dialog() == null
                    || Boolean.getBoolean("airplane") && days.getAdapter().getCount() > 0, "the day list");
            System.out.println("---- screen of " + main.getClass().getName() + " ----");
            for (String line : Device.screen(main))
                System.out.println(line);
        } finally {
            ftp.stop();
            data.stop();
        }
    }
}
