package belvoza.figure;

import belvoza.settings.DrawingDefaults;

/**
 * The disk inside a circle: centre and radius are the circle's.
 */
public class InteriorCircle extends CircleBase {
	private CircleBase circle;

	public InteriorCircle(CircleBase circle) {
		this.circle = circle;
		// Registered as the circle's child, so it follows the circle.
		circle.addChild(this);
		setStyle(DrawingDefaults.circleStyle());
	}

	public CircleBase getCircle() {
		return circle;
	}

	/**
	 * Centre, point and radius are read from the circle each time, not stored.
	 */
	public Point getCenter() {
		return circle.getCenter();
	}

	public Point getPointOnCircle() {
		return circle.getPointOnCircle();
	}

	public double getRadius() {
		return circle.getRadius();
	}
}
