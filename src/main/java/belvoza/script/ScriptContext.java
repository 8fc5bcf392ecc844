package belvoza.script;

import belvoza.util.DrawableList;

import java.awt.Component;

/**
 * What a script running in an area holds: the screen it shows and its selection. Running scripts
 * is not in this code; a script waiting at a step is the held one, which release() lets go.
 */
public class ScriptContext {
	private static ScriptContext held;
	private Component screen;
	/**
	 * null until setSelection is called.
	 */
	private DrawableList selection;

	public ScriptContext(Component screen) {
		this.screen = screen;
		// Each new context becomes the held one and replaces any earlier one. release() clears it
		// for all.
		held = this;
	}

	public static ScriptContext getHeld() {
		return held;
	}

	public static void release() {
		held = null;
	}

	public Component getScreen() {
		return screen;
	}

	public DrawableList getSelection() {
		return selection;
	}

	public void setSelection(DrawableList selection) {
		this.selection = selection;
	}
}
