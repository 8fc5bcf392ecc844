package belvoza.figure;

/**
 * An image placed in the drawing, read from a file. Only its description reads it.
 */
public class ImageObject extends Element {
	private static int count;
	private String fileName;

	public ImageObject(String fileName) {
		this.fileName = fileName;
		// The count rises with every image made, in all areas, and never falls.
		count++;
	}

	public static int getCount() {
		return count;
	}

	public String getFileName() {
		return fileName;
	}
}
