/*
 * Shows a small window for editing display preferences: font family, size and style, the countdown
 * text format, and the foreground and background colors. The constructor lays out the controls,
 * fills the fixed choices and the installed font families, attaches listeners, and only then
 * selects the values read from the static Preferences getters. Each listener writes its control's
 * new value straight to a Preferences setter, so changes take effect as they are made; the window
 * has no apply or cancel button.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PreferencesDialog extends JFrame {
    JComboBox font_list = new JComboBox();
    JComboBox font_size = new JComboBox();
    JComboBox font_style = new JComboBox();
    /**
     * These buttons show no text; their background color is both the swatch for the current color
     * and the starting color offered by the chooser.
     */
    JButton foreground_btn = new JButton("");
    JButton background_btn = new JButton("");
    /**
     * Item order matters: the selected index is stored as the display format, and
     * TimeManager.populateTimers treats 0, 1 and 2 as the short, abbreviated and full labels in
     * this same order.
     */
    JComboBox counter_display_format = new JComboBox();

    public PreferencesDialog(JFrame parent) {
        super("Preferences");
        // The size is set before setLocationRelativeTo so the window is placed using its final
        // dimensions.
        this.setSize(400, 170);
        this.setIconImage(ApplicationSettings.getInstance().getAppIcon().getImage());
        this.setLocationRelativeTo(parent);

        this.getContentPane().add(generatePanel());

        // Sizes are boxed Integers so a stored size passed to setSelectedItem matches by equals,
        // and the size listener can cast the selection back.
        font_size.addItem(new Integer(8));
        font_size.addItem(new Integer(10));
        font_size.addItem(new Integer(12));
        font_size.addItem(new Integer(14));
        font_size.addItem(new Integer(16));
        font_size.addItem(new Integer(18));
        font_size.addItem(new Integer(20));
        font_size.addItem(new Integer(22));
        font_size.addItem(new Integer(24));
        font_size.addItem(new Integer(26));
        font_size.addItem(new Integer(28));
        font_size.addItem(new Integer(30));
        font_size.addItem(new Integer(36));

        font_style.addItem("Bold");
        font_style.addItem("Plain");
        font_style.addItem("Italic");

        counter_display_format.addItem("d h m s");
        counter_display_format.addItem("days hours mins secs");
        counter_display_format.addItem("days hours minutes seconds");


        // All items are added before attachListeners, because adding the first item to an empty
        // combo box selects it and fires an action event, which would otherwise overwrite the
        // stored preference with that first entry.
        populateFontList();
        attachListeners();

        // Listeners are attached by now, so these selections can fire them and write the same
        // values back through Preferences; a font name not in the list leaves the first family
        // selected.
        font_list.setSelectedItem(Preferences.getFontName());
        font_list.setPreferredSize(new Dimension(150, 22));

        font_size.setSelectedItem(new Integer(Preferences.getFontSize()));
        // The stored format must be 0, 1 or 2; setSelectedIndex throws IllegalArgumentException
        // for an index at or beyond the three items.
        counter_display_format.setSelectedIndex(Preferences.getDisplayFormat());

        // Any other style leaves the first item, "Bold", selected.
        if (Preferences.getFontStyle() == Font.BOLD) {
            font_style.setSelectedItem("Bold");
        }
        else if (Preferences.getFontStyle() == Font.PLAIN) {
            font_style.setSelectedItem("Plain");
        }
        else if (Preferences.getFontStyle() == Font.ITALIC) {
            font_style.setSelectedItem("Italic");
        }

        foreground_btn.setBackground(Preferences.getForegroundColor());
        background_btn.setBackground(Preferences.getBackgroundColor());

        // Creating a PreferencesDialog both builds and displays it.
        this.setVisible(true);
    }

    /**
     * Builds a one-column grid of four rows: font controls, counter format, foreground color,
     * background color. It places the shared field components, and a Swing component has one
     * parent, so a second call would move them into the new panel.
     */
    public JPanel generatePanel() {
        foreground_btn.setPreferredSize(new Dimension(60, 25));
        background_btn.setPreferredSize(new Dimension(60, 25));

        JPanel overall = new JPanel();
        overall.setLayout(new GridLayout(4, 1));

        JPanel fonts = new JPanel();
        fonts.setLayout(new FlowLayout());

        fonts.add(new JLabel("Font: "));
        fonts.add(font_list);

        fonts.add(new JLabel("Size: "));
        fonts.add(font_size);

        fonts.add(new JLabel("Style: "));
        fonts.add(font_style);

        JPanel counter_format_panel = new JPanel();
        counter_format_panel.setLayout(new FlowLayout());
        counter_format_panel.add(new JLabel("Counter Format: "));
        counter_format_panel.add(counter_display_format);

        JPanel foreground_color_pnl = new JPanel();
        foreground_color_pnl.setLayout(new FlowLayout());
        foreground_color_pnl.add(new JLabel("Foreground Color: "));
        foreground_color_pnl.add(foreground_btn);

        JPanel background_color_pnl = new JPanel();
        background_color_pnl.setLayout(new FlowLayout());
        background_color_pnl.add(new JLabel("Background Color: "));
        background_color_pnl.add(background_btn);

        overall.add(fonts);
        overall.add(counter_format_panel);
        overall.add(foreground_color_pnl);
        overall.add(background_color_pnl);

        return overall;
    }

    private void populateFontList() {
        String[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

        for(int i = 0; i < fonts.length; i++) {
            font_list.addItem(fonts[i]);
        }
    }

    private void attachListeners() {
        font_list.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Preferences.setFontName(font_list.getSelectedItem().toString());
            }
        });

        font_size.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The cast holds because font_size only ever receives Integer items.
                Preferences.setFontSize((Integer) font_size.getSelectedItem());
            }
        });

        font_style.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Maps the label back to the Font style constant, the reverse of the constructor's
                // mapping.
                if (font_style.getSelectedItem().equals("Bold")) {
                    Preferences.setFontStyle(Font.BOLD);
                }
                else if (font_style.getSelectedItem().equals("Plain")) {
                    Preferences.setFontStyle(Font.PLAIN);
                }
                else if (font_style.getSelectedItem().equals("Italic")) {
                    Preferences.setFontStyle(Font.ITALIC);
                }
            }
        });

        counter_display_format.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Preferences.setDisplayFormat(counter_display_format.getSelectedIndex());
            }
        });

        foreground_btn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // showDialog blocks until the chooser closes and returns null on cancel, in which
                // case the swatch and the stored color both stay unchanged.
                Color newColor = JColorChooser.showDialog(PreferencesDialog.this, "Choose Foreground Color", foreground_btn.getBackground());
                if (newColor != null) {
                    foreground_btn.setBackground(newColor);
                    Preferences.setForegroundColor(newColor);
                }
            }
        });

        background_btn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Color newColor = JColorChooser.showDialog(PreferencesDialog.this, "Choose Background Color", background_btn.getBackground());
                if (newColor != null) {
                    background_btn.setBackground(newColor);
                    Preferences.setBackgroundColor(newColor);
                }
            }
        });
    }
}
