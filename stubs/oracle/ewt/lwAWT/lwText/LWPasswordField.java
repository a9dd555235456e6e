/*
 * Stand-in for the widget toolkit's password field, built on java.awt.TextField: it shows a '*'
 * for each character, and getText gives the real text.
 */
package oracle.ewt.lwAWT.lwText;

import java.awt.TextField;

public class LWPasswordField extends TextField {
    public LWPasswordField(String text) {
        super(text);
        setEchoChar('*');
    }
}
