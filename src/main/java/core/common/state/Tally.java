package core.common.state;

/*
 * A count shared by the gauges
 */
public class Tally
{
	// static, so one count is shared by all users; zero until changed
	public static int count;
}
