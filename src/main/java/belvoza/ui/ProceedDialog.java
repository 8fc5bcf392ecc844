/*
 * Modal prompt shown between steps of step-by-step execution. OK closes it and lets the run
 * continue, while Cancel turns the step menu item off, runs the sequence on
 * ScriptStore.buttons[49], clears BelvoZa.stepMode and then closes. Closing the window instead
 * releases the ScriptContext. Enter on a focused button follows the same paths through keyPressed,
 * and keyTyped also handles Enter on OK.
 */
package belvoza.ui;

import belvoza.BelvoZa;
import belvoza.messages.Diagnostics;
import belvoza.script.ScriptContext;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
* Classe que controla a janela de prosseguir passo-a-passo
*
*/

class ProceedDialog extends Dialog implements KeyListener,FocusListener
{ 
  Button okButton,cancelButton;
  Panel  buttonPanel;

  /**
  * Construtor da classe
  */
  public ProceedDialog (Frame parentFrame,ScriptContext anyContext) 
  { super (parentFrame, true); 
   
    okButton     = new Button(("OK"));
    cancelButton = new Button(Diagnostics.getMessage("Cancelar"));
    buttonPanel  = new Panel();
    setFont(new Font ("Dialog",Font.BOLD,11));
    setBackground(ScriptStore.backgroundColor);
    setForeground(Color.black);
    okButton    .addFocusListener(this);
    cancelButton.addFocusListener(this);
       
    okButton    .addKeyListener(this);
    cancelButton.addKeyListener(this);
    
    okButton.addActionListener (new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                dispose();
        }
    });
		
		cancelButton.addActionListener (new ActionListener() {
        public void actionPerformed(ActionEvent e){
                // The order is menu item, then buttons[49].execSeq(), then the stepMode flag, and
                // the Enter path in keyPressed repeats the same three steps.
                MainMenuBar.stepExecuteItem.setState(false);
                ScriptStore.buttons[49].execSeq();
                BelvoZa.stepMode = false;
		dispose();
        }
    });	
    
    // Closing from the title bar does not touch stepMode or the menu item; it only releases the
    // ScriptContext and disposes.
    addWindowListener (new WindowAdapter () {
        public void windowClosing (WindowEvent e) 
        { ScriptContext.release(); 
          dispose();
        }
    });

    add ("Center", new Label(Diagnostics.getMessage("msgJPPproximo")));
    buttonPanel.add ("East", okButton);
    buttonPanel.add ("West", cancelButton);
    add ("South", buttonPanel);
    
    setSize(150,80);
  }
  
  /**
  * Foca o botão OK da tela
  */
  public void focusOkButton()
  {
    okButton.requestFocus();
  }
  
  
  public void focusGained(FocusEvent anyFocusEvent)
  {
  
  }

  public void focusLost(FocusEvent anyFocusEvent)
  {

  }
  
  
  /**
  * Método que trata os eventos de teclado de acordo com o botão selecionado
  */
  public synchronized void keyPressed (KeyEvent anyKeyEvent)
  {
     if (anyKeyEvent.getKeyCode() == KeyEvent.VK_ENTER) //Apertou Enter
     { if (anyKeyEvent.getSource() == cancelButton)
       { MainMenuBar.stepExecuteItem.setState(false);
		       
         ScriptStore.buttons[49].execSeq();
         
         BelvoZa.stepMode = false;
         
         notifyAll();
       }
     
       dispose();
     }
  }

  public final void keyReleased(KeyEvent anyKeyEvent)
  { 
  }
  public void keyTyped(KeyEvent anyKeyEvent)
  {
    if (anyKeyEvent.getKeyCode() == KeyEvent.VK_ENTER) //Apertou Enter
    { if (anyKeyEvent.getSource() == okButton)
      {  
        
        dispose();
                
      }
      
    }
    
  }
}
