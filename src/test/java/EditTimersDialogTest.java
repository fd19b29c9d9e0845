/*
 * Drives the Edit Timers dialog through its own widgets and buttons. It then checks that each
 * change shows in the dialog's list, the TimeManager's timers, the saved timers file and the
 * running countdown list. Each test starts from the single default timer, Today 5:30.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.ListModel;

import org.junit.Before;
import org.junit.Test;

public class EditTimersDialogTest extends RunningProgram
{
	EditTimersDialog dialog = null;
	/**
	 * A date in the next year always lies ahead, so an added timer counts down in days and never
	 * shows times up.
	 */
	int next_year = Calendar.getInstance().get(Calendar.YEAR) + 1;

	@Before
	public void openDialog()
	{
		dialog = (EditTimersDialog) open("Edit Timers");
	}

	/**
	 * Chooses the time and date in the dialog's combo boxes, as a user does.
	 */
	private void choose(int hour, String min, String ampm, int month, int day, int year)
	{
		DateTimeSelectionPanel panel = dialog.date_selection;
		panel.time_hour.setSelectedItem(new Integer(hour));
		panel.time_min.setSelectedItem(min);
		panel.time_ampm.setSelectedItem(ampm);
		panel.date_year.setSelectedItem(new Integer(year));
		panel.date_month.setSelectedItem(new Integer(month));
		// The day goes last and is picked from the list that the chosen month and year leave,
		// which has 29 entries for February 2028.
		panel.date_day.setSelectedItem(new Integer(day));
	}

	private void add(String description)
	{
		dialog.time_desc.setText(description);
		// A blank description gives a timer that is listed as Not Labeled.
		dialog.add.doClick();
	}

	private String descriptions(ListModel model)
	{
		StringBuffer all = new StringBuffer();
		for (int i = 0; i < model.getSize(); i++)
			all.append(model.getElementAt(i) + ";");
		return all.toString();
	}

	private String saved()
	{
		// Reads the file the dialog writes, and ArrayList.toString joins the timers as "[a, b]".
		return ((ArrayList) LoadObject.load("timers")).toString();
	}

	@Test
	public void addShowsTheTimerEverywhereAtTheChosenTime() throws Exception
	{
		// 3:45 PM on 15 March becomes 15:45, as the checks below show.
		choose(3, "45", "PM", 3, 15, next_year);
		add("Dentist");
		choose(9, "05", "AM", 4, 1, next_year);
		add("");

		assertEquals("Today 5:30;Dentist;Not Labeled;", descriptions(dialog.timers_box.getModel()));
		// New timers are added after the default one.
		assertEquals("[Today 5:30, Dentist, Not Labeled]", main_window.time_manager.getTimers().toString());
		assertEquals("[Today 5:30, Dentist, Not Labeled]", saved());

		Calendar when = ((TimeObject) main_window.time_manager.getTimers().get(1)).getDatetime();
		assertEquals(next_year, when.get(Calendar.YEAR));
		assertEquals(Calendar.MARCH, when.get(Calendar.MONTH));
		assertEquals(15, when.get(Calendar.DAY_OF_MONTH));
		assertEquals(15, when.get(Calendar.HOUR_OF_DAY));
		assertEquals(45, when.get(Calendar.MINUTE));

		// Index 1 is Dentist, which is months ahead, so its line starts with days and the later
		// units are optional.
		waitForLine(1, "\\d+d (\\d+h )?(\\d+m )?(\\d+s)? - Dentist");
	}

	@Test
	public void removeTakesTheSelectedTimerAway() throws Exception
	{
		// Remove stays disabled until a timer is selected.
		assertFalse(dialog.remove.isEnabled());
		dialog.timers_box.setSelectedIndex(0);
		assertTrue(dialog.remove.isEnabled());

		dialog.remove.doClick();
		// Removing the only timer empties the dialog, the manager and the file, and the countdown
		// list reports that no timers are active.
		assertEquals(0, dialog.timers_box.getModel().getSize());
		assertEquals(0, main_window.time_manager.getTimers().size());
		assertEquals("[]", saved());
		assertFalse(dialog.remove.isEnabled());
		waitForLine(0, "No timers are active\\.");
	}

	@Test
	public void upAndDownMoveTheSelectedTimer() throws Exception
	{
		add("Second");
		dialog.timers_box.setSelectedIndex(1);
		assertTrue(dialog.move_up.isEnabled());
		assertFalse(dialog.move_down.isEnabled());

		dialog.move_up.doClick();
		assertEquals("Second;Today 5:30;", descriptions(dialog.timers_box.getModel()));
		assertEquals("[Second, Today 5:30]", main_window.time_manager.getTimers().toString());
		assertEquals("[Second, Today 5:30]", saved());
		// The selection follows the moved timer to the top, where up is disabled.
		assertEquals(0, dialog.timers_box.getSelectedIndex());
		assertFalse(dialog.move_up.isEnabled());
		assertTrue(dialog.move_down.isEnabled());
		waitForLine(0, ".* - Second");

		dialog.move_down.doClick();
		assertEquals("[Today 5:30, Second]", main_window.time_manager.getTimers().toString());
		assertEquals("[Today 5:30, Second]", saved());
		assertEquals(1, dialog.timers_box.getSelectedIndex());
		waitForLine(1, ".* - Second");
	}

	@Test
	public void datePanelFollowsTheMonthAndTheTwelveHourClock()
	{
		// 2028 is a leap year, so February offers 29 days, and 3 PM gives hour 15.
		choose(3, "30", "PM", 2, 29, 2028);
		assertEquals(29, dialog.date_selection.date_day.getItemCount());
		Calendar when = dialog.date_selection.getDateTime();
		assertEquals(29, when.get(Calendar.DAY_OF_MONTH));
		assertEquals(15, when.get(Calendar.HOUR_OF_DAY));

		// On the twelve-hour clock 12 PM is noon (hour 12) and 12 AM is midnight (hour 0).
		choose(12, "30", "PM", 2, 29, 2028);
		assertEquals(12, dialog.date_selection.getDateTime().get(Calendar.HOUR_OF_DAY));

		choose(12, "30", "AM", 2, 29, 2028);
		when = dialog.date_selection.getDateTime();
		assertEquals(Calendar.FEBRUARY, when.get(Calendar.MONTH));
		assertEquals(29, when.get(Calendar.DAY_OF_MONTH));
		assertEquals(0, when.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, when.get(Calendar.MINUTE));
	}
}
