package app.gauge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import org.junit.jupiter.api.Test;

class BarGaugeTest
{
	/** A 200x200 gauge with insets of 10, an 8-pixel red bar and a maximum of 100. */
	private static BarGauge gauge()
	{
		BarGauge gauge = new BarGauge();
		gauge.setInsetX(10);
		gauge.setInsetY(10);
		gauge.setBarWidth(8);
		gauge.setBarColor(Color.RED);
		gauge.setMaximum(100);
		return gauge;
	}

	/** A gauge first painted with no area, then smaller, draws its full bar once at 200x200. */
	@Test
	void repaintAfterResizeUsesNewSize()
	{
		BarGauge gauge = gauge();
		gauge.setValue(100);
		bar(gauge, 0, 0);
		bar(gauge, 100, 100);
		// The two earlier paints at 0x0 and 100x100 must not stick: 180 is 200 less two insets of
		// 10, and 8 is the bar width.
		assertEquals(new Rectangle(10, 10, 180, 8), bar(gauge, 200, 200));
	}

	/** Paint the gauge and find its bar. */
	private static Rectangle bar(BarGauge gauge, int width, int height)
	{
		return Painting.bounds(Painting.paint(gauge, width, height), Color.RED);
	}

	/** The bar starts at the inset and its length follows value/maximum over the bezel's 180 pixels. */
	@Test
	void barLengthFollowsReading()
	{
		// horizontal, linear: a quarter
		BarGauge gauge = gauge();
		gauge.setLogScale(0);
		gauge.setValue(25);
		// 25 of 100 over 180 pixels gives 45.
		assertEquals(new Rectangle(10, 10, 45, 8), bar(gauge, 200, 200));
		// vertical, linear: half, rising from the bottom of the bezel
		gauge = gauge();
		gauge.setLogScale(0);
		gauge.setOrientation(1);
		gauge.setValue(50);
		// Half of 180 is 90, so the top is 190 - 90 = 100, 190 being the bezel's bottom edge.
		assertEquals(new Rectangle(10, 100, 8, 90), bar(gauge, 200, 200));
		// log scale: 10 is half way to 100
		gauge = gauge();
		// No setLogScale(0) here, so the default scale is the log one; half of 180 is 90.
		gauge.setValue(10);
		assertEquals(new Rectangle(10, 10, 90, 8), bar(gauge, 200, 200));
		// above maximum: full
		gauge = gauge();
		gauge.setLogScale(0);
		gauge.setValue(150);
		// 150 of 100 is held at the full 180.
		assertEquals(new Rectangle(10, 10, 180, 8), bar(gauge, 200, 200));
	}

	/** A maximum or bar width of zero or less leaves the one set before. */
	@Test
	void nonPositiveMaximumAndBarWidthAreIgnored()
	{
		BarGauge gauge = gauge();
		gauge.setLogScale(0);
		gauge.setMaximum(0);
		gauge.setMaximum(-5);
		gauge.setBarWidth(0);
		gauge.setBarWidth(-3);
		gauge.setValue(50);
		// 90 is half of 180, so the maximum stayed at 100; the 8-pixel width also stayed.
		assertEquals(new Rectangle(10, 10, 90, 8), bar(gauge, 200, 200));
	}

	/** A bar wider than the gauge is cut to the gauge and drawn from its edge. */
	@Test
	void barWiderThanGaugeIsCutToFit()
	{
		BarGauge gauge = gauge();
		gauge.setLogScale(0);
		gauge.setBarWidth(100);
		gauge.setValue(50);
		// The 100-pixel width is cut to the 40-pixel height, and the length is half of the full
		// 200.
		assertEquals(new Rectangle(0, 0, 100, 40), bar(gauge, 200, 40));
	}

	/** A hidden bezel leaves the background where it would be. */
	@Test
	void hiddenBezelLeavesBackground()
	{
		BarGauge gauge = gauge();
		gauge.setBezelHidden(1);
		// Bezels are drawn in FOREGROUND, so no pixel of it means no bezel.
		assertTrue(Painting.bounds(Painting.paint(gauge, 200, 200), Painting.FOREGROUND).isEmpty());
	}
}
