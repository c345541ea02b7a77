// Stand-in for the Basic4Android runtime's Intent object.
package anywheresoftware.b4a.objects;

import android.content.Intent;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
}
