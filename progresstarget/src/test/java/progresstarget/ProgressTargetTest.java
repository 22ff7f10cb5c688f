/*
 * Checks that a ProgressTarget registered as a listener on a Progress receives each percent that
 * is set on it.
 */
package progresstarget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import progress.Progress;

public class ProgressTargetTest {

  @Test
  public void aTargetGetsEachPercentSetOnTheProgressBar() {
    Progress p = new Progress();
    ProgressTarget target = new ProgressTarget();
    p.addProgressListener(target);

    p.setPercent(40);
    assertEquals(40, target.percent);
    // A negative percent is expected to reach the target as 0, not as -1.
    p.setPercent(-1);
    assertEquals(0, target.percent);
  }
}
