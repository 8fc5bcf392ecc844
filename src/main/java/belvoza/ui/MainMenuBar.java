/*
 * Builds the application's AWT menu bar: File with an Export submenu, then Edit, Tabs, Script,
 * Script buttons, Exercise and Help, with a disabled "|" menu between each pair. Each menu has
 * this object as its action listener, and actionPerformed passes menu events to
 * BelvoZa.handleMenuAction as the menu plus the action command. All four checkbox items feed
 * itemStateChanged, which drives step mode and script button 49 and passes the other toggles on as
 * Edit actions. refresh copies a ScriptComponent's label, grid and axes flags back into the check
 * boxes.
 */
package belvoza.ui;

import belvoza.BelvoZa;
import belvoza.messages.Diagnostics;

import java.awt.CheckboxMenuItem;
import java.awt.Font;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Implements the main menu.
 */
public class MainMenuBar extends MenuBar implements ActionListener, ItemListener {
	private BelvoZa app;
	private Menu spacer1, spacer2, spacer3, spacer4, spacer5, spacer6,
					fileMenu, exportMenu, editMenu, tabsMenu, 
					scriptMenu, helpMenu, scriptButtonsMenu,exerciseMenu;
	public MenuItem exerciseCreateMI, 
					exerciseClearMI, exerciseShowMI, exerciseCancelMI,
						pasteItem, addScriptItem,
						removeScriptItem, aboutItem, objectsItem,  objectsIdItem, 
						startScriptItem, finishScriptItem, recordScriptItem,
						executeScriptItem;
						
	public CheckboxMenuItem showLabelsItem, gridItem;
	/**
	 * Static, so they are shared by all instances; each constructor replaces them with new items.
	 */
	public static CheckboxMenuItem stepExecuteItem,axesItem;

	/**
	 * Shared by all checkbox items (labels, grid, axes, step). For a CheckboxMenuItem the event
	 * item is its label text, so itemLabel holds the label of whichever box changed.
	 */
	public void itemStateChanged(ItemEvent ie) {
		// For a CheckboxMenuItem the event item is its label, so a non-String item leaves
		// itemLabel empty.
		Object source = ie.getItem();
		String itemLabel="";

			if (source instanceof String) {
				itemLabel=(String)source;
			}
		
		// The step box is read first, whichever box changed; while it is checked, toggling labels,
		// grid or axes only sets stepMode and selects button 49 and is not passed on.
		if (stepExecuteItem.getState()) {
			BelvoZa.stepMode = true;
			ScriptStore.buttons[49].select();
		} else {
			// With step mode off, button 49 is deselected and the changed box's label goes to
			// handleMenuAction with editMenu as the source, even when the box was the step item.
			ScriptStore.buttons[49].deselect();
			
			// An empty label means the item was not a String, and then nothing is forwarded.
			if (itemLabel!="") {
				app.handleMenuAction(editMenu, itemLabel);
				
			}
		}
	}

	public MainMenuBar(BelvoZa app) {
		this.app = app;
		// Each "|" menu is added between real menus and then disabled, so it only marks a division
		// and can't be chosen.
		this.spacer1 = new Menu("|");
		this.spacer2 = new Menu("|");
		this.spacer3 = new Menu("|");
		this.spacer4 = new Menu("|");
		this.spacer5 = new Menu("|");
		this.spacer6 = new Menu("|");
		this.setFont(new Font("Arial", Font.BOLD, 10));
		this.exportMenu = new Menu(Diagnostics.text("msgMenuExporta"));
		exportMenu.add(new MenuItem(Diagnostics.text("msgMenuExpCurso")));
		exportMenu.add(new MenuItem(Diagnostics.text("msgMenuImpPS")));
		exportMenu.add(new MenuItem(Diagnostics.text("msgMenuExportaGIF")));

		// This object listens on the menu itself, and actionPerformed only forwards events whose
		// source is a Menu.
		exportMenu.addActionListener(this);

		fileMenu = new Menu(Diagnostics.text("msgBMenuArquivo"));
		fileMenu.add(new MenuItem(Diagnostics.text("msgMenuAbrir")));
		fileMenu.add(new MenuItem(Diagnostics.text("msgMenuAbrirPreserv")));
		fileMenu.add(new MenuItem(Diagnostics.text("msgMenuGravar")));
		fileMenu.add(new MenuItem(Diagnostics.text("msgMenuGravaComo")));
		fileMenu.add(new MenuItem(Diagnostics.text("msgMenuGravarAlgoritmo")));
		fileMenu.add(new MenuItem(Diagnostics.text("msgMenuGerarApplet")));
		fileMenu.add(exportMenu);
		fileMenu.add(new MenuItem(Diagnostics.text("msgMenuSair")));
		this.add(fileMenu);
		this.add(spacer1);
		spacer1.setEnabled(false);
		fileMenu.addActionListener(this);

		editMenu = new Menu(Diagnostics.text("msgBMenuEditar"));
		editMenu.add(new MenuItem(Diagnostics.text("msgMenuEsconder")));
		editMenu.add(new MenuItem(Diagnostics.text("msgMenuMostrar")));
		editMenu.add(new MenuItem(Diagnostics.text("msgMenuRastrear")));
		editMenu.add(new MenuItem(Diagnostics.text("msgMenuLimparTraco")));
		editMenu.add(new MenuItem(Diagnostics.text("msgMenuLimparObj")));
		editMenu.add(new MenuItem(Diagnostics.text("msgMenuMedirDist")));
		editMenu.add(new MenuItem(Diagnostics.text("msgMenuMedirArco")));
		// Labels start checked; grid and axes start unchecked, and refresh later sets all three
		// from an area.
		showLabelsItem = new CheckboxMenuItem(Diagnostics.text("msgMenuRotular"), true);
		showLabelsItem.addItemListener(this);
		editMenu.add(showLabelsItem);
		gridItem=new CheckboxMenuItem(Diagnostics.text("msgMenuGrid"),false);
		gridItem.addItemListener(this);
		editMenu.add(gridItem);
		axesItem=new CheckboxMenuItem(Diagnostics.text("msgMenuEixos"),false);
		axesItem.addItemListener(this);
		editMenu.add(axesItem);
		
		this.add(editMenu);
		editMenu.addActionListener(this);
		this.add(spacer2);
		spacer2.setEnabled(false);

		tabsMenu = new Menu(Diagnostics.text("msgBMenuAbas"));
		tabsMenu.add(new MenuItem(Diagnostics.text("msgMenuAbrirArea")));
		tabsMenu.add(new MenuItem(Diagnostics.text("msgMenuFecharArea")));
		tabsMenu.add(new MenuItem(Diagnostics.text("msgMenuFecharAreaAll")));
		tabsMenu.add(new MenuItem(Diagnostics.text("msgMenuCopiarTudo")));
		tabsMenu.add(new MenuItem(Diagnostics.text("msgMenuCopiarSel")));
		this.pasteItem = new MenuItem(Diagnostics.text("msgMenuColar"));
		// Paste starts disabled until other code enables it.
		this.pasteItem.setEnabled(false);
		tabsMenu.add(pasteItem);
		try {
			// The separator goes before the fourth item; an IllegalArgumentException is ignored,
			// so the menu is still added.
			tabsMenu.insertSeparator(3);
		} catch (IllegalArgumentException ignored) {
		}
		this.add(tabsMenu);
		tabsMenu.addActionListener(this);
		this.add(spacer3);
		spacer3.setEnabled(false);

		scriptMenu = new Menu(Diagnostics.text("msgBMenuScript"));
		startScriptItem = new MenuItem(Diagnostics.text("msgMenuComecarScr"));
		finishScriptItem = new MenuItem(Diagnostics.text("msgMenuFinalizarScr"));
		recordScriptItem = new MenuItem(Diagnostics.text("msgMenuRecScr"));
		executeScriptItem = new MenuItem(Diagnostics.text("msgMenuExeScr"));
		// Step execution starts off, matching the else path of itemStateChanged.
		stepExecuteItem = new CheckboxMenuItem(Diagnostics.text("msgBMenuExecPasso"), false);
		stepExecuteItem.addItemListener(this);
		scriptMenu.add(executeScriptItem);
		scriptMenu.add(startScriptItem);
		scriptMenu.add(finishScriptItem);
		scriptMenu.add(recordScriptItem);
		scriptMenu.add(stepExecuteItem);
		this.add(scriptMenu);
		scriptMenu.addActionListener(this);
		// Only execute and start are usable at first; finish and record start disabled.
		finishScriptItem.setEnabled(false);
		recordScriptItem.setEnabled(false);
		this.add(spacer4);
		spacer4.setEnabled(false);

		scriptButtonsMenu = new Menu(Diagnostics.text("msgBMenuBotoesScript"));
		addScriptItem = new MenuItem(Diagnostics.text("msgMenuAdicScript"));
		removeScriptItem = new MenuItem(Diagnostics.text("msgMenuRemoveScript"));
		scriptButtonsMenu.add(addScriptItem);
		scriptButtonsMenu.add(removeScriptItem);
		this.add(scriptButtonsMenu);
		scriptButtonsMenu.addActionListener(this);
		this.add(spacer5);
		spacer5.setEnabled(false);
		
		exerciseMenu = new Menu(Diagnostics.text("msgBMenuExercicio"));
		exerciseCreateMI = new MenuItem(Diagnostics.text("msgMenuExercicioCriar"));
		exerciseClearMI = new MenuItem(Diagnostics.text("msgMenuExercicioLimpaR"));
		exerciseShowMI = new MenuItem(Diagnostics.text("msgMenuExercicioMostrar"));
		exerciseCancelMI = new MenuItem(Diagnostics.text("msgMenuExercicioCancel"));
		exerciseMenu.add(exerciseCreateMI);
		exerciseMenu.add(exerciseCancelMI);
		exerciseMenu.add(exerciseClearMI);
		exerciseMenu.add(exerciseShowMI);		
		this.add(exerciseMenu);	
		this.add(spacer6);	
		spacer6.setEnabled(false);		
		// Of the exercise items, only create starts enabled.
		exerciseCreateMI.setEnabled(true);
		exerciseClearMI.setEnabled(false);
		exerciseCancelMI.setEnabled(false);
		exerciseShowMI.setEnabled(false);
		exerciseMenu.addActionListener(this);

		helpMenu = new Menu(Diagnostics.text("msgBMenuAjuda"));
		aboutItem = new MenuItem(Diagnostics.text("msgMenuSobre"));
		objectsItem = new MenuItem(Diagnostics.text("msgMenuObjetos"));
		objectsIdItem = new MenuItem(Diagnostics.text("msgMenuObjetosID"));
		this.add(helpMenu);
		helpMenu.add(aboutItem);
		helpMenu.add(objectsItem);	
		helpMenu.add(objectsIdItem);
		helpMenu.addActionListener(this);
	}

	/**
	 * Puts the label, grid and axes check boxes in step with the area.
	 */
	public void refresh(ScriptComponent area) {
		// setState fires no ItemEvent, so syncing here does not run itemStateChanged or forward
		// anything.
		showLabelsItem.setState(area.showLabels);
		gridItem.setState(area.showGrid);
		axesItem.setState(area.showAxes);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof Menu) {
			// The menu and the command string, which for these items is their label text, are
			// passed on unchanged; events from other sources are dropped.
			app.handleMenuAction(e.getSource(), e.getActionCommand());
		}
	}

}
