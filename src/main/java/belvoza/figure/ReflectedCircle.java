package belvoza.figure;

/**
 * A circle reflected in a mirror. Only its description reads it.
 */
public class ReflectedCircle extends CircleBase {
	private Element source;
	private Element mirror;

	/**
	 * Not registered with the source or the mirror, so their refresh() does not reach it.
	 */
	public ReflectedCircle(Element source, Element mirror) {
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
