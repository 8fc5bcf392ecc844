package belvoza.figure;

/**
 * A text placed in the drawing; count is the number of texts made. Only its description reads it.
 */
public class TextObject extends Element {
	public static int count;

	public TextObject(String text) {
		this.text = text;
		// Each text made adds one to a count shared by all instances.
		count++;
	}
}
