package belvoza.figure;

/**
 * The locus of one object as another moves; index numbers it. Only its description reads it.
 */
public class Locus extends Element {
	private int index;
	private Element firstObject;
	private Element secondObject;

	/**
	 * Not registered with either object, so neither one's refresh() reaches it.
	 */
	public Locus(int index, Element firstObject, Element secondObject) {
		this.index = index;
		this.firstObject = firstObject;
		this.secondObject = secondObject;
	}

	public int getIndex() {
		return index;
	}

	public Element getFirstObject() {
		return firstObject;
	}

	public Element getSecondObject() {
		return secondObject;
	}
}
