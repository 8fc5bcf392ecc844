package belvoza.figure;

/**
 * A circle with radius rotated about a centre by an angle. Only its description reads it.
 */
public class RotatedRadiusCircle extends CircleByRadius {
	private Element source;
	private Element rotationCenter;
	private Distance angle;

	/**
	 * Built through the empty CircleByRadius constructor, so no centre, segment or style is set,
	 * and it registers with nothing.
	 */
	public RotatedRadiusCircle(Element source, Element rotationCenter, Distance angle) {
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
