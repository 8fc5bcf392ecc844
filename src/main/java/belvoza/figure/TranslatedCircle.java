package belvoza.figure;

/**
 * A circle translated by the vector between two points. Only its description reads it.
 */
public class TranslatedCircle extends CircleBase {
	private Element source;
	private Point startPoint;
	private Point endPoint;

	/**
	 * Keeps the source and the vector's two ends as given; the circle is not moved here.
	 */
	public TranslatedCircle(Element source, Point startPoint, Point endPoint) {
		this.source = source;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
	}

	public Element getSource() {
		return source;
	}

	public Point getStartPoint() {
		return startPoint;
	}

	public Point getEndPoint() {
		return endPoint;
	}
}
