/*
 * Records the runtime class name of each instance when it is constructed.
 */
package belvoza.sprite;

public class NamedBase {
	public String className;

	public NamedBase() {
		className = this.getClass().getName();
	}
}
