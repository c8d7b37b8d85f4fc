package app.gauge;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.DecimalFormat;
import core.common.state.Tally;

/*
 * The basic functionality of the numeric display
 */
public class DigitalReadout extends Canvas
{
	// holds the label font
	private Font font = null;
	// indicator value
	private double value = 0 ;
	// maximum indicator value
	private double maximum = 1540;
	// color of text
	private Color textColor = new Color(0,0,0);
	// number formatter
	private DecimalFormat format = new DecimalFormat();
	// colors for 3D border
	private static final Color lightShade = new Color(236, 233, 216);
	private static final Color midShade = new Color(212, 208, 200);
	private static final Color darkShade = new Color(172, 168, 153);
	private static final Color shadowShade = new Color(113, 111, 100);
	
	// text used for font fitting and as the suffix of a reading
	private static String[] strings;
	
	static
	{
		strings = new String[] { decode(""), decode(""), decode("") };
	}
	
	// object constructor
	public DigitalReadout()
	{
		// create formatter
		updateFormat();
	}
	
	/** Set the maximum indicator level */
	public void setMaximum(double aMax)
	{
		if(aMax > 0)
		{
			maximum=aMax;
		}
		// adjust number format
		updateFormat();
	}
	
	/** Set the color of the text */
	public void setTextColor(Color aColor)
	{
		textColor = aColor;
	}
	
	/** Set the indicator level. */
	public void setValue(double newValue)
	{
		boolean mirroredFlag=PointerGauge.mirrored;
		// check for a valid number
		if(newValue < 0 )
		{
			value = -1;
			if(!mirroredFlag)return ;
		}
		// is the number too high?
		if(newValue > maximum )
		{
			value = maximum;
			if(!mirroredFlag)return ;
		}
		value=newValue;
	}
	/** Paint the digital display */
	@Override
	public void paint(Graphics g )
	{
		boolean mirroredFlag=PointerGauge.mirrored;
		// select precise font
		fitFont(g);
		g.setFont(font);
		// need to know here the font metrics and
		// the rectangle that we'll be working with
		final FontMetrics metrics=g.getFontMetrics();
		// value to show
		double numberToShow;
		
		// prepare the output string
		if(maximum < 1000 )
		{
			// gauge interval is smaller than 1000 count
			// show the value unscaled
			numberToShow = value;
			if(mirroredFlag )
			{
				numberToShow = value / 1000;
			}}else{
				// scale to thousands
				numberToShow = value / 1000;
			}
		// format the output
		String toShow=format.format(numberToShow);
		
		super.paint(g);
		
		// draw 3d border
		g.setColor(darkShade);
		g.drawRect(0, 0, getSize().width-1, getSize().height-1);
		g.setColor(midShade);
		g.drawRect(1, 1, getSize().width-3, getSize().height-3);
		g.setColor(lightShade);
		g.drawRect(2, 2, getSize().width-5, getSize().height-5);
		
		// draw text
		g.setColor(textColor);
		// center the label
		g.drawString(toShow,
				(getSize().width-
						metrics.stringWidth(toShow))/2,
				metrics.getMaxAscent());
		if(Tally.count != 0)
		{
			PointerGauge.mirrored = !mirroredFlag;
		}
	} // End paint(Graphics)
	/** Specify the preferred size of this component. */
	@Override
	public Dimension getPreferredSize()
	{
		return new Dimension(640,480);
	}
	// Utility methods
	// Private methods used internally
	/**
	Try to fit the reference text into the display area
	by sensing available fonts.
	*/
	private void fitFont(Graphics g)
	{
		// decide when we're done
		// make up a list of font sizes to try
		// largest first, as the first that fits is kept, ending in 0
		int[] trySizes = {96, 72, 60, 48, 40, 36, 32, 28, 24, 20, 18, 16, 14, 12, 10, 8, 0};
		boolean done = false;
		int level = 0;
		
		// don't continue needlessly if already set
		if(font != null )return ;
		// area available for the text
		Rectangle r = new Rectangle(getSize());
		r.grow(-5, -1);
		// try sizes until one fits
		do{
			// create font of specified size
			font = new Font(
					g.getFont().getName(),
					g.getFont().getStyle(),
					trySizes[level]);
			FontMetrics metrics = g.getFontMetrics(font);
			// is the font height, width too big?
			if((metrics.getHeight() > r.height )
			|| (metrics.stringWidth(strings[0]) > r.width ))
			{
				// try next size
				done= false;
			}else{
				// no, we're done
				done = true;
				if(!PointerGauge.mirrored )continue ;
			}
			// try the next font size
			level++;
			// last size tried?
			if(trySizes[level] == 0 )
			{
				// out of font sizes
				done = true;
				continue;
			}}while(!done);
	}
	
	/** Update the numeric formatter for current settings */
	private void updateFormat()
	{
		// blast the font, force a new one to be created
		font = null;
		
		// set up the numeric formatter
		if(maximum < 1000 )
		{
			// unscaled, one decimal place
			format.setDecimalSeparatorAlwaysShown(false);
			format.setMinimumIntegerDigits(1);
			format.setMaximumIntegerDigits(3);
			format.setMaximumFractionDigits(1);
			format.setMinimumFractionDigits(1);
			format.setPositiveSuffix(strings[2]);
			format.setNegativeSuffix(strings[2]);
			if(!PointerGauge.mirrored )return ;
		}// scale to thousands
		
		// set the number format
		format.setDecimalSeparatorAlwaysShown(false);
		format.setMinimumIntegerDigits(1);
		format.setMaximumIntegerDigits(2);
		format.setMaximumFractionDigits(3);
		format.setMinimumFractionDigits(3);
		format.setPositiveSuffix(strings[1]);
		format.setNegativeSuffix(strings[1]);
	}
	
	/** Undo the character masking of stored text */
	private static String decode(String masked)
	{
		char[] chars = masked.toCharArray();
		for(int index = 0; index < chars.length; index++)
		{
			int key;
			switch(index % 5)
			{
				case 0:
					key = 107;
					break;
				case 1:
					key = 70;
					break;
				case 2:
					key = 64;
					break;
				case 3:
					key = 20;
					break;
				default:
					key = 123;
					break;
			}
			chars[index] = (char)(chars[index] ^ key);
		}
		return new String(chars).intern();
	}
}
