/*
 * Checks that a registered ProgressTarget records each percent, that incPercent steps from 40 to
 * 50, that 150 reaches it as 0, and that after removal it no longer hears changes.
 */
package progresstarget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import progress.Progress;

public class ProgressTargetTest {

    @Test
    public void aTargetGetsEachPercentAndZeroForValuesOutOfRange() {
	Progress p = new Progress();
	ProgressTarget target = new ProgressTarget();
	p.addProgressListener(target);

	p.setPercent(40);
	assertEquals(40, target.progress);
	p.incPercent();
	assertEquals(50, target.progress);
	p.setPercent(150);
	assertEquals(0, target.progress);

	p.removeProgressListener(target);
	p.setPercent(70);
	assertEquals(0, target.progress);
    }
}
