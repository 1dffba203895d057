/*
 * Opens the category screen and prints each category row, then taps the row named by the category
 * system property. If the property is unset or matches no row, it taps row 0. It then builds the
 * status screen from the intent that tap started and prints its title and every status.
 */
package photo.whatsapp.status.face;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as the host: run with
 * mvn test -Dtest=StatusLauncher [-Dcategory=NAME]. It prints what the
 * screens show and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusLauncher {

	@Test
	public void start() {
		StatusPage page = Robolectric.buildActivity(StatusPage.class).setup().get();
		ListView list = page.findViewById(R.id.other_main_list);
		// Null when the property is not set; equals(null) is false, so row stays 0.
		String wanted = System.getProperty("category");
		int row = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			String category = rowText(list, i, R.id.text);
			System.out.println("category: " + category);
			// If two rows match, the last one wins.
			if (category.equals(wanted))
				row = i;
		}
		// Robolectric records the started activity instead of launching it, so the next step
		// fetches that intent and builds the screen by hand.
		shadowOf(list).performItemClick(row);
		Intent intent = shadowOf(page).getNextStartedActivity();
		StatusmassageDisplay display = Robolectric
				.buildActivity(StatusmassageDisplay.class, intent).setup().get();
		System.out.println("title: "
				+ ((TextView) display.findViewById(R.id.title_txt)).getText());
		ListView statuses = display.findViewById(R.id.catagory_list);
		for (int i = 0; i < statuses.getAdapter().getCount(); i++)
			System.out.println("status: " + rowText(statuses, i, R.id.save_status));
	}

	/**
	 * Passing null as the reused view makes the adapter inflate a fresh row, so any position can
	 * be read, visible on screen or not.
	 */
	static View rowView(ListView list, int position, int id) {
		return list.getAdapter().getView(position, null, list).findViewById(id);
	}

	static String rowText(ListView list, int position, int id) {
		return ((TextView) rowView(list, position, id)).getText().toString();
	}
}
