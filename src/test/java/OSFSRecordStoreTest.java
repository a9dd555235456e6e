/*
 * Tests the OSFSRecordStore page through its widgets rather than its fields: a recursive walk over
 * the component tree collects every widget of a given class, and each test picks widgets by their
 * position in that list. So these tests depend on the order in which the page adds its widgets,
 * and reordering them breaks the index lookups. Picks and ticks are simulated by dispatching item
 * events by hand, because select and setState fire none. JUnit builds a new test instance for each
 * method, so each test starts from an untouched page.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;

import org.junit.jupiter.api.Test;

/* Drives the page as OSFSRecordStore builds it, finding its widgets by walking its components. */
class OSFSRecordStoreTest {
    private final OSFSRecordStore page = new OSFSRecordStore();

    private <T> List<T> all(Class<T> type) {
        return all(page, type, new ArrayList<T>());
    }

    /**
     * Walks depth first and adds each match before searching inside it, so list order follows the
     * order the widgets were added. Recursion goes into every Container, whether or not it
     * matched, so widgets nested in panels are found too.
     */
    private static <T> List<T> all(Container parent, Class<T> type, List<T> found) {
        for (Component child : parent.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                all((Container) child, type, found);
            }
        }
        return found;
    }

    /**
     * Collects text from plain and toolkit labels, multi-line labels and checkbox captions. The
     * page's title label counts too, because LWLabel is itself a Label. The tests only check
     * whether a text is present, so the order of the result does not matter.
     */
    private List<String> shownTexts() {
        List<String> shown = new ArrayList<String>();
        for (Label label : all(Label.class)) {
            shown.add(label.getText());
        }
        for (MultiLineLabel label : all(MultiLineLabel.class)) {
            shown.add(label.getText());
        }
        for (Checkbox box : all(Checkbox.class)) {
            shown.add(box.getLabel());
        }
        return shown;
    }

    // What the person's pick or tick sends: the widget's own item event.
    private static void itemEvent(Component source, Object item) {
        // dispatchEvent hands the event to the widget's registered item listeners, which is the
        // only way the page learns of the change.
        source.dispatchEvent(new ItemEvent((ItemSelectable) source,
                ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
    }

    /**
     * Selecting first means that when the listener reads the combo box, the new item is already
     * selected.
     */
    private void pick(String type) {
        ComboBox list = all(ComboBox.class).get(0);
        list.select(type);
        itemEvent(list, type);
    }

    // The Active Directory hint, the Base DN label and the Base DN field.
    private void assertBaseDNPart(boolean enabled) {
        List<MultiLineLabel> multiLineLabels = all(MultiLineLabel.class);
        assertEquals(enabled, multiLineLabels.get(multiLineLabels.size() - 2).isEnabled());
        assertEquals(enabled, all(LWLabel.class).get(6).isEnabled());
        assertEquals(enabled, all(LWTextField.class).get(2).isEnabled());
    }

    @Test
    void pageAsBuiltListsTheTypesAndShowsTheDescription() {
        ComboBox list = all(ComboBox.class).get(0);
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < list.getItemCount(); i++) {
            items.add(list.getItem(i));
        }
        assertEquals(Arrays.asList("OID", "AD", "Sun", "Novell"), items);
        assertEquals("OID", list.getSelectedItem());

        page.setDefaultDescriptionStr("description");
        assertTrue(shownTexts().contains("description"));
    }

    @Test
    void installerSetsListAndSelectionAndOnlyTheSecondEntryEnablesBaseDN() {
        // The names "A", "B" and "C" show that Base DN depends on the entry's position in the
        // list, not its name. Here "B" sits at index 1, as "AD" does in the default list.
        page.setDirectoryList(new String[] {"A", "B", "C"});
        assertEquals(3, all(ComboBox.class).get(0).getItemCount());
        assertEquals("A", page.getSelectedRecordStore());
        assertBaseDNPart(false);

        page.setSelectedRecordStore("B");
        assertEquals("B", page.getSelectedRecordStore());
        assertBaseDNPart(true);

        // A null name leaves the list and the selection as they were.
        page.setSelectedRecordStore(null);
        assertEquals("B", all(ComboBox.class).get(0).getSelectedItem());
        assertEquals("B", page.getSelectedRecordStore());
        assertBaseDNPart(true);

        page.setSelectedRecordStore("C");
        assertBaseDNPart(false);
    }

    @Test
    void personsPickIsReadAndTheBaseDNPartFollowsIt() {
        pick("AD");
        assertEquals("AD", page.getSelectedRecordStore());
        assertBaseDNPart(true);

        pick("Sun");
        assertEquals("Sun", page.getSelectedRecordStore());
        assertBaseDNPart(false);
    }

    @Test
    void connectionValuesArePrefilledEditedAndRead() {
        page.setHost("ldap.example.com");
        page.setPort("389");
        page.setUsername("cn=admin");
        page.setPassword("secret");
        page.setBaseDN("dc=example,dc=com");
        assertEquals(Arrays.asList("ldap.example.com", "389", "cn=admin", "secret", "dc=example,dc=com"),
                Arrays.asList(page.getHost(), page.getPort(), page.getUsername(),
                        page.getPassword(), page.getBaseDN()));

        // Editing the widgets directly, without calling setters, shows that the getters read the
        // fields' current text rather than a copy stored by the setters.
        all(LWTextField.class).get(0).setText("other.example.com");
        all(NumberTextField.class).get(0).setText("636");
        all(LWTextField.class).get(1).setText("cn=other");
        all(LWPasswordField.class).get(0).setText("changed");
        all(LWTextField.class).get(2).setText("dc=other");
        assertEquals(Arrays.asList("other.example.com", "636", "cn=other", "changed", "dc=other"),
                Arrays.asList(page.getHost(), page.getPort(), page.getUsername(),
                        page.getPassword(), page.getBaseDN()));
    }

    @Test
    void sslFlagFollowsItsStringAndThePersonsTick() {
        LWCheckbox box = all(LWCheckbox.class).get(0);
        // The mixed case shows the string is matched ignoring case, and the getter answers in
        // upper case.
        page.setSSLChecked("tRuE");
        assertTrue(box.getState());
        assertEquals("TRUE", page.getSSLChecked());

        // null leaves the box and the flag as they were; any other string clears them.
        page.setSSLChecked(null);
        assertTrue(box.getState());
        assertEquals("TRUE", page.getSSLChecked());
        page.setSSLChecked("yes");
        assertFalse(box.getState());
        assertEquals("FALSE", page.getSSLChecked());

        // setState fires no event, so the test dispatches one; the checkbox label stands in as the
        // changed item.
        box.setState(true);
        itemEvent(box, box.getLabel());
        assertEquals("TRUE", page.getSSLChecked());
    }

    @Test
    void relabellingShowsEveryNewText() {
        page.setPrompt("prompt");
        page.setDirectoryServerTypeStr("type");
        page.setConnectionInfoStr("connection");
        page.setHostStr("host");
        page.setPortStr("port");
        page.setSSLPortStr("ssl");
        page.setUsernameStr("user");
        page.setPasswdStr("password");
        page.setActiveDirStr("hint");
        page.setBaseDNStr("base");
        List<String> shown = shownTexts();
        for (String text : new String[] {"prompt", "type", "connection", "host", "port", "ssl",
                "user", "password", "hint", "base"}) {
            assertTrue(shown.contains(text), text + " is not shown in " + shown);
        }
    }

    @Test
    void markingThePromptChangesItsBackgroundAndUnmarkingRestoresIt() {
        page.setPrompt("prompt");
        // The prompt is found by its text, so this assumes no other multi-line label shows
        // "prompt"; if several did, the last one found would be used.
        MultiLineLabel prompt = null;
        for (MultiLineLabel label : all(MultiLineLabel.class)) {
            if (label.getText().equals("prompt")) {
                prompt = label;
            }
        }
        // Comparing against the colour read before marking checks that unmarking restores the
        // original background, not just any colour.
        Color before = prompt.getBackground();
        page.markPrompt();
        assertNotEquals(before, prompt.getBackground());
        page.unmarkPrompt();
        assertEquals(before, prompt.getBackground());
    }
}
