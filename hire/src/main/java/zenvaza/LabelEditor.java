/*
 * Property editor for a String label that paints a fixed prompt in the property sheet instead of
 * the text. It supplies a LabelTextAreaPanel as its custom editor, and that panel writes edits
 * back through setValue.
 */
package zenvaza;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyEditorSupport;

public class LabelEditor extends PropertyEditorSupport
    {
    private String label;

    public void setValue(Object object)
        {
        label = (String)object;
        firePropertyChange();
        }

    public Object getValue()
        {
        return label;
        }

    public boolean isPaintable()
        {
        return true;
        }

    public void paintValue(Graphics g, Rectangle r)
        {
        String s = "Edit Label...";

        g.setColor(Color.white);
        g.fillRect(r.x, r.y, r.width, r.height);

        g.setColor(Color.black);
        FontMetrics fm = g.getFontMetrics();
        int width = fm.stringWidth(s);
        int height = fm.getAscent() + fm.getDescent();
        // Centres the prompt. x is offset by half the spare width, and y sets the text box's top
        // at half the spare height, then adds the ascent to reach the baseline; with r.height 20,
        // ascent 12 and descent 4, the baseline is r.y+14.
        g.drawString(s, (r.width-width)/2 + r.x, (r.height-height)/2 + fm.getAscent() + r.y);
        }

    public boolean supportsCustomEditor()
        {
        return true;
        }

    public Component getCustomEditor()
        {
        return new LabelTextAreaPanel(this);
        }
    }
