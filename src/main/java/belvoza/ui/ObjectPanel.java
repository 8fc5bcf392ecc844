package belvoza.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;

/**
 * The side panel of the window: the descriptions of the active area's objects, and under them the
 * colour of the object picked last.
 */
public class ObjectPanel extends Panel {
	private List objects = new List(20);
	private Label properties = new Label();

	public ObjectPanel() {
		setLayout(new BorderLayout());
		setFont(new Font("Helvetica", Font.PLAIN, 10));
		add("Center", objects);
		add("South", properties);
	}

	public Dimension getPreferredSize() {
		// Width fixed at 260; the height follows the layout.
		return new Dimension(260, super.getPreferredSize().height);
	}

	public void refresh(ScriptComponent area) {
		objects.removeAll();
		// Each line of the text becomes one entry and blank lines are dropped, so a description
		// with line breaks fills several entries.
		for (String line : area.getConstruction().describe(area, false).split("\n"))
			if (line.length() > 0)
				objects.add(line);
		properties.setText(ObjectDescriber.describeColoredObject(area.getSelected(), 0));
	}
}
