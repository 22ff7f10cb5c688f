/*
 * Builds an AWT editing panel for one ZenvaZa bean, with an image-file field and its button at the
 * top, a multi-line label area and its button in the middle, and two radio groups for alignment
 * and image position at the bottom. setObject binds the bean and copies its alignment, image
 * position and label into the controls. After that, the item and action handlers push each edit
 * into the bean and report it through one shared PropertyChangeSupport, whose listeners are
 * managed by the add and remove methods.
 */
package zenvaza;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Customizer panel for ZenvaZa. Each edit is written straight to the bean, then announced as a
 * property change.
 */
public class ZenvaZaCustomizer
    extends Panel
    implements Customizer, ActionListener, ItemListener
    {
    /**
     * Set only by setObject; every handler reads and writes the bean through this reference.
     */
    private ZenvaZa zenvaZaObject;
    private TextField file;
    private TextArea label;
    private Button updateImage, updateLabel;
    /**
     * Each group allows at most one of its checkboxes to be selected, so choosing one clears the
     * previous choice.
     */
    private CheckboxGroup align, position;
    private Checkbox alignLeft, alignCenter, alignRight,
                     imageLeft, imageRight, imageTop, imageBottom;

    public ZenvaZaCustomizer()
        {
        setLayout(new BorderLayout());

        Container c;
        add(c = new Panel(new BorderLayout()), BorderLayout.NORTH);

        c.add(file = new TextField(40), BorderLayout.CENTER);
        // Pressing Enter in the field fires an action event that actionPerformed treats the same
        // as the Update Image button.
        file.addActionListener(this);

        Container p;
        c.add(p = new Panel(), BorderLayout.SOUTH);
        p.add(updateImage = new Button("Update Image"));
        updateImage.addActionListener(this);

        add(c = new Panel(new BorderLayout()), BorderLayout.CENTER);

        c.add(label = new TextArea(5,40), BorderLayout.CENTER);

        c.add(p = new Panel(), BorderLayout.SOUTH);
        p.add(updateLabel = new Button("Update Label"));
        updateLabel.addActionListener(this);

        // GridLayout ignores the BorderLayout constraints passed in the two adds below, so the
        // rows fill in the order added: alignment above, image position below.
        add(p = new Panel(new GridLayout(2, 1)), BorderLayout.SOUTH);

        Container c1;
        p.add(c1 = new Panel(new BorderLayout()), BorderLayout.NORTH);

        Container c2;
        p.add(c2 = new Panel(new BorderLayout()), BorderLayout.SOUTH);

        c1.add(new Label("Alignment:"), BorderLayout.WEST);
        c1.add(c = new Panel(), BorderLayout.CENTER);
        // Center and Top start selected, and setObject later replaces them with the bean's own
        // values.
        align = new CheckboxGroup();
        c.add(alignLeft = new Checkbox(
            "Left", false, align));
            
        c.add(alignCenter = new Checkbox(
            "Center", true, align));
       
        c.add(alignRight = new Checkbox(
            "Right", false, align));
        
        alignLeft.addItemListener(this);
        alignCenter.addItemListener(this);
        alignRight.addItemListener(this);

        c2.add(new Label("Image Position:"), BorderLayout.WEST);
        c2.add(c = new Panel(), BorderLayout.CENTER);
        position = new CheckboxGroup();
        
        c.add(imageLeft = new Checkbox(
            "Left", false, position));
        
        c.add(imageRight = new Checkbox(
            "Right", false, position));
       
        c.add(imageTop = new Checkbox(
            "Top", true, position));
       
        c.add(imageBottom = new Checkbox(
            "Bottom", false, position));
        
        imageLeft.addItemListener(this);
        imageRight.addItemListener(this);
        imageTop.addItemListener(this);
        imageBottom.addItemListener(this);
        }


   /**
    * Events carry this panel as their source, with old and new values both null, so listeners
    * learn only which property changed, not its new value.
    */
   private PropertyChangeSupport support = new PropertyChangeSupport(this);

   public void setObject(Object object)
       {
       // Throws ClassCastException for anything but a ZenvaZa. It must run before any checkbox
       // or button event, because the handlers use zenvaZaObject.
       zenvaZaObject = (ZenvaZa)object;
       
       // An alignment outside the three constants leaves the group's current selection unchanged;
       // the image-position chain below behaves the same way.
       if (zenvaZaObject.getAlignment() == ZenvaZa.ALIGN_LEFT)
           align.setSelectedCheckbox(alignLeft);
       else if (zenvaZaObject.getAlignment() == ZenvaZa.ALIGN_CENTER)
           align.setSelectedCheckbox(alignCenter);
       else if (zenvaZaObject.getAlignment() == ZenvaZa.ALIGN_RIGHT)
           align.setSelectedCheckbox(alignRight);

       if (zenvaZaObject.getImagePosition() == ZenvaZa.IMAGE_LEFT)
           position.setSelectedCheckbox(imageLeft);
       else if (zenvaZaObject.getImagePosition() == ZenvaZa.IMAGE_RIGHT)
           position.setSelectedCheckbox(imageRight);
       else if (zenvaZaObject.getImagePosition() == ZenvaZa.IMAGE_TOP)
           position.setSelectedCheckbox(imageTop);
       else if (zenvaZaObject.getImagePosition() == ZenvaZa.IMAGE_BOTTOM)
           position.setSelectedCheckbox(imageBottom);

       // The text area is loaded from getLabelWithLinefeeds, while Update Label later sends the
       // area's text back through setLabel.
       label.setText(zenvaZaObject.getLabelWithLinefeeds());
       }

    public void itemStateChanged(ItemEvent event)
        {
        // Only the seven checkboxes register this listener, so the cast cannot fail here.
        Checkbox source = (Checkbox)event.getSource();
        
        if (source == alignLeft)
            {
            zenvaZaObject.setAlignment(ZenvaZa.ALIGN_LEFT);
            // The property name matches the alignment descriptor declared in ZenvaZaBeanInfo.
            support.firePropertyChange("alignment", null, null);
            // Each branch returns after firing, so one event produces at most one bean update and
            // one notification.
            return;
            }
        else if (source == alignCenter)
            {
            zenvaZaObject.setAlignment(ZenvaZa.ALIGN_CENTER);
            support.firePropertyChange("alignment", null, null);
            return;
            }
        else if (source == alignRight)
            {
            zenvaZaObject.setAlignment(ZenvaZa.ALIGN_RIGHT);
            support.firePropertyChange("alignment", null, null);
            return;
            }
        else if (source == imageLeft)
            {
            zenvaZaObject.setImagePosition(ZenvaZa.IMAGE_LEFT);
            support.firePropertyChange("imagePosition", null, null);
            return;
            }
        else if (source == imageRight)
            {
            zenvaZaObject.setImagePosition(ZenvaZa.IMAGE_RIGHT);
            support.firePropertyChange("imagePosition", null, null);
            return;
            }
        else if (source == imageTop)
            {
            zenvaZaObject.setImagePosition(ZenvaZa.IMAGE_TOP);
            support.firePropertyChange("imagePosition", null, null);
            return;
            }
        else if (source == imageBottom)
            {
            zenvaZaObject.setImagePosition(ZenvaZa.IMAGE_BOTTOM);
            support.firePropertyChange("imagePosition", null, null);
            return;
            }
        }

    public void actionPerformed(ActionEvent e)
        {
        if (e.getSource() == updateImage || e.getSource() == file)
            {
            // The field's text is sent as typed, with no check that it names an existing file.
            zenvaZaObject.setImageFile(file.getText());
            support.firePropertyChange("imageFile", null, null);
            }

        else if (e.getSource() == updateLabel)
            {
            // The area's raw text, including any line breaks typed, goes to setLabel.
            zenvaZaObject.setLabel(label.getText());
            support.firePropertyChange("label", null, null);
            }
        }

    /**
     * Listeners added here receive every change fired by the item and action handlers above.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
        {
        support.addPropertyChangeListener(listener);
        }

    public void removePropertyChangeListener(PropertyChangeListener listener)
        {
        support.removePropertyChangeListener(listener);
        }
    }
