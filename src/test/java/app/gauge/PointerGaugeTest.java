package app.gauge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import org.junit.jupiter.api.Test;

class PointerGaugeTest
{
	/** Paint a 200x200 linear gauge, insets 20, with a red pointer at the reading, out of 100, and find the pointer. */
	private static Rectangle pointer(int orientation, double reading)
	{
		PointerGauge gauge = new PointerGauge();
		gauge.setInsetX(20);
		gauge.setInsetY(20);
		gauge.setLogScale(0);
		// As these tests use it, 0 is horizontal and 1 is vertical, rising from the bottom.
		gauge.setOrientation(orientation);
		gauge.setPointerColor(Color.RED);
		gauge.setMaximum(100);
		gauge.setValue(reading);
		return Painting.bounds(Painting.paint(gauge, 200, 200), Color.RED);
	}

	/** At 0 and at maximum the tip meets the bezel's start and end, which run from 20 to 180. */
	@Test
	void pointerTipMeetsBezelEnds()
	{
		// horizontal: the tip's column, from the left
		Rectangle tip = pointer(0, 0);
		// The tip's centre column is x + width/2, within one pixel; the bezel runs from 20 to 200
		// - 20 = 180.
		assertEquals(20, tip.x + tip.width / 2, 1);
		tip = pointer(0, 100);
		assertEquals(180, tip.x + tip.width / 2, 1);
		// vertical: the tip's row, from the bottom
		tip = pointer(1, 0);
		// Vertically, 0 is at the bottom edge, 180, and the maximum is at the top, 20.
		assertEquals(180, tip.y + tip.height / 2, 1);
		tip = pointer(1, 100);
		assertEquals(20, tip.y + tip.height / 2, 1);
	}

	/** A gauge first painted with no area, then smaller, draws its bezel over the whole of 200x200. */
	@Test
	void repaintAfterResizeUsesNewSize()
	{
		PointerGauge gauge = new PointerGauge();
		Painting.paint(gauge, 0, 0);
		Painting.paint(gauge, 100, 100);
		// With no insets set, the bezel covers the whole 200x200, so the smaller earlier sizes
		// must not remain.
		assertEquals(new Rectangle(0, 0, 200, 200), Painting.bounds(Painting.paint(gauge, 200, 200), Painting.FOREGROUND));
	}

	/** A hidden bezel leaves the background where it would be. */
	@Test
	void hiddenBezelLeavesBackground()
	{
		PointerGauge gauge = new PointerGauge();
		gauge.setInsetX(20);
		gauge.setInsetY(20);
		gauge.setBezelHidden(1);
		assertTrue(Painting.bounds(Painting.paint(gauge, 200, 200), Painting.FOREGROUND).isEmpty());
	}
}
