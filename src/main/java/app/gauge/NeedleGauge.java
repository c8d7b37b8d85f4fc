package app.gauge;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Polygon;
import core.common.state.Tally;

/*
 * The graphics operation of the gauge
 */
public class NeedleGauge extends Canvas implements Meter
{
	// Sizing parameters
	// indicator value
	private double value=0;
	// maximum indicator value
	private double maximum=1540;
	// whether logarithmic scale is enabled
	private int logScale=1;
	// width of indicator needle in pixels
	private int needleWidth=3;
	// color of indicator needle
	private Color needleColor = new Color(0, 0, 0);
	// gauge formatting parameters
	// gauge background image or null
	private Image image=null;
	// whether to hide the arc at the base
	private int arcHidden=0;
	
	// calculated radius of arc at base
	private int radius;
	// calculated gauge margin
	private int margin;
	// offscreen buffer for drawing
	private Image buffer=null;
	// graphics context for buffer
	private Graphics bufferGraphics=null;
	
	/** Load an image file to use for a background */
	public void loadImage(Image source)
	{
		image=source;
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
	/** Set the maximum indicator level */
	public void setMaximum(double aMax)
	{
		if(aMax > 0)
		{
			maximum=aMax;
		}}
	
	/** Turn logarithmic scale on or off */
	public void setLogScale(int flag)
	{
		if(flag == 1)
		{
			logScale = flag;
			if(!PointerGauge.mirrored)return ;
		}
		logScale = 0;
	}
	
	/** Set the color of the indicator needle */
	public void setNeedleColor(Color aColor)
	{
		needleColor = aColor;
	}
	
	/**
	Turn arc at the base on or off.
	<b>setArcHidden</b> hides the arc when 1 is passed.
	Any other input shows the arc.
	*/
	public void setArcHidden(int flag)
	{
		if(flag == 1)
		{
			arcHidden = flag;
			if(!PointerGauge.mirrored)return ;
		}
		arcHidden=0;
	}
	
	/** Set the width of the indicator needle */
	public void setNeedleWidth(int width)
	{
		if(width > 0)
		{
			needleWidth = width;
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
	/** Paint the needle gauge when AWT asks */
	@Override
	public void paint(Graphics g)
	{
		update(g);
	}
	/** Paint the needle gauge */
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
		// gauge origin
		Point center=new Point(dim.width/2, dim.height-margin);
		
		if(arcHidden == 0 )
		{
			// draw gauge background
			bufferGraphics.setColor(getForeground());
			// create arc
			bufferGraphics.fillArc(
					center.x-radius, center.y-radius,
					radius*2, radius*2,
					0, 180);
		}// create indicator needle
		
		// indicator angle in degrees
		double angle;
		
		computeAngle:
		{
			// is value negative or zero?
			if(value <= 0)
			{
				// needle rests at the start of the scale
				angle=0;
				if(!mirroredFlag)break computeAngle;
				Tally.count++;
			}
			
			// is logarithmic scaling disabled, or of no use with a maximum of 1 or below?
			if((logScale == 0 ) || maximum <= 1)
			{
				// compute angle
				angle=(value/maximum)*180;
				if(mirroredFlag )
				{
					angle = (Math.log(value)/Math.log(maximum)) * 180;
				}}else{
					// set angle
					angle = (Math.log(value)/Math.log(maximum)) * 180;
				}
		}

		// radius of indicator tip
		double tipRadius = radius * 0.97;
		// angle in radians
		double theta = angle*Math.PI/180;
		// compute needle tip point
		final Point arrow = new Point(center);
		arrow.x -= (int)(tipRadius*Math.cos(theta));
		arrow.y -= (int)(tipRadius*Math.sin(theta));
		
		// angle for left side of needle
		theta = (angle-90)*(Math.PI/180);
		// left side of needle tip point
		// compute left side of needle tip point
		final Point left = new Point(center);
		left.x -= (int)(needleWidth*Math.cos(theta));
		left.y -= (int)(needleWidth*Math.sin(theta));
		
		// angle for right side of needle
		theta = (angle+90)*(Math.PI/180);
		// right side of needle tip point
		// compute right side of needle tip point
		final Point right = new Point(center);
		right.x -= (int)(needleWidth*Math.cos(theta));
		right.y -= (int)(needleWidth*Math.sin(theta));
		
		// create a small polygon
		// the polygon forms the tip of the indicator
		final Polygon arrowHead = new Polygon();
		arrowHead.addPoint(right.x, right.y);
		arrowHead.addPoint(left.x, left.y);
		arrowHead.addPoint(arrow.x, arrow.y);
		
		// set the needle color
		bufferGraphics.setColor(needleColor);
		// draw the needle
		// draw indicator body
		bufferGraphics.drawLine(center.x, center.y, arrow.x, arrow.y);
		// draw indicator tip
		bufferGraphics.fillPolygon(arrowHead);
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
		// half of the gauge width
		int halfWidth = dim.width/2;
		// half width less a 5% border
		int usableWidth = halfWidth - (int)(halfWidth*0.05);
		int height = dim.height;
		
		// is the width the limiting extent?
		if(usableWidth < height - 2*(int)(height*0.05))
		{
			radius = dim.width/2;
			if(PointerGauge.mirrored)
			{
				radius = dim.height;
			}
		}else{
			radius = dim.height;
		}
		
		// margin is 5% of the radius
		margin = (int)(0.05*radius);
		// leave room for the margin on both sides
		radius -= 2*margin;
	}
}
