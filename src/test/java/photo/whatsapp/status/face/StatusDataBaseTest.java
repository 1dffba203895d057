/*
 * Robolectric tests of the status database: each test builds it with StatusAdapter.createDatabase,
 * writes through StatusDataBase, then reads back through StatusAdapter queries or the screens. The
 * third test shows the built database holds eight rows whose highest id is 8, and the other tests
 * count from that.
 */
package photo.whatsapp.status.face;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StatusDataBaseTest {

	Context context = RuntimeEnvironment.getApplication();

	/**
	 * Reads the named column as a string from every row after the cursor's current position, then
	 * closes the cursor, so the cursor cannot be used again.
	 */
	static List<String> column(Cursor c, String name) {
		List<String> values = new ArrayList<String>();
		while (c.moveToNext())
			values.add(c.getString(c.getColumnIndex(name)));
		c.close();
		return values;
	}

	@Test
	public void addSMSStoresANewIdOnceAndBothScreensShowIt() {
		new StatusAdapter(context).createDatabase();
		StatusDataBase db = new StatusDataBase(context);
		// The tags are stored as given, but the status screen shows "Go far.", so the HTML is
		// turned into plain text for display.
		db.addSMS("9", "Travel", "Go <b>far</b>.", "");
		// Id 1 is already one of the built rows, so this call adds nothing.
		db.addSMS("1", "Love", "Not stored.", "");
		assertEquals(Arrays.asList("Attitude", "Funny", "Love", "Travel"),
				StatusScreensTest.categories());
		assertEquals(Arrays.asList("Go far."),
				StatusScreensTest.statuses(StatusScreensTest.open("Travel")));
		StatusAdapter adp = new StatusAdapter(context).open();
		// 8 built rows plus the one new row with id 9 gives 9; the duplicate id 1 was skipped.
		assertEquals(9, adp.RandomStatus().getCount());
	}

	@Test
	public void insertAfterOpenDataBaseAddsARow() {
		new StatusAdapter(context).createDatabase();
		StatusDataBase db = new StatusDataBase(context);
		db.openDataBase();
		// The column is spelled "catagory", matching the name the queries below read.
		db.insert("status", new String[] { "id", "catagory", "status" },
				new String[] { "12", "Love", "New love." });
		db.close();
		StatusAdapter adp = new StatusAdapter(context).open();
		assertEquals(12, adp.getHighestID());
		// Love rows come newest first, so the new id 12 sits at index 0, ahead of 7, 4 and 1.
		assertEquals("New love.", column(adp.Massagelist("Love"), "status").get(0));
	}

	@Test
	public void queriesReturnAllRowsOrOnlyTheAskedCategory() {
		StatusAdapter adp = new StatusAdapter(context).createDatabase().open();
		assertEquals(8, adp.RandomStatus().getCount());
		assertEquals(8, adp.getHighestID());
		assertEquals(Arrays.asList("7", "4", "1"), column(adp.Massagelist("Love"), "id"));
		assertEquals(Arrays.asList("Funny", "Funny", "Funny"),
				column(adp.getcount("Funny"), "catagory"));
		adp.close();
	}
}
