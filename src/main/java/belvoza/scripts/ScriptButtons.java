package belvoza.scripts;

import belvoza.ui.ScriptStore;

/**
 * The script buttons 51 to 54 of the toolbar.
 */
public class ScriptButtons {
	/**
	 * Labels button n (0 to 3) with the description of its script.
	 */
	public static void setDescription(int n, String description) {
		// The label is stored too, so restore() puts this description back later.
		ScriptStore.buttonLabels[51 + n] = description;
		ScriptStore.buttons[51 + n].setLabel(description);
	}
}
