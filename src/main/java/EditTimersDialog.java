/*
 * Shows a window for managing the timers held by a TimeManager. The user picks a date, a time and
 * a description to add a timer, or selects a timer in the list to remove it or shift it up or
 * down. Each button hands the change to the TimeManager and then rebuilds the list from its
 * timers, so the list mirrors the manager's order. The selection listener decides which buttons
 * are usable.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This dialog handles addition and removal of timers.
 * 
 */
public class EditTimersDialog extends JFrame
{
	TimeManager time_manager = null;
	
	JList timers_box = new JList();
	JScrollPane timers_box_scroll = new JScrollPane(timers_box);
	
	DateTimeSelectionPanel date_selection = new DateTimeSelectionPanel();
	JTextField time_desc = new JTextField();
	
	JButton add = new JButton("Add");
	JButton remove = new JButton("Remove");
	JButton move_up = null;
	JButton move_down = null;
	
	/**
	 * Builds the dialog and shows it at once, positioned relative to the parent frame.
	 */
	public EditTimersDialog(JFrame parent, TimeManager time_manager)
	{
		super ("Edit Timers");
		
		setSize(285, 300);
		setIconImage(ApplicationSettings.getInstance().getAppIcon().getImage());
		// The arrow buttons are created before generatePanel runs because that method adds them to
		// a panel and attaches their listeners. If they were still null, both steps would fail.
		move_up = new JButton(new ImageIcon(CountDown.class.getResource("/Images/Up24.gif")));
		move_down = new JButton(new ImageIcon(CountDown.class.getResource("/Images/Down24.gif")));
		
		setLocationRelativeTo(parent);
		getContentPane().add(generatePanel());
		
		// Listeners read this field only when they are clicked, so assigning it after the panel is
		// built works. populateList below needs it to be set already.
		this.time_manager = time_manager;
		
		move_up.setEnabled(false);
		move_down.setEnabled(false);
		
		move_up.setMargin(new Insets(2, 2, 2, 2));
		move_down.setMargin(new Insets(2, 2, 2, 2));
		
		timers_box.setModel(new DefaultListModel());
		timers_box.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		populateList();
		setVisible(true);
	}
	
	/**
	 * Building the panel.
	 * 
	 * @return a JPanel with all the components
	 */
	public JPanel generatePanel()
	{
		JPanel overall = new JPanel();
		overall.setLayout(new BorderLayout());
		
		JPanel datestuff = new JPanel();
		datestuff.setLayout(new FlowLayout());
		datestuff.add(date_selection);
		datestuff.add(add);
		
		datestuff.setBorder(new EtchedBorder());
		
		JPanel desc_pnl = new JPanel();
		desc_pnl.setLayout(new FlowLayout());
		desc_pnl.add(new JLabel("Description: "));
		desc_pnl.add(time_desc);
		
		JPanel date_desc_combo = new JPanel();
		date_desc_combo.setLayout(new BorderLayout());
		date_desc_combo.add(datestuff, BorderLayout.NORTH);
		date_desc_combo.add(desc_pnl, BorderLayout.CENTER);
		overall.add(date_desc_combo, BorderLayout.NORTH);
		
		time_desc.setPreferredSize(new Dimension(175, 22));
		
		JPanel middle = new JPanel();
		middle.setLayout(new BorderLayout());
		
		middle.add(timers_box_scroll, BorderLayout.CENTER);
		JPanel move_buttons = new JPanel();
		move_buttons.setLayout(new GridLayout(2,1));
		move_buttons.add(move_up);
		move_buttons.add(move_down);
		
		middle.add(move_buttons, BorderLayout.EAST);
		
		overall.add(middle, BorderLayout.CENTER);
		
		JPanel buttons = new JPanel();
		buttons.setLayout(new FlowLayout());
		remove.setEnabled(false);
		buttons.add(remove);
		
		remove.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (timers_box.getSelectedIndex() > -1)
				{
					time_manager.removeTime((TimeObject) timers_box.getSelectedValue());
					populateList();
				}
			}
		});
		
		add.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// getDateTime returns null when the chosen fields fail to parse, and in that case
				// nothing is added.
				if (date_selection.getDateTime() != null)
				{
					time_manager.addTime(new TimeObject(date_selection.getDateTime(), time_desc.getText()));
					populateList();
				}
			}
		});
		
		move_up.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (timers_box.getSelectedIndex() > -1)
				{
					// The index is saved first because populateList replaces the list model, which
					// clears the selection. Reselecting sel-1 puts the highlight one row up, for
					// example from row 2 to row 1.
					int sel = timers_box.getSelectedIndex();
					time_manager.moveUp((TimeObject) timers_box.getSelectedValue());
					
					populateList();
					timers_box.setSelectedIndex(sel-1);
				}
			}
		});
		
		move_down.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (timers_box.getSelectedIndex() > -1)
				{
					int sel = timers_box.getSelectedIndex();
					time_manager.moveDown((TimeObject) timers_box.getSelectedValue());
					
					populateList();
					// This works the same way as moving up, but one row down: row 1 becomes row 2.
					timers_box.setSelectedIndex(sel+1);
				}
			}
		});
		
		timers_box.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				if (timers_box.getSelectedIndex() > -1)
				{
					remove.setEnabled(true);
					// Up is allowed on every row but the first, and down on every row but the
					// last. With three timers and row 2 selected, up is enabled and down is
					// disabled.
					if (timers_box.getSelectedIndex() > 0)
						move_up.setEnabled(true);
					else move_up.setEnabled(false);
					if (timers_box.getSelectedIndex() < (timers_box.getModel().getSize()-1))
						move_down.setEnabled(true);
					else move_down.setEnabled(false);
				}
				else 
				{
					remove.setEnabled(false);
				}
			}
		});
		
		overall.add(buttons, BorderLayout.SOUTH);
		return overall;
	}
	
	/**
	 * Sets the contents of the timers JList.
	 */
	public void populateList()
	{
		// Copies each timer into a fresh Vector. setListData then installs a new model built from
		// it, which replaces the model set in the constructor and drops any selection.
		Vector data = new Vector();
		for (int i =0; i < time_manager.getTimers().size(); i++)
			data.add(time_manager.getTimers().get(i));
		
		timers_box.setListData(data);
		
	}
}
