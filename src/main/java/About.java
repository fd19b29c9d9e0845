/*
 * Builds the about panel: a logo image on top, a two-column grid of caption and value labels
 * beneath it, and a tabbed area between them holding the disclaimer and version history. The
 * version, website, disclaimer and history text all come from the ApplicationSettings singleton,
 * so changing them there changes what this panel shows.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * The About panel.
 * 
 */
public class About extends JPanel
{
	/**
	 * Fixed preferred sizes in pixels: captions are 120 wide, values 240 wide, and every row is 22
	 * high, so the grid's columns line up whatever the text length.
	 */
	private int preferred_width = 120;
	private int preferred_long_width = 240;
	private int preferred_height = 22;

	private JLabel lblItemCount = new JLabel("0");
	/**
	 * Applied only to the value column, so captions keep the default label font.
	 */
	Font valueFont = new Font("Arial Unicode MS", Font.PLAIN, 12);

	/**
	 * Creates the JPanel.
	 */
	public About()
	{
		JPanel p = null;
		JLabel tmp_lbl = null;

		JPanel logoSplitter = new JPanel();
		logoSplitter.setLayout(new BorderLayout());

		GridBagLayout gridbag = new GridBagLayout();
		// One constraints object serves every label. GridBagLayout.setConstraints stores a copy,
		// so changing gridx, gridy and anchor for the next label does not move earlier ones.
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(0, 0, 0, 0);

		p = new JPanel();
		p.setLayout(gridbag);

		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		tmp_lbl = new JLabel("Developed by:");
		tmp_lbl.setPreferredSize(new Dimension(preferred_width, preferred_height));
		gridbag.setConstraints(tmp_lbl, c);
		p.add(tmp_lbl);

		c.gridx = 1;
		c.gridy = 0;
		// Values are anchored east and captions west, which pushes the two columns apart within
		// their cells.
		c.anchor = GridBagConstraints.EAST;
		tmp_lbl = new JLabel("Alex Morgan");
		tmp_lbl.setFont(valueFont);
		tmp_lbl.setPreferredSize(new Dimension(preferred_long_width, preferred_height));
		gridbag.setConstraints(tmp_lbl, c);
		p.add(tmp_lbl);

		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.WEST;
		tmp_lbl = new JLabel("Fake Company:");
		tmp_lbl.setPreferredSize(new Dimension(preferred_width, preferred_height));
		gridbag.setConstraints(tmp_lbl, c);
		p.add(tmp_lbl);

		c.gridx = 1;
		c.gridy = 1;
		c.anchor = GridBagConstraints.EAST;
		tmp_lbl = new JLabel("Bluefield Labs");
		tmp_lbl.setFont(valueFont);
		tmp_lbl.setPreferredSize(new Dimension(preferred_long_width, preferred_height));
		gridbag.setConstraints(tmp_lbl, c);
		p.add(tmp_lbl);

		c.gridx = 0;
		c.gridy = 2;
		c.anchor = GridBagConstraints.WEST;
		tmp_lbl = new JLabel("Version:");
		tmp_lbl.setPreferredSize(new Dimension(preferred_width, preferred_height));
		gridbag.setConstraints(tmp_lbl, c);
		p.add(tmp_lbl);

		c.gridx = 1;
		c.gridy = 2;
		c.anchor = GridBagConstraints.EAST;
		tmp_lbl = new JLabel(ApplicationSettings.getInstance().getVersion());
		tmp_lbl.setFont(valueFont);
		tmp_lbl.setPreferredSize(new Dimension(preferred_long_width, preferred_height));
		gridbag.setConstraints(tmp_lbl, c);
		p.add(tmp_lbl);

		c.gridx = 0;
		c.gridy = 3;
		c.anchor = GridBagConstraints.WEST;
		tmp_lbl = new JLabel("Website:");
		tmp_lbl.setPreferredSize(new Dimension(preferred_width, preferred_height));
		gridbag.setConstraints(tmp_lbl, c);
		p.add(tmp_lbl);

		c.gridx = 1;
		c.gridy = 3;
		c.anchor = GridBagConstraints.EAST;
		tmp_lbl = new JLabel(ApplicationSettings.getInstance().getWebsiteAddress());
		tmp_lbl.setFont(valueFont);
		tmp_lbl.setPreferredSize(new Dimension(preferred_long_width, preferred_height));
		gridbag.setConstraints(tmp_lbl, c);
		p.add(tmp_lbl);

		// With one row and only a single child added below, GridLayout computes one column, so the
		// split panel fills the whole About panel.
		setLayout(new GridLayout(1, 2));

		ImageIcon logo = new ImageIcon(getClass().getResource("/Images/landscape1.gif"));
		JLabel logoLbl = new JLabel(logo);
		// Sizing the label to the icon's own dimensions keeps BorderLayout from squeezing the
		// image.
		logoLbl.setPreferredSize(new Dimension(logo.getIconWidth(), logo.getIconHeight()));

		logoSplitter.add(logoLbl, BorderLayout.NORTH);
		logoSplitter.add(p, BorderLayout.SOUTH);
		// North and south keep their preferred heights, so the tabbed panel in the center takes
		// any extra height when the window grows.
		logoSplitter.add(createRightPanel(), BorderLayout.CENTER);

		add(logoSplitter);
	}

	/**
	 * Generates the disclaimer/version info panel.
	 * 
	 * @return a JPanel with the disclaimer and history info
	 */
	private JPanel createRightPanel()
	{
		JTabbedPane tabs = new JTabbedPane();

		// The html content type makes setText render the tags in the version history, such as the
		// bold heading and the line breaks.
		JEditorPane jepLicense = new JEditorPane("text/html", "");
		jepLicense.setText(ApplicationSettings.getInstance().getDisclaimer());
		JScrollPane spLicense = new JScrollPane(jepLicense);
		jepLicense.setEditable(false);
		// Moving the caret to the start keeps the scroll pane showing the top of the text instead
		// of wherever setText left it.
		jepLicense.setCaretPosition(0);
		JPanel p = new JPanel();
		p.setLayout(new GridLayout());

		tabs.addTab("Disclaimer", spLicense);

		JEditorPane history = new JEditorPane("text/html", "");
		history.setText(ApplicationSettings.getInstance().getVersionHistory());
		JScrollPane spHistory = new JScrollPane(history);
		history.setEditable(false);
		history.setCaretPosition(0);

		tabs.addTab("Version History", spHistory);

		p.add(tabs);
		return p;
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
	}
}
