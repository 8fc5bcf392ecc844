package belvoza.figure;

import belvoza.settings.DrawingDefaults;

/**
 * The line through two points: start + t * (dx, dy) for every t.
 */
public class Line extends Element {
	protected Point start;
	protected Point end;

	public Line() {
	}

	/**
	 * The line through two points, registered with both so that it follows them.
	 */
	public Line(Point start, Point end) {
		this.start = start;
		this.end = end;
		// Registered with both points, so the line follows them.
		start.addChild(this);
		end.addChild(this);
		setStyle(DrawingDefaults.lineStyle());
	}

	public Point getStart() {
		return start;
	}

	public Point getEnd() {
		return end;
	}

	public void setStart(Point start) {
		this.start = start;
	}

	public void setEnd(Point end) {
		this.end = end;
	}

	public void setEndpoints(Point start, Point end) {
		this.start = start;
		this.end = end;
	}

	/**
	 * The points the line was defined by.
	 */
	public Point getFirstPoint() {
		return start;
	}

	public Point getSecondPoint() {
		return end;
	}

	public double getDx() {
		return getEnd().getX() - getStart().getX();
	}

	public double getDy() {
		return getEnd().getY() - getStart().getY();
	}

	public Point pointAt(double t) {
		// t = 0 gives the start, t = 1 the end, and t = 0.5 the midpoint.
		return new Point(getStart().getX() + t * getDx(), getStart().getY() + t * getDy());
	}

	/**
	 * The t of the point of the line nearest to p; 0 when the line has no direction.
	 */
	public double parameterOf(Point p) {
		double dx = getDx();
		double dy = getDy();
		// The squared length of the direction; it is 0 when both points coincide.
		double norm = dx * dx + dy * dy;
		if (norm == 0)
			return 0;
		// With start (0,0), end (2,0) and p (1,5): (1·2 + 5·0) / 4 = 0.5.
		return ((p.getX() - getStart().getX()) * dx + (p.getY() - getStart().getY()) * dy) / norm;
	}
}
