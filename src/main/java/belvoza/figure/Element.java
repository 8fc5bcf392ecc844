package belvoza.figure;

import belvoza.settings.DrawingDefaults;
import belvoza.util.DrawableList;

import java.awt.Color;

/**
 * An object of the construction: its id, label, style, and the objects built on it (children),
 * which refresh() brings up to date after it changes.
 */
public abstract class Element extends Observer {
	private int id;
	private Label2 label;
	/**
	 * Both children and observers are refreshed after this object changes.
	 */
	private DrawableList children = new DrawableList();
	private DrawableList observers = new DrawableList();
	private boolean defined = true;
	private boolean visible = true;
	private boolean enabled = true;
	private int lineWidth;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Label2 getLabel() {
		return label;
	}

	public void setLabel(Label2 label) {
		this.label = label;
	}

	public DrawableList getChildren() {
		return children;
	}

	/**
	 * Registers an object built on this one; it is refreshed after this one changes.
	 */
	public void addChild(Element child) {
		// Duplicates are skipped, so a line through one point twice registers with it once.
		if (!children.contains(child))
			children.add(child);
	}

	public DrawableList getObservers() {
		return observers;
	}

	public boolean isUpdated() {
		// updated is inherited from Observer and starts true.
		return updated;
	}

	public void setUpdated(boolean updated) {
		this.updated = updated;
	}

	public boolean isDefined() {
		return defined;
	}

	public void setDefined(boolean defined) {
		this.defined = defined;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setStyle(DrawingDefaults.Style style) {
		color = style.color;
		lineWidth = style.lineWidth;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	/**
	 * Sets colour and state, and registers this object with the objects it is built on.
	 */
	public void reinitialize(Color newColor, boolean newVisibility, boolean newEnabledness, DrawableList newDependents) {
		color = newColor;
		visible = newVisibility;
		enabled = newEnabledness;
		if (newDependents != null)
			for (DrawableObject obj : newDependents)
				((Element) obj).addChild(this);
	}

	/**
	 * Passes a change on: once per pass, marks this object up to date, then refreshes its
	 * children, its observers and its label.
	 */
	public void refresh() {
		// Objects start up to date, so refresh() does nothing until setUpdated(false) clears the
		// flag for a new pass.
		if (isUpdated())
			return;
		// Marked before the children are visited, so a path that leads back to this object stops
		// here.
		setUpdated(true);
		for (DrawableObject obj : children)
			obj.refresh();
		for (DrawableObject obj : observers)
			obj.refresh();
		if (label != null)
			label.refresh();
	}
}
