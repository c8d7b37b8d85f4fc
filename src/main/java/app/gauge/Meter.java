package app.gauge;

/*
 * The calls through which a caller drives any gauge
 */
public interface Meter
{
	/** Set the maximum indicator level. */
	void setMaximum(double aMax);
	
	/** Set the indicator level. */
	void setValue(double newValue);
}
