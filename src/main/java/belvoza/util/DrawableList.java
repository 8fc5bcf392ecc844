package belvoza.util;

import belvoza.figure.DrawableObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list of drawable objects, walked with first() and next(), or with an iterator of its own that
 * leaves that cursor alone.
 */
public class DrawableList implements Iterable<DrawableObject> {
	private ArrayList<DrawableObject> items = new ArrayList<DrawableObject>();
	/**
	 * One cursor for the whole list, so two walks with first() and next() at once disturb each
	 * other.
	 */
	private int cursor;

	public void add(DrawableObject obj) {
		items.add(obj);
	}

	public boolean contains(DrawableObject obj) {
		return items.contains(obj);
	}

	public Iterator<DrawableObject> iterator() {
		// Iterates a copy, so adding while iterating neither throws nor is seen, and the cursor is
		// left alone.
		return new ArrayList<DrawableObject>(items).iterator();
	}

	public int size() {
		return items.size();
	}

	/**
	 * The first object, or null when the list is empty; next() goes on from it.
	 */
	public DrawableObject first() {
		cursor = 0;
		return next();
	}

	/**
	 * The object after the one last returned, or null at the end.
	 */
	public DrawableObject next() {
		return cursor < items.size() ? items.get(cursor++) : null;
	}
}
