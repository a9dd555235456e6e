/*
 * A wizard panel that collects a directory server type and LDAP connection details: host, port,
 * SSL flag, username, password and base DN. The constructor builds the prompt, then the whole form
 * in checkAndBuildDialog, which registers the panel as item listener last. After that, the
 * set...Str methods relabel widgets, the value setters fill fields and the get methods read the
 * widgets back. Selecting the second directory entry enables the base DN controls.
 * itemStateChanged caches the selection and SSL state for getSelectedRecordStore and
 * getSSLChecked.
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;

/**
 * Uses the inherited mainPanel, dlgPanel, _markColor and setTitleLabel. It implements ItemListener
 * so that one callback serves both the combo box and the SSL checkbox.
 */
public class OSFSRecordStore extends OiifpWizPanel implements ItemListener {
    /**
     * Padding in pixels on every side of a cell, except where a row overrides the left inset.
     */
    private static final int INSETS = 5;
    private static final String DEFAULT_TITLE =
            "Specify LDAP Record Store";
    private static final String DEFAULT_PROMPT =
            "Specify LDAP Record Store ...";
    private MultiLineLabel _textLabel;
    private MultiLineLabel defDescLabel;
    private String defDesc = "Specify Directory Server type and " +
            "Connection information to store Oracle Secure " +
            "Federation Server Records";
    private LWLabel dirServerTypeLabel;
    private String dirServerTypeStr = "Directory Server Type:";
    private ComboBox dirServerChoice;
    private LWLabel connInfoLabel;
    private String connInfoStr = "Directory Server Connection Information";
    private LWLabel hostLabel;
    private String hostLabelStr = "Host:";
    private LWTextField textHost;
    private String textHostStr = "";
    private LWLabel portLabel;
    private String portLabelStr = "Port:";
    private NumberTextField textPort;
    private LWCheckbox sslPortCheck;
    private String sslPortStr = "Select if this port is an SSL port";
    private LWLabel usernameLabel;
    private String usernameLabelStr = "Username:";
    private LWTextField textUsername;
    private String textUsernameStr = "";
    private LWLabel passwdLabel;
    private String passwdLabelStr = "Password:";
    private LWPasswordField textPasswd;
    private String passwdStr = "";
    private MultiLineLabel activeDirLabel;
    private String activeDirDesc = "Enter your Microsoft Active " +
            "Directory domain suffix. For example: " +
            "\"dc=mydomain,dc=mycompany,dc=com\"";
    private LWLabel baseDNLabel;
    private String baseDNLabelStr = "Base DN:";
    private LWTextField textBaseDN;
    private String textBaseDNStr = "";
    /**
     * Default choices. Index 1 is the entry that enables the base DN fields, so a list passed to
     * setDirectoryList hands that role to whatever its second entry is.
     */
    private String[] ldapList = {"OID", "AD", "Sun", "Novell"};
    /**
     * Background of the prompt label, saved at build time so unmarkPrompt can restore it after
     * markPrompt.
     */
    private Color _textLabelColor;
    /**
     * Cached selection, updated by setDirectoryList, setSelectedRecordStore and itemStateChanged
     * rather than read from the combo box on demand.
     */
    private String selectedLdapStr = "";
    private String sslCheckedStr = "";
    /**
     * Cached checkbox state; getSSLChecked reports this flag, not the checkbox itself.
     */
    private boolean sslChecked = false;
    /**
     * Guards the setters so widgets are touched only after checkAndBuildDialog has created them;
     * that method sets it true as its last step.
     */
    private boolean dlgCreated = false;

    public OSFSRecordStore() {
        setTitleLabel(DEFAULT_TITLE);

        // The prompt label goes at the North of the inherited mainPanel and the form goes into
        // dlgPanel. The label must exist before setPrompt writes into it on the next lines.
        _textLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), "");
        _textLabel.setPreferredAspectRatio(0.0f);
        mainPanel.add(_textLabel, "North");
        setPrompt(DEFAULT_PROMPT);

        dlgCreated = false;
        checkAndBuildDialog();
    }

    /**
     * Lays out the form on a GridBagLayout in dlgPanel, reusing one GridBagConstraints object row
     * after row. Values left by the previous component carry over, so each component must reset
     * every constraint it depends on. The rows are: 0 description, 1 server type, 2 connection
     * heading, 3 host, 4 port with SSL checkbox, 5 username, 6 password, 7 Active Directory hint
     * and 8 base DN. Each call creates new components and adds them to dlgPanel.
     */
    public void checkAndBuildDialog() {
        invalidate();

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        c.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        c.weightx = 1;
        c.gridx = 0;
        c.gridy = 0;

        /* Set the layout */
        dlgPanel.setLayout(gridbag);

        defDescLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),
                                          defDesc);

        // REMAINDER makes the description span the full width of row 0.
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(defDescLabel, c);
        dlgPanel.add(defDescLabel);

        c.weightx = 1;
        c.gridwidth = 1;
        dirServerTypeLabel = new LWLabel(dirServerTypeStr);
        c.fill = GridBagConstraints.NONE;
        c.gridy = 1;
        gridbag.setConstraints(dirServerTypeLabel, c);
        dlgPanel.add(dirServerTypeLabel);

        // Filled with ldapList's entries; setDirectoryList replaces them.
        dirServerChoice = new ComboBox();

        for (int i = 0; i < ldapList.length; i++) {
            dirServerChoice.addItem(ldapList[i]);
        }
        dirServerChoice.setEditable(false);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER;
        // A left inset of -60 pulls column 1 leftward toward its label. Every field in column 1
        // uses the same -60, so the fields line up.
        c.insets = new Insets(INSETS, -60, INSETS, INSETS);
        c.gridx = 1;
        gridbag.setConstraints(dirServerChoice, c);
        dlgPanel.add(dirServerChoice);
        dirServerTypeLabel.setLabelFor(dirServerChoice);

        connInfoLabel = new LWLabel(connInfoStr);
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
        c.gridx = 0;
        c.gridy = 2;
        gridbag.setConstraints(connInfoLabel, c);
        dlgPanel.add(connInfoLabel);

        hostLabel = new LWLabel(hostLabelStr);
        // Connection labels are indented by a 70-pixel left inset while their fields use -60, so
        // the field column starts close to the indented labels.
        c.insets = new Insets(INSETS, 70, INSETS, INSETS);
        c.fill = GridBagConstraints.NONE;
        c.gridwidth = 1;
        c.gridy = 3;
        gridbag.setConstraints(hostLabel, c);
        dlgPanel.add(hostLabel);

        textHost = new LWTextField(textHostStr);
        c.insets = new Insets(INSETS, -60, INSETS, INSETS);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridx = 1;
        gridbag.setConstraints(textHost, c);
        dlgPanel.add(textHost);
        hostLabel.setLabelFor(textHost);

        portLabel = new LWLabel(portLabelStr);
        c.insets = new Insets(INSETS, 70, INSETS, INSETS);
        c.fill = GridBagConstraints.NONE;
        c.gridwidth = 1;
        c.gridy = 4;
        c.gridx = 0;
        gridbag.setConstraints(portLabel, c);
        dlgPanel.add(portLabel);

        // Keeps gridwidth 1 and fill NONE from the port label's constraints, so the field keeps
        // its 10-column width and leaves column 2 free for the SSL checkbox.
        textPort = new NumberTextField(10);
        c.insets = new Insets(INSETS, -60, INSETS, INSETS);
        c.gridx = 1;
        gridbag.setConstraints(textPort, c);
        dlgPanel.add(textPort);
        portLabel.setLabelFor(textPort);

        sslPortCheck = new LWCheckbox(sslPortStr);
        // The -30 inset pulls the checkbox toward the port field, and REMAINDER gives it the rest
        // of row 4.
        c.insets = new Insets(INSETS, -30, INSETS, INSETS);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 2;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(sslPortCheck, c);
        dlgPanel.add(sslPortCheck);

        usernameLabel = new LWLabel(usernameLabelStr);
        c.insets = new Insets(INSETS, 70, INSETS, INSETS);
        c.fill = GridBagConstraints.NONE;
        c.gridwidth = 1;
        c.gridy = 5;
        c.gridx = 0;
        gridbag.setConstraints(usernameLabel, c);
        dlgPanel.add(usernameLabel);

        textUsername = new LWTextField(textUsernameStr);
        c.insets = new Insets(INSETS, -60, INSETS, INSETS);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridx = 1;
        gridbag.setConstraints(textUsername, c);
        dlgPanel.add(textUsername);
        usernameLabel.setLabelFor(textUsername);

        passwdLabel = new LWLabel(passwdLabelStr);
        c.insets = new Insets(INSETS, 70, INSETS, INSETS);
        c.fill = GridBagConstraints.NONE;
        c.gridwidth = 1;
        c.gridy = 6;
        c.gridx = 0;
        gridbag.setConstraints(passwdLabel, c);
        dlgPanel.add(passwdLabel);

        textPasswd = new LWPasswordField(passwdStr);
        c.insets = new Insets(INSETS, -60, INSETS, INSETS);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridx = 1;
        gridbag.setConstraints(textPasswd, c);
        dlgPanel.add(textPasswd);
        passwdLabel.setLabelFor(textPasswd);

        // Restores the plain 5-pixel insets so the hint is not indented. Gridwidth REMAINDER and
        // fill HORIZONTAL carry over from the password field, so the hint spans the row.
        c.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
        activeDirLabel = new MultiLineLabel(activeDirDesc);
        activeDirLabel.setTextWrapper(WordWrapper.getTextWrapper());
        activeDirLabel.setPreferredAspectRatio(0.0f);
        // The hint, base DN label and base DN field start disabled. Only the index-1 check in
        // setSelectedRecordStore or itemStateChanged enables them.
        activeDirLabel.setEnabled(false);
        c.gridx = 0;
        c.gridy = 7;
        gridbag.setConstraints(activeDirLabel, c);
        dlgPanel.add(activeDirLabel);

        baseDNLabel = new LWLabel(baseDNLabelStr);
        baseDNLabel.setEnabled(false);
        c.insets = new Insets(INSETS, 70, INSETS, INSETS);
        c.fill = GridBagConstraints.NONE;
        c.gridwidth = 1;
        c.gridx = 0;
        c.gridy = 8;
        gridbag.setConstraints(baseDNLabel, c);
        dlgPanel.add(baseDNLabel);

        textBaseDN = new LWTextField(textBaseDNStr);
        textBaseDN.setEnabled(false);
        c.insets = new Insets(INSETS, -60, INSETS, INSETS);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridx = 1;
        gridbag.setConstraints(textBaseDN, c);
        dlgPanel.add(textBaseDN);
        baseDNLabel.setLabelFor(textBaseDN);

        _textLabelColor = _textLabel.getBackground();

        /* register listeners */
        sslPortCheck.addItemListener(this);
        // Listeners are added only after every widget exists, because itemStateChanged reads the
        // combo box, the checkbox and the base DN controls.
        dirServerChoice.addItemListener(this);
        dirServerChoice.addFocusListener(new FocusBug());

        validate();
        dlgCreated = true;
    }

    /**
     * Has no dlgCreated guard, because the constructor creates _textLabel before its first call.
     */
    public void setPrompt(String label) {
        invalidate();
        _textLabel.setText(label);
        validate();
    }

    /**
     * Each set...Str setter stores the text in its field and pushes it to the widget once built.
     * The invalidate and validate calls around the change let the layout adapt to the new text
     * width.
     */
    public void setDefaultDescriptionStr(String text) {
        invalidate();
        defDesc = text;
        if (dlgCreated) {
            defDescLabel.setText(defDesc);
        }
        validate();
    }

    public void setDirectoryServerTypeStr(String text) {
        invalidate();
        dirServerTypeStr = text;
        if (dlgCreated) {
            dirServerTypeLabel.setText(dirServerTypeStr);
        }
        validate();
    }

    /**
     * Replaces all choices and sets the cached selection to the first entry. An empty array throws
     * ArrayIndexOutOfBoundsException at ldapList[0] after the old choices are already removed, and
     * a null array throws NullPointerException. Nothing here recomputes the base DN enablement.
     */
    public void setDirectoryList(String[] dirList) {
        invalidate();
        removeChoices();
        ldapList = dirList;
        if (dlgCreated) {
            for (int i = 0; i < ldapList.length; i++) {
                dirServerChoice.addItem(ldapList[i]);
            }
        }
        selectedLdapStr = ldapList[0];
        validate();
    }

    private void removeChoices() {
        dirServerChoice.removeAll();
    }

    public void setConnectionInfoStr(String text) {
        invalidate();
        connInfoStr = text;
        if (dlgCreated) {
            connInfoLabel.setText(connInfoStr);
        }
        validate();
    }

    public void setHostStr(String text) {
        invalidate();
        hostLabelStr = text;
        if (dlgCreated) {
            hostLabel.setText(hostLabelStr);
        }
        validate();
    }

    /**
     * Value setters write straight to the widget and keep no copy, so getHost reads the set or
     * typed text back from the field.
     */
    public void setHost(String text) {
        invalidate();
        if (dlgCreated) {
            textHost.setText(text);
        }
        validate();
    }

    public void setPortStr(String text) {
        invalidate();
        portLabelStr = text;
        if (dlgCreated) {
            portLabel.setText(portLabelStr);
        }
        validate();
    }

    public void setPort(String text) {
        invalidate();
        if (dlgCreated) {
            textPort.setText(text);
        }
        validate();
    }

    public void setSSLPortStr(String text) {
        invalidate();
        sslPortStr = text;
        if (dlgCreated) {
            sslPortCheck.setLabel(sslPortStr);
        }
        validate();
    }

    public void setUsernameStr(String text) {
        invalidate();
        usernameLabelStr = text;
        if (dlgCreated) {
            usernameLabel.setText(usernameLabelStr);
        }
        validate();
    }

    public void setUsername(String text) {
        invalidate();
        if (dlgCreated) {
            textUsername.setText(text);
        }
        validate();
    }

    public void setPasswdStr(String text) {
        invalidate();
        passwdLabelStr = text;
        if (dlgCreated) {
            passwdLabel.setText(passwdLabelStr);
        }
        validate();
    }

    public void setPassword(String text) {
        invalidate();
        if (dlgCreated) {
            textPasswd.setText(text);
        }
        validate();
    }

    public void setActiveDirStr(String text) {
        invalidate();
        activeDirDesc = text;
        if (dlgCreated) {
            activeDirLabel.setText(activeDirDesc);
        }
        validate();
    }

    public void setBaseDNStr(String text) {
        invalidate();
        baseDNLabelStr = text;
        if (dlgCreated) {
            baseDNLabel.setText(baseDNLabelStr);
        }
        validate();
    }

    public void setBaseDN(String text) {
        invalidate();
        if (dlgCreated) {
            textBaseDN.setText(text);
        }
        validate();
    }

    /**
     * Highlights the prompt with the inherited _markColor; unmarkPrompt restores the saved
     * background.
     */
    public void markPrompt() {
        _textLabel.setBackground(_markColor);
    }

    public void unmarkPrompt() {
        _textLabel.setBackground(_textLabelColor);
    }

    /**
     * A null name leaves the combo box and the cached selection unchanged, but the enablement
     * check below still runs. With the default list, "AD" gives index 1 and enables the base DN
     * controls, while "Sun" gives index 2 and disables them.
     */
    public void setSelectedRecordStore(String text) {
        invalidate();
        if (dlgCreated) {
            if (text != null) {
                dirServerChoice.select(text);
                selectedLdapStr = text;
            }
        }
        /* the base DN fields are only enabled for the second entry */
        int index = dirServerChoice.getSelectedIndex();
        if (index != 1) {
            activeDirLabel.setEnabled(false);
            baseDNLabel.setEnabled(false);
            textBaseDN.setEnabled(false);
        } else {
            activeDirLabel.setEnabled(true);
            baseDNLabel.setEnabled(true);
            textBaseDN.setEnabled(true);
        }
        validate();
    }

    /**
     * Only a case-insensitive "true" checks the box. Any other non-null text, such as "yes",
     * clears it, and null changes nothing. The flag and the checkbox are set together so
     * getSSLChecked agrees with the widget.
     */
    public void setSSLChecked(String state) {
        invalidate();
        if (dlgCreated) {
            if (state != null) {
                sslCheckedStr = state;
                if (state.equalsIgnoreCase("TRUE")) {
                    sslChecked = true;
                    sslPortCheck.setState(true);
                } else {
                    sslChecked = false;
                    sslPortCheck.setState(false);
                }
            }
        }
        validate();
    }

    /* call backs */
    public void itemStateChanged(ItemEvent e) {
        /* the base DN fields are only enabled for the second entry */
        int index = dirServerChoice.getSelectedIndex();
        // Runs for both the combo box and the SSL checkbox. Each time, it recomputes both the base
        // DN enablement and the SSL flag, whichever control changed.
        if (index != 1) {
            activeDirLabel.setEnabled(false);
            baseDNLabel.setEnabled(false);
            textBaseDN.setEnabled(false);
        } else {
            activeDirLabel.setEnabled(true);
            baseDNLabel.setEnabled(true);
            textBaseDN.setEnabled(true);
        }
        if (sslPortCheck.getState()) {
            sslChecked = true;
        } else {
            sslChecked = false;
        }
        // Refreshes the cached selection that getSelectedRecordStore returns.
        selectedLdapStr = dirServerChoice.getSelectedItem();
    }

    /* get methods */
    public String getHost() {
        // Returns a new String built from the field's current text, so the caller gets a distinct
        // object from the one the widget holds; the other getters below do the same.
        return new String(textHost.getText());
    }

    public String getPort() {
        return new String(textPort.getText());
    }

    public String getUsername() {
        return new String(textUsername.getText());
    }

    public String getPassword() {
        return new String(textPasswd.getText());
    }

    public String getBaseDN() {
        return new String(textBaseDN.getText());
    }

    /**
     * Rebuilds sslCheckedStr from the cached flag, so the result is only ever "TRUE" or "FALSE",
     * even after setSSLChecked was given other text such as "yes".
     */
    public String getSSLChecked() {
        if (sslChecked) {
            sslCheckedStr = "TRUE";
        } else {
            sslCheckedStr = "FALSE";
        }
        return sslCheckedStr;
    }

    /**
     * Stays "" until a list is set or a selection is made.
     */
    public String getSelectedRecordStore() {
        return selectedLdapStr;
    }

    /* focus listener that does nothing */
    class FocusBug implements FocusListener {
        public void focusGained(FocusEvent e) {
        };

        public void focusLost(FocusEvent e) {
        };
    }

    /**
     * Standalone preview that shows the panel, with its default labels and list, in a 700 by 480
     * frame.
     */
    public static void main(String[] args) {
        OSFSRecordStore osfs = new OSFSRecordStore();

        BufferedFrame frame = new BufferedFrame();
        frame.add(osfs);
        frame.setSize(700, 480);
        frame.setVisible(true);
    }

}
