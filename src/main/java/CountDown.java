import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The program's start and main window. The TimeManager puts the countdown list in it, and its
 * menu opens the other windows.
 */
public class CountDown extends JFrame implements ActionListener
{
	TimeManager time_manager = null;

	public CountDown()
	{
		super(ApplicationSettings.getInstance().getApplicationName());
		setIconImage(ApplicationSettings.getInstance().getAppIcon().getImage());
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		time_manager = new TimeManager(this);

		JMenu menu = new JMenu("File");
		String[] items = {"Edit Timers", "Preferences", "About", "Exit"};
		for (int i = 0; i < items.length; i++)
		{
			JMenuItem item = new JMenuItem(items[i]);
			item.addActionListener(this);
			menu.add(item);
		}
		JMenuBar bar = new JMenuBar();
		bar.add(menu);
		setJMenuBar(bar);

		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				quit();
			}
		});

		Preferences.applySavedSize();
		time_manager.start();
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();

		if (command.equals("Edit Timers"))
			new EditTimersDialog(this, time_manager);
		else if (command.equals("Preferences"))
			new PreferencesDialog(this);
		else if (command.equals("About"))
		{
			JFrame about = new JFrame("About");
			about.setIconImage(ApplicationSettings.getInstance().getAppIcon().getImage());
			about.getContentPane().add(new About());
			about.pack();
			about.setLocationRelativeTo(this);
			about.setVisible(true);
		}
		else if (command.equals("Exit"))
			quit();
	}

	/**
	 * Saves the window's place and size with the other preferences, stops the TimeManager thread
	 * and ends the program.
	 */
	private void quit()
	{
		Preferences.setWindowSizes();
		time_manager.setDone();
		System.exit(0);
	}

	public static void main(String[] args)
	{
		new CountDown();
	}
}
