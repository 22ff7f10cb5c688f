/*
 * Canvas that listens for progress events and repaints to show the latest percent as text.
 */
package progresstarget;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import progress.ProgressEvent;
import progress.ProgressListener;

/**
 * Example Bean.
 */
public class ProgressTarget extends Canvas 
	                    implements ProgressListener {
    int progress;

    { setBackground(Color.yellow); }
    
    public void progressMade(ProgressEvent evt) {
	progress = evt.getPercent();
	// repaint only queues a redraw, so paint later shows whatever value the field then holds.
	repaint();
    }
    public void paint(Graphics g) {
	g.drawString("Progress made: " + progress, 5, 15);
    }
    public Dimension getMinimumSize() {
  	return new Dimension(150, 40);
    }
}
