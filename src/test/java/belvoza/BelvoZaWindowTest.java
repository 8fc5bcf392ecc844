package belvoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import belvoza.figure.Point;
import belvoza.messages.Diagnostics;
import belvoza.setup.ScriptDefaults;
import belvoza.ui.ScriptComponent;
import belvoza.ui.ScriptStore;
import belvoza.ui.TabPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.List;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The main window, as the program starts it, used through its menus and tabs.
 */
public class BelvoZaWindowTest {
	private static BelvoZa app;

	@BeforeClass
	public static void start() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				app = new BelvoZa();
				app.setVisible(true);
			}
		});
	}

	private static void menu(String key) {
		app.handleMenuAction(null, Diagnostics.text(key));
	}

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

	@Test
	public void clickingATabHeaderSelectsItsAreaAndRefreshesThePanels() throws Exception {
		ScriptComponent first = ScriptStore.activeComponent;
		first.getConstruction().add(new Point(1, 2));
		BelvoZa.selectTool(ScriptComponent.POINT);
		menu("msgMenuAbrirArea");
		ScriptComponent second = ScriptStore.activeComponent;
		assertNotSame(first, second);
		BelvoZa.selectTool(ScriptComponent.SEGMENT);
		app.getControlPanel().gridItem.setState(true);
		menu("msgMenuGrid");
		assertTrue(second.showGrid);
		app.validate();

		TabPanel tabs = find(app, TabPanel.class);
		tabs.mouseClicked(new MouseEvent(tabs, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_MASK, 10, 5, 1, false));

		assertSame(first, ScriptStore.activeComponent);
		assertEquals(ScriptComponent.POINT, first.getTool());
		assertEquals(ScriptComponent.POINT, BelvoZa.currentTool);
		assertTrue(ScriptDefaults.groups[1].sprite.isSelected());
		assertFalse(app.getControlPanel().gridItem.getState());
		assertEquals(1, find(app.getObjectPanel(), List.class).getItemCount());
	}
}
