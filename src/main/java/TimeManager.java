/*
 * Keeps the countdown timers in a list that is saved under the key "timers" after each add, remove
 * or move and reloaded at startup, and shows them in a scrolling JList added to the given frame.
 * The thread loop posts populateTimers to the Swing event thread each second, which rewrites every
 * row as the time left until the target followed by its description. Colors and font reach the
 * list through the setters at the end.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Background thread that has the Swing event thread rebuild the countdown list about once a second
 * until setDone is called.
 */
public class TimeManager extends Thread {
    /**
     * Holds TimeObject entries; their order here is the display order that moveUp and moveDown
     * change.
     */
    ArrayList times = new ArrayList();
    JFrame frame = null;
    JList timersList = new JList();
    JScrollPane scroll = new JScrollPane(timersList);
    Calendar tmptime = null;
    /**
     * volatile so the loop in run sees a setDone call made from another thread.
     */
    volatile boolean done = false;

    public TimeManager(JFrame frame) {
        new Preferences(this);
        this.frame = frame;

        // Anything loaded is cast to ArrayList; when nothing is stored, one timer for 17:30:00
        // today is created and saved at once through addTime.
        Object loaded = LoadObject.load("timers");
        if (loaded != null) {
            times = (ArrayList) loaded;
        }
        else {
            tmptime = Calendar.getInstance();
            Date tmpdate = tmptime.getTime();
            tmpdate.setHours(17);
            tmpdate.setMinutes(30);
            tmpdate.setSeconds(0);
            tmptime.setTime(tmpdate);

            addTime(new TimeObject(tmptime, "Today 5:30"));
        }

        // This model is replaced on the first refresh, since setListData installs a new model each
        // time.
        timersList.setModel(new DefaultListModel());
        timersList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        timersList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Clearing fires valueChanged again with index -1, which this check ignores, so
                // rows never stay selected.
                if (timersList.getSelectedIndex() > -1) {
                    timersList.clearSelection();
                }
            }
        });

        frame.getContentPane().add(generatePanel());
    }

    private void save() {
        SaveObject.save(times, "timers");
    }

    public void addTime(TimeObject t) {
        times.add(t);
        save();
    }

    public void removeTime(TimeObject t) {
        times.remove(t);
        save();
    }

    /**
     * Example: in [A, B, C], moveUp(C) finds index 2, removes C and inserts it at 1, giving [A, C,
     * B]; the top entry is left as is and nothing is saved.
     */
    public void moveUp(TimeObject t) {
        int index = times.indexOf(t);
        if (index == 0) return;

        times.remove(t);
        times.add(index - 1, t);
        save();
    }

    public void moveDown(TimeObject t) {
        int index = times.indexOf(t);
        if (index == times.size() - 1) return;

        times.remove(t);
        times.add(index + 1, t);
        save();
    }

    /**
     * Returns the live list, so changes made through it are not saved until one of the methods
     * above calls save.
     */
    public ArrayList getTimers() {
        return times;
    }

    public void run() {
        while (!done) {
            // On the event thread, where the timers are edited and the list is painted.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    populateTimers();
                }
            });

            try {
                // An interrupt only ends this sleep early and is printed; the loop stops only
                // after setDone, within about a second.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setDone() {
        done = true;
    }

    private JPanel generatePanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridLayout());
        panel.add(this.scroll);

        return panel;
    }

    private void populateTimers() {
        Vector data = new Vector();

        if (times.size() > 0) {
            for (int i = 0; i < times.size(); i++) {
                StringBuffer return_value = new StringBuffer();

                String days_lbl = "d";
                String hours_lbl = "h";
                String mins_lbl = "m";
                String secs_lbl = "s";

                // Any format value other than 0, 1 or 2 keeps the bare labels with no spaces, such
                // as "1d1h".
                if (Preferences.getDisplayFormat() == 0) {
                    days_lbl = "d ";
                    hours_lbl = "h ";
                    mins_lbl = "m ";
                    secs_lbl = "s";
                }
                else if (Preferences.getDisplayFormat() == 1) {
                    days_lbl = "days ";
                    hours_lbl = "hours ";
                    mins_lbl = "mins ";
                    secs_lbl = "secs";
                }
                else if (Preferences.getDisplayFormat() == 2) {
                    days_lbl = "days ";
                    hours_lbl = "hours ";
                    mins_lbl = "minutes ";
                    secs_lbl = "seconds";
                }

                // Positive while the target lies ahead, negative once it has passed.
                long diff_milli = ((TimeObject) times.get(i)).getDatetime().getTimeInMillis() - Calendar.getInstance().getTimeInMillis();

                // Each unit is the total in that unit minus the larger units already counted:
                // 90061000 ms gives 1 day, 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1 minute and 90061
                // - 86400 - 3600 - 60 = 1 second, shown as "1d 1h 1m 1s" in format 0.
                long diffDays = diff_milli / (24 * 60 * 60 * 1000);
                long diffHours = (diff_milli / (60 * 60 * 1000) - diffDays * 24);
                long diffMins = (diff_milli / (60 * 1000) - diffDays * 24 * 60 - diffHours * 60);
                long diffSecs = (diff_milli / (1000) - diffDays * 24 * 60 * 60 - diffHours * 60 * 60 - diffMins * 60);

                // Zero parts are omitted, so 3600000 ms shows only "1h ".
                if (diffDays > 0) {
                    return_value.append(diffDays + days_lbl);
                }
                if (diffHours > 0){
                    return_value.append(diffHours + hours_lbl);
                }
                if (diffMins > 0){
                    return_value.append(diffMins + mins_lbl);
                }
                if (diffSecs > 0) {
                    return_value.append(diffSecs + secs_lbl);
                }

                // Nothing was appended when every part is zero or negative, which covers a passed
                // target and the last second before it.
                if (return_value.length() == 0) {
                    return_value.append("Times up! Woohoo!");
                }

                return_value.append(" - " + ((TimeObject) times.get(i)).getDescription());

                data.add(return_value);
            }
        }
        else {
            data.add("No timers are active.");
        }

        timersList.setListData(data);
    }

    public JFrame getFrame() {
        return frame;
    }

    public void setForegroundColor(Color color) {
        timersList.setForeground(color);
    }

    public void setBackgroundColor(Color color) {
        timersList.setBackground(color);
    }

    public void setFontOnTimeDisplay(Font font) {
        this.timersList.setFont(font);
    }
}
