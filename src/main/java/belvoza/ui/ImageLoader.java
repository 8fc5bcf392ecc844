package belvoza.ui;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

/**
 * Loads the toolbar's icons from the folder belvoza/img of the class path.
 */
public class ImageLoader {
	/**
	 * The icon of that name, or a blank image of icon size when there is none.
	 */
	public static Image load(String name) {
		URL url = ImageLoader.class.getResource("/belvoza/img/" + name);
		if (url != null)
			return Toolkit.getDefaultToolkit().getImage(url);
		// A transparent 24 by 24 image, so a missing icon gives a blank face rather than null.
		return new BufferedImage(24, 24, BufferedImage.TYPE_INT_ARGB);
	}
}
