package belvoza.ui;

/**
 * Where the program runs (in a window or as an applet), and the environment read at start: the
 * script list, when it named a script.
 */
public class Environment {
	/**
	 * False until setApplet is called.
	 */
	private static boolean applet;
	private static Environment active;
	private String name;

	public Environment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public static boolean isApplet() {
		return applet;
	}

	public static void setApplet(boolean inApplet) {
		applet = inApplet;
	}

	public static boolean isActive() {
		return active != null;
	}

	public static String getActiveName() {
		// Gives an empty string when none is active, so callers need no null check.
		return active != null ? active.name : "";
	}

	public static void setActive(Environment environment) {
		active = environment;
	}
}
