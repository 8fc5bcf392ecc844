/*
 * Builds a line whose two defining points are the source line's start and end, shifted by the
 * vector from startPoint to endPoint. Both five-argument entry points compute the shifted points
 * and add this line as a child of the source and both points. refresh recomputes them once both
 * points are updated and this line is not, then refreshes children, observers and the label.
 * getStart and getEnd recompute on every call and overwrite the inherited fields. Direction is
 * read from the source, since translation keeps it.
 */
package belvoza.figure;

import belvoza.settings.DrawingDefaults;
import belvoza.util.DrawableList;

import java.awt.Color;

/**
 * A line translated by the vector between two points.
 */

public  class TranslatedLine extends Line
{
 protected Point startPoint;
 protected Point endPoint;
 protected Line source;

 /**
  * The inputs, in order: both translation points, then the source line.
  */
 public DrawableList dependents()
 {
  DrawableList momList = new DrawableList ();
  momList.add(startPoint);
    momList.add(endPoint);
    momList.add(source);
  return momList;
 }

 public TranslatedLine()
 {
  super();
 }

 public TranslatedLine(int id)
 {
  setId(id);
 }

    public TranslatedLine(Line lin, Point start, Point end, String name, boolean showName)
    {
        // The inherited fields are set directly. Example: source start (0, 0), start (1, 1) and
        // end (4, 3) give (3, 2).
        this.start = new Point(lin.getStart().getX() + (end.getX() - start.getX()),
            lin.getStart().getY() + (end.getY() - start.getY()));
        super.end = new Point(lin.getEnd().getX() + (end.getX() - start.getX()),
            lin.getEnd().getY() + (end.getY() - start.getY()));

        source                   = lin;
        startPoint               = start;
        endPoint                 = end;
        setStyle(DrawingDefaults.lineStyle());
        setLabel(new Label2(name, this, showName));

        // register with the source line and both points
        source                   .addChild(this);
        startPoint               .addChild(this);
        endPoint                 .addChild(this);

    }

        public void reinitialize(Line lin, Point start, Point end, String name, boolean showName)
    {
        this.start = new Point(lin.getStart().getX() + (end.getX() - start.getX()),
            lin.getStart().getY() + (end.getY() - start.getY()));
        super.end = new Point(lin.getEnd().getX() + (end.getX() - start.getX()),
            lin.getEnd().getY() + (end.getY() - start.getY()));


        source                   = lin;
        startPoint               = start;
        endPoint                 = end;
        setStyle(DrawingDefaults.lineStyle());
        setLabel(new Label2(name, this, showName));

        // register with the source line and both points
        source                   .addChild(this);
        startPoint               .addChild(this);
        endPoint                 .addChild(this);

    }

        /**
         * Resets only state and links, with no registration and no recomputed points.
         */
        public void reinitialize(Color newColor, boolean newVisibility, boolean newEnabledness, DrawableList newDependents, Line lin, Point start, Point end)
    {
        super.reinitialize (newColor, newVisibility, newEnabledness, newDependents);

        source                   = lin;
        startPoint               = start;
        endPoint                 = end;
    }

 public void refresh()
 {
  // refresh only once per pass, after both points have been updated
  if (!isUpdated() && startPoint.isUpdated() && endPoint.isUpdated())
  {

   double dx = endPoint.getX() - startPoint.getX();
   double dy = endPoint.getY() - startPoint.getY();
   Point offsetStart = new Point(source.getStart().getX() + dx,
                                 source.getStart().getY() + dy);
   Point offsetEnd = new Point(source.getEnd().getX() + dx,
                               source.getEnd().getY() + dy);
   // Stored through the inherited setters so the base line holds the new points before the
   // dependents are refreshed.
   super.setStart(offsetStart);
   super.setEnd(offsetEnd);
   // Set before the children run, so a refresh reaching this line again stops at the guard.
   setUpdated(true);
   Element elt;
   for (elt = (Element) getChildren().first(); elt != null; elt = (Element) getChildren().next())
    elt.refresh();

   Observer obj = (Observer)getObservers().first();
   for (; obj != null; obj = (Observer) getObservers().next())
    obj.refresh();
   if (getLabel() != null)
    getLabel().refresh();
  }
 }


   public Point getStart()
   {
       double dx = endPoint.getX() - startPoint.getX();
       double dy = endPoint.getY() - startPoint.getY();
       Point offsetStart = new Point(source.getStart().getX() + dx,
           source.getStart().getY() + dy);
       // Each read replaces the inherited field with a new point, so the field matches the last
       // value returned.
       super.start = offsetStart;
       return offsetStart;
   }

   public Point getEnd()
   {
       double dx = endPoint.getX() - startPoint.getX();
       double dy = endPoint.getY() - startPoint.getY();
       Point offsetEnd = new Point(source.getEnd().getX() + dx,
           source.getEnd().getY() + dy);
       super.end = offsetEnd;
       return offsetEnd;
   }

   public double getDx()
   {
       // Goes through getSource, so the direction is the source's current one, whatever the shift.
       return (getSource().getEnd().getX() - getSource().getStart().getX());
   }

   public double getDy()
   {
       return (getSource().getEnd().getY() - getSource().getStart().getY());
   }

 public Point getStartPoint()
 {
  return startPoint;
 }

 public Point getEndPoint()
 {
  return endPoint;
 }

 public Line getSource()
 {
  return source;
 }

}
