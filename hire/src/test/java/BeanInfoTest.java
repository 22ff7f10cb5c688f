/*
 * Reads each property editor the way a builder tool would, by name from the introspected BeanInfo.
 * It checks how each editor turns text into values, how the label editor's custom panel sets its
 * value, and that every BeanInfo supplies icons in both sizes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Container;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.SimpleBeanInfo;

import javax.swing.ImageIcon;

import org.junit.Test;

import hire.Dept;
import hire.Hire;
import renrinia.RenriNia;
import renrinia.RenriNiaBeanInfo;
import smiley.Smiley;
import smiley.SmileyBeanInfo;
import zenvaza.ZenvaZa;
import zenvaza.ZenvaZaBeanInfo;

/**
 * The property editors as a builder tool takes them from the BeanInfos, and the BeanInfos' icons.
 */
public class BeanInfoTest {

   /**
    * Passing a null bean makes createPropertyEditor use the editor's no-argument constructor; a
    * property with no editor class gives null.
    */
   private static PropertyEditor editor(Class beanClass, String property) throws Exception {
      for (PropertyDescriptor pd : Introspector.getBeanInfo(beanClass).getPropertyDescriptors())
         if (pd.getName().equals(property))
            return pd.createPropertyEditor(null);
      // Reached only when no descriptor has that name, so the test fails naming the property.
      throw new AssertionError("no property " + property);
   }

   private static Object valueOf(PropertyEditor editor, String text) {
      // setAsText may throw, as the diameter editor does for text that is no number.
      editor.setAsText(text);
      return editor.getValue();
   }

   @Test
   public void choiceEditorsMapTheirNamesAndFallBackOnUnknownText() throws Exception {
      PropertyEditor dept = editor(Hire.class, "department");
      // Names match regardless of case and are read back in their own spelling: "research" gives
      // RESEARCH, shown as "Research".
      assertEquals(Dept.RESEARCH, valueOf(dept, "research"));
      assertEquals("Research", dept.getAsText());
      // Text that matches no name gives each editor's own default: UNASSIGNED here, HAPPY for both
      // moods, ALIGN_LEFT for alignment and IMAGE_TOP for image position.
      assertEquals(Dept.UNASSIGNED, valueOf(dept, "Nowhere"));

      PropertyEditor smileyMood = editor(Smiley.class, "mood");
      assertEquals(Smiley.SAD, valueOf(smileyMood, "Sad"));
      assertEquals(Smiley.HAPPY, valueOf(smileyMood, "Grumpy"));

      PropertyEditor figureMood = editor(RenriNia.class, "mood");
      assertEquals(RenriNia.AMBIVALENT, valueOf(figureMood, "ambivalent"));
      assertEquals(RenriNia.HAPPY, valueOf(figureMood, "Grumpy"));

      PropertyEditor alignment = editor(ZenvaZa.class, "alignment");
      assertEquals(ZenvaZa.ALIGN_RIGHT, valueOf(alignment, "Align Right"));
      assertEquals(ZenvaZa.ALIGN_LEFT, valueOf(alignment, "Sideways"));

      PropertyEditor position = editor(ZenvaZa.class, "imagePosition");
      assertEquals(ZenvaZa.IMAGE_BOTTOM, valueOf(position, "image bottom"));
      assertEquals("Image Bottom", position.getAsText());
      assertEquals(ZenvaZa.IMAGE_TOP, valueOf(position, "Sideways"));
   }

   @Test
   public void diameterEditorRejectsTextThatIsNoNumber() throws Exception {
      PropertyEditor diameter = editor(Smiley.class, "diameter");
      // The value is compared with a boxed int, so the editor must store an Integer.
      assertEquals(120, valueOf(diameter, "120"));
      try {
         diameter.setAsText("big");
         fail();
      } catch (NumberFormatException expected) {
         // A rejected text leaves the previous value, 120, in place.
         assertEquals(120, diameter.getValue());
      }
   }

   @Test
   public void labelEditorPanelSetsTheValueOnUpdateLabel() throws Exception {
      PropertyEditor label = editor(ZenvaZa.class, "label");
      // Relies on the panel's layout: the TextArea first, then a Panel whose first child is the
      // Update Label button.
      Container panel = (Container) label.getCustomEditor();
      ((TextArea) panel.getComponent(0)).setText("a\nb");
      Button update = (Button) ((Panel) panel.getComponent(1)).getComponent(0);
      update.dispatchEvent(new ActionEvent(update, ActionEvent.ACTION_PERFORMED, ""));
      assertEquals("a\nb", label.getValue());
   }

   @Test
   public void beanInfosGiveIconsOfBothSizes() {
      SimpleBeanInfo infos[] = {new SmileyBeanInfo(), new RenriNiaBeanInfo(),
                                new ZenvaZaBeanInfo()};
      for (SimpleBeanInfo info : infos) {
         // ImageIcon waits for the image to load, so the width is the real one rather than -1.
         assertEquals(16, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_16x16)).getIconWidth());
         assertEquals(32, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_32x32)).getIconWidth());
      }
   }
}
