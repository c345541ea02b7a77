// Stands in for the Android device and its launcher under Robolectric: starts activities from their
// intents as Android would (pausing the one below), runs the main looper while background work
// (HTTP, FTP) finishes, and reads what the screen shows.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Keeps its own stack of activity controllers in place of Android's task stack, so activities move
 * through their lifecycle only when start, follow or back is called.
 */
public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public static void setAirplaneMode(boolean on) {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, on ? 1 : 0);
    }

    /** Runs the main looper, moving its clock 10 ms at a time, until the condition holds. */
    public static void runUntil(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on (timers fire). */
    public static void advance(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** Starts the app the way the launcher does. */
    public Activity launch() {
        Intent in = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(in);
    }

    /** Starts the activity of the intent on top of the current one, and waits for its first layout. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent in) {
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            // Unlike Android, which stops the old activity only after the new one has resumed,
            // this pauses and stops it before the new one is even created.
            if (!top.get().isFinishing())
                top.pause().stop();
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(in.getComponent().getClassName());
            // Always builds a new instance on top of the stack: the intent's flags and the
            // activity's launch mode are ignored here, whereas Android applies them.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, in).setup();
            stack.add(c);
            Activity a = c.get();
            runUntil(() -> a.isFinishing() || created(a), "layout of " + cls.getSimpleName());
            return a;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** True once the module's activity_create has run (its ActivityWrapper exists). */
    private static boolean created(Activity a) {
        try {
            java.lang.reflect.Field f = a.getClass().getDeclaredField("_activity");
            f.setAccessible(true);
            return f.get(a) != null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the activity that the given one asked for last; null when it asked for none. */
    public Activity follow(Activity from) {
        Intent in = shadowOf(from).getNextStartedActivity();
        return in == null ? null : start(in);
    }

    /** Presses Back: the top activity finishes and the nearest one below it that is not finishing comes back. */
    public Activity back() {
        ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
        top.get().finish();
        top.pause();
        while (stack.get(stack.size() - 1).get().isFinishing())
            stack.remove(stack.size() - 1);
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        below.restart().resume();
        top.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        return below.get();
    }

    /** The message box or progress dialog shown last, if it is still on screen. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts the activity shows: title, dialog, visible views and list rows. */
    public static List<String> screen(Activity a) {
        List<String> out = new ArrayList<>();
        out.add("title: " + a.getTitle());
        Dialog d = dialog();
        if (d instanceof AlertDialog)
            out.add("message box: " + shadowOf((AlertDialog) d).getTitle() + " - " + shadowOf((AlertDialog) d).getMessage());
        else if (d != null)
            out.add("progress dialog");
        collect(a.getWindow().getDecorView().findViewById(android.R.id.content), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof ListView) {
            ListAdapter ad = ((ListView) v).getAdapter();
            for (int i = 0; ad != null && i < ad.getCount(); i++) {
                List<String> row = new ArrayList<>();
                collect(ad.getView(i, null, (ViewGroup) v), row);
                out.add("row: " + String.join(" | ", row));
            }
        } else if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            if (!t.isEmpty())
                out.add(v instanceof android.widget.Button ? "[" + t + "]" : t);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                collect(g.getChildAt(i), out);
        }
    }
}
