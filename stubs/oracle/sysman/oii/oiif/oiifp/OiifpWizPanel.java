/*
 * Stand-in for the installer's wizard page base, built on java.awt: a Panel that shows the page's
 * title at its top and the page in mainPanel below it. It drives no wizard.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

public class OiifpWizPanel extends Panel {
    protected Panel mainPanel = new Panel(new BorderLayout());
    protected Panel dlgPanel = new Panel();
    // The colour with which the wizard marks a prompt.
    protected Color _markColor = new Color(255, 255, 160);
    private Label titleLabel = new Label();

    public OiifpWizPanel() {
        super(new BorderLayout());
        titleLabel.setFont(new Font(Font.DIALOG, Font.BOLD, 16));
        add(titleLabel, "North");
        mainPanel.add(dlgPanel, "Center");
        add(mainPanel, "Center");
    }

    public void setTitleLabel(String title) {
        titleLabel.setText(title);
    }
}
