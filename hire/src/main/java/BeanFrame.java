import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.Customizer;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;

/**
 * Stands in for the browser that hosts the applets and for the builder tool that opens a bean's
 * customizer: shows one bean, and its customizer if its BeanInfo names one, in a Frame.
 *
 * <p> Usage: java BeanFrame &lt;class name&gt;
 */
public class BeanFrame extends Frame implements PropertyChangeListener {

   Object bean;
   BeanInfo info;

   public static void main(String[] args) throws Exception {
      new BeanFrame(args[0]).setVisible(true);
   }

   /**
    * Beans.instantiate gives an Applet a stub whose document base is the folder (or jar) that
    * holds the class, and calls its init().
    */
   BeanFrame(String className) throws Exception {
      super(className);
      bean = Beans.instantiate(null, className);
      info = Introspector.getBeanInfo(bean.getClass());
      if (bean instanceof Component) {
         // A Canvas's peer prefers its current size, 0x0 until shown; start it at its minimum.
         ((Component) bean).setSize(((Component) bean).getMinimumSize());
         add((Component) bean, BorderLayout.CENTER);
      }
      if (bean instanceof Applet) {
         ((Applet) bean).start();
      }
      // Laid out first, so the customizer reads the bean at its shown size.
      pack();
      Class customizerClass = info.getBeanDescriptor().getCustomizerClass();
      if (customizerClass != null) {
         Customizer customizer = (Customizer) customizerClass.newInstance();
         customizer.setObject(bean);
         customizer.addPropertyChangeListener(this);
         add((Component) customizer, BorderLayout.SOUTH);
      }
      addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            if (bean instanceof Applet) {
               ((Applet) bean).stop();
            }
            System.exit(0);
         }
      });
      pack();
   }

   /**
    * Customizers fire with null values, telling the tool to re-read the bean. The window is then
    * packed again, so it fits the bean's new size.
    */
   public void propertyChange(PropertyChangeEvent e) {
      PropertyDescriptor pds[] = info.getPropertyDescriptors();
      for (int i = 0; i < pds.length; i++) {
         if (pds[i].getName().equals(e.getPropertyName())) {
            try {
               System.out.println(e.getPropertyName() + " = " +
                                  pds[i].getReadMethod().invoke(bean));
            } catch (Exception ex) {
               System.out.println(e.getPropertyName() + ": " + ex);
            }
         }
      }
      pack();
      if (bean instanceof Component) {
         ((Component) bean).repaint();
      }
   }
}
