import java.awt.Insets;
import java.awt.Panel;

/**
 * Defines a panel with a fixed 5-pixel inset on every side, provided
 * by overriding the getInsets() method.
 */
class InsetsPanel extends Panel {
   /**
    * Returns a new Insets on every call, so a caller changing it affects nothing here.
    */
   public Insets getInsets() {
      return new Insets(5, 5, 5, 5);
   }
}
