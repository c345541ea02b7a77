// Stand-in for the Basic4Android runtime's Activity object: the activity's root layout, its
// LoadLayout (inflates res/layout/<name>.xml and binds each view with an id to the module field
// _<id> and its events), AddView, title and Finish.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends ViewWrapper<BALayout> {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
	}

	@Override
	public int getWidth() {
		return getObject().getWidth();
	}

	@Override
	public int getHeight() {
		return getObject().getHeight();
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		String name = layoutFile.toLowerCase(BA.cul);
		// Looks up an Android layout resource here, where B4A's LoadLayout reads a designer .bal
		// file from the assets.
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + layoutFile);
		int before = getObject().getChildCount();
		LayoutInflater.from(ba.context).inflate(id, getObject(), true);
		for (int i = before; i < getObject().getChildCount(); i++)
			bind(getObject().getChildAt(i), ba);
	}

	private void bind(View view, BA ba) throws Exception {
		if (view.getId() != View.NO_ID) {
			String name = view.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
			try {
				Field f = ba.activity.getClass().getField("_" + name);
				Object wrapper = f.get(ba.activity);
				if (wrapper == null) {
					wrapper = f.getType().getDeclaredConstructor().newInstance();
					f.set(ba.activity, wrapper);
				}
				ViewWrapper<?> vw = (ViewWrapper<?>) wrapper;
				vw.setObject(view);
				vw.innerInitialize(ba, name);
			} catch (NoSuchFieldException e) {
				// a designer view that the module has no variable for
			}
		}
		if (view instanceof ViewGroup && !(view instanceof android.widget.AdapterView)) {
			ViewGroup vg = (ViewGroup) view;
			for (int i = 0; i < vg.getChildCount(); i++)
				bind(vg.getChildAt(i), ba);
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void setTitle(Object title) {
		ba.activity.setTitle(String.valueOf(title));
	}

	public void Finish() {
		ba.activity.finish();
	}
}
