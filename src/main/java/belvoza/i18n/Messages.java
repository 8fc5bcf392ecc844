package belvoza.i18n;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The program's texts, read once from the messages bundle (mensagens.properties, in Portuguese).
 */
public class Messages {
	private static final Properties texts = new Properties();

	static {
		// If the bundle is missing, the stream is null and the reader throws. The catch then
		// leaves texts empty, so every get() returns its key.
		try (Reader reader = new InputStreamReader(Messages.class.getResourceAsStream("mensagens.properties"),
				StandardCharsets.UTF_8)) {
			texts.load(reader);
		} catch (Exception e) {
			System.err.println("Erro: mensagens.properties ilegivel: " + e);
		}
	}

	/**
	 * The text of key, or the key itself when the bundle has no such text.
	 */
	public static String get(String key) {
		return texts.getProperty(key, key);
	}

	/**
	 * The text of key with each occurrence of placeholder replaced, in turn, by the next value.
	 */
	public static String get(String key, String placeholder, String... values) {
		String text = get(key);
		for (String value : values) {
			int at = text.indexOf(placeholder);
			// Fewer placeholders than values: the extra values are dropped.
			if (at < 0)
				break;
			// Replaces the first placeholder still left each time. For "OBJ e OBJ" with values
			// "A", "B" this gives "A e B".
			text = text.substring(0, at) + value + text.substring(at + placeholder.length());
		}
		return text;
	}
}
