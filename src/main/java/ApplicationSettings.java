import javax.swing.ImageIcon;

/**
 * This holds a bunch of specific information about the application that
 * various components need access to or may change frequently.
 * 
 */
public class ApplicationSettings
{
	private StringBuffer disclaimer = new StringBuffer();
	private StringBuffer versionHistory = new StringBuffer();
	private String version = "0.1.0";
	private String applicationName = "CountDown!";
	private String website = "www.bluefield-labs.example/countdown/";
	/**
	 * Loaded when the settings object is built, so the image resource must be on the classpath
	 * before any caller asks for the instance.
	 */
	private ImageIcon appIcon = new ImageIcon(CountDown.class.getResource("/Images/appIcon.gif"));

	/**
	 * Created eagerly when the class loads; getInstance always returns this one object.
	 */
	public static ApplicationSettings instance = new ApplicationSettings();

	/**
	 * The disclaimer and versionHistory information for the About window
	 * is set here.
	 */
	public ApplicationSettings()
	{
		// Disclaimer---------------------------------------------------------

		disclaimer.append("This software is provided without guarantee of functionality or lifelong happiness. Enjoy!");

		// Version History----------------------------------------------------

		versionHistory.append("<strong>v0.1.0</strong><br>");
		// This text is shown in an HTML pane, so entries use HTML tags and non-breaking spaces for
		// the indent.
		versionHistory.append("&nbsp;&nbsp; - Initial release.<br>");
	}

	public ImageIcon getAppIcon()
	{
		return appIcon;
	}

	public String getApplicationName()
	{
		return applicationName;
	}

	public String getVersion()
	{
		return version;
	}

	public String getDisclaimer()
	{
		return disclaimer.toString();
	}

	public String getWebsiteAddress()
	{
		return website;
	}

	public String getVersionHistory()
	{
		return versionHistory.toString();
	}

	public static ApplicationSettings getInstance()
	{
		return instance;
	}
}
