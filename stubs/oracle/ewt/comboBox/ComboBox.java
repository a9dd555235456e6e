/*
 * Stand-in for the widget toolkit's combo box, built on java.awt.Choice: like it, select fires no
 * item event; only the person's pick does.
 */
package oracle.ewt.comboBox;

import java.awt.Choice;

public class ComboBox extends Choice {
    /**
     * A Choice takes no typed text, so this stand-in can only be a list that takes none.
     */
    public void setEditable(boolean editable) {
        if (editable) {
            throw new UnsupportedOperationException("this combo box takes no typed text");
        }
    }
}
