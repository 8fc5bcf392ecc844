/*
 * Builds the toolbar panel and stores it in ScriptStore.parentScreen: five tool groups, each a
 * button with a popup menu of its tools, then the step button and four script buttons, which the
 * panel receives only outside an applet. The constructor allocates ScriptStore.buttons anew, and
 * restore() later reads the script buttons from it.
 */
package belvoza.setup;

import belvoza.messages.Diagnostics;
import belvoza.sprite.ChildSprite;
import belvoza.sprite.GroupSprite;
import belvoza.sprite.SpriteBase;
import belvoza.ui.Environment;
import belvoza.ui.ScriptComponent;
import belvoza.ui.ScriptStore;
import belvoza.ui.ScriptWindow;
import belvoza.ui.Sprite;

import java.awt.FlowLayout;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Builds the toolbar's default buttons: a group per kind of tool, and in the window the step
 * button (49) and the four script buttons (51 to 54). The toolbar becomes ScriptStore.parentScreen.
 */
public class ScriptDefaults {
	public static GroupSprite[] groups;

	public ScriptDefaults() {
		ScriptStore.buttons = new Sprite[ScriptStore.BUTTON_IDS];
		Panel toolbar = new Panel(new FlowLayout(FlowLayout.LEFT, 2, 2));
		groups = new GroupSprite[] {
				group(21, ScriptComponent.MOVE),
				group(22, ScriptComponent.POINT, ScriptComponent.POINT_ON),
				group(23, ScriptComponent.LINE, ScriptComponent.SEGMENT, ScriptComponent.RAY, ScriptComponent.PARALLEL),
				group(24, ScriptComponent.CIRCLE_RADIUS, ScriptComponent.DISK),
				group(25, ScriptComponent.TRANSLATE, ScriptComponent.REFLECT) };
		for (GroupSprite group : groups)
			toolbar.add(group.sprite);
		Sprite step = new SpriteBase(Diagnostics.text("msgBotaoPasso"), "botao49.gif", 49).sprite;
		for (int i = 0; i < 4; i++) {
			// A label already in the slot is kept; only null slots take the default text
			// msgBotaoScript1 to msgBotaoScript4.
			if (ScriptStore.buttonLabels[51 + i] == null)
				ScriptStore.buttonLabels[51 + i] = Diagnostics.getMessage("msgBotaoScript" + (i + 1));
			new SpriteBase(ScriptStore.buttonLabels[51 + i], "botao" + (51 + i) + ".gif", 51 + i);
		}
		// In an applet the step and script buttons are still made but not placed on the toolbar.
		if (!Environment.isApplet()) {
			toolbar.add(step);
			for (int i = 51; i <= 54; i++)
				toolbar.add(ScriptStore.buttons[i]);
		}
		restore();
		ScriptStore.parentScreen = toolbar;
	}

	/**
	 * A group of tools: its button offers them, and shows the one chosen last.
	 */
	private static GroupSprite group(int id, int... tools) {
		GroupSprite group = new GroupSprite(Diagnostics.text("msgGrupo" + id), "grupo" + id + ".gif", id);
		group.children = new ChildSprite[tools.length];
		group.sprite.choices = new PopupMenu();
		for (int i = 0; i < tools.length; i++) {
			final ChildSprite child = new ChildSprite(Diagnostics.text("msgFerramenta" + tools[i]),
					"ferramenta" + tools[i] + ".gif", tools[i]);
			child.owner = group;
			group.children[i] = child;
			MenuItem item = new MenuItem(child.sprite.getLabel());
			// Choosing a tool in the menu runs its sequence; child is final so the listener can
			// capture it.
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					child.sprite.execSeq();
				}
			});
			group.sprite.choices.add(item);
		}
		group.sprite.add(group.sprite.choices);
		// The first tool listed is shown until another is chosen, so every group needs at least
		// one tool.
		group.setCurrent(group.children[0]);
		return group;
	}

	/**
	 * Puts back the script buttons' labels, each enabled when its script is set.
	 */
	public static void restore() {
		for (int i = 0; i < 4; i++) {
			// The label is shown through stripPrefix, and the button is enabled only when
			// hasEntry(i) is true for script i, counted from 0.
			ScriptStore.buttons[51 + i].setLabel(ScriptWindow.stripPrefix(ScriptStore.buttonLabels[51 + i]));
			ScriptStore.buttons[51 + i].setEnabled(ScriptWindow.hasEntry(i));
		}
	}
}
