/*
 * Builds a line through point start with the direction of line L. The stored end is start plus L's
 * (dx, dy) at construction. getDx, getDy and getEnd read L and start anew on each call, and
 * pointAt uses them. refresh stores no coordinates: it sets the defined flag from both inputs and,
 * once per pass, refreshes children, observers and the label. The constructors add this line as a
 * child of start and of L; the six-argument reinitialize does not.
 */
package belvoza.figure;

import belvoza.settings.DrawingDefaults;
import belvoza.util.DrawableList;

import java.awt.Color;

/**
 * A line through a given point with the same direction as a given line.
 */

public  class OffsetSegment extends Line
{
 protected Line              line;

 public DrawableList dependents()
 {
    DrawableList momList = new DrawableList();
    momList.add(start);
    momList.add(line);
    return momList;
 }


 public OffsetSegment(Point P, Line L)
 {
  start = P;
  // Example: P at (1, 1) and L with dx 2 and dy 3 give end (3, 4).
  end = new Point (P.getX()+L.getDx(), P.getY()+L.getDy());
  line = L;

  setStyle(DrawingDefaults.lineStyle());

  start.addChild(this);
  line          .addChild(this);;
 }


 public OffsetSegment(Point P, Line L, String name, boolean showName)
 {
  start = P;
  end = new Point (P.getX()+L.getDx(), P.getY()+L.getDy());
  line = L;

  setStyle(DrawingDefaults.lineStyle());

  start.addChild(this);
  line          .addChild(this);;
  setLabel(new Label2(name, this, showName));

 }

 public OffsetSegment(int id)
 {
  setId(id);
 }

    public OffsetSegment()
    {
    }

 public void refresh()
 {
  // Without both inputs nothing is refreshed and the defined flag keeps its old value.
  if (start == null || line == null)
          return;

  // Undefinedness of either input passes straight to this line, and nothing further is refreshed.
  if (!start.isDefined() || !line.isDefined())
  {
   setDefined(false);
   return;
  }
  else
  {
   setDefined(true);
   // Runs only once per pass, and only after both inputs have been updated.
   if (!isUpdated() && start.isUpdated() && line.isUpdated())
   {
    Element elt;

    // Marked before the children run so that a refresh reaching this line again stops at the
    // guard.
    super.setUpdated(true);
    elt = (Element) getChildren().first();

    for (; elt != null; elt = (Element) getChildren().next())
    {
                  elt.refresh();
    }

    Observer obj = (Observer) getObservers().first();

    for (; obj != null; obj = (Observer) getObservers().next())
    {
      obj.refresh();
    }
    if (getLabel() != null)
    {
              getLabel().refresh();
    }
   }
  }
 }

 public Point pointAt(double t)
 {
 try
  {
   // t = 0 gives start and t = 1 gives start plus L's direction.
   double x = start.getX() + t * getDx();
   double y = start.getY() + t * getDy();
   return new Point(x, y);
  }
  catch (Exception e)
  {
   // Any exception, such as an unset start or line, yields the origin instead.
   return new Point(0.0, 0.0);
  }
 }

 public Point getEnd()
 {
  return new Point (start.getX() + line.getDx(), start.getY() + line.getDy());
 }


public Line getLine()
{
    return line;
}

    public double getDx()
 {
     return line.getDx();
 }

    public double getDy()
 {
  return line.getDy();
 }

    public void reinitialize(Point P, Line L, String name, boolean showName)
    {
        start = P;
        end = new Point (P.getX()+L.getDx(), P.getY()+L.getDy());
        line = L;
        setStyle(DrawingDefaults.lineStyle());

        start.addChild(this);
        line          .addChild(this);;
        setLabel(new Label2(name, this, showName));
    }

    public void reinitialize (Color newColor, boolean newVisibility, boolean newEnabledness, DrawableList newDependents, Point P, Line L)
    {
        // Resets links and end but does not add this line as a child of P or L.
        super.reinitialize (newColor, newVisibility, newEnabledness, newDependents);

        line = L;
        start = P;
        end = new Point (P.getX()+L.getDx(), P.getY()+L.getDy());
    }

// Returns the slope in [0] and the vertical intercept in [1], or null for a vertical line.
    public double []  getSlopeIntercept()
    {
        double [] p = new double [2];
        double dx = getDx();
        double dy = getDy();
        if (dx == 0.0)
        {
            // A vertical direction has no finite slope, so callers must handle null.
            return null;
        }
        p[0] = dy/dx;
        // Intercept is y - slope * x at start. Example: start (1, 2), dx 2 and dy 4 give slope 2
        // and intercept 0.
        p[1] = -p[0] * start.getX() + start.getY();
        return p;
    }

}
