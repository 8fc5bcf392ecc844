package belvoza.scripting;

/**
 * Prints where the program is, while tracing is on.
 */
public class DebugTrace {
	public static void print() {
		// Prints the current stack to standard error; the program then carries on.
		Thread.dumpStack();
	}
}
