/*
 * Checks that timers and preferences set during one run come back after a restart, and that files
 * holding no serialized object give the defaults.
 */
import static org.junit.Assert.assertEquals;

import java.io.FileOutputStream;
import java.util.Calendar;

import org.junit.Test;

public class PersistenceTest extends RunningProgram
{
	@Test
	public void timersAndPreferencesAreBackAtTheNextStart()
	{
		Calendar when = Calendar.getInstance();
		when.add(Calendar.DAY_OF_MONTH, 3);
		main_window.time_manager.addTime(new TimeObject(when, "Trip"));
		Preferences.setFontSize(22);

		restart();
		TimeObject trip = (TimeObject) main_window.time_manager.getTimers().get(1);
		assertEquals("Trip", trip.getDescription());
		// The timer comes back at the same millisecond.
		assertEquals(when.getTimeInMillis(), trip.getDatetime().getTimeInMillis());
		assertEquals(22, main_window.time_manager.timersList.getFont().getSize());
	}

	@Test
	public void unreadableFilesGiveTheDefaults() throws Exception
	{
		Preferences.setFontSize(22);
		for (String name : new String[] {"timers", "prefs"})
		{
			FileOutputStream out = new FileOutputStream(name);
			out.write("not a saved object".getBytes());
			out.close();
		}

		restart();
		assertEquals("[Today 5:30]", main_window.time_manager.getTimers().toString());
		// Reading the unreadable files fails and gives null, so the default timer and a font size
		// of 14 return.
		assertEquals(14, main_window.time_manager.timersList.getFont().getSize());
	}
}
