package belvoza.figure;

/**
 * The ray from a point through another: the line's t from 0 on.
 */
public class Arc extends Line {
	public Arc() {
	}

	public Arc(Point start, Point end) {
		super(start, end);
	}

	public double parameterOf(Point p) {
		// A negative t lies behind the start, so it is clamped to 0, the start point itself.
		return Math.max(0, super.parameterOf(p));
	}
}
