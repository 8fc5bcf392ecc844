package belvoza.figure;

/**
 * A numbered polygon and its definition. The state is that of the polygon being drawn in the
 * active area (0: none).
 */
public class PolygonVertex extends Element {
	/**
	 * Static: one state shared by every polygon, not kept per instance.
	 */
	private static int state;
	private int index;
	private String definition;

	/**
	 * Not registered with anything it is built on.
	 */
	public PolygonVertex(int index, String definition) {
		this.index = index;
		this.definition = definition;
	}

	public static int getState() {
		return state;
	}

	public static void setState(int newState) {
		state = newState;
	}

	public int getIndex() {
		return index;
	}

	public String getDefinition() {
		return definition;
	}
}
