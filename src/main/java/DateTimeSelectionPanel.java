import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This panel provides an interface for selecting dates and times.
 * 
 */
public class DateTimeSelectionPanel extends JPanel
{
	JComboBox time_hour = new JComboBox();
	JComboBox time_min = new JComboBox();
	JComboBox time_ampm = new JComboBox();
	JComboBox date_month = new JComboBox();
	JComboBox date_day = new JComboBox();
	JComboBox date_year = new JComboBox();
	
	public DateTimeSelectionPanel()
	{
		setLayout(new GridLayout(2,1));
		
		populateTimeDropBoxes();
		populateDateDropBoxes();
		// Listeners are attached before the month is selected, so a month change can rebuild the
		// day list for that month before the current day is chosen.
		addListeners();
		
		// Date.getMonth is 0-based and the month items run 1 to 12, so the index equals the month
		// minus one (for example, March gives 2, which is item 3).
		date_month.setSelectedIndex(Calendar.getInstance().getTime().getMonth());
		date_day.setSelectedItem(new Integer(Calendar.getInstance().getTime().getDate()));
		
		JPanel top = new JPanel();
		top.setLayout(new FlowLayout());
		JPanel bottom = new JPanel();
		bottom.setLayout(new FlowLayout());
		
		JPanel aligner_top = new JPanel();
		aligner_top.setLayout(new BorderLayout());
		JPanel aligner_bottom = new JPanel();
		aligner_bottom.setLayout(new BorderLayout());
		
		aligner_top.add(new JLabel("Time:"), BorderLayout.WEST);
		
		top.add(time_hour);
		top.add(new JLabel(":"));
		top.add(time_min);
		top.add(time_ampm);
		
		aligner_top.add(top, BorderLayout.EAST);
		
		aligner_bottom.add(new JLabel("Date:"), BorderLayout.WEST);
		
		bottom.add(date_month);
		bottom.add(date_day);
		bottom.add(date_year);
		
		aligner_bottom.add(bottom, BorderLayout.EAST);
		
		add(aligner_top);
		add(aligner_bottom);
	}

	/**
	 * Time drop boxes -- just set the hour, minute, and am/pm with 
	 * this easy to use control.
	 */
	private void populateTimeDropBoxes()
	{
		for (int i=1;i<=12;i++)
			time_hour.addItem(new Integer(i));
		
		// Builds two-digit minute strings "00" through "59" from the tens and units digits, so
		// they fit the "mm" pattern.
		for (int i=0;i<6;i++)
			for (int z=0;z<10;z++)
				time_min.addItem(i +""+ z);
			
		time_ampm.addItem("AM");
		time_ampm.addItem("PM");
	}
	
	/**
	 * Date drop boxes -- set the month, day, and year with this
	 */
	private void populateDateDropBoxes()
	{
		Calendar nowtime = Calendar.getInstance();
		// Date.getYear counts from 1900, so a value of 125 means 2025. The list starts with this
		// year, followed by the next ten.
		int year = nowtime.getTime().getYear()+1900;
		date_year.addItem(new Integer(year));
		
		for (int i=1;i<=12;i++)
			date_month.addItem(new Integer(i));
		
		for (int i=1;i<=12;i++)
			date_day.addItem(new Integer(i));
		
		for (int i=1;i<=10;i++)
			date_year.addItem(new Integer(year+i));
	}
	
	/**
	 * Here we add listeners to drop boxes: when months change
	 * the number of days should change based on that.
	 */
	private void addListeners()
	{
		date_month.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Skips rebuilding when nothing is selected.
				if (date_month.getSelectedIndex() < 0) return;
				
				// The day count depends on the selected year as well as the month, so February
				// gets 29 days in a leap year.
				Calendar cal = new GregorianCalendar(Integer.parseInt(date_year.getSelectedItem().toString()),
						date_month.getSelectedIndex(), 1);
				
				date_day.removeAllItems();
				
				for (int i=1; i<= cal.getActualMaximum(Calendar.DAY_OF_MONTH);i++)
					date_day.addItem(new Integer(i));
				
				date_day.validate();
			}
		});
		
		// February's length depends on the year too: a year change rebuilds the day list through the
		// month listener, keeping the chosen day where the month still has it.
		date_year.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Object day = date_day.getSelectedItem();
				date_month.setSelectedIndex(date_month.getSelectedIndex());
				date_day.setSelectedItem(day);
			}
		});
	}
	
	public Calendar getDateTime()
	{
		SimpleDateFormat dateformat = new SimpleDateFormat("HH:mm MM/dd/yyyy");
		String hour = time_hour.getSelectedItem().toString();
		String min = time_min.getSelectedItem().toString();
		String ampm = time_ampm.getSelectedItem().toString();
		String month = date_month.getSelectedItem().toString();
		String day = date_day.getSelectedItem().toString();
		String year = date_year.getSelectedItem().toString();
		
		// Converts the 12-hour choice to the 24-hour "HH" pattern: 3 PM becomes 15, 12 PM
		// stays 12 and 12 AM becomes 00.
		if (ampm.equals("PM") && Integer.parseInt(hour) != 12)
		{ 
			int newtime = Integer.parseInt(hour)+12;
			hour = newtime + ""; 
		}
		else if (ampm.equals("AM") && Integer.parseInt(hour) == 12)
		{
			hour = "00";
		}
		
		try
		{
			Date entered_time = dateformat.parse(hour+":"+min+" "+month+"/"+day+"/"+year);
			
			Calendar new_cal = Calendar.getInstance();
			new_cal.setTime(entered_time);
			
			return new_cal;
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
