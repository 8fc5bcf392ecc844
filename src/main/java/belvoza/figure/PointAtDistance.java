package belvoza.figure;

/**
 * A point at a distance along an axis. Only its description reads it.
 */
public class PointAtDistance extends Point {
	private Distance distance;
	private boolean onXAxis;

	/**
	 * Not registered with the distance; onXAxis picks the axis.
	 */
	public PointAtDistance(Distance distance, boolean onXAxis) {
		this.distance = distance;
		this.onXAxis = onXAxis;
	}

	public Distance getDistance() {
		return distance;
	}

	public boolean isOnXAxis() {
		return onXAxis;
	}
}
