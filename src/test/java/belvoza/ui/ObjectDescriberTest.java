package belvoza.ui;

import static org.junit.Assert.assertEquals;

import belvoza.figure.Arc;
import belvoza.figure.Distance;
import belvoza.figure.Label2;
import belvoza.figure.Point;
import belvoza.figure.RotatedSemiline;

import org.junit.Test;

/**
 * Descriptions of the objects, as saving and the Help windows write them.
 */
public class ObjectDescriberTest {
	@Test
	public void aRotatedRayNamesUnlabelledPartsByTheirIds() {
		Arc source = new Arc(new Point(0, 0), new Point(1, 0));
		source.setId(7);
		Point center = new Point(3, 3);
		center.setId(8);
		Distance angle = new Distance(2, "alfa", "30");
		angle.setId(9);
		RotatedSemiline ray = new RotatedSemiline(source, center, angle);
		ray.setLabel(new Label2("r", ray, true));
		assertEquals("r:= SemiRetaRotacionada ( reta_7,ptC_8,arco_9 )", ObjectDescriber.describeRotatedSemiline(ray));
		center.setLabel(new Label2("C", center, true));
		source.setLabel(new Label2("s", source, true));
		angle.setLabel(new Label2("alfa", angle, true));
		assertEquals("r:= SemiRetaRotacionada ( s,C,30 )", ObjectDescriber.describeRotatedSemiline(ray));
	}
}
