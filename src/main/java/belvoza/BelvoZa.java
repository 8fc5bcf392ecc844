/*
 * The main window builds a menu bar, a toolbar store, tabbed drawing areas, an object panel and a
 * status bar, then opens one area. Static fields hold the current tool and the step mode, and the
 * constructor keeps itself in instance for getInstance(). handleMenuAction matches a clicked label
 * against translated texts and acts on the area last given to setActiveComponent; until one is
 * given that field is null. Saving writes the area's descriptions to a file and reports the
 * outcome in the status bar.
 */
package belvoza;

import belvoza.messages.Diagnostics;
import belvoza.ui.AppFrame;
import belvoza.ui.ComponentDialog;
import belvoza.ui.FileAssociationDialog;
import belvoza.ui.FileDialogWindow;
import belvoza.ui.LogWriter;
import belvoza.ui.MainMenuBar;
import belvoza.ui.ObjectPanel;
import belvoza.ui.ScriptComponent;
import belvoza.ui.ScriptStore;
import belvoza.ui.StatusBar;
import belvoza.ui.TabPanel;
import belvoza.ui.UniqueFileNames;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The main window: menu, toolbar, the tabs of drawing areas, the object panel and the status bar.
 */
public class BelvoZa extends AppFrame {
	public static int minWidth = 560;
	public static int minHeight = 400;
	public static int defaultWidth = 800;
	/**
	 * Follows the step-execute checkbox, copied when that menu item fires.
	 */
	public static boolean stepMode;
	/**
	 * Changed both by selectTool and by setActiveComponent, which copies the area's own tool.
	 */
	public static int currentTool = ScriptComponent.MOVE;

	/**
	 * Set by every constructor call, so with several windows the last one built is returned.
	 */
	private static BelvoZa instance;

	private MainMenuBar menuBar;
	private ScriptStore store;
	private TabPanel tabs;
	private ObjectPanel objectPanel;
	private ScriptComponent activeComponent;

	public static void main(String[] args) {
		new BelvoZa().setVisible(true);
	}

	public BelvoZa() {
		super();
		// Set before the parts below are built, so any of them that calls getInstance() while
		// being built gets this window.
		instance = this;
		setTitle("belvoZa");
		setLayout(new BorderLayout());
		menuBar = new MainMenuBar(this);
		setMenuBar(menuBar);
		store = new ScriptStore(null);
		// The status bar is a static shared with the applet panel, which puts its board's status
		// line there; messages go to whichever was assigned last.
		ScriptStore.messageBar = new StatusBar();
		objectPanel = new ObjectPanel();
		tabs = new TabPanel(this);
		add("North", store);
		add("Center", tabs);
		add("East", objectPanel);
		add("South", ScriptStore.messageBar);
		openArea();
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		// With the default width this gives 1050 by 640.
		setSize(defaultWidth + 250, 640);
	}

	public static BelvoZa getInstance() {
		return instance;
	}

	/**
	 * Selects the tool in the active area and shows it in the toolbar.
	 */
	public static void selectTool(int tool) {
		currentTool = tool;
		// Reads the store's active area, not this window's field; with none active only
		// currentTool changes.
		ScriptComponent area = ScriptStore.activeComponent;
		if (area != null) {
			area.setTool(tool);
			area.getToolbar().refresh(area);
		}
	}

	/**
	 * Keeps the polygon state in the area that was active.
	 */
	public void setVertexState(int state) {
		if (activeComponent != null)
			activeComponent.setVertexState(state);
	}

	public void setActiveComponent(ScriptComponent area) {
		activeComponent = area;
		// area must not be null; its tool becomes the current one so the toolbar follows the
		// switch.
		currentTool = area.getTool();
	}

	public ObjectPanel getPropertiesPanel() {
		return objectPanel;
	}

	public ObjectPanel getObjectPanel() {
		return objectPanel;
	}

	public ScriptStore getToolPanel() {
		return store;
	}

	public MainMenuBar getControlPanel() {
		return menuBar;
	}

	private void openArea() {
		tabs.add(tabs.createName(), new ScriptComponent(store));
		// The new tab is the last, so this shows the area just added.
		tabs.selectTab(tabs.getTabCount() - 1, true);
	}

	private static boolean is(String label, String key) {
		// Labels are compared with the translated text, so matching follows the current language.
		return label.equals(Diagnostics.text(key));
	}

	/**
	 * Does what a menu item says; items of parts that are not in this code are left alone.
	 */
	public void handleMenuAction(Object menu, String label) {
		ScriptComponent area = activeComponent;
		if (is(label, "msgMenuRotular") || is(label, "msgMenuGrid") || is(label, "msgMenuEixos")) {
			// Any of the three items resets all three view flags from the checkboxes' current
			// states.
			area.setView(menuBar.showLabelsItem.getState(), menuBar.gridItem.getState(), MainMenuBar.axesItem.getState());
		} else if (is(label, "msgBMenuExecPasso")) {
			stepMode = MainMenuBar.stepExecuteItem.getState();
		} else if (is(label, "msgMenuLimparObj")) {
			area.reset();
		} else if (is(label, "msgMenuMedirDist")) {
			ScriptStore.messageBar.setText(area.measureDistance());
		} else if (is(label, "msgMenuMedirArco")) {
			ScriptStore.messageBar.setText(area.measureArc());
		} else if (is(label, "msgMenuAbrirArea")) {
			openArea();
		} else if (is(label, "msgMenuFecharArea")) {
			new ComponentDialog(tabs, area, Diagnostics.text("msgFecharArea"));
		} else if (is(label, "msgMenuFecharAreaAll")) {
			// null in place of an area, with the message for closing all areas.
			new ComponentDialog(tabs, null, Diagnostics.text("msgFecharAreas"));
		} else if (is(label, "msgMenuAdicScript")) {
			new FileAssociationDialog(store);
		} else if (is(label, "msgMenuGravar")) {
			save(UniqueFileNames.nextFileName("geo"));
		} else if (is(label, "msgMenuGravaComo")) {
			FileDialogWindow window = new FileDialogWindow(this);
			window.openDialog(this, label, ".", FileDialog.SAVE);
			// getFile() is null when the dialog is cancelled, and then nothing is written.
			if (window.dialog.getFile() != null)
				save(new File(window.dialog.getDirectory(), window.dialog.getFile()).getPath());
		} else if (is(label, "msgMenuSair")) {
			System.exit(0);
		} else if (is(label, "msgMenuSobre")) {
			new LogWriter(160, 360, label, "belvoZa - " + Diagnostics.text("msgSobre") + "\n"
					+ Diagnostics.getMessage("versao") + ": " + ScriptStore.version);
		} else if (is(label, "msgMenuObjetos") || is(label, "msgMenuObjetosID")) {
			// Only the ID item asks the description to include ids.
			new LogWriter(360, 520, label, area.getConstruction().describe(area, is(label, "msgMenuObjetosID")));
		}
	}

	/**
	 * Writes the active area's descriptions, one a line, and says where in the status bar.
	 */
	private void save(String fileName) {
		// try-with-resources closes the writer whether writing succeeds or fails.
		try (FileWriter writer = new FileWriter(fileName)) {
			writer.write(activeComponent.getConstruction().describe(activeComponent, false));
			ScriptStore.messageBar.setText(Diagnostics.textWith("msgGravado", "ARQ", fileName));
		} catch (IOException e) {
			// On failure the same file name is shown with the error message instead of the saved
			// one.
			ScriptStore.messageBar.setText(Diagnostics.textWith("msgJAerro1", "ARQ", fileName));
		}
	}
}
