/*
 * Lets the user bind a script file and a description to one of four script buttons. Associations
 * live in a static Vector that is loaded from ScriptStore.scriptListFile each time a dialog is
 * built, with button n's file name at index 2n and its description at 2n+1. Choosing a button
 * refills the two fields from that pair, and Locate picks a file and sets fileSelected. OK writes
 * the pair back into the vector, ScriptStore and ScriptButtons, enables the matching button,
 * rewrites the list file and disposes the dialog.
 */
package belvoza.ui;

import belvoza.messages.Diagnostics;
import belvoza.scripts.ScriptButtons;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * The dialog used to associate recorded scripts to buttons.
 *
 */

public class FileAssociationDialog extends ScriptWindow implements ItemListener {
	private Label associateLabel;
	private Choice buttonChoice;
	private Panel fileNamePanel;
	private Label fileNameLabel;
	private TextField fileNameBox;
	private Button locateButton;
	private Panel descriptionPanel;
	private Label descriptionLabel;
	private TextField descriptionBox;
	
	private ScriptStore ss;
	/**
	 * True only after chooseFile opened a file since the last change of the chosen button.
	 */
	private boolean fileSelected = false;
	/**
	 * Static, so every dialog shares one vector; each constructor replaces it with a fresh read of
	 * the list file.
	 */
	private static Vector storedAssociations = null;

	/**
	 * The whole dialog is built and packed inside the constructor, so it is complete once this
	 * returns.
	 */
	public FileAssociationDialog (ScriptStore ss) {
		super();
		this.ss = ss;
		
		this.buildComponents();
	}
	
	// builds and lays out the dialog's components
	private void buildComponents () {
		Component [] rowComponents = new Component[2];
		
		// The list is read before any field is filled, because fillFields below indexes into it.
		storedAssociations = ScriptWindow.collectEntries(ScriptStore.scriptListFile);
		
		associateLabel = new Label();
		
		buttonChoice = new Choice();
		buttonChoice.addItemListener(this);
		buttonChoice.setForeground(ObjectDescriber.foreground);
		buttonChoice.setBackground(ScriptWindow.panelColor);
		// Items are labelled 1 to 4, but getSelectedIndex returns 0 to 3, and that index is what
		// selects the pair in the vector.
		for (int i=1; i<=4; i++) {
			buttonChoice.add(Diagnostics.text("msgJASbotao") + " " + i);
		}
		
		fileNamePanel = new Panel();
		fileNameLabel = new Label();
		fileNameBox = new TextField();
		locateButton = new Button();
		
		descriptionPanel = new Panel();
		descriptionLabel = new Label();
		descriptionBox = new TextField();

		// file name row
		fileNamePanel.setFont(ObjectDescriber.labelFont);
		fileNamePanel.setBackground(ScriptWindow.buttonColor);
		fileNamePanel.setForeground(ObjectDescriber.foreground);
		
		fileNameLabel.setFont(ObjectDescriber.labelFont);
		fileNameLabel.setName("label1");
		fileNameLabel.setBackground(ScriptWindow.buttonColor);
		fileNameLabel.setForeground(ObjectDescriber.foreground);
		fileNameLabel.setText(Diagnostics.text("msgJAarquivo") + " ");
		fileNamePanel.add(fileNameLabel);
		
		// file name field
		fileNameBox.setBackground(ScriptWindow.textColor);
		// The file name can't be typed in; only chooseFile or a refill from the vector sets it.
		fileNameBox.setEditable(false);
		fileNameBox.setFont(ObjectDescriber.labelFont);
		fileNameBox.setColumns(68);
		fileNameBox.setForeground(ObjectDescriber.textForeground);
		
		// Offset 0 shows the pair for the first button, which is the item the Choice selects at
		// start.
		ScriptWindow.fillFields(storedAssociations, fileNameBox, descriptionBox, 0);
		fileNamePanel.add(fileNameBox);
		
		// search button
		locateButton.setFont(ObjectDescriber.labelFont);
		locateButton.setLabel(Diagnostics.text("msgJAprocurar"));
		locateButton.setBackground(ScriptWindow.buttonColor);
		locateButton.setForeground(ObjectDescriber.foreground);
		locateButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseFile();
			}
		});
		
		fileNamePanel.add(locateButton);
		rowComponents[0] = fileNamePanel;
		
		// description row
		descriptionPanel.setFont(ObjectDescriber.labelFont);
		descriptionPanel.setBackground(ScriptWindow.buttonColor);
		descriptionPanel.setForeground(ObjectDescriber.foreground);
		
		descriptionLabel.setFont(ObjectDescriber.labelFont);
		descriptionLabel.setName("label2");
		descriptionLabel.setBackground(ScriptWindow.buttonColor);
		descriptionLabel.setForeground(ObjectDescriber.foreground);
		descriptionLabel.setText(Diagnostics.text("msgJAdescricao"));
		descriptionPanel.add(descriptionLabel);
		
		descriptionBox.setBackground(ScriptWindow.textColor);
		descriptionBox.setName("");
		descriptionBox.setEditable(true);
		descriptionBox.setFont(ObjectDescriber.labelFont);
		descriptionBox.setColumns(80);
		descriptionBox.setForeground(ObjectDescriber.textForeground);
		descriptionPanel.add(descriptionBox);
		
		rowComponents[1] = descriptionPanel;
		
		Component [] dropdownComponents = new Component[2];
		dropdownComponents[0] = associateLabel;
		dropdownComponents[1] = buttonChoice;
		
		associateLabel.setFont(ObjectDescriber.headerFont);
		associateLabel.setName("label3");
		associateLabel.setBackground(ScriptWindow.panelColor);
		associateLabel.setForeground(ObjectDescriber.foreground);
		associateLabel.setText(Diagnostics.text("msgJASassociar"));
		
		// okButton is a field inherited from ScriptWindow; it is set here so that buildLayout
		// receives a button that already has its listener.
		okButton = new Button();
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveAssociation(e);
			}
		});
		
		this.buildLayout(ss, Diagnostics.text("msgJASadicionar"), rowComponents, dropdownComponents);
		// pack sizes the window to the preferred sizes of the laid-out rows.
		this.pack();
		return;
	}

	public void itemStateChanged(ItemEvent e) {
		// Switching buttons drops any pending file choice, so OK without a new Locate reports that
		// nothing was added.
		fileSelected=false;
		if (e.getStateChange() == ItemEvent.SELECTED) {
			int buttonNumber = buttonChoice.getSelectedIndex();
			// Selecting the third item gives index 2, so the file name comes from index 4 and the
			// description from index 5.
			ScriptWindow.fillFields(storedAssociations, fileNameBox, descriptionBox, 2 * buttonNumber);
		}
	}
	
	private void saveAssociation (ActionEvent e) {
		int buttonNumber = buttonChoice.getSelectedIndex();
		String scriptFileName = fileNameBox.getText();
		String scriptFileDescription = ScriptWindow.stripPrefix(descriptionBox.getText());
		
		// A missing pair is padded up to 2*n+1 first, so that it lands at 2*n.
		while (2 * buttonNumber + 1 >= storedAssociations.size()) {
			storedAssociations.addElement("");
		}
		// With a vector of size 2 and button index 1, the loop grows it to size 4, so indices 2
		// and 3 can be set.
		storedAssociations.setElementAt(scriptFileName, 2 * buttonNumber);
		storedAssociations.setElementAt(scriptFileDescription, 2 * buttonNumber + 1);
		// The running program is updated at once, separately from the file write below.
		ScriptStore.setScriptFile(buttonNumber, scriptFileName);
		ScriptButtons.setDescription(buttonNumber, scriptFileDescription);
		
		ScriptWindow.fillFields(storedAssociations, fileNameBox, descriptionBox, 2 * buttonNumber);
		
		// Script buttons sit at ScriptStore.buttons 51 to 54, so button index 0 enables element
		// 51.
		ScriptStore.buttons[51 + buttonNumber].setEnabled(true);
		
		try {
			// FileWriter truncates the file, so the whole list is written again from the vector on
			// every save.
			FileWriter file = new FileWriter(ScriptStore.scriptListFile);
			BufferedWriter writer = new BufferedWriter(file);
			for (int i = 0; i < 4; ++i) {
				// Only buttons for which ScriptWindow.hasEntry holds are written, each as a file
				// name line followed by a description line.
				if (ScriptWindow.hasEntry(i)) {
					writer.write(storedAssociations.elementAt(2 * i) + "\n");
					writer.write(String.valueOf(storedAssociations.elementAt(2 * i + 1)));
					if (i < 4) {
						writer.write("\n");
					}
				}
			}
			// Closing flushes the BufferedWriter; without it, buffered lines may never reach the
			// file.
			writer.close();
		} catch (IOException exception) {
			// A failed write shows an error naming the list file, but the vector, ScriptStore and
			// the enabled button keep the new values.
			new ErrorDialog(Diagnostics.textWith("msgJAerro1", "ARQ", ScriptStore.scriptListFile));
		}
		dispose();
		// This runs after dispose, so the message is shown in the main message bar as well as in
		// the box.
		if (!fileSelected) {
			String noFileMessage = Diagnostics.textWith("msgJANaoAdicionado", "NUM", String.valueOf(buttonNumber + 1));
			fileNameBox.setText(noFileMessage);
			ScriptStore.messageBar.setText(noFileMessage);
		}
	}
	
	public void chooseFile () {
		FileDialog fileDialog = new FileDialog(this);
		// The pattern is passed as the initial file name, and the dialog opens in the current
		// directory.
		fileDialog.setFile("*.scr");
		fileDialog.setDirectory(".");
		fileDialog.setVisible(true);
		// getFile is null when the user cancels; the fields and fileSelected then stay as they
		// were.
		if (fileDialog.getFile() != null) {
			InputStreamReader isr;
			// The directory and file name are joined into one path, and that path is what gets
			// stored.
			String filename = new File(fileDialog.getDirectory(), fileDialog.getFile()).getPath();
			try {
				// The reader only checks that the name can be opened.
				isr = new FileReader(filename);
				descriptionBox.setText("");
				descriptionBox.requestFocus();
			} catch (IOException exc) {
				// On failure the name box is left unchanged and fileSelected is cleared, so OK
				// then reports that nothing was added.
				new ErrorDialog(Diagnostics.text("msgArq") + "\"" + filename + "\"" + Diagnostics.text("msgNaoEncontrado"));
				fileSelected = false;
				return;
			}
			try {
				// A failure to close is only printed; the file still counts as selected.
				isr.close();
			} catch (IOException exc) {
				exc.printStackTrace();
			}
			fileNameBox.setText(filename);
			fileSelected = true;
		}
	}
}
