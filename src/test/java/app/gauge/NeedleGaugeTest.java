package app.gauge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import org.junit.jupiter.api.Test;

class NeedleGaugeTest
{
	/** Paint a 200x120 linear gauge with a red needle at the reading, out of 100, and find the needle. */
	private static Rectangle needle(double reading)
	{
		NeedleGauge gauge = new NeedleGauge();
		gauge.setLogScale(0);
		gauge.setNeedleColor(Color.RED);
		gauge.setMaximum(100);
		gauge.setValue(reading);
		return Painting.bounds(Painting.paint(gauge, 200, 120), Color.RED);
	}

	/** The needle, from the arc's centre (100,115), lies left at 0, straight up at half scale and right at maximum. */
	@Test
	void needleFollowsReading()
	{
		// left: tip 87 pixels left of the centre, flat
		Rectangle left = needle(0);
		// 13 is the centre's 100 less the 87-pixel needle.
		assertEquals(13, left.x);
		// The third argument is a tolerance of one pixel, so the right edge must be within 1 of
		// the centre.
		assertEquals(100, left.x + left.width - 1, 1);
		// A flat needle may be at most 7 pixels thick.
		assertTrue(left.height <= 7, left.toString());
		// up: tip 87 pixels above the centre, upright
		Rectangle up = needle(50);
		// 28 is the centre's 115 less 87.
		assertEquals(28, up.y);
		assertEquals(115, up.y + up.height - 1, 1);
		assertTrue(up.width <= 7, up.toString());
		// right: tip 87 pixels right of the centre, flat
		Rectangle right = needle(100);
		// 187 is 100 + 87.
		assertEquals(187, right.x + right.width - 1);
		assertEquals(100, right.x, 1);
		assertTrue(right.height <= 7, right.toString());
	}

	/** A gauge first painted with no area, then smaller, draws its needle in full once at 200x120. */
	@Test
	void repaintAfterResizeUsesNewSize()
	{
		NeedleGauge gauge = new NeedleGauge();
		gauge.setNeedleColor(Color.RED);
		gauge.setMaximum(100);
		gauge.setValue(100);
		// The gauge keeps its default log scale; at the maximum that still puts the tip at full
		// scale, so only the size decides 187.
		Painting.paint(gauge, 0, 0);
		Painting.paint(gauge, 100, 60);
		Rectangle right = Painting.bounds(Painting.paint(gauge, 200, 120), Color.RED);
		assertEquals(187, right.x + right.width - 1);
	}

	/** A hidden arc leaves the background where it would be. */
	@Test
	void hiddenArcLeavesBackground()
	{
		NeedleGauge gauge = new NeedleGauge();
		gauge.setArcHidden(1);
		assertTrue(Painting.bounds(Painting.paint(gauge, 200, 120), Painting.FOREGROUND).isEmpty());
	}
}
