package belvoza.figure;

/**
 * A point translated by the vector between two points. Only its description reads it.
 */
public class TranslatedPoint extends Point {
	private Point source;
	private Point startPoint;
	private Point endPoint;

	/**
	 * Keeps the source point and the vector's ends as given; nothing is moved here.
	 */
	public TranslatedPoint(Point source, Point startPoint, Point endPoint) {
		this.source = source;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
	}

	public Point getSource() {
		return source;
	}

	public Point getStartPoint() {
		return startPoint;
	}

	public Point getEndPoint() {
		return endPoint;
	}
}
