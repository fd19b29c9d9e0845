/*
 * Checks that the Preferences dialog opens with the stored font and display format. Each change
 * made in the dialog or through the Preferences setters must update the countdown list at once and
 * be saved to the prefs file.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;
import java.util.Calendar;
import java.util.Hashtable;

import org.junit.Test;

public class PreferencesDialogTest extends RunningProgram
{
	@Test
	public void dialogShowsTheStoredValuesAndAppliesChangesAtOnce() throws Exception
	{
		Preferences.setFontSize(20);
		Preferences.setFontStyle(Font.ITALIC);
		Preferences.setDisplayFormat(2);
		PreferencesDialog dialog = (PreferencesDialog) open("Preferences");
		assertEquals("Serif", dialog.font_list.getSelectedItem());
		assertEquals(new Integer(20), dialog.font_size.getSelectedItem());
		assertEquals("Italic", dialog.font_style.getSelectedItem());
		// Format index 2 spells units out in full, and index 1, chosen below, shortens minutes and
		// seconds.
		assertEquals(2, dialog.counter_display_format.getSelectedIndex());

		Calendar ahead = Calendar.getInstance();
		// 90,090,000 ms is 1 day, 1 hour, 1 minute and 30 seconds.
		ahead.setTimeInMillis(ahead.getTimeInMillis() + 90090000L);
		main_window.time_manager.addTime(new TimeObject(ahead, "Ahead"));
		waitForLine(1, "1days 1hours 1minutes \\d+seconds - Ahead");
		dialog.counter_display_format.setSelectedIndex(1);
		waitForLine(1, "1days 1hours 1mins \\d+secs - Ahead");

		dialog.font_size.setSelectedItem(new Integer(26));
		dialog.font_style.setSelectedItem("Bold");
		// No OK button is pressed: choosing a size or style takes effect and is saved straight
		// away.
		Font shown = main_window.time_manager.timersList.getFont();
		assertEquals(26, shown.getSize());
		assertEquals(Font.BOLD, shown.getStyle());
		Hashtable saved = (Hashtable) LoadObject.load("prefs");
		assertEquals(new Integer(26), saved.get("font_size"));
		assertEquals(new Integer(Font.BOLD), saved.get("font_style"));
	}

	@Test
	public void colourSettersRecolourTheList()
	{
		Preferences.setForegroundColor(Color.RED);
		Preferences.setBackgroundColor(Color.YELLOW);
		assertEquals(Color.RED, main_window.time_manager.timersList.getForeground());
		assertEquals(Color.YELLOW, main_window.time_manager.timersList.getBackground());
		assertEquals(Color.YELLOW, ((Hashtable) LoadObject.load("prefs")).get("background_color"));
	}
}
