/*
 * Starts the program fresh and checks the main window as it first appears: its title, icon and
 * default bounds, a single default timer for 17:30 today that counts down each second, bounds that
 * survive a restart, and the About window's labels and tab titles.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class CountDownTest extends RunningProgram
{
	@Test
	public void firstRunCountsDownToTheDefaultTimer() throws Exception
	{
		assertEquals("CountDown!", main_window.getTitle());
		assertNotNull(main_window.getIconImage());
		// With no saved preferences the window opens at the origin, 350 wide and 100 high.
		assertEquals(new Rectangle(0, 0, 350, 100), main_window.getBounds());

		Calendar target = ((TimeObject) main_window.time_manager.getTimers().get(0)).getDatetime();
		Calendar today = Calendar.getInstance();
		assertEquals(1, main_window.time_manager.getTimers().size());
		assertEquals(today.get(Calendar.DAY_OF_YEAR), target.get(Calendar.DAY_OF_YEAR));
		assertEquals(17, target.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, target.get(Calendar.MINUTE));
		assertEquals(0, target.get(Calendar.SECOND));

		// After 17:30 the default timer already lies in the past, so the expected line depends on
		// the clock.
		if (target.after(today))
		{
			String first = waitForLine(0, "(\\d+h )?(\\d+m )?\\d+s - Today 5:30");
			// Just over a second lets at least one refresh pass, so the seconds, and with them the
			// line, must change.
			Thread.sleep(1100);
			assertNotEquals(first, waitForLine(0, ".* - Today 5:30"));
		}
		else
			waitForLine(0, "Times up! Woohoo! - Today 5:30");
	}

	@Test
	public void windowPlaceAndSizeAreRestoredAtTheNextStart() throws Exception
	{
		// Moved as a user does, once the window is up: a move made while X still maps it is lost.
		Rectangle place = new Rectangle(40, 60, 420, 180);
		// Up to 20 tries, 100 ms apart, about two seconds in all.
		for (int tries = 0; tries < 20 && !main_window.getBounds().equals(place); tries++)
		{
			main_window.setBounds(place);
			Thread.sleep(100);
		}
		// What Exit and closing the window call before the program ends.
		Preferences.setWindowSizes();
		restart();
		// The new main window reads its bounds back from the saved preferences.
		assertEquals(place, main_window.getBounds());
	}

	@Test
	public void aboutShowsTheSettingsAndTheTabs()
	{
		JFrame about = (JFrame) open("About");
		assertTrue(about.getContentPane().getComponent(0) instanceof About);

		List texts = new ArrayList();
		collect(about.getContentPane(), texts);
		assertTrue(texts.contains("Developed by:"));
		assertTrue(texts.contains("Bluefield Labs"));
		assertTrue(texts.contains(ApplicationSettings.getInstance().getVersion()));
		assertTrue(texts.contains(ApplicationSettings.getInstance().getWebsiteAddress()));
		assertTrue(texts.contains("Disclaimer, Version History"));
	}

	/**
	 * Gathers the texts under c: each label's, and each tabbed pane's first two tab titles.
	 */
	private void collect(Container c, List texts)
	{
		for (Component child : c.getComponents())
		{
			if (child instanceof JLabel)
				texts.add(((JLabel) child).getText());
			// This needs at least two tabs, and the comma joins their titles as in the expected
			// "Disclaimer, Version History".
			if (child instanceof JTabbedPane)
				texts.add(((JTabbedPane) child).getTitleAt(0) + ", " + ((JTabbedPane) child).getTitleAt(1));
			// Every Swing component is a Container, so the walk also reaches labels nested in
			// panels and inside the tabbed pane.
			if (child instanceof Container)
				collect((Container) child, texts);
		}
	}
}
