/*
 * Stand-in for the widget toolkit's number field, built on java.awt.TextField: it takes only
 * digits from the keyboard.
 */
package oracle.ewt.lwAWT.lwText;

import java.awt.TextField;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class NumberTextField extends TextField {
    public NumberTextField(int columns) {
        super(columns);
        addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                char typed = e.getKeyChar();
                // Editing keys such as backspace pass; every other character but a digit is
                // dropped.
                if (!Character.isDigit(typed) && !Character.isISOControl(typed)) {
                    e.consume();
                }
            }
        });
    }
}
