package belvoza.errors;

import belvoza.ui.ScriptComponent;

/**
 * Collects error reports and writes them out on flush().
 */
public class ErrorLog {
	/**
	 * Static: reports from every area build up here until flush().
	 */
	private static StringBuilder reports = new StringBuilder();

	/**
	 * Notes an error met in an area, with what was being done and where.
	 */
	public static void report(ScriptComponent area, Exception error, String detail, String where) {
		// Each line reads "[where] error detail", then " (area name)" when an area is given.
		reports.append("[").append(where).append("] ").append(error).append(' ').append(detail);
		if (area != null)
			reports.append(" (").append(area.getName()).append(")");
		reports.append('\n');
	}

	public static void flush() {
		System.err.print(reports);
		// Emptied after printing, so each report is written only once.
		reports.setLength(0);
	}
}
