package belvoza.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

/**
 * Um painel do Java AWT com etiqueta e imagem
 **/

public class LabeledImagePanel extends Panel {

  /**
   * Puts an ImageView and a label with its name in an inner panel. The bold font and label colour
   * set here reach the label, which sets neither itself.
   */
  public LabeledImagePanel(String nomeImagem, Image imagem) {

    Container pnl = new Panel ();
    Component c = new ImageView (imagem);
    Label lbl = new Label (nomeImagem);
    setFont(new Font("Helvetica", Font.BOLD, 10));
    setForeground(ScriptStore.labelColor);

    /* Seta o tamanho do painel onde aparecerá o ícone */
    c.setSize(100,50);

    /* Monta o painel com o icone e o label */
    setLayout(new BorderLayout ());
    pnl.add (c);
    pnl.add (lbl, "North");
    add (pnl);
  }
}
/* vi: se et ts=260 sw=2: */
