/*
 * Bean info that pairs Smiley with SmileyCustomizer, declares diameter and mood as bound
 * properties with their editors, and supplies icons.
 */
package smiley;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class SmileyBeanInfo extends SimpleBeanInfo {

  /**
   * Names the bean class and its customizer.
   */
  public BeanDescriptor getBeanDescriptor() {
      return new BeanDescriptor(Smiley.class, SmileyCustomizer.class);
  }
  public PropertyDescriptor[] getPropertyDescriptors() {
      try {
          PropertyDescriptor diameter =
              new PropertyDescriptor("diameter", Smiley.class);
	  diameter.setBound(true);
	  diameter.setPropertyEditorClass(DiameterEditor.class);
          PropertyDescriptor mood =
              new PropertyDescriptor("mood", Smiley.class);
	  mood.setBound(true);
	  mood.setPropertyEditorClass(MoodEditor.class);
          PropertyDescriptor rv[] = {diameter, mood};
          return rv;
      } catch (Exception ex) {
      }
      // Reached when a descriptor cannot be built; null makes introspection fall back to
      // reflection.
      return null;
  }
  public Image getIcon(int iconKind) {
      // Both 16-pixel kinds get the small image; every other kind, colour or mono, gets the
      // 32-pixel one.
      if (iconKind == BeanInfo.ICON_COLOR_16x16 || 
           iconKind == BeanInfo.ICON_MONO_16x16)
          return loadImage("smiley16x16.gif");
      return loadImage("smiley32x32.gif");
  }
}
