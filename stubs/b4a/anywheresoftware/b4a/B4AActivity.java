// Stand-in for the Basic4Android runtime's interface of generated activities.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
