/*
 * Sends mouse presses, drags and releases to a fresh drawing area for each test. It checks which
 * class each tool builds, the labels given to new objects, and that clicks on the wrong kind of
 * object add nothing. It also checks that dragging a point moves what is built on it, within the
 * limits of its host.
 */
package belvoza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import belvoza.figure.Arc;
import belvoza.figure.CircleByRadius;
import belvoza.figure.ConstrainedPoint;
import belvoza.figure.DerivedSegment;
import belvoza.figure.DrawableObject;
import belvoza.figure.Element;
import belvoza.figure.InteriorCircle;
import belvoza.figure.Line;
import belvoza.figure.OffsetSegment;
import belvoza.figure.PerpendicularFoot;
import belvoza.figure.Point;
import belvoza.figure.Segment;
import belvoza.figure.TranslatedCopy;
import belvoza.figure.TranslatedLine;
import belvoza.figure.TranslatedSegment;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/**
 * Mouse events on a drawing area, as the user makes them. The area is 400 by 400: the screen
 * point (200 + x, 200 - y) is the model point (x, y).
 */
public class DrawingAreaTest {
	private ScriptComponent area;

	/**
	 * A new area with no parent for each test, sized 400 by 400 so that the screen-to-model
	 * mapping holds.
	 */
	@Before
	public void setUp() {
		area = new ScriptComponent(null);
		area.setSize(400, 400);
	}

	/**
	 * Every event carries the button-1-down mask, so drags count as left-button drags.
	 */
	private void mouse(int id, int x, int y) {
		area.dispatchEvent(new MouseEvent(area, id, 0, MouseEvent.BUTTON1_DOWN_MASK, 200 + x, 200 - y, 1, false,
				MouseEvent.BUTTON1));
	}

	/**
	 * xy holds x, y pairs; each pair gets a press and a release after the tool is set.
	 */
	private void click(int tool, int... xy) {
		area.setTool(tool);
		for (int i = 0; i < xy.length; i += 2) {
			mouse(MouseEvent.MOUSE_PRESSED, xy[i], xy[i + 1]);
			mouse(MouseEvent.MOUSE_RELEASED, xy[i], xy[i + 1]);
		}
	}

	/**
	 * Walks the construction's own iterator and casts every object to Element, in the order the
	 * objects were added.
	 */
	private ArrayList<Element> objects() {
		ArrayList<Element> list = new ArrayList<Element>();
		for (DrawableObject obj : area.getConstruction())
			list.add((Element) obj);
		return list;
	}

	private Element last() {
		ArrayList<Element> list = objects();
		return list.get(list.size() - 1);
	}

	/**
	 * The count of 16 comes from: A; B and a; two points and a line; two points and a ray; a new
	 * centre (-100,100) and the circle; the disk; the point on a; a new point and the parallel;
	 * and the reflection. The segment reuses A, so its end is named B.
	 */
	@Test
	public void eachToolBuildsItsObjectFromClicks() {
		click(ScriptComponent.POINT, 0, 0);
		click(ScriptComponent.SEGMENT, 0, 0, 100, 0);
		assertTrue(last() instanceof Segment);
		assertEquals("a", last().getLabel().getName());
		assertEquals("B", ((Segment) last()).getEnd().getLabel().getName());
		click(ScriptComponent.LINE, 0, 50, 100, 50);
		assertEquals(Line.class, last().getClass());
		click(ScriptComponent.RAY, 0, -50, 100, -50);
		assertEquals(Arc.class, last().getClass());
		// The first click falls on segment a, whose length of 100 becomes the radius. The second
		// click places the centre at (-100,100), so the disk click at (-100,0) lies on the circle.
		click(ScriptComponent.CIRCLE_RADIUS, 50, 0, -100, 100);
		CircleByRadius circle = (CircleByRadius) last();
		assertEquals(100, circle.getRadius(), 1e-9);
		click(ScriptComponent.DISK, -100, 0);
		assertSame(circle, ((InteriorCircle) last()).getCircle());
		click(ScriptComponent.POINT_ON, 30, 2);
		ConstrainedPoint on = (ConstrainedPoint) last();
		assertEquals(30, on.getX(), 1e-9);
		assertEquals(0, on.getY(), 1e-9);
		click(ScriptComponent.PARALLEL, 50, 50, 0, 150);
		assertTrue(last() instanceof OffsetSegment);
		click(ScriptComponent.REFLECT, 50, -50, 50, 50);
		assertTrue(last() instanceof PerpendicularFoot);
		// the ray along y = -50 reflected in the line y = 50
		assertEquals(150, ((PerpendicularFoot) last()).getStart().getY(), 1e-9);
		assertEquals(16, objects().size());
	}

	@Test
	public void aTranslationTakesEachOfTheFourKinds() {
		click(ScriptComponent.SEGMENT, 0, 0, 100, 0);
		click(ScriptComponent.LINE, 0, 50, 100, 50);
		click(ScriptComponent.RAY, 0, -50, 100, -50);
		click(ScriptComponent.CIRCLE_RADIUS, 50, 0, -100, 100);
		// Each translation picks its object with the first click, then takes the vector from
		// (-150,-150) to (-150,-130), which is (0,20). So the circle's centre goes from y = 100 to
		// y = 120.
		click(ScriptComponent.TRANSLATE, 50, 0, -150, -150, -150, -130);
		assertTrue(last() instanceof TranslatedSegment);
		click(ScriptComponent.TRANSLATE, 50, 50, -150, -150, -150, -130);
		assertTrue(last() instanceof TranslatedLine);
		click(ScriptComponent.TRANSLATE, 50, -50, -150, -150, -150, -130);
		assertTrue(last() instanceof DerivedSegment);
		click(ScriptComponent.TRANSLATE, -100, 0, -150, -150, -150, -130);
		TranslatedCopy copy = (TranslatedCopy) last();
		assertEquals(120, copy.getCenter().getY(), 1e-9);
		assertEquals("h", copy.getLabel().getName());
	}

	@Test
	public void clicksOnTheWrongKindOfObjectChangeNothing() {
		click(ScriptComponent.SEGMENT, 0, 0, 100, 0);
		click(ScriptComponent.LINE, 0, 50, 100, 50);
		int before = objects().size();
		// Each tool here gets the wrong kind of object, or empty space. The last click, at (0,0),
		// falls on the existing point A, so the POINT tool adds nothing there either.
		click(ScriptComponent.CIRCLE_RADIUS, 0, 50, 150, 150);
		click(ScriptComponent.DISK, 50, 0);
		click(ScriptComponent.REFLECT, 50, 50, 50, 0);
		click(ScriptComponent.TRANSLATE, 0, 0, 170, 170);
		click(ScriptComponent.POINT_ON, 150, 150);
		click(ScriptComponent.POINT, 0, 0);
		assertEquals(before, objects().size());
	}

	@Test
	public void draggingAPointMovesWhatIsBuiltOnIt() {
		click(ScriptComponent.SEGMENT, 0, 0, 100, 0);
		click(ScriptComponent.POINT_ON, 50, 0);
		ConstrainedPoint on = (ConstrainedPoint) last();
		Point b = ((Segment) objects().get(2)).getEnd();
		area.setTool(ScriptComponent.MOVE);
		// Dragging B from (100,0) up to (100,100) turns the segment. The point at its middle
		// follows, from (50,0) to (50,50).
		mouse(MouseEvent.MOUSE_PRESSED, 100, 0);
		mouse(MouseEvent.MOUSE_DRAGGED, 100, 60);
		mouse(MouseEvent.MOUSE_DRAGGED, 100, 100);
		mouse(MouseEvent.MOUSE_RELEASED, 100, 100);
		assertEquals(100, b.getY(), 1e-9);
		assertEquals(50, on.getX(), 1e-9);
		assertEquals(50, on.getY(), 1e-9);
		// Dragging the point on the segment towards (0,100) leaves it at (50,50). That is the
		// nearest point of the segment from (0,0) to (100,100).
		mouse(MouseEvent.MOUSE_PRESSED, 50, 50);
		mouse(MouseEvent.MOUSE_DRAGGED, 0, 100);
		mouse(MouseEvent.MOUSE_RELEASED, 0, 100);
		assertEquals(50, on.getX(), 1e-9);
		assertEquals(50, on.getY(), 1e-9);
		// A press at (300,300), far from every object, selects nothing.
		mouse(MouseEvent.MOUSE_PRESSED, 300, 300);
		assertNull(area.getSelected());
	}
}
