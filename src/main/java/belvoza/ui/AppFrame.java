/*
 * An empty AWT Frame subclass that adds no fields or behavior.
 */
package belvoza.ui;

import java.awt.Frame;

public class AppFrame extends Frame {
}
