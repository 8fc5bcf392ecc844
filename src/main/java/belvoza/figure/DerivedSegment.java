/*
 * Builds an arc whose endpoints are the source arc's endpoints shifted by the vector from
 * startPoint to endPoint. The constructor computes the first shifted endpoints. refresh recomputes
 * them once both defining points are marked updated and this arc is not, then passes the refresh
 * on to children, observers and the label. getStart and getEnd recompute on every call and write
 * the result into the inherited fields, so reads follow the current points even between refreshes.
 * getDx and getDy read the source, because shifting keeps the direction.
 */
package belvoza.figure;

import belvoza.settings.DrawingDefaults;
import belvoza.util.DrawableList;

import java.awt.Color;

/**
 * An arc translated by the vector between two points.
 */

public class DerivedSegment  extends Arc
{


    /**
     * points whose difference gives the translation vector
     */

protected Point    startPoint;
protected Point    endPoint;
/**
 * The arc being shifted; its current endpoints are read on every getStart, getEnd and refresh.
 */
protected Arc       source;

/**
 * The three inputs, in order: both translation points, then the source arc.
 */
public DrawableList dependents()
{
    DrawableList momList = new DrawableList ();
    momList.add(startPoint);
    momList.add(endPoint);
    momList.add(source);
    return momList;
}

public  DerivedSegment()
{
}

public DerivedSegment(int id)
{
    setId(id);
}

public DerivedSegment(Arc ray, Point start, Point end, String name, boolean showName)
{
    // Each endpoint is the source endpoint plus (end - start). Example: source start (1, 2), start
    // (0, 0) and end (3, 1) give (4, 3).
    super(
        new Point(ray.getStart().getX()+(end.getX()-start.getX()),
            ray.getStart().getY()+(end.getY()-start.getY())),
        new Point(ray.getEnd().getX()+(end.getX()-start.getX()),
            ray.getEnd().getY()+(end.getY()-start.getY())));

            source                   = ray;
    startPoint               = start;
    endPoint                 = end;
    setStyle(DrawingDefaults.lineStyle());
    setLabel(new Label2(name, this, showName));

    // register with the source arc and both points
    source                    .addChild(this);
    startPoint                .addChild(this);
    endPoint                  .addChild(this);

}

/**
 * Sets the links and registers as a child again, but computes no endpoints; getStart and getEnd
 * derive them when read.
 */
public void reinitialize(Arc ray, Point start, Point end, String name, boolean showName)
{
    source                   = ray;
    startPoint               = start;
    endPoint                 = end;
    setStyle(DrawingDefaults.lineStyle());
    setLabel(new Label2(name, this, showName));

    // register with the source arc and both points
    source                    .addChild(this);
    startPoint                .addChild(this);
    endPoint                  .addChild(this);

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
        setStart(offsetStart);
        super.setEnd(offsetEnd);
        // The update flag is set before the children are refreshed, so a child that refreshes this
        // arc again returns at the guard instead of recursing.
        Element elt = (Element) getChildren().first();
        super.setUpdated(true);
        for (; elt != null; elt = (Element) getChildren().next())
            elt.refresh();

        Observer obj = (Observer)getObservers().first();
        for (; obj != null; obj = (Observer) getObservers().next())
            obj.refresh();
        if (getLabel() != null)
            getLabel().refresh();
    }
}

/**
 * Only resets the inherited state and the links; it neither registers with the inputs nor
 * recomputes endpoints.
 */
public void reinitialize (Color newColor, boolean newVisibility, boolean newEnabledness, DrawableList newDependents,
Point start, Point end, Arc ray)
{
    super.reinitialize (newColor, newVisibility, newEnabledness, newDependents);

    source                   = ray;
    startPoint               = start;
    endPoint                 = end;
}


    public Point getStart()
    {
        double dx = endPoint.getX() - startPoint.getX();
        double dy = endPoint.getY() - startPoint.getY();
        Point offsetStart = new Point(source.getStart().getX() + dx,
            source.getStart().getY() + dy);
        // The inherited field is overwritten with a new point on every call, so code that reads
        // the field directly sees the last computed value.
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
        // A translation keeps the direction, so this is the source's own x extent. Example: a
        // source from (0, 0) to (2, 1) gives 2 wherever it is moved.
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

    public Arc getSource()
    {
        return source;
    }

}
