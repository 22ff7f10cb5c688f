/*
 * Panel that reports five-pixel insets on every side, padding customizer rows.
 */
package hire;

import java.awt.Insets;
import java.awt.Panel;

class CustomizerPanel extends Panel {
    public Insets getInsets() {
	return new Insets(5,5,5,5);
    }
}
