package app.gauge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class DigitalReadoutTest
{
	/** Paint a 200x60 readout of 5 with red text, under the given maximum, and find its text. */
	private static Rectangle text(double maximum)
	{
		DigitalReadout readout = new DigitalReadout();
		readout.setTextColor(Color.RED);
		readout.setMaximum(maximum);
		readout.setValue(5);
		BufferedImage image = Painting.paint(readout, 200, 60);
		// the 3-D border's outer, middle and inner lines
		assertEquals(new Color(172, 168, 153).getRGB(), image.getRGB(0, 30));
		assertEquals(new Color(212, 208, 200).getRGB(), image.getRGB(1, 30));
		assertEquals(new Color(236, 233, 216).getRGB(), image.getRGB(2, 30));
		return Painting.bounds(image, Color.RED);
	}

	/** The reading is drawn in the text colour inside the border, unscaled below 1000 and in thousands above. */
	@Test
	void readingIsDrawnInsideBorder()
	{
		// unscaled: "5.0"
		Rectangle unscaled = text(10);
		// This is checked first because an empty rectangle would say nothing was drawn.
		assertFalse(unscaled.isEmpty());
		assertTrue(new Rectangle(3, 3, 194, 54).contains(unscaled), unscaled.toString());
		// thousands: "0.005", wider
		Rectangle thousands = text(10000);
		assertTrue(new Rectangle(3, 3, 194, 54).contains(thousands), thousands.toString());
		// This also proves the thousands text is not empty, which the check above it does not.
		assertTrue(thousands.width > unscaled.width, unscaled + " " + thousands);
	}
}
