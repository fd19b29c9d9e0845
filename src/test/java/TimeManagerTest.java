import static org.junit.Assert.assertFalse;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class TimeManagerTest extends RunningProgram
{
	@Test
	public void listShowsWhatIsLeftThenTimesUpThenNoTimers() throws Exception
	{
		TimeManager time_manager = main_window.time_manager;
		// Each new list data must be set on the Swing event thread, which paints the list.
		final boolean[] set_off_event_thread = { false };
		time_manager.timersList.addPropertyChangeListener("model", new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent e)
			{
				set_off_event_thread[0] |= !SwingUtilities.isEventDispatchThread();
			}
		});
		time_manager.removeTime((TimeObject) time_manager.getTimers().get(0));
		waitForLine(0, "No timers are active\\.");

		// 1 day 1 h 1 min 2 s ahead: the next refresh, within a second, shows 2 s or 1 s.
		Calendar ahead = Calendar.getInstance();
		ahead.setTimeInMillis(ahead.getTimeInMillis() + 90062000L);
		time_manager.addTime(new TimeObject(ahead, "Ahead"));
		waitForLine(0, "1d 1h 1m [12]s - Ahead");

		Calendar passed = Calendar.getInstance();
		passed.add(Calendar.HOUR_OF_DAY, -1);
		time_manager.addTime(new TimeObject(passed, "Passed"));
		waitForLine(1, "Times up! Woohoo! - Passed");
		assertFalse("list data set off the event thread", set_off_event_thread[0]);
	}
}
