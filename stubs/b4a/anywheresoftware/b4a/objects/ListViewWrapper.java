// Stand-in for the Basic4Android runtime's ListView: rows of one or two lines, styled after the
// SingleLineLayout / TwoLinesLayout prototypes, and the ItemClick event (position, first line).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	public static class SingleLineLayout {
		public LabelWrapper Label = new LabelWrapper();
		int itemHeight;

		SingleLineLayout(Context context, int itemHeight) {
			Label.setObject(new TextView(context));
			this.itemHeight = itemHeight;
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}

		static TextView copy(Context context, TextView prototype) {
			TextView tv = new TextView(context);
			tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, prototype.getTextSize());
			tv.setTextColor(prototype.getTextColors());
			tv.setGravity(prototype.getGravity());
			tv.setTypeface(prototype.getTypeface());
			return tv;
		}
	}

	public static class TwoLinesLayout extends SingleLineLayout {
		public LabelWrapper SecondLabel = new LabelWrapper();

		TwoLinesLayout(Context context, int itemHeight) {
			super(context, itemHeight);
			SecondLabel.setObject(new TextView(context));
		}
	}

	private static class Row {
		String first, second;
	}

	private final ArrayList<Row> rows = new ArrayList<Row>();
	private SingleLineLayout single;
	private TwoLinesLayout two;
	private BaseAdapter adapter;

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		Context c = getObject().getContext();
		float d = c.getResources().getDisplayMetrics().density;
		single = new SingleLineLayout(c, (int) (50 * d));
		two = new TwoLinesLayout(c, (int) (60 * d));
		adapter = new BaseAdapter() {
			public int getCount() {
				return rows.size();
			}

			public Object getItem(int position) {
				return rows.get(position).first;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				Row r = rows.get(position);
				Context c = parent.getContext();
				SingleLineLayout style = r.second == null ? single : two;
				TextView first = SingleLineLayout.copy(c, style.Label.getObject());
				first.setText(r.first);
				View row = first;
				if (r.second != null) {
					LinearLayout ll = new LinearLayout(c);
					ll.setOrientation(LinearLayout.VERTICAL);
					TextView second = SingleLineLayout.copy(c, two.SecondLabel.getObject());
					second.setText(r.second);
					ll.addView(first, new LinearLayout.LayoutParams(-1, 0, 1));
					ll.addView(second, new LinearLayout.LayoutParams(-1, 0, 1));
					row = ll;
				}
				row.setLayoutParams(new ListView.LayoutParams(-1, style.itemHeight));
				return row;
			}
		};
		getObject().setAdapter(adapter);
		// Only ItemClick is hooked in this stub, while B4A's ListView also raises ItemLongClick
		// with the position and value.
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(ListViewWrapper.this, eventName + "_itemclick", position, rows.get(position).first);
			}
		});
	}

	public SingleLineLayout getSingleLineLayout() {
		return single;
	}

	public TwoLinesLayout getTwoLinesLayout() {
		return two;
	}

	public void Clear() {
		rows.clear();
		adapter.notifyDataSetChanged();
	}

	public void AddSingleLine(String text) {
		AddTwoLines(text, null);
	}

	public void AddTwoLines(String text1, String text2) {
		Row r = new Row();
		r.first = text1;
		r.second = text2;
		rows.add(r);
		adapter.notifyDataSetChanged();
	}
}
