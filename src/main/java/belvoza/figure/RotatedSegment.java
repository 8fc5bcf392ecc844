package belvoza.figure;

/**
 * A segment rotated about a centre by an angle. Only its description reads it.
 */
public class RotatedSegment extends Segment {
	private Element source;
	private Element rotationCenter;
	private Distance angle;

	/**
	 * Keeps the source, centre and angle exactly as given; no position is worked out from them
	 * here.
	 */
	public RotatedSegment(Element source, Element rotationCenter, Distance angle) {
		this.source = source;
		this.rotationCenter = rotationCenter;
		this.angle = angle;
	}

	public Element getSource() {
		return source;
	}

	public Element getRotationCenter() {
		return rotationCenter;
	}

	public Distance getAngle() {
		return angle;
	}
}
