/*
 * Builds an applet for trying a ZenvaZa label's alignment, image and image-position settings. An
 * Include Image checkbox at the top sets or clears the image and enables or disables four mutually
 * exclusive position toggles; three alignment toggles at the bottom set the alignment and replace
 * the label text with a matching message. Every toggle reports to itemStateChanged, which picks
 * the action by comparing the event source with the stored fields.
 */
import zenvaza.ZenvaZa;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Provides a GUI for experimenting with the <code>ZenvaZa</code> 
 * component.
 */
public class ZenvaZaTest extends Applet implements ItemListener {

   Image image;
   ZenvaZa label;
   /**
    * Lines are separated with "\n"; start puts this prompt back on the label each time the applet
    * starts.
    */
   String startPrompt = "[The label area is colored pink.]" + "\n \n" +
                        "To test dynamic label alignment" + "\n" +
                        "(left, center, or right), click the" + "\n" +
                        "appropriate alignment toggle.";

   // GUI components
   CheckboxGroup alignment;
   /**
    * The group makes Top, Bottom, Left and Right mutually exclusive, with Top selected first.
    */
   CheckboxGroup imagePosition;
   Checkbox useImage;   
   Checkbox top;
   Checkbox bottom;
   Checkbox left;
   Checkbox right;
   Checkbox leftAlign;
   Checkbox centerAlign;
   Checkbox rightAlign;


   public void init() {
      // getImage returns at once and the picture loads in the background, so it may still be
      // incomplete when first shown.
      image = getImage(getDocumentBase(), "Bruno.jpg");
      
      setLayout(new BorderLayout());
      
      // Setup "image" and "image position" toggles.
      useImage = new Checkbox("Include Image");
         useImage.addItemListener(this);
      Container northPanel = new Panel();
         northPanel.add(useImage);
      add("North", northPanel);
      
      // Setup "image position" toggles.
      imagePosition = new CheckboxGroup();
      top = new Checkbox("Top", imagePosition, true);
         top.addItemListener(this);
      bottom = new Checkbox("Bottom", imagePosition, false);
         bottom.addItemListener(this);
      left = new Checkbox("Left", imagePosition, false);
         left.addItemListener(this);
      right = new Checkbox("Right", imagePosition, false);  
         right.addItemListener(this);
      northPanel.add(new Label("Image Position:"));
      northPanel.add(top);
      northPanel.add(bottom);
      northPanel.add(left);
      northPanel.add(right); 
      // The position toggles start disabled because Include Image starts unchecked; they are
      // enabled only while it is checked.
      disableImagePosition();
      
      // Create, add and format "Test" label (centered).
         label = new ZenvaZa("", 10, 15, ZenvaZa.ALIGN_CENTER);
      add("Center", label);

      // Create, add and format alignment toggles.
      CheckboxGroup alignmentGroup = new CheckboxGroup();
      leftAlign = new Checkbox("Left", alignmentGroup, false);
         leftAlign.addItemListener(this);
      // Center starts selected to match the ALIGN_CENTER the label was created with.
      centerAlign = new Checkbox("Center", alignmentGroup, true);
         centerAlign.addItemListener(this);
      rightAlign = new Checkbox("Right", alignmentGroup, false);   
         rightAlign.addItemListener(this);
      Container southPanel = new Panel();
      southPanel.add(new Label("Alignment:"));
      southPanel.add(leftAlign);
      southPanel.add(centerAlign);
      southPanel.add(rightAlign);
      add("South", southPanel);
   }


   /**
    * Runs after init and on each restart, so the prompt and pink background are reapplied,
    * replacing any alignment message.
    */
   public void start() {
      label.setLabel(startPrompt);
      label.setBackground(Color.pink);
   }
   
   public void paint(Graphics g) {
      // paint forwards to update, whose empty body draws nothing, so the applet surface is neither
      // cleared nor painted; the child components draw themselves.
      update(g);
   }
   
   public void update(Graphics g) {
   }
   
   public void itemStateChanged(ItemEvent e) {
      Object source = e.getSource();
      
      if (source == useImage) {
         if (useImage.getState()) {
            label.setImage(image);
            enableImagePosition();
         } else {
            // The previously chosen position toggle keeps its selection while disabled, ready for
            // when the image is included again.
            label.setImage(null);
            disableImagePosition();
         }
      }
      
      // Image position: top, bottom, left, right.
      else if (source == top) {
         // The state check applies a position only when this toggle is the one now selected.
         if (top.getState()) {
            label.setImagePosition(ZenvaZa.IMAGE_TOP);
         }
      } else if (source == bottom) {
         if (bottom.getState()) {
            label.setImagePosition(ZenvaZa.IMAGE_BOTTOM);
         }
      } else if (source == left) {
         if (left.getState()) {
            label.setImagePosition(ZenvaZa.IMAGE_LEFT);
         }
      } else if (source == right) {
         if (right.getState()) {
            label.setImagePosition(ZenvaZa.IMAGE_RIGHT);
         }
      } 
      
      // Text alignment: left, center, right.
      else if (source == leftAlign) {
         if (leftAlign.getState()) {
            label.setAlignment(ZenvaZa.ALIGN_LEFT);
            // Each alignment message breaks its lines differently, so lines of unequal length show
            // the effect of the alignment.
            label.setLabel("You clicked" + "\n" + "the" + "\n" + "toggle for left alignment.");
         }
      } else if (source == centerAlign) {
         if (centerAlign.getState()) {
            label.setAlignment(ZenvaZa.ALIGN_CENTER);
            label.setLabel("You clicked" + "\n" + "the" + "\n" + "toggle" + "\n" + "for center alignment.");
         }
      } else if (source == rightAlign) {
         if (rightAlign.getState()) {
            label.setAlignment(ZenvaZa.ALIGN_RIGHT);
            label.setLabel("You clicked" + "\n" + "the" + "\n" + "toggle for right" + "\n" + "alignment.");
         }
      }
   }

   private void enableImagePosition() {
      top.setEnabled(true);
      bottom.setEnabled(true);
      left.setEnabled(true);
      right.setEnabled(true);
   }
   
   private void disableImagePosition() {
      top.setEnabled(false);
      bottom.setEnabled(false);
      left.setEnabled(false);
      right.setEnabled(false);
   }
   
}
