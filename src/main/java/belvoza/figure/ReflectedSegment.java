package belvoza.figure;

/**
 * A segment reflected in a mirror. Only its description reads it.
 */
public class ReflectedSegment extends Segment {
	private Element source;
	private Element mirror;

	/**
	 * Not registered with the source or the mirror, so their refresh() does not reach it.
	 */
	public ReflectedSegment(Element source, Element mirror) {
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
