/*
 * Stand-in for the widget toolkit's multi-line label, built on java.awt: it paints its text in the
 * lines that its wrapper gives for its width, on its own background, and asks for the height
 * that those lines need.
 */
package oracle.ewt.multiLineLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Collections;
import java.util.List;

import oracle.ewt.textWrapper.WordWrapper;

public class MultiLineLabel extends Component {
    private WordWrapper wrapper;
    private String text;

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
     * Width to height of the size the label asks for. This stand-in knows only 0: no width of its
     * own, so the text fits the width that the layout gives.
     */
    public void setPreferredAspectRatio(float ratio) {
        if (ratio != 0.0f) {
            throw new UnsupportedOperationException("this label only fits the layout's width");
        }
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
        FontMetrics metrics = getFontMetrics(getFont());
        // Until the layout gives a width, the text is wrapped to the parent's.
        int wrapWidth = getWidth() > 0 ? getWidth() : getParent() == null ? 0 : getParent().getWidth();
        return new Dimension(0, lines(metrics, wrapWidth).size() * metrics.getHeight());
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
