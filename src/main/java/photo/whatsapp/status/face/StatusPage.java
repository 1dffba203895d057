/*
 * Lists the categories of the bundled status database and opens a second screen for the one the
 * user taps. On creation it makes sure the database file is installed. It reads one row per
 * category and counts that category's statuses, then closes the adapter. The resulting list feeds
 * both the ListView adapter and the click handler, so a row's position indexes the same entry in
 * objlist.
 */
package photo.whatsapp.status.face;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class StatusPage extends Activity {

	ListView otherList;
	StatusAdapter adp;
	StatusDataBase dataBaseHelper;
	ArrayList<StatusGetSeter> objlist;
	int pos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_status_page);
		initUIControls();
		objlist = getMessages();
		// objlist is reassigned here after initUIControls set it, so the adapter and the click
		// handler share this list.
		otherList.setAdapter(new ListAdapter(this, objlist));
		otherList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				pos = position;
				Intent i = new Intent(StatusPage.this,
						StatusmassageDisplay.class);
				// The category name travels under the "catagorymassage" key, which
				// StatusmassageDisplay reads back.
				i.putExtra("catagorymassage", objlist.get(pos).getCategory());
				startActivity(i);
			}
		});
	}

	public void initUIControls() {
		otherList = findViewById(R.id.other_main_list);
		objlist = new ArrayList<StatusGetSeter>();
		adp = new StatusAdapter(StatusPage.this);
		// Must run before getMessages, because the file has to exist before the adapter can open
		// it.
		adp.createDatabase();
	}

	public ArrayList<StatusGetSeter> getMessages() {
		ArrayList<StatusGetSeter> objlist_msg = new ArrayList<StatusGetSeter>(); // temporory
																					// array
		String msg = null;
		adp.open();
		Cursor c = adp.Catagorylist();
		c.moveToFirst();
		// Walks the grouped cursor one row per category. For each category a second query counts
		// its rows; a category holding 12 statuses gets the count "12".
		for (int i = 0; i < c.getCount(); i++) {
			StatusGetSeter obj = new StatusGetSeter();
			msg = c.getString(c.getColumnIndex("catagory"));
			obj.setImagelink(c.getString(c.getColumnIndex("imagelink")));
			Cursor c1 = adp.getcount(msg);
			c1.moveToFirst();
			int count = c1.getCount();
			obj.setCategory(msg);
			obj.setCount(String.valueOf(count));
			objlist_msg.add(obj);
			c.moveToNext();
		}
		// Closes the database only after every cursor has been read.
		adp.close();
		return objlist_msg;
	}

	public class ListAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<StatusGetSeter> objlist;

		public ListAdapter(Context context, ArrayList<StatusGetSeter> objlist) {
			super();
			this.context = context;
			this.objlist = objlist;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A null convertView means a new row must be inflated. Otherwise the ViewHolder stored
			// in its tag supplies the row's views without another lookup.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.list_row, null);
				holder.txt = convertView.findViewById(R.id.text);
				holder.count = convertView.findViewById(R.id.count);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();
			// Each row shows the category name of the entry at its position.
			holder.txt.setText(objlist.get(position).getCategory().toString());
			return convertView;
		}

		@Override
		public int getCount() {
			return objlist.size();
		}

		@Override
		public Object getItem(int position) {
			return objlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	/**
	 * Caches a row's views; the adapter stores it in the row's tag.
	 */
	class ViewHolder {
		TextView count, txt;
	}
}
