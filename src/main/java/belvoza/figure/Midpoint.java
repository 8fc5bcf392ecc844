package belvoza.figure;

/**
 * The midpoint of two points. Only its description reads it.
 */
public class Midpoint extends Point {
	private Point firstPoint;
	private Point secondPoint;

	/**
	 * Not registered with either point, so moving them does not refresh it.
	 */
	public Midpoint(Point firstPoint, Point secondPoint) {
		this.firstPoint = firstPoint;
		this.secondPoint = secondPoint;
	}

	public Point getFirstPoint() {
		return firstPoint;
	}

	public Point getSecondPoint() {
		return secondPoint;
	}
}
