package belvoza.figure;

/**
 * The perpendicular to a line through a point (its first point). Only its description reads it.
 */
public class Perpendicular extends Line {
	private Line referenceLine;

	public Perpendicular(Line referenceLine, Point through) {
		this.referenceLine = referenceLine;
		// Sets the start only, and registers with neither the line nor the point.
		this.start = through;
	}

	public Line getReferenceLine() {
		return referenceLine;
	}
}
