/*
 * An AWT component that paints its current image, unscaled, at its top-left corner on every paint.
 */
package belvoza.ui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

public class ImageView extends Component {
  
  public Image image;

  public final void paint( Graphics graphics ) {
    graphics.drawImage( image, 0, 0, this );
  }
  
  public ImageView( Image image ) {
    this.image = image;
  }
}
