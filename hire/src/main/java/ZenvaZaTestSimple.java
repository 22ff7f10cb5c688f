import zenvaza.ZenvaZa;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Image;

/**
 * Tests the <code>ZenvaZa</code> component with one image.
 */
public class ZenvaZaTestSimple extends Applet {

   Image image;
   ZenvaZa label;

   public void init() {
      // Applet.getImage returns at once, and the image may still be loading when the label is
      // sized.
      image = getImage(getDocumentBase(), "BrunoSmall.jpg");
      
      label = new ZenvaZa("Wwooffff!  My name is Bruno.");
      add(label);
      // Left-aligned text with the image on the left.
      label.setAlignment(ZenvaZa.ALIGN_LEFT);
      label.setImagePosition(ZenvaZa.IMAGE_LEFT);
      label.setImage(image);
      // Called last, so the preferred size is taken after text, alignment, position and image are
      // set.
      setSize(getPreferredSize());
   }

   public void start() {
      label.setBackground(Color.pink);
   }
}
