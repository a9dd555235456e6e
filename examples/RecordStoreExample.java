import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.lwAWT.BufferedFrame;

/*
 * Plays the installer's part for OSFSRecordStore: hands the page its list and a port, shows it
 * with a Next button, and reads back what was entered when Next is pressed.
 */
public class RecordStoreExample {
    public static void main(String[] args) {
        final OSFSRecordStore page = new OSFSRecordStore();
        if (args.length > 0) {
            page.setDirectoryList(args);
        } else {
            page.setDirectoryList(new String[] {"OID", "AD", "Sun", "Novell"});
        }
        page.setPort("389");

        Button next = new Button("Next");
        next.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Without a host the installer marks the prompt and stays on the page.
                if (page.getHost().isEmpty()) {
                    page.markPrompt();
                    return;
                }
                page.unmarkPrompt();
                System.out.println("type=" + page.getSelectedRecordStore()
                        + " host=" + page.getHost() + " port=" + page.getPort()
                        + " ssl=" + page.getSSLChecked() + " username=" + page.getUsername()
                        + " password=" + page.getPassword() + " baseDN=" + page.getBaseDN());
            }
        });
        Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(next);

        BufferedFrame frame = new BufferedFrame();
        frame.add(page, "Center");
        frame.add(buttons, "South");
        frame.setSize(700, 480);
        frame.setVisible(true);
    }
}
