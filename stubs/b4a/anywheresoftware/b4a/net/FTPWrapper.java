// Stand-in for the Basic4Android Net library's FTP object, on commons-net: the work runs in order
// on one background thread and its results come back as <eventname>_downloadprogress and
// <eventname>_downloadcompleted(serverPath, success) events on the main thread (LastException
// is set on failure).
package anywheresoftware.b4a.net;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.io.CopyStreamAdapter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.AbsObjectWrapper;

public class FTPWrapper {
	private String eventName, host, user, password;
	private int port;
	private boolean passive;
	private FTPClient client;
	private ExecutorService worker;

	public static class FTPFileWrapper extends AbsObjectWrapper<org.apache.commons.net.ftp.FTPFile> {
		public String getName() {
			return getObject().getName();
		}

		public long getSize() {
			return getObject().getSize();
		}

		public long getTimestamp() {
			return getObject().getTimestamp().getTimeInMillis();
		}
	}

	public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
		this.eventName = eventName.toLowerCase(BA.cul);
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
		if (worker == null)
			worker = Executors.newSingleThreadExecutor();
	}

	public void setPassiveMode(boolean value) {
		passive = value;
	}

	private FTPClient connected() throws IOException {
		if (client != null && client.isConnected())
			return client;
		client = new FTPClient();
		client.setConnectTimeout(30000);
		client.connect(host, port);
		if (!client.login(user, password)) {
			client.disconnect();
			throw new IOException("FTP login failed: " + client.getReplyString());
		}
		return client;
	}

	/** Closes the connection once the work already asked for is done. */
	public void Close() {
		worker.execute(new Runnable() {
			public void run() {
				try {
					if (client != null && client.isConnected())
						client.disconnect();
				} catch (IOException e) {
					// the connection is gone either way
				}
			}
		});
	}

	public void SendCommand(final BA ba, final String command, final String parameters) {
		worker.execute(new Runnable() {
			public void run() {
				try {
					int reply = connected().sendCommand(command, parameters);
					ba.raiseEventFromDifferentThread(this, eventName + "_commandcompleted", command, reply < 400, reply, client.getReplyString());
				} catch (IOException e) {
					ba.setLastException(e);
					ba.raiseEventFromDifferentThread(this, eventName + "_commandcompleted", command, false, -1, e.toString());
				}
			}
		});
	}

	public void DownloadFile(final BA ba, final String serverPath, final boolean asciiFile, final String dir, final String fileName) {
		worker.execute(new Runnable() {
			public void run() {
				java.io.File target = new java.io.File(dir, fileName);
				boolean ok = false;
				try {
					FTPClient c = connected();
					c.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
					if (passive)
						c.enterLocalPassiveMode();
					else
						c.enterLocalActiveMode();
					c.setCopyStreamListener(new CopyStreamAdapter() {
						@Override
						public void bytesTransferred(long total, int bytes, long size) {
							ba.raiseEventFromDifferentThread(this, eventName + "_downloadprogress", serverPath, total, -1L);
						}
					});
					OutputStream out = new FileOutputStream(target);
					try {
						ok = c.retrieveFile(serverPath, out);
					} finally {
						out.close();
					}
					if (!ok)
						throw new IOException(c.getReplyString());
				} catch (IOException e) {
					ba.setLastException(e);
				}
				if (!ok)
					target.delete();
				ba.raiseEventFromDifferentThread(this, eventName + "_downloadcompleted", serverPath, ok);
			}
		});
	}
}
