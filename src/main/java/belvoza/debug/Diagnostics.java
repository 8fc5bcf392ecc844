package belvoza.debug;

import belvoza.ui.ScriptComponent;

/**
 * Debug log: prints what the program builds while tracing is on.
 */
public class Diagnostics {
	public static void log(String what) {
		// Prints nothing unless ScriptComponent.traceEnabled is set.
		if (ScriptComponent.traceEnabled)
			System.out.println("[belvoZa] " + what);
	}
}
