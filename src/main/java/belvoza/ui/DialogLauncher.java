/*
 * Creates a fresh owner frame and shows the modal step-by-step prompt on it.
 */
package belvoza.ui;

import belvoza.script.ScriptContext;

import java.awt.Frame;

public class DialogLauncher
{
    Frame frame;
    
    public DialogLauncher(String titulo,ScriptContext anyContext)
    {
        frame = new Frame(titulo);
        // The dialog is modal, so setVisible returns only after it is disposed.
        ProceedDialog proceedDialog = new ProceedDialog(frame,anyContext);
        proceedDialog.setVisible(true);
        proceedDialog.focusOkButton();
    }
    
}
