/*
 * Builds an arc whose endpoints are the mirror images of a source arc's endpoints across the line
 * through line's start and end. projectOntoLine does the mirroring, and the constructor, getStart,
 * getEnd and refresh all call it, so the endpoints follow the current source and line. refresh
 * recomputes with no update guard and then refreshes children, observers and the label. The plain
 * constructors set no line or source, so the getters and refresh need those links set first.
 */
package belvoza.figure;

import belvoza.settings.DrawingDefaults;
import belvoza.util.DrawableList;

import java.awt.Color;

/**
 * The reflection of an arc across a line.
 */

public  class PerpendicularFoot extends Arc
{
 private Arc segment;
 private Line line;

 public DrawableList dependents()
 {
  DrawableList momList = new DrawableList ();
  momList.add(segment);
  momList.add(line);
  return momList;
 }

    // Returns the reflection of p across the line.
    private double [] projectOntoLine(Point p)
    {
        // mu locates the foot of the perpendicular from p along the line from its end B toward its
        // start; the reflection is twice that foot minus p. Example: line (0, 0)-(1, 0) and p (3,
        // 2) give mu -2, foot (3, 0) and result (3, -2).
        double [] foot = new double [2];

        double px = line.getStart().getX();
        double bx = line.getEnd().getX();
        double py = line.getStart().getY();
        double by = line.getEnd().getY();
        double px_bx = px - bx;
        double py_by = py - by;
        // The squared length of the line, used as divisor; the line's two points must differ.
        double m2 = px_bx * px_bx + py_by * py_by;
        double x = p.getX();
        double y = p.getY();
        double x_bx = x - bx;
        double y_by = y - by;
        double mu = (x_bx * px_bx + y_by * py_by) / m2;
        foot[0] = 2 * (bx + mu * px_bx) - x;
        foot[1] = 2 * (by + mu * py_by) - y;

        return foot;
    }

 public PerpendicularFoot()
 {
  super();



 }

 public PerpendicularFoot(int id)
 {
  setId(id);
  // Gives the arc endpoints of its own without any line or source arc.
  setStart(new Point(0.0, 0.0));
  setEnd(new Point(10.0, 10.0));
 }


    public PerpendicularFoot(Line L, Arc S, String name, boolean showName)
    {
        line = L;
        segment = S;
        double [] foot = projectOntoLine(S.getStart());
        double [] foot2 = projectOntoLine(S.getEnd());
        setEndpoints(new Point(foot[0], foot[1]), new Point(foot2[0], foot2[1]));

        line.addChild(this);
        segment.addChild(this);
        setStyle(DrawingDefaults.lineStyle());
        setLabel(new Label2(name, this, showName));
    }

 public void reinitialize(Line L, Arc S, String name, boolean showName)
    {
        line = L;
        segment = S;
        double [] foot = projectOntoLine(S.getStart());
        double [] foot2 = projectOntoLine(S.getEnd());
        setEndpoints(new Point(foot[0], foot[1]), new Point(foot2[0], foot2[1]));

        line.addChild(this);
        segment.addChild(this);
        setStyle(DrawingDefaults.lineStyle());
        setLabel(new Label2(name, this, showName));
 }
 /**
the endpoints follow the reflected endpoints of the source arc;
*/

 public Point getStart()
 {
  double [] foot = projectOntoLine(segment.getStart());
  // Moves the inherited start point in place instead of replacing it, so holders of that object
  // see the new position.
  super.getStart().setCoords(foot[0], foot[1]);

  return start;
 }

 public Point getEnd()
 {

  double  [] foot = projectOntoLine(segment.getEnd());

  super.end.setCoords(foot[0], foot[1]);
  return super.end;
 }

/**
recomputes both reflected endpoints and refreshes the dependents:
*/

 public void refresh()
 {
  // No update guard here: both reflected endpoints are recomputed on every call.
  double [] foot = projectOntoLine(segment.getStart());
  double [] foot2 = projectOntoLine(segment.getEnd());
  setStart(new Point(foot[0], foot[1]));
  setEnd(new Point(foot2[0], foot2[1]));
  Element elt;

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

    public void reinitialize(Color newColor, boolean newVisibility, boolean newEnabledness, DrawableList newDependents, Line L, Arc S)
    {
        // Only resets state and links; it computes no endpoints and registers with neither input.
        super.reinitialize (newColor, newVisibility, newEnabledness, newDependents);
        line = L;
        segment = S;
    }

    public Line getLine()
    {
        return line;
    }

    public Arc getSegment()
    {
        return segment;
    }




}
