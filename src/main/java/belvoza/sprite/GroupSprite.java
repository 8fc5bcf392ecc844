/*
 * Sprite that holds child sprites and tracks which child is current, set through setCurrent.
 */
package belvoza.sprite;

public class GroupSprite extends SpriteBase {
	public  ChildSprite[] children;
	public  ChildSprite   current;

	public void setCurrent(ChildSprite sprite) {
		current = sprite;
	}

	public GroupSprite(String label, String nameImage, int id) {
		super(label, nameImage, id);
	}
}
