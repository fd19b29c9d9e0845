import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests: each starts the program from CountDown.main with nothing saved (the tests
 * run in target/), and closes its windows afterwards.
 */
public abstract class RunningProgram
{
	CountDown main_window = null;

	@Before
	public void startFresh() throws Exception
	{
		new File("timers").delete();
		new File("prefs").delete();
		start();
	}

	@After
	public void stop()
	{
		main_window.time_manager.setDone();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * Starts the program as a user does and finds its main window.
	 */
	void start()
	{
		CountDown.main(new String[0]);
		for (Frame f : Frame.getFrames())
			if (f instanceof CountDown && f.isDisplayable())
				main_window = (CountDown) f;
	}

	/**
	 * Stops the running program and starts it again, as after a quit.
	 */
	void restart()
	{
		stop();
		start();
	}

	/**
	 * Clicks the main window's menu item of that name and returns the window it opened.
	 */
	Window open(String item)
	{
		List before = Arrays.asList(Window.getWindows());
		JMenu menu = main_window.getJMenuBar().getMenu(0);
		for (int i = 0; i < menu.getItemCount(); i++)
			if (menu.getItem(i).getText().equals(item))
				menu.getItem(i).doClick();
		for (Window w : Window.getWindows())
			if (!before.contains(w))
				return w;
		throw new AssertionError(item + " opened no window");
	}

	/**
	 * Waits for the countdown list's line at index to match the regular expression, as the
	 * TimeManager thread rebuilds it each second, and returns it.
	 */
	String waitForLine(int index, String regex) throws InterruptedException
	{
		String line = null;
		for (int tries = 0; tries < 30; tries++)
		{
			if (main_window.time_manager.timersList.getModel().getSize() > index)
			{
				line = main_window.time_manager.timersList.getModel().getElementAt(index).toString();
				if (line.matches(regex))
					return line;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("line " + index + " is " + line + ", expected " + regex);
	}
}
