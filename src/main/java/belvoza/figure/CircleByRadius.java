package belvoza.figure;

import belvoza.settings.DrawingDefaults;

/**
 * A circle about a centre whose radius is the length of a segment.
 */
public class CircleByRadius extends CircleBase {
	private Segment radiusSegment;

	public CircleByRadius() {
	}

	/**
	 * Registered with the centre and the radius segment, so that it follows both.
	 */
	public CircleByRadius(Point centre, Segment radius) {
		// pointOnCircle is left unset here; the radius comes from the segment instead.
		center = centre;
		radiusSegment = radius;
		centre.addChild(this);
		radius.addChild(this);
		setStyle(DrawingDefaults.circleStyle());
	}

	public Segment getRadiusSegment() {
		return radiusSegment;
	}

	/**
	 * Returns the radius segment, not a point.
	 */
	public Element getEdgePoint() {
		return radiusSegment;
	}

	public void setCenter(Point centre) {
		center = centre;
	}

	public void setRadiusSegment(Segment radius) {
		radiusSegment = radius;
	}

	public double getRadius() {
		// A segment from (0,0) to (3,4) gives a radius of 5.
		return radiusSegment.getStart().distanceTo(radiusSegment.getEnd());
	}
}
