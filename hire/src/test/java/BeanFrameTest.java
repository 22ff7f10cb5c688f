/*
 * Tests the applets and the customizable beans as BeanFrame shows them, with one window per test.
 * start builds the BeanFrame and keeps it, so tearDown can stop an applet and dispose the window
 * afterwards. Every user action goes through dispatch, which runs it on the AWT event thread and
 * waits for it. fire, type and toggle build the action and item events that real widgets send, and
 * find walks the window's component tree to reach customizer widgets that have no field of their
 * own.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.MediaTracker;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import org.junit.After;
import org.junit.Test;

import hire.Dept;
import hire.Hire;
import renrinia.RenriNia;
import smiley.Smiley;
import support.TestSupport;
import zenvaza.ZenvaZa;

/**
 * Starts each applet and each bean with a customizer as BeanFrame does, and drives them through
 * their own widgets.
 */
public class BeanFrameTest {

   /**
    * Set by start and read by tearDown, so each test must call start first.
    */
   private BeanFrame frame;

   private Object start(String className) throws Exception {
      frame = new BeanFrame(className);
      return frame.bean;
   }

   /**
    * Stops an applet before disposing, as BeanFrame's window listener does, but without that
    * listener's System.exit, which would end the test run.
    */
   @After
   public void tearDown() {
      if (frame.bean instanceof java.applet.Applet)
         ((java.applet.Applet) frame.bean).stop();
      frame.dispose();
   }

   /**
    * Delivers the event on the event thread, as AWT does for a user. From another thread, a layout
    * that the window's own events start can fall between a bean's resize and the frame's pack.
    */
   private static void dispatch(Component c, AWTEvent e) {
      try {
         // invokeAndWait returns only once the listeners have run, so the assertions that follow
         // see their effect.
         EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
      } catch (Exception ex) {
         // A listener's exception arrives wrapped by invokeAndWait; rethrowing it unchecked fails
         // the test with it as the cause.
         throw new RuntimeException(ex);
      }
   }

   private static void fire(Component c) {
      // The command string is left empty; this is the event kind that a Button press or Enter in a
      // TextField sends.
      dispatch(c, new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
   }

   private static void type(TextField field, String text) {
      // The text is set before the event, so the listener reads the new value.
      field.setText(text);
      fire(field);
   }

   private static void toggle(Checkbox box, boolean state) {
      // Checkbox.setState sends no ItemEvent of its own, so the event a click would send is built
      // here, with the label as its item.
      box.setState(state);
      dispatch(box, new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(),
                                  state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
   }

   /**
    * The first component of the type, and with the label where one is given, found depth first.
    */
   private static Component find(Container c, Class type, String label) {
      for (Component child : c.getComponents()) {
         // A label is compared only through a Button or Checkbox cast, so a label may be given
         // only with those types. A match is returned before its children are searched, so the
         // first match in component order wins; where two rows share a label, the earlier row is
         // found.
         if (type.isInstance(child) && (label == null ||
               label.equals(child instanceof Button ? ((Button) child).getLabel()
                                                    : ((Checkbox) child).getLabel())))
            return child;
         if (child instanceof Container) {
            Component found = find((Container) child, type, label);
            if (found != null)
               return found;
         }
      }
      return null;
   }

   private Component find(Class type, String label) {
      return find(frame, type, label);
   }

   private static void waitFor(java.awt.Image image) throws InterruptedException {
      // A blank Container serves as the component that MediaTracker requires.
      MediaTracker tracker = new MediaTracker(new Container());
      tracker.addImage(image, 0);
      // Waits at most 5 seconds and then goes on regardless; an image that has not loaded reports
      // -1 for its size.
      tracker.waitForAll(5000);
   }

   @Test
   public void progressAppletSetsStartsAndStopsTheBar() throws Exception {
      ProgressAppletTest a = (ProgressAppletTest) start("ProgressAppletTest");
      a.tf.setText("40");
      fire(a.setProgress);
      assertEquals(40, a.p.getPercent());
      // A percent of 150 is out of range, and the bar is left at 0.
      type(a.tf, "150");
      assertEquals(0, a.p.getPercent());

      fire(a.startProgress);
      // Kept before stopping, because stopProgress sets the applet's pt to null.
      ProgressThread thread = a.pt;
      // Polls every 100 ms at most 50 times, so the thread has up to 5 seconds to move the bar off
      // zero.
      for (int i = 0; i < 50 && a.p.getPercent() == 0; i++)
         Thread.sleep(100);
      assertTrue(a.p.getPercent() > 0);
      fire(a.stopProgress);
      assertNull(a.pt);
      // Waits up to 2 seconds for the stopped thread to end.
      thread.join(2000);
      assertFalse(thread.isAlive());
   }

   @Test
   public void smileyAppletResizesAndChangesMood() throws Exception {
      SmileyAppletTest a = (SmileyAppletTest) start("SmileyAppletTest");
      assertEquals("Smiley is happy.", a.currentMood.getText());
      type(a.smileySize, "100");
      assertEquals(100, a.s.getDiameter());
      // Text that is no number leaves the diameter at its last value, 100.
      type(a.smileySize, "abc");
      assertEquals(100, a.s.getDiameter());

      // Each press of changeMood flips the mood, and the label text with it.
      fire(a.changeMood);
      assertEquals("Smiley is sad.", a.currentMood.getText());
      fire(a.changeMood);
      assertEquals("Smiley is happy.", a.currentMood.getText());
   }

   @Test
   public void renriNiaAppletTakesOffTheNeckAndSunburns() throws Exception {
      RenriNiaAppletTest a = (RenriNiaAppletTest) start("RenriNiaAppletTest");
      // Each toggle stands for a click on the applet's own checkbox; the effect is read off the
      // bean.
      toggle(a.neck, false);
      assertFalse(a.s.getNeck());
      toggle(a.sunburn, true);
      assertEquals(Color.red, a.s.getForeground());
   }

   @Test
   public void zenvaZaAppletIncludesTheImageAndAlignsRight() throws Exception {
      ZenvaZaTest a = (ZenvaZaTest) start("ZenvaZaTest");
      // The position controls stay disabled until useImage is checked.
      assertFalse(a.top.isEnabled());
      waitFor(a.image);
      int height = a.label.getPreferredSize().height;

      toggle(a.useImage, true);
      assertTrue(a.top.isEnabled() && a.bottom.isEnabled() && a.left.isEnabled() &&
                 a.right.isEnabled());
      // Including the image adds its height and 15 more to the label's preferred height, measured
      // against the height taken before.
      assertEquals(height + a.image.getHeight(null) + 15, a.label.getPreferredSize().height);

      toggle(a.rightAlign, true);
      assertEquals(ZenvaZa.ALIGN_RIGHT, a.label.getAlignment());
      // Right alignment also replaces the label text, shown here with its rows split by newlines.
      assertEquals("You clicked\nthe\ntoggle for right\nalignment.",
                   a.label.getLabelWithLinefeeds());
   }

   @Test
   public void zenvaZaSimpleAppletShowsBrunoOnTheLeft() throws Exception {
      ZenvaZaTestSimple a = (ZenvaZaTestSimple) start("ZenvaZaTestSimple");
      assertEquals(Color.pink, a.label.getBackground());
      assertEquals(ZenvaZa.ALIGN_LEFT, a.label.getAlignment());
      assertEquals(ZenvaZa.IMAGE_LEFT, a.label.getImagePosition());
      // The width is read only after waitFor, since an unloaded image reports -1.
      waitFor(a.image);
      assertEquals(60, a.image.getWidth(null));
   }

   @Test
   public void simpleBeanShowsAtItsMinimumSize() throws Exception {
      // BeanFrame sets a Component bean to its minimum size before adding it, and this expects
      // that size to be at least 50 by 50.
      java.awt.Dimension size = ((Component) start("simple.Simple")).getSize();
      assertTrue(size.width >= 50 && size.height >= 50);
   }

   @Test
   public void hireCustomizerSetsSalaryAndDepartment() throws Exception {
      Hire hire = (Hire) start("hire.Hire");
      // The customizer's field is reached through find, since the test holds no reference to it.
      TextField salary = (TextField) find(TextField.class, null);
      salary.setText("5000");
      // BeanFrame.propertyChange prints the property it reads back from the bean, so the captured
      // output shows that the customizer both set the salary and told the frame.
      assertEquals("salary = 5000.0\n", TestSupport.stdout(() -> fire(salary)));
      assertEquals(5000.0f, hire.getSalary(), 0.0f);
      // Text that is no number is replaced in the field by the last good salary, and the bean
      // keeps 5000.
      type(salary, "abc");
      assertEquals("5000.0", salary.getText());
      assertEquals(5000.0f, hire.getSalary(), 0.0f);

      Choice dept = (Choice) find(Choice.class, null);
      dept.select("Sales");
      // Dispatched straight from the test thread, since Choice.select sends no ItemEvent of its
      // own.
      dept.dispatchEvent(new ItemEvent(dept, ItemEvent.ITEM_STATE_CHANGED, "Sales",
                                       ItemEvent.SELECTED));
      assertEquals(Dept.SALES, hire.getDepartment());
   }

   @Test
   public void smileyCustomizerSetsDiameterAndMood() throws Exception {
      Smiley smiley = (Smiley) start("smiley.Smiley");
      TextField diameter = (TextField) find(TextField.class, null);
      // The diameter BeanFrame prints after 300 is typed is 256, so the bean does not keep 300 as
      // given.
      assertEquals("diameter = 256\n", TestSupport.stdout(() -> type(diameter, "300")));
      // Picked by its label, as the customizer's mood checkboxes have no field the test can reach.
      toggle((Checkbox) find(Checkbox.class, "Sad"), true);
      assertEquals(Smiley.SAD, smiley.getMood());
   }

   @Test
   public void renriNiaCustomizerSetsABodyPartAndTheMood() throws Exception {
      RenriNia figure = (RenriNia) start("renrinia.RenriNia");
      toggle((Checkbox) find(Checkbox.class, "Left Arm"), false);
      assertFalse(figure.getLeftArm());
      toggle((Checkbox) find(Checkbox.class, "Ambivalent"), true);
      assertEquals(RenriNia.AMBIVALENT, figure.getMood());
   }

   @Test
   public void zenvaZaCustomizerSetsLabelAlignmentAndImagePosition() throws Exception {
      ZenvaZa label = (ZenvaZa) start("zenvaza.ZenvaZa");
      ((TextArea) find(TextArea.class, null)).setText("one\ntwo");
      // The text area's content reaches the bean only when Update Label is pressed.
      fire(find(Button.class, "Update Label"));
      assertEquals("one\ntwo", label.getLabelWithLinefeeds());

      // The alignment row comes before the image position row, so this is alignment's Right.
      toggle((Checkbox) find(Checkbox.class, "Right"), true);
      assertEquals(ZenvaZa.ALIGN_RIGHT, label.getAlignment());
      toggle((Checkbox) find(Checkbox.class, "Bottom"), true);
      assertEquals(ZenvaZa.IMAGE_BOTTOM, label.getImagePosition());
   }
}
