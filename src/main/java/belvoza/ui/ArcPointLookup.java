package belvoza.ui;

import belvoza.figure.Arc;
import belvoza.figure.Observer;
import belvoza.figure.Point;
import belvoza.figure.Segment;

import belvoza.messages.Diagnostics;

/**
 * An indirection used to find a common point for two given
 * observers, each of which is either a {@link belvoza.figure.Segment}
 * or an {@link belvoza.figure.Arc}.
 */
public class ArcPointLookup {
	/**
	 * Shared by all callers and written only when no point is found; a successful lookup leaves
	 * the earlier value in place.
	 */
	public static String errorMessage = null;

	/**
	 * Return the endpoints of an observer, if it is a segment or arc.
	 */
	public static Point[] endpointsOf(Observer lado) {
		// Null when the observer is neither kind, or when none of its ends is a
		// Point.
		Point pts [] = null;
		
		if (lado instanceof Arc && ((Arc)lado).getStart() instanceof Point && ((Arc)lado).getEnd() instanceof Point) {
			pts = new Point[2];
 			pts [0] = ((Arc) lado).getStart();
			pts [1] = ((Arc) lado).getEnd();
		} else if (lado instanceof Arc && ((Arc)lado).getStart() instanceof Point) {
			pts = new Point[1];
			pts[0] = ((Arc) lado).getStart();
		} else if (lado instanceof Arc && ((Arc)lado).getEnd() instanceof Point) {
			pts = new Point[1];
			pts[0] = ((Arc) lado).getEnd();
		} 
		
		// For a segment only the origin is checked. An observer that passes both tests ends with
		// this one-element result.
		if (lado instanceof Segment && (((Segment)lado).getStart() instanceof Point)) {
			pts = new Point[1];
			pts[0] = ((Segment) lado).getStart();
		}
		
		return pts;
	}
		
	/**
	 * Find the common point from the endpoints of two observers, if one
	 * exists, or an endpoint of one that belongs to the other. If none is
	 * found, set {@link #errorMessage} and return null.
	 */
	public static Point findCommonPoint(Observer lado1, Observer lado2, String [] names) {
		Point p[] = ArcPointLookup.endpointsOf(lado1);
		Point q[] = ArcPointLookup.endpointsOf(lado2);
		
		if (p != null && q != null) {
			for (int i = 0; i < p.length; i++)
			for (int j = 0; j < q.length; j++) {                                   //p.length,q.length==1 or 2
				if  (p[i] == q[j]) {                                              // lado1 and lado2 have the same endpoint(center).
					return p[i];
				} else if (p[i].getHost() == lado2) { 
					return p[i];
				} else if (q[j].getHost() == lado1) {
					return q[j];
				}
			}
			
			// names fills the OBJ placeholder of the message.
			errorMessage = Diagnostics.textWithAll("msgADDarco2","OBJ",names);

		} else if (p != null) {
			for (int i = 0; i < p.length; i++) {
				if (p[i].getHost() == lado2) {
					return p [i];
				}
			}
			
			errorMessage = Diagnostics.textWithAll("msgADDarco3","OBJ",names);

		} else if (q != null) {
			for (int i = 0; i < q.length; i++) {
				if (q[i].getHost() == lado1) {
					return q[i];
				}
			}
			
			errorMessage = Diagnostics.textWithAll("msgADDarco4","OBJ",names);
			
		} else {
			errorMessage = Diagnostics.textWithAll("msgADDarco1","OBJ",names);
		}
		
		return null;
	}
}
