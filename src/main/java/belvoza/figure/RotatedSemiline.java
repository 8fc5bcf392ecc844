package belvoza.figure;

/**
 * A ray rotated about a centre by an angle. Only its description reads it.
 */
public class RotatedSemiline extends Arc {
	private Element source;
	private Element rotationCenter;
	private Distance angle;

	/**
	 * Keeps the source, centre and angle as given. The ray is an Arc, which is drawn from its
	 * start out past its end.
	 */
	public RotatedSemiline(Element source, Element rotationCenter, Distance angle) {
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
