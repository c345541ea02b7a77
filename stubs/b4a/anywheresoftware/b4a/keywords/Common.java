// Stand-in for the Basic4Android runtime's Common keywords (Msgbox, StartActivity, DipToCurrent...),
// written from the calls in com.daltemex and handed on to Android.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

@SuppressWarnings("deprecation")
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1f;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final DateTime DateTime = new DateTime();
	private static ProgressDialog progressDialog;

	public static class Colors {
		public static final int Yellow = android.graphics.Color.YELLOW;
		public static final int White = android.graphics.Color.WHITE;
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
	}

	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static long Round(double value) {
		return Math.round(value);
	}

	public static String NumberToString(double value) {
		return BA.NumberToString(value);
	}

	public static String NumberToString(long value) {
		return BA.NumberToString(value);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getHeight());
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/**
	 * Returns as soon as the dialog is shown, whereas B4A's Msgbox is modal and returns only after
	 * the user closes it.
	 */
	public static void Msgbox(String message, String title, BA ba) {
		Msgbox.isDismissing = false;
		AlertDialog dialog = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create();
		dialog.show();
		Msgbox.visibleDialogs.add(dialog);
	}

	public static void ProgressDialogShow(BA ba, String text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.context, "", text, true, true);
		Msgbox.visibleDialogs.add(progressDialog);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			Msgbox.visibleDialogs.remove(progressDialog);
			progressDialog = null;
		}
	}

	/** The module's class; "" stands for the calling service or activity itself. */
	private static Class<?> moduleClass(BA ba, Object module) {
		if (module instanceof Class)
			return (Class<?>) module;
		return ba.service != null ? ba.service.getClass() : ba.activity.getClass();
	}

	private static Intent intentFor(BA ba, Class<?> cls) {
		Intent in = new Intent(ba.context, cls);
		if (ba.activity == null)
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return in;
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(intentFor(ba, moduleClass(ba, activity)));
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(new Intent(ba.context, moduleClass(ba, service)));
	}

	/** Sets an alarm that makes the service's _BR receiver start it again at the given time. */
	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		Class<?> cls = moduleClass(ba, service);
		Class<?> receiver = Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR");
		PendingIntent pi = PendingIntent.getBroadcast(ba.context, 1, new Intent(ba.context, receiver),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
		am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}
}
