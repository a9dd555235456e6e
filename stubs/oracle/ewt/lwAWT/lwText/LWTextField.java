/*
 * Stand-in for the widget toolkit's text field, built on java.awt.TextField.
 */
package oracle.ewt.lwAWT.lwText;

import java.awt.TextField;

public class LWTextField extends TextField {
    public LWTextField(String text) {
        super(text);
    }
}
