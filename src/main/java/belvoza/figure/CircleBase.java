package belvoza.figure;

/**
 * A circle: its centre and radius; a point on it is given by its angle.
 */
public abstract class CircleBase extends Element {
	protected Point center;
	protected Point pointOnCircle;

	public Point getCenter() {
		return center;
	}

	public Point getPointOnCircle() {
		return pointOnCircle;
	}

	public double getRadius() {
		// The radius is the distance from the centre to the point on the circle.
		return getCenter().distanceTo(getPointOnCircle());
	}

	public Point pointAt(double angle) {
		// The angle is in radians from the x direction; pointAt(parameterOf(p)) gives the point of
		// the circle toward p.
		return new Point(getCenter().getX() + getRadius() * Math.cos(angle),
				getCenter().getY() + getRadius() * Math.sin(angle));
	}

	public double parameterOf(Point p) {
		// atan2 of (dy, dx) lies between −π and π.
		return Math.atan2(p.getY() - getCenter().getY(), p.getX() - getCenter().getX());
	}
}
