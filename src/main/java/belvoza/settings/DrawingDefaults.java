/*
 * Holds one fixed colour and line width each for points, lines and circles, handed out by the
 * three accessors.
 */
package belvoza.settings;

import java.awt.Color;

/**
 * The colour and line width that new objects are drawn with.
 */
public class DrawingDefaults {
	public static class Style {
		public final Color color;
		public final int lineWidth;

		Style(Color color, int lineWidth) {
			this.color = color;
			this.lineWidth = lineWidth;
		}
	}

	/**
	 * Points get line width 0; every call returns this same Style instance, whose fields are
	 * final.
	 */
	private static final Style POINT = new Style(new Color(200, 30, 30), 0);
	private static final Style LINE = new Style(new Color(30, 60, 160), 1);
	private static final Style CIRCLE = new Style(new Color(20, 120, 60), 1);

	public static Style pointStyle() {
		return POINT;
	}

	public static Style lineStyle() {
		return LINE;
	}

	public static Style circleStyle() {
		return CIRCLE;
	}
}
