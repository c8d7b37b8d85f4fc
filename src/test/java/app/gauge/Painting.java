package app.gauge;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/*
 * Paints a component as a caller's window would, and reads the pixels back
 */
final class Painting
{
	// colour behind every component painted here
	static final Color BACKGROUND = Color.WHITE;
	// foreground colour, in which bezels and arcs are drawn
	static final Color FOREGROUND = Color.GRAY;

	/** Put the canvas in a frame with peers, size it, paint it and return its pixels. */
	static BufferedImage paint(Canvas canvas, int width, int height)
	{
		// a frame whose peers exist, as a shown window has; no layout, and the canvas sized before its peer is made
		Frame frame = new Frame();
		// With no layout manager, the setSize below is not overridden.
		frame.setLayout(null);
		frame.add(canvas);
		canvas.setSize(width, height);
		// addNotify makes the peers without putting anything on screen.
		frame.addNotify();
		canvas.setBackground(BACKGROUND);
		canvas.setForeground(FOREGROUND);
		// paint onto an image, of at least one pixel
		BufferedImage image = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		// on the event thread, as AWT paints, so that no paint of its own runs meanwhile
		try
		{
			// invokeAndWait throws an Error if it is called on the event thread, so callers must
			// not be on it.
			EventQueue.invokeAndWait(() -> canvas.paint(g));
		}catch(Exception e)
		{
			// An exception thrown by paint arrives here as the cause.
			throw new IllegalStateException(e);
		}
		g.dispose();
		// The canvas can be passed in again; adding it to the next frame takes it out of this one.
		frame.dispose();
		return image;
	}

	/** Give the smallest rectangle holding every pixel of the colour, empty if there are none. */
	static Rectangle bounds(BufferedImage image, Color color)
	{
		Rectangle found = new Rectangle();
		// look at every pixel
		for(int y = 0; y < image.getHeight(); y++)
		{
			for(int x = 0; x < image.getWidth(); x++)
			{
				// This is an exact RGB match, so pixels blended toward another shade are not
				// counted.
				if(image.getRGB(x, y) == color.getRGB())
				{
					// grow to hold it
					found = found.isEmpty() ? new Rectangle(x, y, 1, 1) : found.union(new Rectangle(x, y, 1, 1));
				}
			}
		}
		return found;
	}
}
