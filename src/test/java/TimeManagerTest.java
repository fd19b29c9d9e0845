import java.util.Calendar;

import org.junit.Test;

public class TimeManagerTest extends RunningProgram
{
	@Test
	public void listShowsWhatIsLeftThenTimesUpThenNoTimers() throws Exception
	{
		TimeManager time_manager = main_window.time_manager;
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
	}
}
