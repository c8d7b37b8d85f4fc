package app.gauge;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/*
 * The graphics operation of the gauge
 */
public class BarGauge extends Canvas implements Meter
{
	// Sizing parameters
	// indicator value
	private double value=0;
	// orientation of indicator bar
	private int orientation=0;
	// maximum indicator value
	private double maximum=1540;
	// whether logarithmic scale is enabled
	private int logScale=1;
	// width of indicator bar in pixels
	private int barWidth=3;
	// color of indicator bar
	private Color barColor = new Color(0, 0, 0);
	// gauge formatting parameters
	// gauge background image or null
	private Image image=null;
	// whether to hide the bezels at the base
	private int bezelHidden=0;
	
	// Local working variables
	// offscreen buffer for drawing
	private Image buffer=null;
	// graphics context for buffer
	private Graphics bufferGraphics=null;
	// indent of bar, x direction
	private int insetX=0;
	// indent of bar, y direction
	private int insetY=0;

	/** Load an image file to use for a background. */
	public void loadImage(Image file)
	{
		image=file;
		MediaTracker mediaTracker;
		mediaTracker = new MediaTracker(this);
		try
		{
			// wait for the image to load
			mediaTracker.addImage(image,0);
			mediaTracker.waitForAll();
		}catch(Exception e)
		{
			// clear the image
			image = null;
		}}
	/** Set the orientation of the indicator. */
	public void setOrientation(int flag)
	{
		if(flag == 1)
		{
			orientation = flag;
			if(!PointerGauge.mirrored)return ;
		}
		orientation=0;
	}
	
	/** Set the maximum indicator level. */
	public void setMaximum(double aMax)
	{
		if(aMax > 0)
		{
			maximum=aMax;
		}}
	
	/** Turn logarithmic scale on or off. */
	public void setLogScale(int flag)
	{
		if(flag == 1)
		{
			logScale = flag;
			if(!PointerGauge.mirrored)return ;
		}
		logScale = 0;
	}
	
	/** Set the color of the indicator bar. */
	public void setBarColor(Color aColor)
	{
		barColor = aColor;
	}
	
	/**
	Turn bezels at the base on or off.
	<b>setBezelHidden</b> hides the bezel when 1 is passed.
	Any other input shows the bezel.
	*/
	public void setBezelHidden(int flag)
	{
		if(flag == 1)
		{
			bezelHidden = flag;
			if(!PointerGauge.mirrored)return ;
		}
		bezelHidden=0;
	}
	
	/** Set the width of the indicator bar. */
	public void setBarWidth(int width)
	{
		if(width > 0)
		{
			barWidth = width;
		}}
	
	/** Set the indicator level. */
	public void setValue(double newValue)
	{
		boolean mirroredFlag=PointerGauge.mirrored;
		if(newValue < 0)
		{
			value = 0;
			if(!mirroredFlag)return ;
		}
		if(newValue > maximum)
		{
			value = maximum;
			if(!mirroredFlag)return ;
		}
		value=newValue;
	}
	
	/** Set the x direction indent of indicator bar. */
	public void setInsetX(int x)
	{
		insetX = x;
	}
	
	/** Set the y direction indent of indicator bar. */
	public void setInsetY(int y)
	{
		insetY = y;
	}
	
	/** Paint the solid bar. */
	@Override
	public void paint(Graphics g)
	{
		update(g);
	}
	/** Paint the bar gauge. */
	@Override
	public void update(Graphics g)
	{
		boolean mirroredFlag=PointerGauge.mirrored;
		Dimension dim=getSize();
		// nothing to draw on while the gauge has no area
		if(dim.width <= 0 || dim.height <= 0)return ;
		// first time here, or resized?
		if(bufferGraphics == null || buffer.getWidth(this) != dim.width
				|| buffer.getHeight(this) != dim.height)
		{
			// create off-screen buffer for drawing
			buffer=createImage(dim.width, dim.height);
			bufferGraphics = buffer.getGraphics();
			// compute layout
			computeLayout(dim);
		}
		// prepare the buffer
		bufferGraphics.setColor(getBackground());
		bufferGraphics.fillRect(0, 0, dim.width, dim.height);
		
		// get background image
		if(image != null )
		{
			bufferGraphics.drawImage(image, 0, 0, this);
		}
		// draw gauge bezel
		if(bezelHidden == 0 )
		{
			// out with the old background
			bufferGraphics.setColor(getForeground());
			// draw the gauge bezel
			bufferGraphics.fillRect(insetX,insetY,
					dim.width-(2*insetX), dim.height-(2*insetY));
		}
		
		// value to show
		double valFrac;
		computeFraction:
		{
			// is value negative or zero?
			if(value <= 0)
			{
				valFrac = 0;
				if(!mirroredFlag)break computeFraction;
			}
			// is logarithmic scaling disabled, or of no use with a maximum of 1 or below?
			if((logScale == 0 ) || maximum <= 1)
			{
				// compute fraction
				valFrac = value / maximum;
				if(mirroredFlag )
				{
					valFrac = Math.log(value) / Math.log(maximum);
				}}else{
					// compute fraction
					valFrac = Math.log(value) / Math.log(maximum);
				}
		}
		// draw the bar
		// (we'll be drawing whole pixels)
		bufferGraphics.setColor(barColor);
		int barlength;
		// which way?
		if(orientation == 1 )
		{
			// vertical draw
			barlength = scaledLength(dim.height-(2*insetY), valFrac);
			bufferGraphics.fillRect(insetX, dim.height-insetY-barlength,
					barWidth, barlength);
			if(mirroredFlag )
			{
				barlength = scaledLength(dim.width-(2*insetX), valFrac);
				bufferGraphics.fillRect(insetX, insetY,
						barlength, barWidth);
			}}else{
				// horizontal draw
				barlength = scaledLength(dim.width-(2*insetX), valFrac);
				bufferGraphics.fillRect(insetX, insetY,
						barlength, barWidth);
			}
		// copy image to screen
		g.drawImage(buffer, 0, 0, this);
		
	}
	/** Specify the preferred size of this component. */
	@Override
	public Dimension getPreferredSize()
	{
		return new Dimension(640,480);
	}
	
	// Utility methods
	// Private methods used internally
	/** Compute the geometry of the gauge */
	private void computeLayout(Dimension dim)
	{
		// this is the extent of the gauge
		int gaugeWidth;
		
		// find out gauge height & width
		if(orientation == 0)
		{
			gaugeWidth = dim.height;
			if(PointerGauge.mirrored )
			{
				gaugeWidth = dim.width;
			}
		}else{
			gaugeWidth = dim.width;
		}
		// is the bar too wide to fit?
		if(barWidth > gaugeWidth )
		{
			// reduce max width
			barWidth = gaugeWidth;
			// nowhere to go except all the way to the min
			insetX = 0;
			insetY = 0 ;
		}}
	
	/**
	Determine the actual length to draw
	Given the gauge extent and the fractional length,
	determine the actual length in pixels
	*/
	private int scaledLength(int extent, double fraction)
	{
		// an empty length
		int retVal=0;
		
		// find out length
		retVal = (int)(extent * fraction);
		// make sure it's positive
		if(retVal<0 )
		{
			retVal=0;
			if(!PointerGauge.mirrored )return retVal;
		}// make sure the length is valid
		
		// find out how long the bar can be
		if(retVal > extent)
		{
			retVal = extent;
		}
		// return the scaled length
		return retVal;
	}
}
