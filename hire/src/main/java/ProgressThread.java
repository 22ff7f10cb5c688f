/*
 * Animates a Progress component from its own thread: run sets the current percent, sleeps delay
 * milliseconds, then advances by increment, looping until shutdown sets the volatile flag or the
 * sleep is interrupted.
 */
import progress.Progress;

/**
 * Simulates updating a progress component.  
 */
class ProgressThread extends Thread {

   Progress progress;
   int increment = 1;
   int delay = 100;
   volatile boolean terminate;

   ProgressThread(Progress p, int increment, int delay) {
      
      progress = p;   
      this.increment = increment;
      this.delay = delay;
      terminate = false;
   }


   public void run() {
      int percent = 0;
      
      while (! terminate) {
         progress.setPercent(percent);
         try {
            Thread.sleep(delay);
         } catch (java.lang.InterruptedException ignore) {
            break;
         }
         percent = update_percent(percent, increment);
      }
   }
   
   public void shutdown() {
      terminate = true;
   }
   
   // Wraps back to 0 once the percentage passes 100.
   private int update_percent(int current, int increment) {
      int percent = current + increment;
      // With increment 5, 95 becomes 100 and is shown; the next step gives 105, which resets to 0.
      if (percent > 100) {
         percent = 0;   
      }
      return percent;
   }
}
