/*
 * Stand-in for the widget toolkit's multi-line label, built on java.awt: it paints its text in the
 * lines that its wrapper gives for its width, on its own background, and asks for the height
 * that those lines need.
 */
package oracle.ewt.multiLineLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Collections;
import java.util.List;

import oracle.ewt.textWrapper.WordWrapper;

public class MultiLineLabel extends Component {
    private static final Font DEFAULT_FONT = new Font(Font.DIALOG, Font.PLAIN, 12);
    private WordWrapper wrapper;
    private String text;
    private float aspectRatio = 0.0f;

    public MultiLineLabel(WordWrapper wrapper, String text) {
        this.wrapper = wrapper;
        this.text = text;
    }

    /**
     * Without a wrapper the text stays on one line.
     */
    public MultiLineLabel(String text) {
        this(null, text);
    }

    public void setTextWrapper(WordWrapper wrapper) {
        this.wrapper = wrapper;
        invalidate();
        repaint();
    }

    /**
     * Width to height of the size the label asks for; 0 asks for no width of its own, so the
     * text fits the width that the layout gives.
     */
    public void setPreferredAspectRatio(float ratio) {
        aspectRatio = ratio;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
        repaint();
    }

    public String getText() {
        return text;
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        repaint();
    }

    public void setBackground(Color color) {
        super.setBackground(color);
        repaint();
    }

    private List<String> lines(FontMetrics metrics, int width) {
        if (wrapper == null) {
            return Collections.singletonList(text);
        }
        return wrapper.wrap(text, metrics, width);
    }

    public Dimension getPreferredSize() {
        FontMetrics metrics = getFontMetrics(getFont() == null ? DEFAULT_FONT : getFont());
        int width = (int) Math.sqrt(aspectRatio * metrics.stringWidth(text) * metrics.getHeight());
        // Until the layout gives a width, the text is wrapped to the parent's.
        int wrapWidth = getWidth() > 0 ? getWidth() : getParent() == null ? 0 : getParent().getWidth();
        return new Dimension(width, lines(metrics, wrapWidth).size() * metrics.getHeight());
    }

    public void paint(Graphics g) {
        if (getBackground() != null) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        g.setColor(isEnabled() ? getForeground() : Color.gray);
        FontMetrics metrics = g.getFontMetrics();
        int y = metrics.getAscent();
        for (String line : lines(metrics, getWidth())) {
            g.drawString(line, 0, y);
            y += metrics.getHeight();
        }
    }
}
