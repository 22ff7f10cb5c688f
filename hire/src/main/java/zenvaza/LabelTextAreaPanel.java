/*
 * AWT panel for typing multi-line text and pushing it into a LabelEditor. The text area fills the
 * centre, and an Update Label button at the bottom commits the text.
 */
package zenvaza;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LabelTextAreaPanel
    extends Panel
    implements ActionListener
    {
    private LabelEditor editor;
    private TextArea label;
    private Button updateLabel;

    public LabelTextAreaPanel(LabelEditor editor)
        {
        this.editor = editor;

        setLayout(new BorderLayout());

        add(label = new TextArea(5,40), BorderLayout.CENTER);

        Container p;
        add(p = new Panel(), BorderLayout.SOUTH);
        p.add(updateLabel = new Button("Update Label"));
        updateLabel.addActionListener(this);
        }

    public void actionPerformed(ActionEvent e)
        {
        if (e.getSource() == updateLabel)
            {
            // Text reaches the editor only on the button press; typing alone changes nothing.
            editor.setValue(label.getText());
            // setValue has already fired once, so each press notifies the editor's listeners
            // twice.
            editor.firePropertyChange();
            }
        }
    }
