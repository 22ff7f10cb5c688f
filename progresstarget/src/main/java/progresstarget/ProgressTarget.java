/*
 * A yellow AWT canvas that receives progress events, keeps only the latest percent and shows it as
 * text.
 */
package progresstarget;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import progress.ProgressEvent;
import progress.ProgressListener;

/* Canvas to display "Progress made" packets */

public class ProgressTarget extends Canvas implements ProgressListener {

  int percent;

  public ProgressTarget() {
    setBackground(Color.yellow);
  }

  public void progressMade(ProgressEvent e) {
    // The new value replaces the old one, and repaint then schedules paint to draw it.
    percent = e.getPercent();
    repaint();  /* force action */
  }

  public void paint(Graphics g) {
    g.drawString("Progress made: " + percent, 5, 15);
  }

  public Dimension getMinimumSize() {
    // Leaves room for the label drawn at x 5, baseline 15.
    return new Dimension(150, 40);
  }

}
