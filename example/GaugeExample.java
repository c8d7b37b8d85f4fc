import app.gauge.BarGauge;
import app.gauge.DigitalReadout;
import app.gauge.Meter;
import app.gauge.NeedleGauge;
import app.gauge.PointerGauge;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/*
 * Shows each component of the library in one window
 */
public class GaugeExample
{
	/** Open a window showing the reading given as the first argument. */
	public static void main(String[] args)
	{
		// reading to show, and the top of the scale
		double reading = Double.parseDouble(args[0]);
		// With this maximum above 1000, the readout should show the reading in thousands, as
		// DigitalReadoutTest checks for a maximum of 10000.
		double maximum = 2000;
		// the gauges, with room for bezel and pointer, and bar and needle that stand out from bezel and arc
		BarGauge bar = new BarGauge();
		bar.setBarColor(Color.GREEN);
		bar.setInsetX(20);
		bar.setInsetY(20);
		PointerGauge pointer = new PointerGauge();
		pointer.setInsetX(20);
		pointer.setInsetY(20);
		NeedleGauge needle = new NeedleGauge();
		needle.setNeedleColor(Color.GREEN);
		Meter[] meters = { bar, needle, pointer };
		// set each gauge through Meter
		for(Meter meter : meters)
		{
			meter.setMaximum(maximum);
			meter.setValue(reading);
		}
		// the readout, through its own setters
		DigitalReadout readout = new DigitalReadout();
		// The readout is kept out of the Meter array above, so it needs the same maximum and
		// reading set here.
		readout.setMaximum(maximum);
		readout.setValue(reading);
		// one window holding all four
		Frame frame = new Frame("Gauges");
		// GridLayout fills rows left to right, so bar and needle sit on top and pointer and
		// readout below.
		frame.setLayout(new GridLayout(2, 2));
		frame.add(bar);
		frame.add(needle);
		frame.add(pointer);
		frame.add(readout);
		// close when the window is closed
		frame.addWindowListener(new WindowAdapter()
		{
			/** Release the window, ending the program. */
			@Override
			public void windowClosing(WindowEvent e)
			{
				// A plain AWT Frame ignores its close button, so without this the window never
				// closes.
				frame.dispose();
			}
		});
		frame.setSize(600, 400);
		frame.setVisible(true);
	}
}
