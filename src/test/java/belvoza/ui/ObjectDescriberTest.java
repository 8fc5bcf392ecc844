/*
 * Checks the one-line descriptions that ObjectDescriber builds for figure objects by comparing
 * each result with an exact expected string. A labelled object is written as its label, ":=", an
 * operation name and its arguments. An argument without a label falls back to a prefix joined to
 * its id. Objects built with a number, such as distances, polygons, expressions and loci, are
 * named by that number. Most kinds go through describeObject from one table of object and
 * expected-text pairs, while rotated rays and translated lines are checked through their own
 * methods.
 */
package belvoza.ui;

import static org.junit.Assert.assertEquals;

import belvoza.figure.*;

import java.awt.Component;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.image.BufferedImage;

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
		// With only the ray labelled, each part is written as a prefix plus the id set above: the
		// Arc 7 as reta_7, the Point 8 as ptC_8 and the Distance 9 as arco_9.
		assertEquals("r:= SemiRetaRotacionada ( reta_7,ptC_8,arco_9 )", ObjectDescriber.describeRotatedSemiline(ray));
		center.setLabel(new Label2("C", center, true));
		source.setLabel(new Label2("s", source, true));
		angle.setLabel(new Label2("alfa", angle, true));
		// Once labelled, the source and center are written by their labels, but the Distance still
		// gives its value 30 rather than its label alfa.
		assertEquals("r:= SemiRetaRotacionada ( s,C,30 )", ObjectDescriber.describeRotatedSemiline(ray));
	}

	/**
	 * Gives element a Label2 with the given name and returns that same element, so an object can
	 * be built, named and stored in one expression while keeping its own static type.
	 */
	private static <T extends Element> T named(T element, String name) {
		element.setLabel(new Label2(name, element, true));
		return element;
	}

	@Test
	public void eachKindOfObjectGoesToItsOwnDescription() {
		Point a = named(new Point(0, 0), "A"), b = named(new Point(4, 0), "B"), c = named(new Point(0, 3), "C");
		Segment s = named(new Segment(a, b), "s");
		Line l = named(new Line(a, c), "l");
		Arc r = named(new Arc(a, c), "r");
		CircleByRadius k = named(new CircleByRadius(c, s), "k");
		// d and p stay unlabelled, and the expected texts show how they are named. d appears as
		// its value 5 when lines, segments and circles are rotated, but as its name d elsewhere. p
		// appears as pol_2 wherever a derived polygon refers to it.
		Distance d = new Distance(1, "d", "5");
		PolygonVertex p = new PolygonVertex(2, "A,B,C");
		Object[][] cases = {
				{ named(new TranslatedPoint(a, b, c), "P"), "P:= PontoTransladado ( A,B->C )" },
				{ named(new ReflectedPoint(a, l), "P"), "P:= PontoRefletido ( A,l )" },
				{ named(new RotatedPoint(a, b, d), "P"), "P:= PontoRotacionado ( A,B,d )" },
				{ named(new Midpoint(a, b), "M"), "M:= PontoMedio ( A,B )" },
				{ named(new IntersectionPoint(s, l, 1), "P"), "P:= PontoIntersecao ( s,l,sul )" },
				{ named(new Perpendicular(s, c), "m"), "m:= Perpendicular ( s,C )" },
				{ named(new ReflectedLine(l, s), "m"), "m:= RetaRefletida ( l,s )" },
				{ named(new RotatedLine(l, a, d), "m"), "m:= RetaRotacionada ( l,A,5 )" },
				{ named(new ReflectedSegment(s, l), "m"), "m:= SegmentoRefletido ( s,l )" },
				{ named(new RotatedSegment(s, a, d), "m"), "m:= SegmentoRotacionado ( s,A,5 )" },
				{ named(new ReflectedCircle(k, l), "m"), "m:= CircunferenciaRefletida ( k,l )" },
				{ named(new RotatedCircle(k, a, d), "m"), "m:= CircunferenciaRotacionada ( k,A,5 )" },
				{ named(new TranslatedCircle(k, a, b), "m"), "m:= CircunferenciaTransladada ( k,A->B )" },
				{ named(new ReflectedRadiusCircle(k, l), "m"), "m:= CircunferenciaRaioRefletida ( k,l )" },
				{ named(new RotatedRadiusCircle(k, a, d), "m"), "m:= CircunferenciaRaioRotacionada ( k,A,5 )" },
				{ named(new CircleWithPoints(null, a, d), "m"), "m:= InteriorCircunferenciaRotacionada ( -, d, A )" },
				{ named(new InteriorCircle(k), "m"), "m:= InteriorCircunferencia ( k )" },
				{ k, "k:= CircunferenciaRaio ( C,s )" },
				{ r, "r:= SemiReta ( A,C )" },
				{ named(new OffsetSegment(b, l, "m", true), "m"), "m:= Paralela ( l,B )" },
				{ named(new PerpendicularFoot(s, r, "m", true), "m"), "m:= SemiRetaRefletida ( r,s )" },
				{ named(new DerivedSegment(r, a, b, "m", true), "m"), "m:= SemiRetaTransladada ( r,A->B )" },
				{ p, "Poligono_2 := Poligono ( A,B,C )" },
				{ new TranslatedPolygonVertex(3, "", p, a, b), "Poligono_3 := PoligonoTransladado ( pol_2, A->B )" },
				{ new ReflectedPolygonVertex(4, "", p, l), "Poligono_4 := PoligonoRefletido ( l, pol_2 )" },
				{ new RotatedPolygonVertex(5, "", p, a, d), "Poligono_5 := PoligonoRotacionado ( A, d, pol_2 )" },
				{ d, "Distancia_1 := 5" },
				{ new Expression(6, "2*d"), "Expressao_6 := 2*d" },
				{ new Integral(p, "10"), "IntegralPoligono ( 10 )" },
				{ new Locus(7, a, b), "Lugar7 := Lugar ( A,B )" },
				{ new ImageObject("figura.gif"), "Imagem_1 := figura.gif" },
				{ new TextObject("ola"), "Texto_1 := ola" } };
		// Every case passes null as the second argument, and the texts are compared with equals,
		// so the spacing around commas and ':=' must match exactly.
		for (Object[] each : cases)
			assertEquals(each[1], ObjectDescriber.describeObject((DrawableObject) each[0], null));
		// A translated line is described through describeLineByOperation instead, and its
		// arguments come out as l,A,B with no arrow, unlike the translated point and circle in the
		// table.
		TranslatedLine t = named(new TranslatedLine(l, a, b, "t", true), "t");
		assertEquals("t:= RetaTransladada ( l,A,B )", ObjectDescriber.describeLineByOperation(null, 33, t));
	}

	@Test
	public void aLabeledImagePanelShowsTheImageUnderItsName() {
		Image image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		// The first child panel holds the ImageView at index 0 and the caption Label at index 1,
		// and the casts here depend on that order.
		Panel inner = (Panel) new LabeledImagePanel("figura", image).getComponent(0);
		Component view = inner.getComponent(0);
		assertEquals(image, ((ImageView) view).image);
		assertEquals("figura", ((Label) inner.getComponent(1)).getText());
	}
}
