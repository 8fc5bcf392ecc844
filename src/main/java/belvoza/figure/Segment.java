package belvoza.figure;

/**
 * The segment between two points: the line's t from 0 to 1.
 */
public class Segment extends Line {
	public Segment() {
	}

	public Segment(Point start, Point end) {
		super(start, end);
	}

	/**
	 * Clamps the line's parameter to 0..1, so a point beyond either end gets that end: t 1.4
	 * becomes 1.
	 */
	public double parameterOf(Point p) {
		return Math.max(0, Math.min(1, super.parameterOf(p)));
	}
}
