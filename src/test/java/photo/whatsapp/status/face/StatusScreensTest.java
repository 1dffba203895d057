/*
 * Drives both screens through Robolectric: the category list, then the status list opened by
 * tapping a category row. Helpers build each activity afresh on every call and read row texts
 * through the list adapters. Opening a category also checks that the tap starts
 * StatusmassageDisplay with the category in the "catagorymassage" extra. The tests cover category
 * listing, order and HTML handling of statuses, copying a row to the clipboard and sharing through
 * a chooser.
 */
package photo.whatsapp.status.face;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusScreensTest {

	/**
	 * Covers every adapter position, not only the rows on screen, because each row is inflated
	 * through rowText.
	 */
	static List<String> rows(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			texts.add(StatusLauncher.rowText(list, i, id));
		return texts;
	}

	/**
	 * A new StatusPage on each call reflects the database as it is now, which lets
	 * StatusDataBaseTest see rows added by addSMS.
	 */
	static List<String> categories() {
		StatusPage page = Robolectric.buildActivity(StatusPage.class).setup().get();
		return rows(page.findViewById(R.id.other_main_list), R.id.text);
	}

	/** Starts StatusPage and taps the row of the category, as a user would. */
	static StatusmassageDisplay open(String category) {
		StatusPage page = Robolectric.buildActivity(StatusPage.class).setup().get();
		ListView list = page.findViewById(R.id.other_main_list);
		shadowOf(list).performItemClick(rows(list, R.id.text).indexOf(category));
		Intent intent = shadowOf(page).getNextStartedActivity();
		// Checks the target activity and the extra before the intent is used to build the display.
		assertEquals(StatusmassageDisplay.class.getName(), intent.getComponent().getClassName());
		assertEquals(category, intent.getStringExtra("catagorymassage"));
		return Robolectric.buildActivity(StatusmassageDisplay.class, intent).setup().get();
	}

	static List<String> statuses(StatusmassageDisplay display) {
		return rows(display.findViewById(R.id.catagory_list), R.id.save_status);
	}

	/**
	 * Inflates a fresh row view, so a click reaches the listener that getView bound for that row.
	 */
	static View button(StatusmassageDisplay display, int row, int id) {
		return StatusLauncher.rowView(display.findViewById(R.id.catagory_list), row, id);
	}

	@Test
	public void listsEachCategoryOnceAndTapOpensIt() {
		// The eight built rows repeat these names, yet each appears once, in alphabetical order.
		assertEquals(Arrays.asList("Attitude", "Funny", "Love"), categories());
		open("Love");
	}

	@Test
	public void showsOnlyTheCategoryNewestFirstWithHtmlAsText() {
		StatusmassageDisplay display = open("Funny");
		assertEquals("Funny", ((TextView) display.findViewById(R.id.title_txt)).getText().toString());
		// Newest first means the highest id comes first, the same order Massagelist gives.
		assertEquals(Arrays.asList(
				"Life is short. Smile while you still have teeth.",
				"My bed is a magical place where I suddenly remember everything I forgot to do.",
				"I am on a seafood diet. I see food and I eat it."), statuses(display));
	}

	@Test
	public void copyPutsTheRowOnTheClipboard() {
		StatusmassageDisplay display = open("Attitude");
		// Row 1 of Attitude is the second status; copying it also shows the "Text Copy" toast.
		button(display, 1, R.id.copy_Btn1).performClick();
		ClipboardManager clipboard = (ClipboardManager) display.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("I am not perfect, but I am always myself.",
				clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Text Copy", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareStartsAChooserWithTheStatusAndStoreLink() {
		StatusmassageDisplay display = open("Attitude");
		button(display, 0, R.id.share_Btn1).performClick();
		Intent chooser = shadowOf(display).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is the status, a newline, the store link, a newline, then the app name.
		assertEquals("Silence is the best answer to a fool.\n"
				+ "https://play.google.com/store/apps/details?id=photo.whatsapp.status.face\n"
				+ display.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
