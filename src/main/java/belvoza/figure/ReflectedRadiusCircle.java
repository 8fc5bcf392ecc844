package belvoza.figure;

/**
 * A circle with radius reflected in a mirror. Only its description reads it.
 */
public class ReflectedRadiusCircle extends CircleByRadius {
	private Element source;
	private Element mirror;

	/**
	 * Built through the empty CircleByRadius constructor, so no centre, segment or style is set
	 * here.
	 */
	public ReflectedRadiusCircle(Element source, Element mirror) {
		this.source = source;
		this.mirror = mirror;
	}

	public Element getSource() {
		return source;
	}

	public Element getMirror() {
		return mirror;
	}
}
