package belvoza.figure;

/**
 * A point where two objects meet; the pole tells which of two such points. Only its description reads it.
 */
public class IntersectionPoint extends Point {
	private Element firstObject;
	private Element secondObject;
	private int pole;

	/**
	 * Not registered with either object; the pole is stored as given, without any check.
	 */
	public IntersectionPoint(Element firstObject, Element secondObject, int pole) {
		this.firstObject = firstObject;
		this.secondObject = secondObject;
		this.pole = pole;
	}

	public Element getFirstObject() {
		return firstObject;
	}

	public Element getSecondObject() {
		return secondObject;
	}

	public int getPole() {
		return pole;
	}
}
