/*
 * Stand-in for the widget toolkit's label, built on java.awt.Label.
 */
package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Label;

public class LWLabel extends Label {
    private Component labelFor;

    public LWLabel(String text) {
        super(text);
    }

    public void setLabelFor(Component component) {
        labelFor = component;
    }
}
