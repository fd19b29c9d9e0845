/*
 * Keeps application-wide display settings in a static Hashtable, loaded from storage under the key
 * "prefs" or filled with defaults when nothing loads. The setters for font, colors and window
 * geometry end in generateFont, which rebuilds the shared Font, pushes the colors and font to the
 * TimeManager and saves the whole table. The constructor must run before any static method: until
 * then the table is empty, the getters that unbox throw, and the time manager is null.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.util.Hashtable;

/**
 * This class loads and stores preferences for the application, as well as handling the immediate updating as needed.
 * 
 */
public class Preferences
{
    private static Font font = null;
    private static Hashtable preferences = new Hashtable();
    private static TimeManager time_manager = null;

    public Preferences(TimeManager time_manager)
    {
        // The instance constructor fills static state, so every later call from any caller works
        // on whatever the last construction loaded.
        Preferences.time_manager = time_manager;

        Object loaded = LoadObject.load("prefs");

        // A loaded object replaces the table outright and must be a Hashtable with the same keys.
        // The defaults apply only when nothing loads.
        if (loaded != null)
            preferences = (Hashtable) loaded;
        else
        {
            // The defaults are plain 14-point Serif, display format 0, a 350 by 100 window at the
            // screen origin, and black text on white.
            preferences.put("font_name", "Serif");
            preferences.put("font_size", new Integer(14));
            preferences.put("font_style", new Integer(Font.PLAIN));

            preferences.put("counter_display_format", new Integer(0));

            preferences.put("window_width", new Integer(350));
            preferences.put("window_height", new Integer(100));
            preferences.put("window_point", new Point(0, 0));

            preferences.put("foreground_color", new Color (0, 0, 0));
            preferences.put("background_color", new Color(255, 255, 255));
        }

        generateFont();
    }

    public static void setFontName(String name)
    {
        preferences.put("font_name", name);
        generateFont();
    }

    public static String getFontName()
    {
        return (String) preferences.get("font_name");
    }

    public static void setFontSize(int size)
    {
        preferences.put("font_size", new Integer(size));
        generateFont();
    }

    public static int getFontSize()
    {
        return ((Integer) preferences.get("font_size")).intValue();
    }

    public static void setFontStyle(int style)
    {
        preferences.put("font_style", new Integer(style));
        generateFont();
    }

    public static int getFontStyle()
    {
        return ((Integer) preferences.get("font_style")).intValue();
    }

    public static void setDisplayFormat(int format)
    {
        // Unlike the other setters, this one does not call generateFont, so the change is kept in
        // memory but is not saved or pushed to the display here.
        preferences.put("counter_display_format", new Integer(format));
    }

    public static int getDisplayFormat()
    {
        return ((Integer) preferences.get("counter_display_format")).intValue();
    }

    public static Font getFont()
    {
        return font;
    }
    
    /**
     * Applies the stored location and size to the frame the time manager returns. The values must
     * be the Point and Integers that the defaults or setWindowSizes put there.
     */
    public static void applySavedSize  ()
    {
        time_manager.getFrame().setLocation((Point)preferences.get("window_point"));
        time_manager.getFrame().setSize(new Dimension(((Integer)preferences.get("window_width")).intValue(), ((Integer)preferences.get("window_height")).intValue()));
    }

    public static void setWindowSizes()
    {
        preferences.put("window_point", time_manager.getFrame().getLocation());
        preferences.put("window_width", time_manager.getFrame().getWidth());
        preferences.put("window_height", time_manager.getFrame().getHeight());

        generateFont();
    }
    
    public static void setForegroundColor(Color color)
    {
        preferences.put("foreground_color", color);
        generateFont();
    }
    
    public static void setBackgroundColor(Color color)
    {
        preferences.put("background_color", color);
        generateFont();
    }
    
    public static Color getForegroundColor()
    {
        return (Color)preferences.get("foreground_color");
    }
    
    public static Color getBackgroundColor()
    {
        return (Color)preferences.get("background_color");
    }

    private static void generateFont()
    {
        font = new Font((String) preferences.get("font_name"), ((Integer) preferences.get("font_style")).intValue(),
                ((Integer) preferences.get("font_size")).intValue());

        // Without a time manager nothing is applied or saved, but the rebuilt font is still kept
        // for getFont.
        if (time_manager != null)
        {
            time_manager.setBackgroundColor((Color)preferences.get("background_color"));
            time_manager.setForegroundColor((Color)preferences.get("foreground_color"));
            time_manager.setFontOnTimeDisplay(font);
            SaveObject.save(preferences, "prefs");
        }
        else
        {
            System.err.println("Preferences has no reference to the time manager.");
        }
    }
}
