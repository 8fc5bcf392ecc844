/*
 * Builds points constrained to a segment and to a disk, by constructor and by reinitialize, and
 * checks that each label shows the given name when asked to and is empty otherwise.
 */
package belvoza.figure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A point on an object is named as asked.
 */
public class ConstrainedPointTest {
	@Test
	public void theLabelIsShownOrHiddenAsAsked() {
		Segment host = new Segment(new Point(0, 0), new Point(10, 0));
		assertEquals("P", new ConstrainedPoint(0.5, host, "P", true).getLabel().getText());
		assertEquals("", new ConstrainedPoint(0.5, host, "Q", false).getLabel().getText());
		ConstrainedPoint onDisk = new ConstrainedPoint();
		onDisk.reinitialize(new Point(1, 1), new InteriorCircle(new CircleByRadius(new Point(0, 0), host)), "R", true);
		assertEquals("R", onDisk.getLabel().getText());
	}
}
