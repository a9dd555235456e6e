/*
 * Stand-in for the widget toolkit's frame, built on java.awt.Frame: it disposes itself when its
 * window is closed, so a program that shows only this frame ends.
 */
package oracle.ewt.lwAWT;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class BufferedFrame extends Frame {
    public BufferedFrame() {
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
    }
}
