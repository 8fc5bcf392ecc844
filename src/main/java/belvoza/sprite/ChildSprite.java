/*
 * Sprite that belongs to a group, whose owner field links back to its GroupSprite.
 */
package belvoza.sprite;

public class ChildSprite extends SpriteBase {
	public GroupSprite owner;

	public ChildSprite(String label, String nameImage, int id) {
		super(label, nameImage, id);
	}
}
