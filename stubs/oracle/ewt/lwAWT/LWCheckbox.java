/*
 * Stand-in for the widget toolkit's checkbox, built on java.awt.Checkbox: like it, setState fires
 * no item event.
 */
package oracle.ewt.lwAWT;

import java.awt.Checkbox;

public class LWCheckbox extends Checkbox {
    public LWCheckbox(String label) {
        super(label);
    }
}
