import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import progress.Progress;

/**
 * Demonstrates use of the <code>Progress</code> component, showing how
 * to create a component, set the percent complete, run a thread that
 * changes the percent complete and shut that thread down.
 */
public class ProgressAppletTest extends Applet implements ActionListener {

   // Used to test the component's percent-complete status.
   Progress p;
   /**
    * Null means Start Progress is allowed to create a new simulation thread.
    */
   ProgressThread pt;
   Button startProgress, stopProgress, setProgress;
   TextField tf; 


   public void init() {
         
      setLayout(new BorderLayout());
      
      // Create, add and configure progress component.
      Container north = new Panel();
         north.setLayout(new FlowLayout(FlowLayout.CENTER, 15, 15));
      north.add(p = new Progress());
      north.add(tf = new TextField(5));
         tf.addActionListener(this);
      north.add(setProgress = new Button(" Set Progress "));
         setProgress.addActionListener(this);
      add(north, BorderLayout.NORTH);
      
      // Create, add and configure buttons for kicking-off and
      // stopping progress "simulation" thread.
      Container south = new Panel();
         south.setLayout(new FlowLayout(FlowLayout.CENTER, 30, 10));
      south.add(startProgress = new Button(" Start Progress "));
         startProgress.addActionListener(this);
      south.add(stopProgress = new Button(" Stop Progress "));
         stopProgress.addActionListener(this);
      add(south, BorderLayout.SOUTH);
      
      pt = null;
   }


   /**
    * The bar is reset to zero only when a thread reference is held. That thread was shut down by
    * stop(), so it is dropped and Start Progress can create a new one.
    */
   public void start() {
      if (pt != null) {
         p.setPercent(0);
         pt = null;
      }
   }
   
   /**
    * Signals the thread to stop when the applet stops.
    */
   public void stop() {
      if (pt != null) {
         pt.shutdown();
      }
   }
   
   public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();

      if (source == startProgress) {
         if (pt == null) {
            // Steps of 5 every 500 ms: it shows 0, 5, …, 100 (21 values), then wraps, so one cycle
            // takes about 10.5 seconds.
            pt = new ProgressThread(p, 5, 500);
            pt.start();
         }
      } else if (source == stopProgress) {
         if (pt != null) {
            pt.shutdown();
            // Cleared so the next Start creates a fresh thread; a stopped thread cannot be
            // restarted.
            pt = null;
         }
      } else if ((source == tf) || (source == setProgress)) {
         // Enter in the field and the Set Progress button take the same action.
         try {
            p.setPercent(Integer.parseInt(tf.getText()));
         } catch (NumberFormatException ignore) {
            // Text that is not a whole number leaves the bar as it is.
         }
      }
   }
}
