package progress;

import java.util.EventListener;

/**
 * Called once per registered listener each time setPercent runs.
 */
public interface ProgressListener extends EventListener {
    public void progressMade(ProgressEvent evt);
}
