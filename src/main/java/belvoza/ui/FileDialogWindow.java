/*
 * An AWT FileDialog whose three constructors mirror FileDialog's and each set the ScriptStore
 * background colour and a bold 10-point Arial font. openDialog instead builds a separate
 * FileChooser and keeps it in the public dialog field.
 */
package belvoza.ui;

import belvoza.BelvoZa;

import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;

public class FileDialogWindow extends FileDialog {

  public FileChooser dialog;
  
  /**
   * Only owner and title reach the FileChooser, which is always created in SAVE mode.
   */
  public synchronized void openDialog ( BelvoZa owner, String title, String direc, int mode ) {
    dialog = new FileChooser ( owner, title, FileDialog.SAVE );   
  }
  
  
  public FileDialogWindow(Frame parent) {
    super(parent);
    setBackground ( ScriptStore.backgroundColor );
    setFont(new Font("Arial", Font.BOLD, 10));
  }

  public FileDialogWindow(Frame parent, String title) {
    super(parent,title);
    setBackground ( ScriptStore.backgroundColor );
    setFont(new Font("Arial", Font.BOLD, 10));
  }

  public FileDialogWindow(Frame parent, String title, int mode) {
    super(parent,title,mode);
    setBackground ( ScriptStore.backgroundColor );
    setFont(new Font("Arial", Font.BOLD, 10));
  }
}
/* vi: se et ts=260 sw=2: */
