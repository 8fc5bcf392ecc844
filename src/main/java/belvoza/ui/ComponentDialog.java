/*
 * Confirmation window that removes one script component, or every component, from a tab panel when
 * OK is chosen and simply closes on Cancel. The three-argument constructor first runs the title
 * constructor, which builds and shows the window, and only then stores the tab panel and the
 * component that onOk acts on. OK can be triggered by a click or by pressing Enter while the OK
 * button has focus; both paths end in onOk.
 */
package belvoza.ui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.FlowLayout;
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

/**
* Tela de exclusão de componente do tab panel
*/

public class ComponentDialog extends Frame
  implements KeyListener,FocusListener
{ 
  protected Button okButton,cancelButton;
  Panel  buttonPanel;
  Component component;
  Component tabPanel;

  /**
   * The parent must be a TabPanel and a non-null panel must be a ScriptComponent, because onOk
   * casts both; passing a null panel makes OK clear the whole tab panel instead.
   */
  public ComponentDialog(Component parent,Component panel,String title)
  { 
    this(title); 
    tabPanel = parent;
    component = panel; 
  }
  
  /**
   * Built on its own, the window leaves tabPanel null, so onOk would fail on the cast call; only
   * the three-argument constructor prepares it for removal.
   */
  public ComponentDialog(String title)
  {
    setLayout(new BorderLayout());
    setBackground(ScriptStore.backgroundColor);
    setFont(new Font("Arial",Font.BOLD,10));
    
    okButton = new Button(("Ok"));
    cancelButton = new Button("Cancelar");
    okButton.addFocusListener(this);
    okButton.addKeyListener(this);
    
    okButton.addActionListener (new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                onOk();
        }
    });
		
		cancelButton.addActionListener (new ActionListener() {
        public void actionPerformed(ActionEvent e){
                onCancel();
        } 
    });
    buttonPanel = new Panel(new FlowLayout());
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
  
    Panel titlePanel = new Panel(new FlowLayout());
    titlePanel.add(new Label(title));
    add("Center",titlePanel);
    add("South",buttonPanel); 
    setSize(500,100);
    setVisible(true);
  }
  
  /**
   * A null component selects removeAll, so a dialog built with a null panel empties the whole tab
   * panel; the window is disposed after the removal in both cases.
   */
  public void onOk()
  { 
    setTitle("OK");
    //Remove.
    if (component != null)
      ((TabPanel)tabPanel).remove((ScriptComponent)component);
    else
      ((TabPanel)tabPanel).removeAll();
    dispose();
  }
  public void onCancel()
  { 
    setTitle("Cancelar");
    dispose();
  }
  public void focusGained(FocusEvent anyFocusEvent)
  {

  }

  public void focusLost(FocusEvent anyFocusEvent)
  {

  }
  /**
   * Enter counts only when the event comes from okButton, which is the only button this listener
   * is attached to.
   */
  public synchronized void keyPressed (KeyEvent anyKeyEvent)
  {
     if (anyKeyEvent.getKeyCode() == KeyEvent.VK_ENTER) //Apertou Enter
     { if (anyKeyEvent.getSource() == okButton)
       onOk();
     }
  }

  public final void keyReleased(KeyEvent anyKeyEvent)
  { 
  
  }
  public void keyTyped(KeyEvent anyKeyEvent)
  { 
    if (anyKeyEvent.getKeyCode() == KeyEvent.VK_ENTER) //Apertou Enter
      { if (anyKeyEvent.getSource() == okButton)
          onOk();
      }
  }
}
