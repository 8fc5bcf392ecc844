package belvoza.figure;

/**
 * An integral over a region; text holds its value. Only its description reads it.
 */
public class Integral extends Element {
	private Element region;

	public Integral(Element region, String text) {
		this.region = region;
		// Not registered with the region, so changes to the region do not refresh it.
		this.text = text;
	}

	public Element getRegion() {
		return region;
	}
}
