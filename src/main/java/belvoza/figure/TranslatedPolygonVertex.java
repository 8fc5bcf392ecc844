package belvoza.figure;

/**
 * A polygon translated by the vector between two points. Only its description reads it.
 */
public class TranslatedPolygonVertex extends PolygonVertex {
	private PolygonVertex sourcePolygon;
	private Point startPoint;
	private Point endPoint;

	public TranslatedPolygonVertex(int index, String definition, PolygonVertex sourcePolygon, Point startPoint, Point endPoint) {
		// index and definition go to PolygonVertex; the source polygon and the vector's ends are
		// kept as given.
		super(index, definition);
		this.sourcePolygon = sourcePolygon;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
	}

	public PolygonVertex getSourcePolygon() {
		return sourcePolygon;
	}

	public Point getStartPoint() {
		return startPoint;
	}

	public Point getEndPoint() {
		return endPoint;
	}
}
