/*
 * Keeps a point tied to a host element through one scalar parameter. pointAt turns a parameter
 * into a position by asking the host, and parameterOf turns a position back into a parameter;
 * moveTo and refresh chain the two so the point always lands back on its host. For an
 * InteriorCircle host the point may sit inside the disk: moveTo records the squared ratio of its
 * distance from the center to the radius, and clampToHost scales the boundary point for the
 * current parameter by the square root of that ratio. lastPoint has to be set before moveTo does
 * anything on a disk; reinitialize with a disk host or clampToHost sets it.
 */
package belvoza.figure;

import belvoza.util.DrawableList;

import java.awt.Color;

/**
 * A point constrained to a host object: a circle, a line or segment, or the inside of a disk.
 */

public  class ConstrainedPoint extends Point
{
    /**
     * Host-specific position: a line position is start plus parameter times (dx, dy), while circle
     * and segment hosts interpret it through their own pointAt and parameterOf.
     */
    protected double  parameter;
    protected Element host;

    /**
     * Only used with a disk host: gives the direction for clamping and is the position that
     * refresh replays through moveTo.
     */
    private Point lastPoint;
    /**
     * Square of distance-from-center over radius, so 0 is the center and 1 the boundary; only
     * meaningful with a disk host.
     */
    private double ratioSquared;

    /**
     * A constrained point depends only on its host, so the list has exactly one entry.
     */
    public DrawableList dependents()
    {
        DrawableList momList = new DrawableList();
        momList.add(host);
        return momList;
    }

    public ConstrainedPoint()
    {
    }

    /**
     * Stores the parameter as given without computing coordinates, so the point keeps the
     * inherited (0, 0) until refresh or moveTo places it.
     */
    public ConstrainedPoint(double param, Element obj, String label, boolean showLabel)
    {
        host = obj;
        parameter = param;
        host.addChild(this);
        if (label != null)
                setLabel(new Label2(label, this, showLabel));
    }


    public ConstrainedPoint(int id)
    {
        setId(id);
    }

    public void reinitialize(Point base, Element obj, String label, boolean showLabel)
    {

        // on a disk, the given point is kept as the reference point
        if (obj instanceof InteriorCircle)
            lastPoint = base;

        host = obj;
        // The parameter is derived from the given position through the host's own parameterOf, so
        // base need not lie exactly on the host.
        parameter = parameterOf(base);
        host.addChild(this);
        if (label != null)
        {
            setLabel(new Label2(label, this, showLabel));
        }
    }

    public Element getHost()
    {
        return host;
    }

    public double getParameter()
    {
        return parameter;
    }

    public double getRatioSquared()
    {
        return ratioSquared;
    }

/**
 * Places the point inside the host disk, scaled from the center by the square root of the stored ratio;
 * if that falls outside the disk, the point is put on the boundary in the direction of the last point.
 */
    public Point clampToHost()
    {
        double xCoord;
        double yCoord;
        // newPos is the boundary point for the stored parameter; it fixes the direction from the
        // center, and the ratio then scales along it.
        Point newPos = pointAt(parameter);

        if (lastPoint == null)
            lastPoint = newPos;
        InteriorCircle host = (InteriorCircle) this.host;
        // Example: center (0, 0), radius 2, newPos (2, 0) and ratioSquared 0.25 give a factor of
        // 0.5, so the point lands at (1, 0).
        xCoord = host.getCenter().getX() + Math.sqrt(ratioSquared) * (newPos.getX() - host.getCenter().getX());
        yCoord = host.getCenter().getY() + Math.sqrt(ratioSquared) * (newPos.getY() - host.getCenter().getY());

        // Squared distance is compared with squared radius, which needs no square root; a
        // ratioSquared above 1 takes this branch.
        if ((xCoord - host.getCenter().getX()) * (xCoord - host.getCenter().getX()) + (yCoord - host.getCenter().getY()) * (yCoord - host.getCenter().getY()) > host.getRadius() * host.getRadius()) {
            double dx = lastPoint.getX() - host.getCenter().getX();
            double dy = lastPoint.getY() - host.getCenter().getY();
            double modulus = Math.sqrt(dx * dx + dy * dy);
            // factor rescales the vector from the center to lastPoint to exactly the radius,
            // putting the point on the boundary in lastPoint's direction.
            double factor = host.getRadius() / modulus;

            xCoord = host.getCenter().getX() + (factor) * (lastPoint.getX() - host.getCenter().getX());
            yCoord = host.getCenter().getY() + (factor) * (lastPoint.getY() - host.getCenter().getY());
        }

        // lastPoint is overwritten with the final position so the next clamp and the next refresh
        // start from it. When lastPoint was null on entry it is the same object as newPos, so
        // newPos also receives these coordinates.
        lastPoint.setCoords(xCoord, yCoord);
        // Unlike setCoords, this also runs notifyDependents so everything built on the point is
        // refreshed.
        super.setCoordsAndUpdate(xCoord, yCoord);
        return newPos;
    }

    public void reinitialize ( Color newColor, boolean newVisibility, boolean newEnabledness,
        DrawableList newDependents, double x, double y, Element el)
    {
        // In this form x is the parameter and y is taken as the squared ratio for a disk host; the
        // ratio must be stored before the call below reaches clampToHost.
        ratioSquared = y;
        reinitialize (newColor, newVisibility, newEnabledness, newDependents, x, el);
    }

    public void reinitialize (Color newColor, boolean newVisibility, boolean newEnabledness, DrawableList newDependents, double x, Element el)
    {
        host = el;
        parameter = x;
        if (host instanceof InteriorCircle)
        {
            // The returned point becomes the new lastPoint, and the inherited state is reset to
            // its coordinates.
            lastPoint = clampToHost();
            super.reinitialize(newColor, newVisibility, newEnabledness, newDependents, lastPoint.getX(), lastPoint.getY());
        }
        else
        {
            Point pt = pointAt(parameter);
            // pointAt returns null for a host that is none of the known kinds; the inherited state
            // is then left untouched.
            if (pt != null)
            super.reinitialize(newColor, newVisibility, newEnabledness, newDependents, pt.getX(), pt.getY());
        }
    }

    public void moveTo(Point pt)
    {

        if (host instanceof InteriorCircle)
        {
            // Without a reference point the disk case cannot be placed, so the move is ignored.
            if (lastPoint == null)
                return;
            InteriorCircle host = (InteriorCircle) this.host;


            lastPoint.setCoords(pt.getX(), pt.getY());
            // Example: center (0, 0), radius 4 and pt (2, 0) give (2/4)^2 = 0.25, which
            // clampToHost turns back into half the radius.
            ratioSquared = (pt.distanceTo(host.getCenter()) / host.getRadius()) * (pt.distanceTo(host.getCenter()) / host.getRadius());
            // For a disk the parameter keeps only the direction from the center; the distance is
            // carried by ratioSquared.
            parameter = parameterOf(pt);
            clampToHost();

        }
        else
        {
            parameter = parameterOf(pt);
            // The round trip through parameterOf and pointAt snaps an arbitrary target onto the
            // host before the move.
            super.moveTo(pointAt(parameter));

        }
    }

 public void refresh()
 {
  if (host instanceof InteriorCircle)
  {
   // Replaying moveTo with the stored reference point recomputes ratio and parameter against the
   // host's current center and radius.
   moveTo(lastPoint);

   return;
  }
  else if (host instanceof Line)
  {
            Point pt = ((Line)host).getStart();
            // Computed directly from the line's start and direction. Example: start (1, 1), dx 2,
            // dy 0 and parameter 0.5 give (2, 1).
            super.setCoordsAndUpdate(pt.getX() + parameter * ((Line) host).getDx(), pt.getY() + parameter * ((Line) host).getDy());
  }
  else
   super.moveTo(pointAt(parameter));
 }


    /**
     * CircleBase is checked first, then Line, then Segment. If the Line call throws a
     * NullPointerException, the label is described and control falls through to the Segment test,
     * which yields null unless the host is also a Segment.
     */
    public Point pointAt(double t)
    {
        if (host instanceof CircleBase)
            return ((CircleBase)host).pointAt(t);
        else if (host instanceof Line)
        {
            Line line = (Line)host;
            try
            {
                return line.pointAt(t);
            }
            catch (NullPointerException e)
            {
                if (line != null && line.getLabel() != null)
                {
                    line.getLabel().describe();
                }
            }
        }
        if (host instanceof Segment)
        {
            return ((Segment)host).pointAt(t);
        }
        else
            return null;
    }

    public void setParameter(double parameter)
    {
        this.parameter = parameter;
    }

    public double angleTo(int mouseX, int mouseY)
    {
        // Screen y grows downward, so mouseY is negated before comparing with the point's
        // coordinates.
        mouseY *= -1;
        // asin of |dy| over the distance gives an angle in [0, π/2]; the branches below move it
        // into the right quadrant, for a result from 0 to 2π. Example: point (0, 0) and mouse (1,
        // -1) give π/4.
        double angle = Math.asin(Math.sqrt(((getY() - mouseY) * (getY() - mouseY))) / Math.sqrt(((mouseX - getX()) * (mouseX - getX())) + ((getY() - mouseY) * (getY() - mouseY))));

        if (mouseY < coordY) {
              angle *= -1;
        }
        if (angle >= 0) {
              if (mouseX <= coordX) {
                    angle = Math.PI - angle;
              }
        }
        else {
              if (mouseX <= coordX) {
                    angle = Math.PI - angle;
              }
              else {
                    angle += 2 * Math.PI;
              }
        }

        return angle;
    }


    /**
     * Returns 0.0 for a host that is not a circle, line or segment.
     */
    public double parameterOf(Point pt)
    {
        if (host instanceof CircleBase)
            return ((CircleBase) host).parameterOf(pt);
        else if (host instanceof Line)
            return ((Line) host).parameterOf(pt);
        else if (host instanceof Segment)
            return ((Segment) host).parameterOf(pt);
        else
            return 0.0;
    }
}
