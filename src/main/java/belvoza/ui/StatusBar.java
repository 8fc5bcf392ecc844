/*
 * A one-line status panel: an uneditable white-on-blue TextField at the top of a BorderLayout,
 * whose text getText reads and setText replaces.
 */
package belvoza.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.TextField;

public class StatusBar extends Panel {
  private TextField tf;

  public StatusBar()
  {
    super();
    setLayout(new BorderLayout());
    setFont(new Font("Helvetica", Font.BOLD, 10));
    tf = new TextField("");
    // Read-only, so only setText changes what the bar shows.
    tf.setEditable(false);
    tf.setForeground(Color.white);
    tf.setBackground(new Color(60,90,150));
    add("North", tf);
  }

  public String getText()
  {
    return tf.getText();
  }

  public void setText (String text)
  {
    if (tf.equals(text))
      return;

    tf.setText(text);
  }
}
