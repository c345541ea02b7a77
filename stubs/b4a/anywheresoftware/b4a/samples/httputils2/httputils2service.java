// Stand-in for the HttpUtils2 service module that the generated code initialises; nothing here
// calls its jobs, so it holds only its process globals.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}
}
