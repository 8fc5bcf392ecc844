/*
 * Calls ArcPointLookup.findCommonPoint on two sides of an arc. It should return the vertex the
 * sides share, or the end of one side that lies on the other. When there is neither, it should
 * return null and set the static errorMessage, with one message for each pairing of kinds.
 */
package belvoza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import belvoza.figure.Arc;
import belvoza.figure.ConstrainedPoint;
import belvoza.figure.Line;
import belvoza.figure.Point;
import belvoza.figure.Segment;
import belvoza.messages.Diagnostics;

import org.junit.Test;

/**
 * The common point of two sides of an arc, and the messages when there is none.
 */
public class ArcPointLookupTest {
	private static final String[] NAMES = { "a", "b" };

	/**
	 * Builds the expected text the way Diagnostics fills the OBJ placeholder with both side names.
	 */
	private static String message(String key) {
		return Diagnostics.textWithAll(key, "OBJ", NAMES);
	}

	@Test
	public void sidesFromTheSameVertexShareIt() {
		Point vertex = new Point(0, 0);
		Segment a = new Segment(vertex, new Point(10, 0));
		Arc b = new Arc(vertex, new Point(0, 10));
		assertSame(vertex, ArcPointLookup.findCommonPoint(a, b, NAMES));
	}

	/**
	 * The ray's end onA is a point constrained to segment a. It lies on a without being one of a's
	 * ends, and it is returned as the common point itself.
	 */
	@Test
	public void anEndLyingOnTheOtherSideIsTheCommonPoint() {
		Segment a = new Segment(new Point(0, 0), new Point(10, 0));
		ConstrainedPoint onA = new ConstrainedPoint(0.5, a, "P", true);
		Arc b = new Arc(new Point(5, 10), onA);
		assertSame(onA, ArcPointLookup.findCommonPoint(a, b, NAMES));
	}

	/**
	 * Segment with segment gives msgADDarco2, segment then line gives 3, line then segment gives
	 * 4, and line with line gives 1. errorMessage is static, so it is read straight after each
	 * call.
	 */
	@Test
	public void withNoCommonPointEachCaseHasItsMessage() {
		Segment s1 = new Segment(new Point(0, 0), new Point(10, 0));
		Segment s2 = new Segment(new Point(0, 5), new Point(10, 5));
		Line l1 = new Line(new Point(0, 0), new Point(0, 10));
		Line l2 = new Line(new Point(5, 0), new Point(5, 10));
		assertNull(ArcPointLookup.findCommonPoint(s1, s2, NAMES));
		assertEquals(message("msgADDarco2"), ArcPointLookup.errorMessage);
		assertNull(ArcPointLookup.findCommonPoint(s1, l1, NAMES));
		assertEquals(message("msgADDarco3"), ArcPointLookup.errorMessage);
		assertNull(ArcPointLookup.findCommonPoint(l1, s2, NAMES));
		assertEquals(message("msgADDarco4"), ArcPointLookup.errorMessage);
		assertNull(ArcPointLookup.findCommonPoint(l1, l2, NAMES));
		assertEquals(message("msgADDarco1"), ArcPointLookup.errorMessage);
	}
}
