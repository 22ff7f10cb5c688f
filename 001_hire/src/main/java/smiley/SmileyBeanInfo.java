package smiley;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Class objects are cached in static fields on first use.
 */
public class SmileyBeanInfo extends SimpleBeanInfo {

  /**
   * Names the bean class and its customizer. A missing class throws NoClassDefFoundError.
   */
  public BeanDescriptor getBeanDescriptor() {
      return new BeanDescriptor(smileyClass != null ? smileyClass : 
                                (smileyClass = 
                                    classForName("smiley.Smiley")),
                                smileyCustomizerClass != null ? 
                                  smileyCustomizerClass : 
                                  (smileyCustomizerClass = 
				    classForName("smiley.SmileyCustomizer")));
  }
  /**
   * Any exception, such as an IntrospectionException for a missing accessor, is swallowed.
   * Returning null makes introspection fall back to reflection.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
      try {
          PropertyDescriptor diameter =
              new PropertyDescriptor("diameter",
                  smileyClass != null ? smileyClass : 
                  (smileyClass = classForName("smiley.Smiley")));
	  // Bound because setDiameter fires a "diameter" PropertyChangeEvent.
	  diameter.setBound(true);
	  // Tools edit diameter as text through DiameterEditor.
	  diameter.setPropertyEditorClass(diameterEditorClass != null ?
                                            diameterEditorClass :
	                                    (diameterEditorClass = 
                                              classForName(
                                                "smiley.DiameterEditor")));
          PropertyDescriptor mood =
              new PropertyDescriptor("mood",
                  smileyClass != null ? smileyClass : 
                  (smileyClass = classForName("smiley.Smiley")));
	  mood.setBound(true);
	  // MoodEditor lets tools offer Happy and Sad as choices.
	  mood.setPropertyEditorClass(moodEditorClass != null ?
                                            moodEditorClass :
	                                    (moodEditorClass = 
				              classForName("smiley.MoodEditor")));
          PropertyDescriptor rv[] = {diameter, mood};
          return rv;
      } catch (Exception ex) {
      }
      return null;
  }
  /**
   * Both 16x16 kinds get the small image. Every other kind gets the 32x32 one. loadImage returns
   * null if the resource is missing.
   */
  public Image getIcon(int iconKind) {
      if (iconKind == BeanInfo.ICON_COLOR_16x16 || 
           iconKind == BeanInfo.ICON_MONO_16x16)
          return loadImage("smiley16x16.gif");
      return loadImage("smiley32x32.gif");
  }
  static Class smileyClass;
  static Class smileyCustomizerClass;
  static Class diameterEditorClass;
  static Class moodEditorClass;

  /**
   * Converts the checked exception into an Error, so the catch in getPropertyDescriptors does not
   * stop it.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
