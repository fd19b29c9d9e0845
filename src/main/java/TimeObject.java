/*
 * Serializable pair of a target Calendar and its label, kept in the saved timer list; an empty
 * label becomes "Not Labeled".
 */
import java.io.Serializable;
import java.util.Calendar;

public class TimeObject implements Serializable {
    Calendar datetime = null;
    String name = "No Description";

    public TimeObject(Calendar datetime, String name) {
        this.name = name;
        if (name.equals("")) {
            this.name = "Not Labeled";
        }
        // The caller's Calendar object itself is stored.
        this.datetime = datetime;
    }

    public Calendar getDatetime() {
        return datetime;
    }

    public String toString() {
        return name;
    }

    public String getDescription() {
        return this.name;
    }
}
