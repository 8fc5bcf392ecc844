package belvoza.figure;

import java.awt.Color;

/**
 * Anything the drawing area holds: it has a colour and brings itself up to date on refresh().
 */
public abstract class DrawableObject {
	protected Color color;

	public Color getColor() {
		return color;
	}

	/**
	 * Each kind brings itself up to date in its own way; Element's version stops repeats within a
	 * pass.
	 */
	public abstract void refresh();
}
