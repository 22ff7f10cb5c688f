/*
 * Checks the property change events that Smiley fires for diameter and mood.
 */
package smiley;

import static org.junit.Assert.assertEquals;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SmileyTest {

    @Test
    public void aDiameterChangeReportsTheOldDiameterOfNonSquareBounds()
    {
        Smiley smiley = new Smiley();
        // With bounds of 100 by 50, the old diameter reported is 50, the smaller side.
        smiley.setSize(100, 50);
        List<PropertyChangeEvent> events = new ArrayList<>();
        smiley.addPropertyChangeListener(events::add);

        // One change from 50 to 100 gives exactly one event.
        smiley.setDiameter(100);

        assertEquals(1, events.size());
        assertEquals(50, events.get(0).getOldValue());
        assertEquals(100, events.get(0).getNewValue());
    }

    @Test
    public void eachMoodChangeIsAPropertyChange()
    {
        Smiley smiley = new Smiley();
        List<PropertyChangeEvent> events = new ArrayList<>();
        smiley.addPropertyChangeListener(events::add);

        // makeSad fires the same mood event as setMood, so two changes give two events.
        smiley.makeSad();
        smiley.setMood(Smiley.HAPPY);

        assertEquals(2, events.size());
        assertEquals("mood", events.get(0).getPropertyName());
        assertEquals(Smiley.SAD, events.get(0).getNewValue());
        assertEquals(Smiley.SAD, events.get(1).getOldValue());
        assertEquals(Smiley.HAPPY, events.get(1).getNewValue());
    }
}
