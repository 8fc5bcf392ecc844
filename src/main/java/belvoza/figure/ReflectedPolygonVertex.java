package belvoza.figure;

/**
 * A polygon reflected in a mirror. Only its description reads it.
 */
public class ReflectedPolygonVertex extends PolygonVertex {
	private PolygonVertex sourcePolygon;
	private Element mirror;

	public ReflectedPolygonVertex(int index, String definition, PolygonVertex sourcePolygon, Element mirror) {
		// Index and definition are kept by PolygonVertex; this object shares its static state.
		super(index, definition);
		this.sourcePolygon = sourcePolygon;
		this.mirror = mirror;
	}

	public PolygonVertex getSourcePolygon() {
		return sourcePolygon;
	}

	public Element getMirror() {
		return mirror;
	}
}
