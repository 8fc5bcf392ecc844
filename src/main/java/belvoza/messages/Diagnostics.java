/*
 * Every method forwards to the messages bundle; the one-argument forms return the key's text, the
 * others put each value, in order, in place of the next placeholder.
 */
package belvoza.messages;

import belvoza.i18n.Messages;

/**
 * The names under which the windows and dialogs read the messages bundle.
 */
public class Diagnostics {
	public static String text(String key) {
		return Messages.get(key);
	}

	public static String getMessage(String key) {
		return Messages.get(key);
	}

	public static String getMessage(String key, String placeholder, String value) {
		return Messages.get(key, placeholder, value);
	}

	public static String textWith(String key, String placeholder, String value) {
		return Messages.get(key, placeholder, value);
	}

	/**
	 * Values beyond the placeholders found in the text go unused.
	 */
	public static String textWithAll(String key, String placeholder, String[] values) {
		return Messages.get(key, placeholder, values);
	}
}
