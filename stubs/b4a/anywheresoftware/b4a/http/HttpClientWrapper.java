// Stand-in for the Basic4Android Http library's HttpClient, on HttpURLConnection: requests run
// off the main thread and their replies come back as <eventname>_responsesuccess(response, taskId)
// or <eventname>_responseerror(response, reason, statusCode, taskId) on the main thread.
package anywheresoftware.b4a.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;

public class HttpClientWrapper {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public static class HttpUriRequestWrapper {
		String url;
		byte[] body;

		public void InitializePost2(String url, byte[] data) {
			this.url = url;
			this.body = data;
		}
	}

	public static class HttpResponeWrapper {
		private final byte[] data;

		HttpResponeWrapper(byte[] data) {
			this.data = data;
		}

		public String GetString(String charset) throws IOException {
			return new String(data, charset);
		}

		/** Writes the body to out off the main thread, then raises <eventname>_streamfinish(success, taskId). */
		public void GetAsynchronously(final BA ba, final String eventName, final OutputStream out, final boolean close, final int taskId) {
			new Thread(new Runnable() {
				public void run() {
					boolean ok = true;
					try {
						out.write(data);
						if (close)
							out.close();
					} catch (IOException e) {
						ba.setLastException(e);
						ok = false;
					}
					ba.raiseEventFromDifferentThread(HttpResponeWrapper.this, eventName.toLowerCase(BA.cul) + "_streamfinish", ok, taskId);
				}
			}).start();
		}

		/**
		 * Does nothing here, since the body was already read into memory; the library's Release
		 * frees the connection held by the response.
		 */
		public void Release() {
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			in.close();
		}
		return out.toByteArray();
	}

	public void Execute(final BA ba, final HttpUriRequestWrapper request, final int taskId) {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
					c.setConnectTimeout(30000);
					c.setReadTimeout(30000);
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					OutputStream out = c.getOutputStream();
					out.write(request.body);
					out.close();
					int status = c.getResponseCode();
					if (status / 100 == 2) {
						HttpResponeWrapper r = new HttpResponeWrapper(readAll(c.getInputStream()));
						ba.raiseEventFromDifferentThread(HttpClientWrapper.this, eventName + "_responsesuccess", r, taskId);
					} else {
						HttpResponeWrapper r = new HttpResponeWrapper(readAll(c.getErrorStream()));
						ba.raiseEventFromDifferentThread(HttpClientWrapper.this, eventName + "_responseerror", r, c.getResponseMessage(), status, taskId);
					}
					c.disconnect();
				} catch (IOException e) {
					ba.setLastException(e);
					ba.raiseEventFromDifferentThread(HttpClientWrapper.this, eventName + "_responseerror", null, e.toString(), -1, taskId);
				}
			}
		}).start();
	}
}
