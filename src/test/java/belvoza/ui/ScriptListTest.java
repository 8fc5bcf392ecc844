/*
 * Checks the round trip of the script list file between FileAssociationDialog, which writes it
 * when OK is pressed, and ScriptStore, which reads it when constructed and then enables and labels
 * its buttons. The file holds two lines per script, a path followed by a description. The first
 * pair drives ScriptStore.buttons[51] and the second drives buttons[52]. ScriptStore keeps the
 * file name, message bar and buttons in static fields, so each test repoints them and builds a new
 * store to reread the file.
 */
package belvoza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The script list file: written by the dialog that associates scripts to buttons, read at start.
 */
public class ScriptListTest {
	/**
	 * A fresh folder for each test keeps one test's list file out of the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private File list;

	@Before
	public void setUp() throws Exception {
		list = folder.newFile("lista.txt");
		// The store reads this empty file and the dialog writes it, and the new StatusBar starts
		// each test with an empty message, which the last test relies on.
		ScriptStore.scriptListFile = list.getPath();
		ScriptStore.messageBar = new StatusBar();
	}

	/**
	 * Walks the component tree depth first in child order, adding every match. A matching
	 * container is both added and searched, so indexes count nested matches in the order they
	 * appear.
	 */
	private static void collect(Container in, Class<?> kind, ArrayList<Component> found) {
		for (Component c : in.getComponents()) {
			if (kind.isInstance(c))
				found.add(c);
			if (c instanceof Container)
				collect((Container) c, kind, found);
		}
	}

	/**
	 * Returns the n-th match of that walk, counting from zero; if there are too few matches, get
	 * throws IndexOutOfBoundsException.
	 */
	private static <T> T nth(Container in, Class<T> kind, int n) {
		ArrayList<Component> found = new ArrayList<Component>();
		collect(in, kind, found);
		return kind.cast(found.get(n));
	}

	private static void ok(FileAssociationDialog dialog) {
		// dispatchEvent runs the button's listeners on the calling thread, so the file and buttons
		// can be checked as soon as it returns.
		dialog.okButton.dispatchEvent(new ActionEvent(dialog.okButton, ActionEvent.ACTION_PERFORMED, "OK"));
	}

	@Test
	public void theListIsReadBackWithItsButtonsEnabledAndLabelled() throws Exception {
		// Two entries: the first path has leading spaces and a backslash, and its description has
		// a bracketed prefix that the label drops, leaving ab.
		Files.write(list.toPath(), Arrays.asList("   scripts\\a.scr", "[a.scr]ab", "scripts/b.scr", "Desc B"));
		new ScriptStore(null);
		assertEquals("scripts/b.scr", ScriptStore.getScriptFile(1));
		assertTrue(ScriptStore.buttons[51].isEnabled());
		assertEquals("ab", ScriptStore.buttons[51].getLabel());
		assertTrue(ScriptStore.buttons[52].isEnabled());
		assertEquals("Desc B", ScriptStore.buttons[52].getLabel());
		assertFalse(ScriptStore.buttons[53].isEnabled());
		assertFalse(ScriptStore.buttons[54].isEnabled());
	}

	@Test
	public void aScriptForTheSecondButtonIsWrittenAndReadBack() throws Exception {
		ScriptStore store = new ScriptStore(null);
		FileAssociationDialog dialog = new FileAssociationDialog(store);
		// Choice index 1 picks the second button; the first text field takes the path and the
		// second takes the description.
		nth(dialog, Choice.class, 0).select(1);
		nth(dialog, TextField.class, 0).setText("scripts/c.scr");
		nth(dialog, TextField.class, 1).setText("Curva");
		ok(dialog);
		assertEquals(Arrays.asList("scripts/c.scr", "Curva"), Files.readAllLines(list.toPath()));
		assertTrue(ScriptStore.buttons[52].isEnabled());
		assertEquals("Curva", ScriptStore.buttons[52].getLabel());

		// On rereading, the single pair lands at entry 0 and button 51, because the file keeps the
		// order of entries but not the button they were chosen for.
		new ScriptStore(null);
		assertEquals("scripts/c.scr", ScriptStore.getScriptFile(0));
		assertTrue(ScriptStore.buttons[51].isEnabled());
		assertEquals("Curva", ScriptStore.buttons[51].getLabel());
	}

	@Test
	public void okWithNoFileLocatedSaysNothingWasAdded() {
		FileAssociationDialog dialog = new FileAssociationDialog(new ScriptStore(null));
		// Index 2 is chosen with an empty path, and the message names button 3, counting from one.
		nth(dialog, Choice.class, 0).select(2);
		ok(dialog);
		assertEquals("Nenhum script foi adicionado ao botão 3", ScriptStore.messageBar.getText());
	}

	@Test
	public void aFileLocatedOutsideTheWorkingFolderIsFound() throws Exception {
		final File script = folder.newFile("fora.scr");
		final FileAssociationDialog dialog = new FileAssociationDialog(new ScriptStore(null));
		// chooseFile runs on its own thread because the FileDialog it shows must be filled in and
		// hidden before it returns; meanwhile this thread polls all windows every 50 ms for a
		// showing FileDialog.
		Thread chooser = new Thread() {
			public void run() {
				dialog.chooseFile();
			}
		};
		chooser.start();
		FileDialog fileDialog = null;
		while (fileDialog == null) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof FileDialog && w.isShowing())
					fileDialog = (FileDialog) w;
		}
		// Setting the directory and file and then hiding the dialog acts as the user's choice;
		// join then waits up to five seconds for chooseFile to finish.
		fileDialog.setDirectory(script.getParent());
		fileDialog.setFile(script.getName());
		fileDialog.setVisible(false);
		chooser.join(5000);
		// The field receives the full path of a file outside the working folder, and OK writes
		// that path unchanged while leaving the message bar empty.
		assertEquals(script.getPath(), nth(dialog, TextField.class, 0).getText());
		nth(dialog, TextField.class, 1).setText("Fora");
		ok(dialog);
		assertEquals(Arrays.asList(script.getPath(), "Fora"), Files.readAllLines(list.toPath(), StandardCharsets.UTF_8));
		assertEquals("", ScriptStore.messageBar.getText());
	}
}
