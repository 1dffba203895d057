/*
 * Shows every status in one category, with a copy and a share button on each row. The category
 * arrives as an intent extra from the list screen and also becomes the title. getMessages opens
 * the adapter and collects the status text of each row, newest id first. It closes the adapter
 * again, and the result is stored in AppHelper.statuslist for the list. It never calls
 * createDatabase, so the database file must already have been copied before this screen opens, or
 * open throws SQLException.
 */
package photo.whatsapp.status.face;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class StatusmassageDisplay extends Activity {

	StatusAdapter adp;
	String catagorymassage;
	ListView mlist;
	TextView title;
	String statusStr;
	String imagelink;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.status_display);
		catagorymassage = getIntent().getStringExtra("catagorymassage");
		imagelink = getIntent().getStringExtra("imagelink");
		initUIControls();
		AppHelper.statuslist = getMessages();
		mlist.setAdapter(new ListAdapter(this, AppHelper.statuslist));
	}

	public void initUIControls() {
		mlist = findViewById(R.id.catagory_list);
		title = findViewById(R.id.title_txt);
		title.setText(catagorymassage);
		// Cleared here and replaced with the query result in onCreate.
		AppHelper.statuslist = new ArrayList<StatusGetSeter>();
		adp = new StatusAdapter(StatusmassageDisplay.this);
	}

	public ArrayList<StatusGetSeter> getMessages() {
		ArrayList<StatusGetSeter> objlist_msg = new ArrayList<StatusGetSeter>(); // temporory
																					// array
		adp.open();
		Cursor c = adp.Massagelist(catagorymassage);
		c.moveToFirst();
		// Reads only the status column of each row in the category.
		for (int i = 0; i < c.getCount(); i++) {
			StatusGetSeter obj = new StatusGetSeter();
			obj.setStatus(c.getString(c.getColumnIndex("status")));
			objlist_msg.add(obj);
			c.moveToNext();
		}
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

		@SuppressLint({ "ViewHolder", "InflateParams" })
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflates a new row on every call and leaves convertView unused.
			View view = inflater.inflate(R.layout.all_list_final_page, null);
			final TextView txt = view.findViewById(R.id.save_status);
			ImageView imgcopy = view.findViewById(R.id.copy_Btn1),
					imgshare = view.findViewById(R.id.share_Btn1);

			txt.setText(objlist.get(position).getStatus().toString());
			// Replaces the plain text set on the line above with the status rendered as HTML, so
			// markup in the stored text is shown formatted.
			txt.setText(Html.fromHtml(objlist.get(position).getStatus()));
			imgcopy.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("ShowToast")
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View v) {
					// Copies the text as displayed, so HTML tags that were rendered are not part
					// of the copied string. statusStr is a field of the activity and is
					// overwritten on every copy or share.
					statusStr = txt.getText().toString();

					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(statusStr);
					Toast.makeText(StatusmassageDisplay.this, "Text Copy", Toast.LENGTH_SHORT)
							.show();
				}
			});
			imgshare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String packageUrl = "https://play.google.com/store/apps/details?id="
							+ getPackageName();
					String app_nameUrl = getResources().getString(
							R.string.app_name);
					// Appends a store link built from the package name, then the app name from
					// resources, after the status text. The chooser lets the user pick any app
					// that accepts plain text.
					String shareUrl = packageUrl + "\n" + app_nameUrl;
					statusStr = txt.getText().toString();
					Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share this Data");
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,statusStr + "\n" + shareUrl);
					startActivity(Intent.createChooser(sharingIntent,	"Share Data"));
				}
			});
			return view;
		}

		@Override
		public int getCount() {
			return objlist.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

	}
}
