package belvoza.ui;

import belvoza.BelvoZa;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.PopupMenu;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A toolbar button: its image over its label. A click runs execSeq(). It is kept in
 * ScriptStore.buttons under its id: tools below 49, 49 the step button, 51 to 54 the scripts.
 */
public class Sprite extends Component {
	private String label;
	private int id;
	private Image image;
	private boolean selected;

	/**
	 * The tools of a group, offered by a click on the group's button.
	 */
	public PopupMenu choices;

	public Sprite(String label, int id, Image image, boolean enabled) {
		this.label = label;
		this.id = id;
		this.image = image;
		setEnabled(enabled);
		setFont(new Font("Helvetica", Font.PLAIN, 10));
		// Each button registers itself here: buttons must exist and id be below BUTTON_IDS, and a
		// later button with the same id takes the slot.
		ScriptStore.buttons[id] = this;
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// A disabled button ignores clicks.
				if (isEnabled())
					execSeq();
			}
		});
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
		repaint();
	}

	public void setImage(Image image) {
		this.image = image;
		repaint();
	}

	public boolean isSelected() {
		return selected;
	}

	public void select() {
		selected = true;
		repaint();
	}

	public void deselect() {
		selected = false;
		repaint();
	}

	/**
	 * What a click does: a group offers its tools; a tool is selected; the step button turns
	 * step mode on or off. Script buttons run scripts, which are not in this code.
	 */
	public void execSeq() {
		// A group's menu is checked first, so it wins over the id tests below.
		if (choices != null) {
			choices.show(this, 0, getSize().height);
		} else if (id == 49) {
			// Step mode follows this button's own state, and the menu item is kept the same.
			boolean on = !selected;
			MainMenuBar.stepExecuteItem.setState(on);
			BelvoZa.stepMode = on;
			if (on)
				select();
			else
				deselect();
		} else if (id < 49) {
			BelvoZa.selectTool(id);
		}
	}

	public Dimension getPreferredSize() {
		// At least 48 wide, or the label plus 4 on each side; always 42 high.
		return new Dimension(Math.max(48, getFontMetrics(getFont()).stringWidth(label) + 8), 42);
	}

	public void paint(Graphics g) {
		Dimension size = getSize();
		g.setColor(selected ? ScriptWindow.panelColor : ScriptStore.backgroundColor);
		g.fillRect(0, 0, size.width - 1, size.height - 1);
		g.setColor(selected ? Color.black : Color.gray);
		g.drawRect(0, 0, size.width - 1, size.height - 1);
		// The image is drawn 24 by 24 and centred: on a 48-wide button it starts at x = 12.
		g.drawImage(image, (size.width - 24) / 2, 2, 24, 24, this);
		FontMetrics fm = g.getFontMetrics();
		g.setColor(isEnabled() ? ScriptStore.labelColor : Color.gray);
		g.drawString(label, (size.width - fm.stringWidth(label)) / 2, size.height - 4);
	}
}
