/*
 * Loads the image for a sprite id and wraps it in a Sprite with the given label, remembering the
 * image name as source. In applet mode the preloaded icon in BelvoZaApplet.images for the id is
 * used, and the image is loaded by name only when that slot is null. Outside an applet it is
 * always loaded by name. Any exception, including an id outside the array, is printed and leaves
 * the later fields null.
 */
package belvoza.sprite;

import belvoza.debug.Diagnostics;
import belvoza.ui.Environment;
import belvoza.ui.ImageLoader;
import belvoza.ui.Sprite;

import java.awt.Image;

import unnamed.BelvoZaApplet;

public class SpriteBase {
	public    String       source;
	public    Image        image;
	public    Sprite       sprite;
	public    String[]     frames;

	public SpriteBase(String label, String nameImage, int id) {
		try {
			if (Environment.isApplet()) {
				image = BelvoZaApplet.images[id];
				if (image == null) {
					image = ImageLoader.load(nameImage);
					System.out.println("[BM!BM] "+id+"-\u00e9sima img "+nameImage+" estava nula!");
				}
			} else {
				image = ImageLoader.load(nameImage);
			}
			sprite = new Sprite(label, id, image, true);
			source = nameImage;
			Diagnostics.log(label);
		} catch (Exception e) {
			System.out.println("[BM] erro, "+label+", "+nameImage+" -> "+id);
			e.printStackTrace();	
		}
	}
}
