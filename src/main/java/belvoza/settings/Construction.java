package belvoza.settings;

/**
 * Sizes of the construction's drawing.
 */
public class Construction {
	/**
	 * Radius in pixels of a drawn point.
	 */
	public static final double POINT_SIZE = 3.0;
}
