/*
 * Minimal canvas bean painted solid red, with a fifty-pixel square minimum size.
 */
package simple;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;

/**
 * Example Bean.
 */
public class Simple extends Canvas {
    public Simple() {
	super();
	setBackground(Color.red);
    }
    public Dimension getMinimumSize() {
	return new Dimension(50, 50);
    }
}
