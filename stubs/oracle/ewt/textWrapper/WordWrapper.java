/*
 * Stand-in for the widget toolkit's text wrapper: it breaks a text at spaces into the lines that
 * fit a width in a font.
 */
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

public class WordWrapper {
    private static final WordWrapper TEXT_WRAPPER = new WordWrapper();

    private WordWrapper() {
    }

    public static WordWrapper getTextWrapper() {
        return TEXT_WRAPPER;
    }

    /**
     * A word wider than the width gets a line of its own.
     */
    public List<String> wrap(String text, FontMetrics metrics, int width) {
        List<String> lines = new ArrayList<String>();
        String line = "";
        for (String word : text.split(" ")) {
            String longer = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && metrics.stringWidth(longer) > width) {
                lines.add(line);
                line = word;
            } else {
                line = longer;
            }
        }
        lines.add(line);
        return lines;
    }
}
