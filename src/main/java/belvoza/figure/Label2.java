package belvoza.figure;

/**
 * The name of an object, drawn beside it when shown; refresh() moves it with its owner.
 */
public class Label2 extends DrawableObject {
	private String name;
	private Element owner;
	private boolean shown;
	private double x;
	private double y;

	public Label2(String name, Element owner, boolean shown) {
		this.name = name;
		this.owner = owner;
		this.shown = shown;
	}

	public String getName() {
		return name;
	}

	/**
	 * The text drawn: the name, or nothing when the label is hidden.
	 */
	public String getText() {
		// A hidden label still keeps its name for getName() and describe().
		return shown ? name : "";
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	/**
	 * Places the label at its owner: a point, the middle of a line's defining ends, or the top of
	 * a circle.
	 */
	public void refresh() {
		// Any other owner leaves x and y where they were, which is (0,0) at first.
		if (owner instanceof Point) {
			x = ((Point) owner).getX();
			y = ((Point) owner).getY();
		} else if (owner instanceof Line) {
			Point a = ((Line) owner).getStart();
			Point b = ((Line) owner).getEnd();
			// Ends at (0,0) and (4,2) place the label at (2,1).
			x = (a.getX() + b.getX()) / 2;
			y = (a.getY() + b.getY()) / 2;
		} else if (owner instanceof CircleBase) {
			// Angle π/2 gives the point above the centre, one radius away along y.
			Point top = ((CircleBase) owner).pointAt(Math.PI / 2);
			x = top.getX();
			y = top.getY();
		}
	}

	public String describe() {
		return name + " (" + x + "," + y + ")";
	}
}
