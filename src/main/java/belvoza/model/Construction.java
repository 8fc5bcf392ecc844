package belvoza.model;

import belvoza.figure.ConstrainedPoint;
import belvoza.figure.DrawableObject;
import belvoza.figure.Element;
import belvoza.figure.Point;
import belvoza.ui.ObjectDescriber;
import belvoza.util.DrawableList;

/**
 * The objects of one drawing area, in the order they were made; each gets the next id.
 */
public class Construction extends DrawableList {
	private int lastId;

	/**
	 * Ids start at 1 and only grow within one construction. obj must be an Element, or the cast
	 * throws.
	 */
	public void add(DrawableObject obj) {
		((Element) obj).setId(++lastId);
		super.add(obj);
	}

	/**
	 * True when it holds a point that can be moved: a free point or a point on an object.
	 */
	public boolean isDynamic() {
		// Matches the exact Point class only, so derived points such as translated ones do not
		// count as movable.
		for (DrawableObject obj : this)
			if (obj.getClass() == Point.class || obj instanceof ConstrainedPoint)
				return true;
		return false;
	}

	/**
	 * One description a line, each preceded by the object's id when asked.
	 */
	public String describe(EvalContext context, boolean withIds) {
		StringBuilder text = new StringBuilder();
		for (DrawableObject obj : this) {
			if (withIds)
				text.append(((Element) obj).getId()).append(": ");
			text.append(ObjectDescriber.describeObject(obj, context)).append('\n');
		}
		return text.toString();
	}
}
