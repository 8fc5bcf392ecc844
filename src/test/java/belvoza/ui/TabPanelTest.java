/*
 * Paints a TabPanel whose six tabs are wider than its 100 pixels and checks that two later paints
 * give identical header pixels.
 */
package belvoza.ui;

import static org.junit.Assert.assertArrayEquals;

import java.awt.Frame;
import java.awt.Panel;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The tab header, when its tabs are wider than the panel.
 */
public class TabPanelTest {
	private static int[] header(TabPanel tabs) {
		BufferedImage image = new BufferedImage(100, 200, BufferedImage.TYPE_INT_RGB);
		tabs.paint(image.getGraphics());
		// Returns the rows from 0 to headerHeight, with 100 ints per row.
		return image.getRGB(0, 0, 100, tabs.headerHeight, null, 0, 100);
	}

	@Test
	public void aScrolledHeaderIsDrawnTheSameAtEachPaint() {
		Frame window = new Frame();
		TabPanel tabs = new TabPanel(null);
		window.add(tabs);
		window.addNotify();
		for (int i = 0; i < 6; i++)
			tabs.add(String.valueOf(i), new Panel());
		TabPanel.selected = 3;
		tabs.setSize(100, 200);
		tabs.doLayout();
		// One paint is done before comparing, so only the later paints must agree.
		header(tabs);
		assertArrayEquals(header(tabs), header(tabs));
		window.dispose();
	}
}
