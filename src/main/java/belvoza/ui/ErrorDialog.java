package belvoza.ui;

import belvoza.messages.Diagnostics;

/**
 * A window that shows an error message.
 */
public class ErrorDialog extends LogWriter {
	public ErrorDialog(String message) {
		// Height 120 and width 420: LogWriter takes the height before the width.
		super(120, 420, Diagnostics.text("msgErro"), message);
	}
}
