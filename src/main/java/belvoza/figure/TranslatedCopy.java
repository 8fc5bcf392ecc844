/*
 * Builds a circle whose center and radius segment are the source circle's, shifted by the vector
 * from startPoint to endPoint. The constructor computes the first shifted center and segment.
 * refresh recomputes them only when this circle is not yet updated and both points are, then
 * refreshes children, observers and the label. Both reinitialize and the main constructor add this
 * circle as a child of the source and of both points.
 */
package belvoza.figure;

import belvoza.settings.DrawingDefaults;
import belvoza.util.DrawableList;

import java.awt.Color;

/**
 * A circle translated by the vector between two points.
 */

public  class TranslatedCopy extends CircleByRadius
{
    private Point startPoint;
 private Point      endPoint;
 private CircleByRadius       source;

 public DrawableList dependents()
 {
  DrawableList momList = new DrawableList ();
  momList.add(startPoint);
    momList.add(endPoint);
    momList.add(source);
  return momList;
 }

 public TranslatedCopy(int id)
 {
  setId(id);
 }

 public TranslatedCopy(CircleByRadius circ, Point start, Point end, String name, boolean showName)
 {
  // Center and both radius-segment endpoints get the same shift, so the radius is unchanged.
  // Example: center (2, 2), start (0, 0) and end (1, -1) give center (3, 1).
  super(new Point(circ.getCenter().getX()+(end.getX()-start.getX()),
              circ.getCenter().getY()+(end.getY()-start.getY())),
   new Segment(new Point(circ.getRadiusSegment().getStart().getX()+(end.getX()-start.getX()),
               circ.getRadiusSegment().getStart().getY()+(end.getY()-start.getY())),
               new Point(circ.getRadiusSegment().getEnd().getX()+(end.getX()-start.getX()),
               circ.getRadiusSegment().getEnd().getY()+(end.getY()-start.getY()))));

  source                   = circ;
  startPoint               = start;
  endPoint                 = end;
  setStyle(DrawingDefaults.circleStyle());

  // register with the source circle and both points
  source                   .addChild(this);
  startPoint               .addChild(this);
  endPoint                 .addChild(this);

 }

    public void reinitialize (Color newColor, boolean newVisibility, boolean newEnabledness, DrawableList newDependents, CircleByRadius circ, Point start, Point end)
    {
        // Besides resetting state, this registers again as a child but recomputes no geometry
        // until the next refresh.
        super.reinitialize (newColor, newVisibility, newEnabledness, newDependents);
        source                   = circ;
        startPoint               = start;
        endPoint                 = end;
          setStyle(DrawingDefaults.circleStyle());

        // register with the source circle and both points
          source                   .addChild(this);
        startPoint               .addChild(this);
        endPoint                 .addChild(this);

    }

public void refresh()
{
    // Runs once per pass, after both translation points are updated.
    if (!isUpdated() && startPoint.isUpdated() && endPoint.isUpdated())
    {
 setCenter(new Point(source.getCenter().getX()+(endPoint.getX()-startPoint.getX()),
                           source.getCenter().getY()+(endPoint.getY()-startPoint.getY())));
 super.setRadiusSegment(new Segment(new Point(source.getRadiusSegment().getStart().getX()+(endPoint.getX()-startPoint.getX()),
              source.getRadiusSegment().getStart().getY()+(endPoint.getY()-startPoint.getY())),
                     new Point(source.getRadiusSegment().getEnd().getX()+(endPoint.getX()-startPoint.getX()),
    source.getRadiusSegment().getEnd().getY()+(endPoint.getY()-startPoint.getY()))));
 // Marked before the children run, so a refresh that reaches this circle again stops at the guard.
 setUpdated(true);
 DrawableObject elt = null;

    // A missing or empty child list only prints a message; the observers and label are still
    // refreshed below.
    if (getChildren() == null)
        System.out.println ("lista null.");
    else if (getChildren().first() == null)
        System.out.println ("lista().primeiro() ==  null");
    else
        for (elt = getChildren().first(); elt != null; elt = getChildren().next())
      elt.refresh();

 elt = getObservers().first();

 for (; elt != null; elt = getObservers().next())
  elt.refresh();

 if (getLabel() != null)
  getLabel().refresh();
}
 }

    public Point getStartPoint()
    {
     return startPoint;
    }

    public Point getEndPoint()
    {
     return endPoint;
    }

    /**
     * The source is returned under the wider CircleBase type.
     */
    public CircleBase getSource()
    {
     return source;
    }


}
