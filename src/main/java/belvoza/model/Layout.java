package belvoza.model;

/**
 * Spacing of the applet's parts.
 */
public class Layout {
	/**
	 * Pixels left around the drawing area.
	 */
	public static int margin = 10;
}
