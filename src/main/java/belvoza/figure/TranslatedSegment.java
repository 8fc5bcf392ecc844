/*
 * Builds a segment whose endpoints are a source segment's endpoints shifted by the vector from
 * startPoint to endPoint. Only the constructor writes the inherited endpoints. getStart and getEnd
 * return new shifted points on each call without storing them, and getDx and getDy read the
 * source, since translation keeps direction. This class defines no refresh of its own. The
 * five-argument entry points add it as a child of the source and both points; the seven-argument
 * reinitialize does not.
 */
package belvoza.figure;

import belvoza.settings.DrawingDefaults;
import belvoza.util.DrawableList;

import java.awt.Color;

/**
 * A segment translated by the vector between two points.
 */

public  class TranslatedSegment extends Segment
{
 protected Point startPoint;
 protected Point endPoint;
 protected Segment       source;

 /**
  * The inputs, in order: both translation points, then the source segment.
  */
 public DrawableList dependents()
 {
  DrawableList momList = new DrawableList ();
  momList.add(startPoint);
    momList.add(endPoint);
    momList.add(source);
  return momList;
 }

 public TranslatedSegment()
 {
  super();
 }

 public TranslatedSegment(int id)
 {
  setId(id);
 }

 public TranslatedSegment(Segment seg, Point start, Point end, String name, boolean showName)
 {
  // Example: source from (0, 0) to (2, 0), start (1, 1) and end (1, 3) give (0, 2) to (2, 2).
  super(new Point(seg.getStart().getX() + (end.getX() - start.getX()),
            seg.getStart().getY() + (end.getY() - start.getY())),
        new Point(seg.getEnd().getX() + (end.getX() - start.getX()),
            seg.getEnd().getY() + (end.getY() - start.getY())));

  source                   = seg;
  startPoint               = start;
  endPoint                 = end;
  setStyle(DrawingDefaults.lineStyle());
  setLabel(new Label2(name, this, showName));

  // register with the source segment and both points
  source                   .addChild(this);
  startPoint               .addChild(this);
  endPoint                 .addChild(this);

 }

    /**
     * Sets links and registers as a child but leaves the inherited endpoints as they were; only
     * the getters below derive shifted ones.
     */
    public void reinitialize(Segment seg, Point start, Point end, String name, boolean showName)
    {
        source                   = seg;
        startPoint               = start;
        endPoint                 = end;
        setStyle(DrawingDefaults.lineStyle());
        setLabel(new Label2(name, this, showName));

        // register with the source segment and both points
        source                   .addChild(this);
        startPoint               .addChild(this);
        endPoint                 .addChild(this);

    }

    public void reinitialize(Color newColor, boolean newVisibility, boolean newEnabledness, DrawableList newDependents, Point start, Point end, Segment seg)
    {
        // Resets state and links only, with no registration.
        super.reinitialize (newColor, newVisibility, newEnabledness, newDependents);

        source                   = seg;
        startPoint               = start;
        endPoint                 = end;
    }

// Endpoints of the source segment shifted by the translation vector.
    public Point getStart()
    {
        double dx = endPoint.getX() - startPoint.getX();
        double dy = endPoint.getY() - startPoint.getY();
        // A new point is built on each call and nothing is stored, so two calls return different
        // objects with equal coordinates.
        return new Point(source.getStart().getX() + dx,
            source.getStart().getY() + dy);
    }

    public Point getEnd()
    {
        double dx = endPoint.getX() - startPoint.getX();
        double dy = endPoint.getY() - startPoint.getY();
        return new Point(source.getEnd().getX() + dx,
            source.getEnd().getY() + dy);
    }

    public double getDx()
    {
        // Same x extent as the source. Example: a source from (0, 0) to (2, 0) gives 2 at any
        // shift.
        return (source.getEnd().getX() - source.getStart().getX());
    }

    public double getDy()
    {
        return (source.getEnd().getY() - source.getStart().getY());
    }

 public Point getStartPoint()
 {
  return startPoint;
 }

 public Point getEndPoint()
 {
  return endPoint;
 }

 public Segment getSource()
 {
  return source;
 }

}
