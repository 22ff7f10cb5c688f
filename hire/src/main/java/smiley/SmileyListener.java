/*
 * Callback notified on every smiley mood set, even when unchanged.
 */
package smiley;

import java.util.EventListener;

public interface SmileyListener extends EventListener {
    public void moodChanged(SmileyEvent evt);
}
