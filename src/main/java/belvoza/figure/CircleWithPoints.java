package belvoza.figure;

/**
 * The rotation of a disk about a centre by an angle. Only its description reads it.
 */
public class CircleWithPoints extends CircleBase {
	private Element interiorCircle;
	private Element rotationCenter;
	private Distance angle;

	/**
	 * It is not registered as a child of the disk or the centre, so their refresh() does not reach
	 * it.
	 */
	public CircleWithPoints(Element interiorCircle, Element rotationCenter, Distance angle) {
		this.interiorCircle = interiorCircle;
		this.rotationCenter = rotationCenter;
		this.angle = angle;
	}

	public Element getInteriorCircle() {
		return interiorCircle;
	}

	public Element getRotationCenter() {
		return rotationCenter;
	}

	public Distance getAngle() {
		return angle;
	}
}
