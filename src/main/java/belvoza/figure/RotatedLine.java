package belvoza.figure;

/**
 * A line rotated about a centre by an angle. Only its description reads it.
 */
public class RotatedLine extends Line {
	private Element source;
	private Element rotationCenter;
	private Distance angle;

	/**
	 * Not registered with the source, the centre or the angle; the start and end stay unset.
	 */
	public RotatedLine(Element source, Element rotationCenter, Distance angle) {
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
