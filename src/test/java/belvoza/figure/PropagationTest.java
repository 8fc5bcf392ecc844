/*
 * Moves free points the way the drawing area does, marking each one outdated before moving it, and
 * checks that what is built on them recomputes. That covers points on objects, translated copies,
 * parallels and reflections. The helper on() places a constrained point and moves it to the spot
 * asked for, so its host decides where it actually lands. Coordinates are compared within a
 * tolerance of 1e-9.
 */
package belvoza.figure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import belvoza.ui.ScriptComponent;

import org.junit.Test;

/**
 * Moving a point, as the drawing area does it, brings what is built on it up to date.
 */
public class PropagationTest {
	private static final double E = 1e-9;

	/**
	 * Same order as the drawing area: mark the point outdated first, then move it.
	 */
	private static void drag(Point p, double x, double y) {
		ScriptComponent.markOutdated(p);
		p.moveTo(new Point(x, y));
	}

	/**
	 * After reinitialize, moveTo the same spot puts the point where the host allows it. On the
	 * segment from (0,0) to (10,0), the spot (20,3) lands at (10,0); on the line through those
	 * points it lands at (20,0).
	 */
	private static ConstrainedPoint on(Element host, double x, double y) {
		ConstrainedPoint p = new ConstrainedPoint();
		p.reinitialize(new Point(x, y), host, "P", true);
		p.moveTo(new Point(x, y));
		return p;
	}

	private static void assertAt(Point p, double x, double y) {
		assertEquals(x, p.getX(), E);
		assertEquals(y, p.getY(), E);
	}

	@Test
	public void objectsBuiltOnAMovedPointFollowIt() {
		Point a = new Point(0, 0), b = new Point(10, 0), u = new Point(0, 0), v = new Point(0, 5);
		Segment s = new Segment(a, b);
		Arc ray = new Arc(a, b);
		Line mirror = new Line(new Point(0, -20), new Point(10, -20));
		TranslatedLine tl = new TranslatedLine(new Line(a, b), u, v, "t", true);
		TranslatedSegment ts = new TranslatedSegment(s, u, v, "s", true);
		DerivedSegment tr = new DerivedSegment(ray, u, v, "r", true);
		TranslatedCopy tc = new TranslatedCopy(new CircleByRadius(a, s), u, v, "c", true);
		OffsetSegment parallel = new OffsetSegment(new Point(0, 30), new Line(a, b), "p", true);
		PerpendicularFoot reflected = new PerpendicularFoot(mirror, ray, "f", true);
		ConstrainedPoint onTl = on(tl, 5, 5);
		ConstrainedPoint onParallel = on(parallel, 5, 30), onReflected = on(reflected, 5, -40);

		// The vector u→v is (0,5), so every translated start moves from (0,10) to (0,15). The
		// circle's radius is now |AB| = hypot(10, 10).
		drag(a, 0, 10);

		// the translated line now runs from (0,15) to (10,5): half way is (5,10)
		assertAt(onTl, 5, 10);
		assertAt(tr.getFirstPoint(), 0, 15);
		assertAt(ts.getStart(), 0, 15);
		assertAt(tc.getCenter(), 0, 15);
		assertEquals(Math.hypot(10, 10), tc.getRadius(), E);
		// the parallel through (0,30) turned with AB: direction (10,-10)
		assertAt(onParallel, 5, 25);
		// the ray from (0,10) through (10,0), reflected in y = -20, runs from (0,-50) through (10,-40)
		assertAt(reflected.getStart(), 0, -50);
		// The point keeps its own parameter along the reflected object, so it sits at start +
		// parameter·(dx, dy), which lies on the line y = x − 50.
		assertAt(onReflected, reflected.getStart().getX() + onReflected.getParameter() * reflected.getDx(),
				reflected.getStart().getY() + onReflected.getParameter() * reflected.getDy());
		assertEquals(onReflected.getY() + 50, onReflected.getX(), E);
	}

	/**
	 * Points keep their place relative to their host. On the line, (20,0) is twice AB, so when b
	 * moves to (0,4) the point goes to 2·(0,4) = (0,8). On the segment, (10,0) is at B itself and
	 * follows it to (0,4). On the circle, the point keeps pointing straight up as the radius drops
	 * from 10 to 4.
	 */
	@Test
	public void pointsOnObjectsFollowTheirHosts() {
		Point a = new Point(0, 0), b = new Point(10, 0);
		Line line = new Line(a, b);
		Segment segment = new Segment(a, b);
		CircleByRadius circle = new CircleByRadius(a, segment);
		InteriorCircle disk = new InteriorCircle(circle);
		ConstrainedPoint onLine = on(line, 20, 3), onSegment = on(segment, 20, 3);
		ConstrainedPoint onCircle = on(circle, 0, 50), inDisk = on(disk, 6, 0);
		assertAt(onLine, 20, 0);
		assertAt(onSegment, 10, 0);
		assertAt(onCircle, 0, 10);
		assertAt(inDisk, 6, 0);

		drag(b, 0, 4);

		assertAt(onLine, 0, 8);
		assertAt(onSegment, 0, 4);
		assertAt(onCircle, 0, 4);
		// the disk shrank to radius 4: the point is put on its edge, towards where it was
		assertAt(inDisk, 4, 0);
		assertTrue(inDisk.distanceTo(a) <= disk.getRadius() + 1e-9);

		// A point inside the disk dragged out to (30,0) stays on the rim at (4,0). A point on the
		// segment dragged to (0,-7) stops at end a, (0,0).
		drag(inDisk, 30, 0);
		assertAt(inDisk, 4, 0);
		drag(onSegment, 0, -7);
		assertAt(onSegment, 0, 0);
	}

	@Test
	public void aTranslatedObjectWaitsForBothPointsOfItsVector() {
		Point a = new Point(0, 0), b = new Point(10, 0), u = new Point(0, 0), v = new Point(0, 5);
		TranslatedLine tl = new TranslatedLine(new Line(a, b), u, v, "t", true);
		TranslatedCopy tc = new TranslatedCopy(new CircleByRadius(a, new Segment(a, b)), u, v, "c", true);
		DerivedSegment tr = new DerivedSegment(new Arc(a, b), u, v, "r", true);
		// Both ends of the vector are marked outdated, but only u is updated and moved. The
		// refresh still gives the old vector (0,5), so the first points stay at (0,5). Once v
		// notifies, the vector is (0,10) and they move to (0,10).
		ScriptComponent.markOutdated(u);
		ScriptComponent.markOutdated(v);
		u.setUpdated(true);
		u.setCoords(0, -5);
		tl.refresh();
		tc.refresh();
		tr.refresh();
		assertAt(tl.getFirstPoint(), 0, 5);
		assertAt(tc.getCenter(), 0, 5);
		assertAt(tr.getFirstPoint(), 0, 5);

		v.notifyDependents();
		assertAt(tl.getFirstPoint(), 0, 10);
		assertAt(tc.getCenter(), 0, 10);
		assertAt(tr.getFirstPoint(), 0, 10);
	}

	@Test
	public void aVectorEndOnACircleAboutTheMovedPointIsWaitedFor() {
		Point a = new Point(0, 0), b = new Point(10, 0);
		CircleByRadius circle = new CircleByRadius(a, new Segment(a, b));
		ConstrainedPoint c = on(circle, 0, 10);
		Segment source = new Segment(new Point(100, 0), new Point(110, 0));
		TranslatedLine tl = new TranslatedLine(new Line(source.getStart(), source.getEnd()), a, c, "t", true);
		ConstrainedPoint onTl = on(tl, 100, 10);

		// After the drag, the radius is sqrt(6² + 10²). The point c keeps pointing straight up,
		// and the vector a→c is then (0, sqrt(136)). That vector carries the line through (100,0)
		// and (110,0) up to y = sqrt(136).
		drag(a, 0, 6);

		// the radius is now |ab| = sqrt(136), and c and the vector a -> c follow it
		assertAt(c, 0, 6 + Math.sqrt(136));
		assertAt(onTl, 100, Math.sqrt(136));
	}

	@Test
	public void translatedSegmentsAndRaysKeepTheirSourcesDirection() {
		Point a = new Point(0, 0), b = new Point(10, 0), u = new Point(0, 0), v = new Point(0, 5);
		TranslatedSegment ts = new TranslatedSegment(new Segment(a, b), u, v, "s", true);
		DerivedSegment tr = new DerivedSegment(new Arc(a, b), u, v, "r", true);
		ConstrainedPoint onTs = on(ts, 5, 5);
		OffsetSegment parallel = new OffsetSegment(new Point(0, 30), tr, "p", true);
		assertAt(onTs, 5, 5);
		assertAt(parallel.getEnd(), 10, 30);

		// With v at (3,10), the vector becomes (3,10), so the point at (5,5) on the translated
		// segment goes to (8,10). The ray's direction does not change, so the parallel's end stays
		// at (10,30).
		drag(v, 3, 10);

		assertAt(onTs, 8, 10);
		assertAt(parallel.getEnd(), 10, 30);
	}

	/**
	 * While its point is undefined, the parallel stays undefined after a move. It becomes defined
	 * again on the first move after the point is defined.
	 */
	@Test
	public void aParallelIsDefinedAgainOnceItsPointIs() {
		Point p = new Point(0, 30);
		OffsetSegment parallel = new OffsetSegment(p, new Line(new Point(0, 0), new Point(10, 0)), "p", true);
		p.setDefined(false);
		drag(p, 0, 20);
		assertFalse(parallel.isDefined());
		p.setDefined(true);
		drag(p, 0, 10);
		assertTrue(parallel.isDefined());
	}
}
