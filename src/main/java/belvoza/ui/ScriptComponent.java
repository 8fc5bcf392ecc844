package belvoza.ui;

import belvoza.BelvoZa;
import belvoza.figure.Arc;
import belvoza.figure.CircleBase;
import belvoza.figure.CircleByRadius;
import belvoza.figure.ConstrainedPoint;
import belvoza.figure.DerivedSegment;
import belvoza.figure.DrawableObject;
import belvoza.figure.Element;
import belvoza.figure.InteriorCircle;
import belvoza.figure.Label2;
import belvoza.figure.Line;
import belvoza.figure.OffsetSegment;
import belvoza.figure.PerpendicularFoot;
import belvoza.figure.Point;
import belvoza.figure.Segment;
import belvoza.figure.TranslatedCopy;
import belvoza.figure.TranslatedLine;
import belvoza.figure.TranslatedSegment;
import belvoza.messages.Diagnostics;
import belvoza.model.Construction;
import belvoza.model.EvalContext;
import belvoza.model.Evaluator;
import belvoza.script.ScriptContext;
import belvoza.util.DrawableList;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

/**
 * A drawing area: it paints its construction, and its tool turns clicks into new objects. The
 * move tool picks objects and drags free points and points on objects. Coordinates have their
 * origin at the centre of the area, y upwards, one unit a pixel.
 */
public class ScriptComponent extends Panel implements EvalContext {
	/**
	 * These values also build the tools' message keys and icon names, such as msgFerramenta7 and
	 * ferramenta7.gif, so changing one breaks that lookup.
	 */
	public static final int MOVE = 1, POINT = 2, POINT_ON = 3, LINE = 4, SEGMENT = 5, RAY = 6,
			CIRCLE_RADIUS = 7, DISK = 8, PARALLEL = 9, TRANSLATE = 10, REFLECT = 11;

	/**
	 * Objects waiting to be put into the next area selected.
	 */
	public static DrawableList pending;
	public static boolean traceEnabled;

	private static final int GRID = 20;
	/**
	 * Pick radius in model units, which are pixels. An object more than 5 from the click is never
	 * hit.
	 */
	private static final double NEAR = 5;

	private ScriptStore toolbar;
	private Construction construction = new Construction();
	private Evaluator evaluator;
	private int tool = MOVE;
	private int vertexState;
	/**
	 * The objects picked so far for the current tool, in order. The list is cleared when the tool
	 * builds or changes.
	 */
	private ArrayList<Element> inputs = new ArrayList<Element>();
	private Element selected, previous;
	private Point dragged;
	/**
	 * Counters for the next point name and the next other name; reset() restarts both.
	 */
	private int pointNames, otherNames;
	public boolean showLabels = true, showGrid, showAxes;

	public ScriptComponent(ScriptStore toolbar) {
		this.toolbar = toolbar;
		setBackground(Color.white);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				press(e);
			}

			public void mouseDragged(MouseEvent e) {
				drag(e);
			}

			// Only the end of a drag refreshes the side panel; drag() itself only repaints.
			public void mouseReleased(MouseEvent e) {
				if (dragged != null) {
					dragged = null;
					changed();
				}
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	/**
	 * The width of the active area, 0 when there is none.
	 */
	public static int drawingWidth() {
		return ScriptStore.activeComponent != null ? ScriptStore.activeComponent.getSize().width : 0;
	}

	public boolean isFilled() {
		return getSize().width > 0 && getSize().height > 0;
	}

	public Evaluator getEvaluator() {
		return evaluator;
	}

	public void setEvaluator(Evaluator evaluator) {
		this.evaluator = evaluator;
	}

	public Construction getConstruction() {
		return construction;
	}

	/**
	 * Scripts are not in this code: no area runs one.
	 */
	public ScriptContext getScript() {
		return null;
	}

	public ScriptStore getToolbar() {
		return toolbar;
	}

	public int getTool() {
		return tool;
	}

	/**
	 * Changes the tool; the objects picked for the former one are dropped.
	 */
	public void setTool(int tool) {
		this.tool = tool;
		inputs.clear();
	}

	public int getVertexState() {
		return vertexState;
	}

	public void setVertexState(int vertexState) {
		this.vertexState = vertexState;
	}

	/**
	 * The object picked last with the move tool.
	 */
	public Element getSelected() {
		return selected;
	}

	public void setView(boolean labels, boolean grid, boolean axes) {
		showLabels = labels;
		showGrid = grid;
		showAxes = axes;
		repaint();
	}

	/**
	 * Empties the area: no objects, nothing picked, names start again.
	 */
	public void reset() {
		// A new construction restarts ids at 1. Code holding the old one will not see the objects
		// added from now on.
		construction = new Construction();
		inputs.clear();
		selected = previous = dragged = null;
		pointNames = otherNames = 0;
		changed();
	}

	/**
	 * Puts the pending objects into target.
	 */
	public void applyPending(DrawableList objects, ScriptComponent target) {
		// Each object gets target's next id. pending is cleared afterwards, whatever list was
		// passed in.
		for (DrawableObject obj : objects)
			target.construction.add(obj);
		pending = null;
		target.changed();
	}

	public Dimension getPreferredSize() {
		// Until layout gives the area a size, it asks for the default width by 400.
		return getSize().width > 0 ? getSize() : new Dimension(BelvoZa.defaultWidth, 400);
	}

	private double modelX(int x) {
		// Width 400 maps pixel 0 to -200 and pixel 200 to 0. With an odd width, integer halving
		// puts the origin half a pixel left of the middle.
		return x - getSize().width / 2;
	}

	private double modelY(int y) {
		// y grows upwards: with height 300, pixel row 0 maps to 150.
		return getSize().height / 2 - y;
	}

	private int screenX(double x) {
		// Uses the same halving as modelX, so screenX(modelX(x)) gives back x.
		return (int) Math.round(getSize().width / 2 + x);
	}

	private int screenY(double y) {
		return (int) Math.round(getSize().height / 2 - y);
	}

	private void changed() {
		repaint();
		// Only the active area updates the side panel, and only when a main window exists; other
		// areas just repaint.
		if (BelvoZa.getInstance() != null && ScriptStore.activeComponent == this)
			BelvoZa.getInstance().getObjectPanel().refresh(this);
	}

	private void press(MouseEvent e) {
		Point at = new Point(modelX(e.getX()), modelY(e.getY()));
		Element hit = find(at);
		if (tool == MOVE) {
			// Picking the same object again keeps previous, so the measurements compare two
			// different objects.
			if (hit != selected) {
				previous = selected;
				selected = hit;
			}
			// Only free points and points on objects are dragged; derived points stay where they
			// are.
			if (hit != null && (hit.getClass() == Point.class || hit instanceof ConstrainedPoint))
				dragged = (Point) hit;
			changed();
		} else if (tool == POINT) {
			// A click on an existing point adds nothing, so points are never stacked.
			if (!(hit instanceof Point))
				add(new Point(at), null);
		} else {
			pick(hit, at);
		}
	}

	private void drag(MouseEvent e) {
		if (dragged == null)
			return;
		// Marked before the move, so everything built on the point is recomputed from the new
		// position.
		markOutdated(dragged);
		dragged.moveTo(new Point(modelX(e.getX()), modelY(e.getY())));
		repaint();
	}

	/**
	 * Marks a point and everything built on it as not up to date, before it moves.
	 */
	public static void markOutdated(Element element) {
		element.setUpdated(false);
		// Goes down the whole tree of children, so dependants are marked however deep they are.
		for (DrawableObject child : element.getChildren())
			markOutdated((Element) child);
	}

	/**
	 * Takes the clicked object as the tool's next input, when it is of the kind wanted; where a
	 * point is wanted and none is hit, a free point is made. The last input makes the object.
	 */
	private void pick(Element hit, Point at) {
		int step = inputs.size();
		Element input = null;
		if (wantsPoint(step))
			input = hit instanceof Point ? hit : add(new Point(at), null);
		else if (fits(hit, step))
			input = hit;
		// A click that fits nothing, or an object picked already, is ignored. So a line through
		// one point twice cannot be made.
		if (input == null || inputs.contains(input))
			return;
		inputs.add(input);
		// Builds on the last input, then empties the list for the next object.
		if (inputs.size() == inputCount()) {
			build(at);
			inputs.clear();
		}
	}

	private boolean wantsPoint(int step) {
		switch (tool) {
		case LINE: case SEGMENT: case RAY:
			return true;
		// These tools take a segment, a line or an object to move first, and then points.
		case CIRCLE_RADIUS: case PARALLEL: case TRANSLATE:
			return step > 0;
		default:
			return false;
		}
	}

	private boolean fits(Element hit, int step) {
		switch (tool) {
		case POINT_ON:
			return hit instanceof Line || hit instanceof CircleBase;
		case CIRCLE_RADIUS:
			return hit instanceof Segment;
		case DISK:
			return hit instanceof CircleBase && !(hit instanceof InteriorCircle);
		case PARALLEL:
			return hit instanceof Line;
		case TRANSLATE:
			return hit instanceof Line || hit instanceof CircleByRadius;
		case REFLECT:
			// Takes a ray first, then a line.
			return step == 0 ? hit instanceof Arc : hit instanceof Line;
		default:
			return false;
		}
	}

	/**
	 * POINT_ON and DISK take one object, TRANSLATE takes an object and two points, and the others
	 * take two. MOVE and POINT never get here.
	 */
	private int inputCount() {
		switch (tool) {
		case POINT_ON: case DISK:
			return 1;
		case TRANSLATE:
			return 3;
		default:
			return 2;
		}
	}

	private void build(Point at) {
		Element first = inputs.get(0);
		Element second = inputs.size() > 1 ? inputs.get(1) : null;
		// Only POINT_ON makes a point, so only it gets a capital name. The name is used up even
		// when the object is given no label here.
		String name = nextName(tool == POINT_ON);
		Element made;
		switch (tool) {
		case POINT_ON:
			ConstrainedPoint point = new ConstrainedPoint();
			point.reinitialize(new Point(at), first, name, true);
			point.moveTo(at);
			made = point;
			break;
		case LINE:
			made = new Line((Point) first, (Point) second);
			break;
		case SEGMENT:
			made = new Segment((Point) first, (Point) second);
			break;
		case RAY:
			made = new Arc((Point) first, (Point) second);
			break;
		case CIRCLE_RADIUS:
			// Inputs arrive segment first, then centre: second is the centre, and first gives the
			// radius.
			made = new CircleByRadius((Point) second, (Segment) first);
			break;
		case DISK:
			made = new InteriorCircle((CircleBase) first);
			break;
		case PARALLEL:
			// Inputs arrive line first, then the point the new object goes through.
			made = new OffsetSegment((Point) second, (Line) first, name, true);
			break;
		case TRANSLATE:
			made = translate(first, (Point) second, (Point) inputs.get(2), name);
			break;
		default:
			// Reached only by REFLECT: the ray came first, the line second.
			made = new PerpendicularFoot((Line) second, (Arc) first, name, true);
		}
		add(made, name);
	}

	/**
	 * The translation of a segment, ray, line or circle by the vector from start to end.
	 */
	private static Element translate(Element source, Point start, Point end, String name) {
		// Segment and Arc are tested before Line, because both are Lines and the more specific
		// class must win.
		if (source instanceof Segment)
			return new TranslatedSegment((Segment) source, start, end, name, true);
		if (source instanceof Arc)
			return new DerivedSegment((Arc) source, start, end, name, true);
		if (source instanceof Line)
			return new TranslatedLine((Line) source, start, end, name, true);
		// Anything else is taken as a CircleByRadius; fits() lets nothing else through for
		// TRANSLATE.
		return new TranslatedCopy((CircleByRadius) source, start, end, name, true);
	}

	/**
	 * Names the object, when it has no name yet, and puts it into the construction.
	 */
	private Element add(Element element, String name) {
		// Objects built with a label keep it. The name given is used only when there is none.
		if (element.getLabel() == null)
			element.setLabel(new Label2(name != null ? name : nextName(element instanceof Point), element, true));
		element.getLabel().refresh();
		construction.add(element);
		changed();
		return element;
	}

	/**
	 * Points are named A, B, ..., Z, A1, ...; other objects a, b, ..., z, a1, ...
	 */
	private String nextName(boolean forPoint) {
		// Points 0 to 25 are A to Z. n 26 gives A1 and n 27 gives B1, since the letter is n % 26
		// and the suffix is n / 26.
		int n = forPoint ? pointNames++ : otherNames++;
		char letter = (char) ((forPoint ? 'A' : 'a') + n % 26);
		return n < 26 ? String.valueOf(letter) : letter + String.valueOf(n / 26);
	}

	/**
	 * The object under a model point: points first, then lines and circles, then disks.
	 */
	private Element find(Point at) {
		Element found = null;
		// The score is rank * 10 + distance. A point within 5 scores 0 to 5, a line or circle 10
		// to 15 and a disk 20 to 25, so a nearby point always wins.
		double best = Double.MAX_VALUE;
		for (DrawableObject obj : construction) {
			Element element = (Element) obj;
			double distance = distance(element, at);
			int rank = element instanceof Point ? 0 : element instanceof InteriorCircle ? 2 : 1;
			// Hidden or disabled objects can never be picked.
			if (element.isVisible() && element.isEnabled() && distance <= NEAR && rank * 2 * NEAR + distance < best) {
				best = rank * 2 * NEAR + distance;
				found = element;
			}
		}
		return found;
	}

	private static double distance(Element element, Point at) {
		if (element instanceof Point)
			return at.distanceTo((Point) element);
		if (element instanceof Line) {
			Line line = (Line) element;
			// Uses the nearest point on the line. For a segment the clamped parameter gives the
			// nearest end.
			return at.distanceTo(line.pointAt(line.parameterOf(at)));
		}
		if (element instanceof CircleBase) {
			CircleBase circle = (CircleBase) element;
			double fromCenter = at.distanceTo(circle.getCenter()) - circle.getRadius();
			// Radius 50 and a click 20 from the centre: the disk is at 0 and the circle at 30.
			// Inside a disk always counts as 0.
			return element instanceof InteriorCircle ? Math.max(0, fromCenter) : Math.abs(fromCenter);
		}
		return Double.MAX_VALUE;
	}

	/**
	 * The distance between the last two points picked, for the status bar.
	 */
	public String measureDistance() {
		if (!(previous instanceof Point) || !(selected instanceof Point))
			return Diagnostics.text("msgMedirDoisPontos");
		double distance = ((Point) previous).distanceTo((Point) selected);
		// previous and selected fill OBJ in that order. The result is rounded to two decimals, so
		// 12.3456 shows as 12.35.
		return Diagnostics.textWithAll("msgMedidaDist", "OBJ", names()) + Math.round(distance * 100) / 100.0;
	}

	/**
	 * The angle between the last two sides picked, at their common point, for the status bar; the
	 * lookup's message when they have none.
	 */
	public String measureArc() {
		if (!(previous instanceof Line) || !(selected instanceof Line))
			return Diagnostics.text("msgMedirDoisLados");
		Point vertex = ArcPointLookup.findCommonPoint(previous, selected, names());
		if (vertex == null)
			return ArcPointLookup.errorMessage;
		double[] u = away((Line) previous, vertex);
		double[] v = away((Line) selected, vertex);
		// Cosine of the angle between the two directions leaving the vertex.
		double cos = (u[0] * v[0] + u[1] * v[1]) / Math.hypot(u[0], u[1]) / Math.hypot(v[0], v[1]);
		// Clamped because rounding can push the cosine just past ±1, where acos gives NaN.
		// Example: u (1,0) and v (0,1) give 90.
		double degrees = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos))));
		return Diagnostics.textWithAll("msgMedidaArco", "OBJ", names()) + Math.round(degrees * 100) / 100.0;
	}

	private String[] names() {
		return new String[] { previous.getLabel().getName(), selected.getLabel().getName() };
	}

	/**
	 * The direction of a side leaving the vertex: towards its other end, or towards its end when
	 * the vertex lies on it.
	 */
	private static double[] away(Line side, Point vertex) {
		// equalsPoint decides which end is the vertex; in every other case the direction runs
		// towards the end.
		Point far = side.getEnd().equalsPoint(vertex) ? side.getStart() : side.getEnd();
		return new double[] { far.getX() - vertex.getX(), far.getY() - vertex.getY() };
	}

	public void update(Graphics g) {
		// Paints straight away without AWT's default clearing, which would flicker.
		paint(g);
	}

	public void paint(Graphics screen) {
		Dimension size = getSize();
		// Drawn off screen and then copied in one go. The buffer is at least 1 by 1, so an area
		// with no size still gets an image.
		Image buffer = createImage(Math.max(1, size.width), Math.max(1, size.height));
		Graphics g = buffer.getGraphics();
		g.setColor(getBackground());
		g.fillRect(0, 0, size.width, size.height);
		if (showGrid) {
			g.setColor(new Color(225, 225, 225));
			// Lines start at the centre modulo 20, so one passes through the origin. Width 410
			// starts at x 5.
			for (int x = (size.width / 2) % GRID; x < size.width; x += GRID)
				g.drawLine(x, 0, x, size.height);
			for (int y = (size.height / 2) % GRID; y < size.height; y += GRID)
				g.drawLine(0, y, size.width, y);
		}
		if (showAxes) {
			g.setColor(Color.gray);
			g.drawLine(0, size.height / 2, size.width, size.height / 2);
			g.drawLine(size.width / 2, 0, size.width / 2, size.height);
		}
		for (DrawableObject obj : construction)
			draw((Element) obj, g);
		screen.drawImage(buffer, 0, 0, this);
	}

	private void draw(Element element, Graphics g) {
		if (!element.isVisible())
			return;
		// The selected object is drawn orange instead of its own colour.
		Color color = element == selected ? Color.orange : element.getColor();
		g.setColor(color);
		if (element instanceof Point) {
			Point p = (Point) element;
			// The radius is truncated to whole pixels.
			int r = (int) Point.DEFAULT_SIZE;
			g.fillOval(screenX(p.getX()) - r, screenY(p.getY()) - r, 2 * r, 2 * r);
		} else if (element instanceof Line) {
			Line line = (Line) element;
			Point a = line.getStart();
			Point b = line.getEnd();
			double far = 0;
			if (!(line instanceof Segment))
				far = 4.0 * (getSize().width + getSize().height) / Math.max(1e-9, a.distanceTo(b));
			// Lines extend both ways, rays only past b, and segments not at all.
			double back = line instanceof Arc || line instanceof Segment ? 0 : far;
			double dx = b.getX() - a.getX();
			double dy = b.getY() - a.getY();
			g.drawLine(screenX(a.getX() - back * dx), screenY(a.getY() - back * dy),
					screenX(b.getX() + far * dx), screenY(b.getY() + far * dy));
		} else if (element instanceof CircleBase) {
			CircleBase circle = (CircleBase) element;
			int r = (int) Math.round(circle.getRadius());
			int x = screenX(circle.getCenter().getX()) - r;
			int y = screenY(circle.getCenter().getY()) - r;
			if (element instanceof InteriorCircle) {
				// Disks are filled with alpha 60 out of 255 so that objects behind them still
				// show.
				g.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 60));
				g.fillOval(x, y, 2 * r, 2 * r);
			} else
				g.drawOval(x, y, 2 * r, 2 * r);
		}
		Label2 label = element.getLabel();
		if (showLabels && label != null) {
			g.setColor(Color.black);
			// Labels sit 5 pixels right of and 5 above their anchor.
			g.drawString(label.getText(), screenX(label.getX()) + 5, screenY(label.getY()) - 5);
		}
	}
}
