package belvoza.figure;

/**
 * A polygon rotated about a centre by an angle. Only its description reads it.
 */
public class RotatedPolygonVertex extends PolygonVertex {
	private PolygonVertex sourcePolygon;
	private Element rotationCenter;
	private Distance angle;

	public RotatedPolygonVertex(int index, String definition, PolygonVertex sourcePolygon, Element rotationCenter, Distance angle) {
		// Index and definition are kept by PolygonVertex; this object shares its static state and
		// registers with nothing it is built on.
		super(index, definition);
		this.sourcePolygon = sourcePolygon;
		this.rotationCenter = rotationCenter;
		this.angle = angle;
	}

	public PolygonVertex getSourcePolygon() {
		return sourcePolygon;
	}

	public Element getRotationCenter() {
		return rotationCenter;
	}

	public Distance getAngle() {
		return angle;
	}
}
