package belvoza.ui;

import belvoza.BelvoZa;

/**
 * A file dialog of the main window, shown at once; getFile() is null when it was cancelled.
 */
public class FileChooser extends FileDialogWindow {
	public FileChooser(BelvoZa owner, String title, int mode) {
		super(owner, title, mode);
		// Shown as soon as the super constructor has set its title and mode.
		setVisible(true);
	}
}
