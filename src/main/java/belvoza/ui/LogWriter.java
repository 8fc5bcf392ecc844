/*
 * Opens a fixed-size, read-only text window at once from the constructor; the OK button calls
 * onConfirm(), which subclasses can override, while closing from the title bar always just
 * disposes.
 */
package belvoza.ui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A window showing a text, with an OK button that calls onConfirm().
 */
public class LogWriter extends Frame {
	protected TextArea textArea;

	/**
	 * Height comes before width, so ErrorDialog's 120, 420 gives a window 420 wide and 120 high.
	 */
	public LogWriter(int height, int width, String title, String text) {
		super(title);
		setBackground(ScriptStore.backgroundColor);
		setFont(new Font("Arial", Font.BOLD, 10));
		textArea = new TextArea(text);
		textArea.setEditable(false);
		Button okButton = new Button("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onConfirm();
			}
		});
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		Panel buttons = new Panel();
		buttons.add(okButton);
		add("Center", textArea);
		add("South", buttons);
		setSize(width, height);
		setVisible(true);
	}

	/**
	 * Closes the window.
	 */
	public void onConfirm() {
		dispose();
	}
}
