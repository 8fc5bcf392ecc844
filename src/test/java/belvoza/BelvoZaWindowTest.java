/*
 * Drives one real main window, built once on the AWT event thread, through its menus, tab headers,
 * toolbar, status bar, log windows and dialogs, and checks what each action leaves behind. All
 * tests share the one app and its menu bar, so each test starts from whatever earlier tests left
 * and resets the active area itself when it needs a known drawing. Menu commands go through
 * handleMenuAction with the label text from Diagnostics. Dialogs are found by polling
 * Window.getWindows until they show. Any dialog that blocks its caller is opened on another thread
 * or through invokeLater, so the test thread stays free to press its buttons.
 */
package belvoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import belvoza.figure.Point;
import belvoza.figure.Segment;
import belvoza.messages.Diagnostics;
import belvoza.script.ScriptContext;
import belvoza.setup.ScriptDefaults;
import belvoza.ui.ComponentDialog;
import belvoza.ui.ConflictMessage;
import belvoza.ui.Environment;
import belvoza.ui.FileAssociationDialog;
import belvoza.ui.LogWriter;
import belvoza.ui.MainMenuBar;
import belvoza.ui.ScriptComponent;
import belvoza.ui.ScriptStore;
import belvoza.ui.TabPanel;
import belvoza.ui.DialogLauncher;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The main window, as the program starts it, used through its menus, tabs and dialogs.
 */
public class BelvoZaWindowTest {
	/**
	 * Shared by every test and never rebuilt, so state such as step mode or the grid carries over
	 * between tests.
	 */
	private static BelvoZa app;
	private static MainMenuBar menuBar;

	/**
	 * The window is built and shown inside invokeAndWait, so its components are created on the
	 * event thread and the window is visible before any test runs; the menu bar is read once,
	 * afterwards.
	 */
	@BeforeClass
	public static void start() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				app = new BelvoZa();
				app.setVisible(true);
			}
		});
		menuBar = app.getControlPanel();
	}

	/**
	 * Runs a menu command the way a menu item would, by its label text; looking the key up through
	 * Diagnostics keeps the tests independent of the label language. The event source passed is
	 * null.
	 */
	private static void menu(String key) {
		app.handleMenuAction(null, Diagnostics.text(key));
	}

	/**
	 * Depth-first walk of the component tree in child order: it returns the first component of the
	 * kind, and goes into a container only when no earlier sibling matched; null when nothing
	 * matches.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Component> T find(Container in, Class<T> kind) {
		for (Component c : in.getComponents()) {
			if (kind.isInstance(c))
				return (T) c;
			if (c instanceof Container && find((Container) c, kind) != null)
				return find((Container) c, kind);
		}
		return null;
	}

	/**
	 * The same walk as find, matching a Button whose label equals the given text exactly.
	 */
	private static Button button(Container in, String label) {
		for (Component c : in.getComponents()) {
			if (c instanceof Button && label.equals(((Button) c).getLabel()))
				return (Button) c;
			if (c instanceof Container && button((Container) c, label) != null)
				return button((Container) c, label);
		}
		return null;
	}

	/**
	 * Dispatching ACTION_PERFORMED straight to the button runs its listeners on the calling
	 * thread, with no real mouse click.
	 */
	private static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	/** The window of that kind and title shown last. */
	private static <T extends Window> T window(Class<T> kind, String title) throws Exception {
		// Polls up to 100 times with 50 ms pauses, about five seconds, because dialogs can appear
		// after the call that opened them returns. It scans getWindows from the end and returns
		// the first showing window that matches. A null title matches any title. It returns null
		// when the time runs out.
		for (int tries = 0; tries < 100; tries++) {
			Window[] windows = Window.getWindows();
			for (int i = windows.length - 1; i >= 0; i--)
				if (kind.isInstance(windows[i]) && windows[i].isShowing() && (title == null
						|| title.equals(windows[i] instanceof Frame ? ((Frame) windows[i]).getTitle() : ((Dialog) windows[i]).getTitle())))
					return kind.cast(windows[i]);
			Thread.sleep(50);
		}
		return null;
	}

	/**
	 * Disposes of the log window after reading it, so a later lookup by the same title cannot find
	 * this stale one.
	 */
	private static String text(String title) throws Exception {
		LogWriter log = window(LogWriter.class, title);
		String text = find(log, TextArea.class).getText();
		log.dispose();
		return text;
	}

	/**
	 * Clears the active area and draws segment a from (0,0) to (100,0), then segment b from (0,0)
	 * to (0,50). The third click, at (0,0), reuses point A, so the construction is A, B, a, C, b:
	 * five objects. The saving test relies on that count, and on b being the fifth. The area is
	 * left with the MOVE tool.
	 */
	private static ScriptComponent areaWithAnAngle() {
		ScriptComponent area = ScriptStore.activeComponent;
		area.reset();
		area.setSize(400, 400);
		area.setTool(ScriptComponent.SEGMENT);
		click(area, 0, 0);
		click(area, 100, 0);
		click(area, 0, 0);
		click(area, 0, 50);
		area.setTool(ScriptComponent.MOVE);
		return area;
	}

	/**
	 * Maps model (x, y) to screen (200 + x, 200 - y): the centre of the 400-by-400 area is the
	 * origin, with y upwards. For example, (100, 0) becomes (300, 200).
	 */
	private static void click(ScriptComponent area, int x, int y) {
		area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, 0, 200 + x, 200 - y, 1, false, MouseEvent.BUTTON1));
		area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_RELEASED, 0, 0, 200 + x, 200 - y, 1, false, MouseEvent.BUTTON1));
	}

	/**
	 * CheckboxMenuItem.setState fires no item event, so the listener is called directly, as a real
	 * click would trigger it.
	 */
	private static void toggle(java.awt.CheckboxMenuItem item, boolean state) {
		item.setState(state);
		menuBar.itemStateChanged(new ItemEvent(item, ItemEvent.ITEM_STATE_CHANGED, item.getLabel(),
				state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	/**
	 * A second area is opened with a different tool and the grid on. A click at (10,5) on the tab
	 * bar, on the first header, must bring back the first area's POINT tool, its selected tool
	 * group, its grid state and its object list with the one point.
	 */
	@Test
	public void clickingATabHeaderSelectsItsAreaAndRefreshesThePanels() throws Exception {
		TabPanel tabs = find(app, TabPanel.class);
		ScriptComponent first = (ScriptComponent) tabs.getComponent(0);
		tabs.selectTab(0, true);
		first.reset();
		first.setView(true, false, false);
		first.getConstruction().add(new Point(1, 2));
		// The tool is chosen while the first area is active; the final assertions expect it back,
		// so the tool is kept for each area.
		BelvoZa.selectTool(ScriptComponent.POINT);
		menu("msgMenuAbrirArea");
		ScriptComponent second = ScriptStore.activeComponent;
		assertNotSame(first, second);
		BelvoZa.selectTool(ScriptComponent.SEGMENT);
		toggle(menuBar.gridItem, true);
		assertTrue(second.showGrid);
		// Laying out the window first gives the tab headers their positions before the click is
		// sent.
		app.validate();

		tabs.mouseClicked(new MouseEvent(tabs, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_MASK, 10, 5, 1, false));

		assertSame(first, ScriptStore.activeComponent);
		assertEquals(ScriptComponent.POINT, BelvoZa.currentTool);
		assertTrue(ScriptDefaults.groups[1].sprite.isSelected());
		assertFalse(menuBar.gridItem.getState());
		assertEquals(1, find(app.getObjectPanel(), List.class).getItemCount());
	}

	@Test
	public void editTogglesRedrawTheAreaExceptInStepMode() {
		ScriptComponent area = ScriptStore.activeComponent;
		toggle(menuBar.showLabelsItem, false);
		toggle(MainMenuBar.axesItem, true);
		assertFalse(area.showLabels);
		assertTrue(area.showAxes);

		// Turning step execution on from the menu also selects toolbar button 49, the step button.
		toggle(MainMenuBar.stepExecuteItem, true);
		assertTrue(BelvoZa.stepMode);
		assertTrue(ScriptStore.buttons[49].isSelected());
		// In step mode the grid toggle does not reach the area, so afterwards showGrid is the
		// opposite of the item's state.
		toggle(menuBar.gridItem, !area.showGrid);
		assertEquals(!menuBar.gridItem.getState(), area.showGrid);

		toggle(MainMenuBar.stepExecuteItem, false);
		assertFalse(BelvoZa.stepMode);
		assertFalse(ScriptStore.buttons[49].isSelected());
		toggle(menuBar.showLabelsItem, true);
		assertTrue(area.showLabels);
	}

	/**
	 * With the MOVE tool, clicks pick objects to measure. B at (100,0) and C at (0,50) are
	 * sqrt(100² + 50²) = 111.80… apart, shown as 111.8. Clicks at (50,0) and (0,25) fall on
	 * segments a and b, which meet at 90 degrees.
	 */
	@Test
	public void measuresAndClearingShowInTheStatusBar() {
		ScriptComponent area = areaWithAnAngle();
		click(area, 100, 0);
		click(area, 0, 50);
		menu("msgMenuMedirDist");
		assertEquals("Distância entre B e C: 111.8", ScriptStore.messageBar.getText());
		click(area, 50, 0);
		click(area, 0, 25);
		menu("msgMenuMedirArco");
		assertEquals("Ângulo entre a e b: 90.0", ScriptStore.messageBar.getText());
		// With two segments picked instead of two points, the distance command shows the message
		// asking for two points.
		menu("msgMenuMedirDist");
		assertEquals(Diagnostics.text("msgMedirDoisPontos"), ScriptStore.messageBar.getText());

		menu("msgMenuLimparObj");
		assertEquals(0, area.getConstruction().size());
	}

	/**
	 * Each close asks through a ComponentDialog: Cancelar keeps the tab count and Ok removes one
	 * tab. Closing all, confirmed with Ok, leaves one tab whose construction is empty, even though
	 * the area just opened held a point.
	 */
	@Test
	public void closingAreasAsksFirst() throws Exception {
		menu("msgMenuAbrirArea");
		TabPanel tabs = find(app, TabPanel.class);
		int count = tabs.getTabCount();
		menu("msgMenuFecharArea");
		press(button(window(ComponentDialog.class, null), "Cancelar"));
		assertEquals(count, tabs.getTabCount());
		menu("msgMenuFecharArea");
		press(button(window(ComponentDialog.class, null), "Ok"));
		assertEquals(count - 1, tabs.getTabCount());

		menu("msgMenuAbrirArea");
		ScriptStore.activeComponent.getConstruction().add(new Point(0, 0));
		menu("msgMenuFecharAreaAll");
		press(button(window(ComponentDialog.class, null), "Ok"));
		assertEquals(1, tabs.getTabCount());
		assertEquals(0, ((ScriptComponent) tabs.getComponent(0)).getConstruction().size());
	}

	@Test
	public void savingWritesTheDescriptionsAndSaysWhere() throws Exception {
		ScriptComponent area = areaWithAnAngle();
		menu("msgMenuGravar");
		// The status bar names the file written, and the name has the form construcao followed by
		// digits and .geo. The file's lines must equal describe(area, false) line for line.
		String name = ScriptStore.messageBar.getText().replace("Construção gravada em ", "");
		File saved = new File(name);
		assertTrue(name.matches("construcao[0-9]+\\.geo"));
		assertEquals(Arrays.asList(area.getConstruction().describe(area, false).split("\n")),
				Files.readAllLines(saved.toPath()));
		assertEquals("b:= Segmento ( A,C )", Files.readAllLines(saved.toPath()).get(4));
		saved.delete();

		final File chosen = new File("escolhido.geo").getAbsoluteFile();
		// Save-as shows a modal FileDialog, which blocks its caller, so the menu command runs on
		// its own thread while this thread fills in the dialog.
		Thread asking = new Thread() {
			public void run() {
				menu("msgMenuGravaComo");
			}
		};
		asking.start();
		FileDialog dialog = window(FileDialog.class, "Gravar como");
		dialog.setDirectory(chosen.getParent());
		dialog.setFile(chosen.getName());
		// Hiding the modal dialog returns from its show with the directory and file already set;
		// join then waits up to five seconds for the write.
		dialog.setVisible(false);
		asking.join(5000);
		// Five lines: A, B, a, C and b from areaWithAnAngle.
		assertEquals(5, Files.readAllLines(chosen.toPath()).size());
		chosen.delete();
	}

	@Test
	public void helpShowsTheVersionAndTheObjects() throws Exception {
		areaWithAnAngle();
		menu("msgMenuSobre");
		assertTrue(text("Sobre").endsWith("versão: " + ScriptStore.version));
		menu("msgMenuObjetos");
		assertTrue(text("Objetos").startsWith("A:= Ponto ( 0.0,0.0 )\nB:= Ponto ( 100.0,0.0 )\na:= Segmento ( A,B )"));
		menu("msgMenuObjetosID");
		assertTrue(text("Objetos com identificadores").startsWith("1: A:= Ponto ( 0.0,0.0 )\n2: B:="));
		// Making a ConflictMessage for an environment opens the log titled Ambientes atuais,
		// naming that environment.
		new ConflictMessage(new Environment("exercicio.lst"), 100, 300);
		assertEquals("O ambiente presente é: exercicio.lst", text("Ambientes atuais"));
	}

	@Test
	public void addScriptOpensTheAssociationDialog() throws Exception {
		menu("msgMenuAdicScript");
		FileAssociationDialog dialog = window(FileAssociationDialog.class, null);
		assertNotNull(dialog);
		// Disposed, so the dialog is not left open for later window lookups.
		dialog.dispose();
	}

	/**
	 * In the step dialog, OK keeps step mode. Cancelar turns step mode off, together with the menu
	 * item and button 49. Closing the window after a ScriptContext has been made must leave
	 * ScriptContext.getHeld() null.
	 */
	@Test
	public void theStepDialogGoesOnStopsOrReleasesTheScript() throws Exception {
		toggle(MainMenuBar.stepExecuteItem, true);
		step();
		press(button(window(Dialog.class), "OK"));
		assertTrue(BelvoZa.stepMode);

		step();
		press(button(window(Dialog.class), "Cancelar"));
		assertFalse(BelvoZa.stepMode);
		assertFalse(MainMenuBar.stepExecuteItem.getState());
		assertFalse(ScriptStore.buttons[49].isSelected());

		new ScriptContext(null);
		step();
		Dialog dialog = window(Dialog.class);
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		assertNull(ScriptContext.getHeld());
	}

	/**
	 * Overload chosen for Dialog.class. It returns the first showing dialog in getWindows order
	 * that is not a FileDialog, polling for about five seconds like the other window lookup.
	 */
	private static Dialog window(Class<Dialog> kind) throws Exception {
		for (int tries = 0; tries < 100; tries++) {
			for (Window w : Window.getWindows())
				if (kind.isInstance(w) && !(w instanceof FileDialog) && w.isShowing())
					return kind.cast(w);
			Thread.sleep(50);
		}
		return null;
	}

	/**
	 * The DialogLauncher is created later on the event thread, so the step dialog cannot block the
	 * test thread that has to find and answer it.
	 */
	private static void step() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				new DialogLauncher("passo", ScriptContext.getHeld());
			}
		});
	}
}
