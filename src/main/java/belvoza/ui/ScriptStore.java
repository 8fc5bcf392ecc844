package belvoza.ui;

import belvoza.setup.ScriptDefaults;
import belvoza.sprite.ChildSprite;
import belvoza.sprite.GroupSprite;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Panel;
import java.net.URL;

/**
 * The strip at the top: the top bar over the toolbar (its screen). It keeps the toolbar's buttons
 * by id (49 step, 51 to 54 scripts) and the script list read at start.
 */
public class ScriptStore extends Panel {
	/**
	 * Number of button ids: tools below 49, 49 the step button, 51 to 54 the scripts.
	 */
	public static final int BUTTON_IDS = 55;
	public static Sprite[] buttons;
	public static String[] buttonLabels;
	public static String scriptListFile = "listaScripts.txt";
	private static String[] scriptFiles;
	public static StatusBar messageBar;
	public static ScriptComponent activeComponent;
	public static Component parentScreen;
	public static int barHeight = 36;
	public static String version = "1.0";
	public static Color backgroundColor = new Color(215, 225, 240);
	public static Color labelColor = new Color(20, 40, 90);
	private static ScriptStore shown;
	private Component screen;

	/**
	 * Reads the script list (from codeBase in an applet) and builds the default toolbar.
	 */
	public ScriptStore(URL codeBase) {
		setLayout(new BorderLayout());
		setBackground(backgroundColor);
		TopBar bar = new TopBar();
		bar.parent = this;
		add("North", bar);
		// Cleared so the check below can tell whether reading the script list built the buttons;
		// when it did not, the default toolbar is built.
		buttons = null;
		buttonLabels = new String[BUTTON_IDS];
		// Four slots, one per script button 51 to 54, made before the list is read.
		scriptFiles = new String[4];
		ScriptWindow.loadScript(codeBase, scriptListFile);
		if (buttons == null)
			new ScriptDefaults();
		// An environment is set only when the list named a first script; otherwise none is active.
		Environment.setActive(scriptFiles[0] != null ? new Environment(scriptListFile) : null);
		// Set before setScreen, which works on the panel built last.
		shown = this;
		setScreen(parentScreen);
	}

	/**
	 * i runs from 0 to 3.
	 */
	public static String getScriptFile(int i) {
		return scriptFiles[i];
	}

	public static void setScriptFile(int i, String file) {
		scriptFiles[i] = file;
	}

	/**
	 * The array itself: writes into it change the stored names.
	 */
	public static String[] getScriptFiles() {
		return scriptFiles;
	}

	/**
	 * Shows screen under the top bar, in place of the one shown.
	 */
	public static void setScreen(Component screen) {
		// Only the current screen is removed; screen must not be null, since add takes it as is.
		if (shown.screen != null)
			shown.remove(shown.screen);
		shown.screen = screen;
		shown.add("Center", screen);
		shown.validate();
	}

	/**
	 * Shows the area's tool: its group is selected and shows it as its current tool.
	 */
	public void refresh(ScriptComponent area) {
		// Every group is deselected first and only a group holding the area's tool is selected
		// again, so with no match none stays selected.
		for (GroupSprite group : ScriptDefaults.groups) {
			group.sprite.deselect();
			for (ChildSprite child : group.children)
				if (child.sprite.getId() == area.getTool()) {
					group.setCurrent(child);
					group.sprite.setLabel(child.sprite.getLabel());
					group.sprite.setImage(child.image);
					group.sprite.select();
				}
		}
	}

	/**
	 * Lets the tools be used, or not.
	 */
	public void setActive(boolean active) {
		for (GroupSprite group : ScriptDefaults.groups)
			group.sprite.setEnabled(active);
	}
}
