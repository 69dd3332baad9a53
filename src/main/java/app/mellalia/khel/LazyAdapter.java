/*
 * Backs a list with a string array: the count, the item and the id all come from array positions.
 * Each row is a list_row layout whose title TextView gets the string at that position.
 */
package app.mellalia.khel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One row per string, showing it as given.
 */
public class LazyAdapter extends BaseAdapter {

	private Activity activity;
	private String[] data;

	public LazyAdapter(Activity activity, String[] data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public Object getItem(int position) {
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids stay stable only while the array keeps its order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row is reused when the list passes one. list_row is inflated only for new
		// rows, with attachToRoot false so that the list adds the view itself.
		if (row == null) {
			row = activity.getLayoutInflater().inflate(R.layout.list_row, parent, false);
		}
		((TextView) row.findViewById(R.id.title)).setText(data[position]);
		return row;
	}
}
