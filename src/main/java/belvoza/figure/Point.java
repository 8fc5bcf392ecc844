package belvoza.figure;

import belvoza.settings.Construction;
import belvoza.settings.DrawingDefaults;
import belvoza.util.DrawableList;

import java.awt.Color;

/**
 * A point of the construction; moving it refreshes the objects that depend on it.
 */

public class Point extends Element
{
    public static final double DEFAULT_SIZE = Construction.POINT_SIZE;

    protected double   coordX;
    protected double   coordY;



/**
a free point depends on nothing.
*/

    public DrawableList dependents()
    {
     // This returns null, not an empty list, so callers walking dependents must check for null.
     return null;
    }





    public  Point()
    {
        coordX = 0.0;
    coordY = 0.0;

    setStyle(DrawingDefaults.pointStyle());
    }

    public  Point(double x, double y)
    {
        coordX = x;
    coordY = y;
    setStyle(DrawingDefaults.pointStyle());
    }

    public Point(int id, double x, double y)
    {
        setId(id);
        coordX = x;
        coordY = y;
        setStyle(DrawingDefaults.pointStyle());
    }

    /**
     * Only the coordinates are copied; the id, label and children are not.
     */
    public Point(Point other)
    {
        coordX = other.getX();
        coordY = other.getY();
        setStyle(DrawingDefaults.pointStyle());
    }

    public Point(Point other, String name, boolean showName)
    {
        coordX = other.getX();
        coordY = other.getY();
        setStyle(DrawingDefaults.pointStyle());
        setLabel(new Label2(name, this, showName));
    }

 public void reinitialize (Point other, String name, boolean showName)
    {
        coordX = other.getX();
        coordY = other.getY();
        setStyle(DrawingDefaults.pointStyle());
        setLabel(new Label2(name, this, showName));
    }






    /**
     * returns the X coordinate of the point
     */

    public double getX()
    {
        return coordX;
    }

    /**
     * returns the Y coordinate of the point
     */

    public double getY()
    {
        return coordY;
    }

/**
sets the coordinates without refreshing dependents; setCoordsAndUpdate() also refreshes them.
*/

public void setCoords(double x, double y)
{
    coordX = x;
    coordY = y;
}

public void setCoordsAndUpdate(double x, double y)
{
    coordX = x;
    coordY = y;
    notifyDependents();
}

    /**
     * copies the coordinates of another point without refreshing dependents.
     */

    public void copyFrom(Point other)
    {
        coordX = other.getX();
        coordY = other.getY();
    }

    public void reinitialize(Color newColor, boolean newVisibility, boolean newEnabledness, DrawableList newDependents, double x, double y)
    {
        super.reinitialize (newColor, newVisibility, newEnabledness, newDependents);
        coordX = x;
        coordY = y;
    }



    /**
     * exact comparison of coordinates.
     */

    public boolean equalsPoint(Point other)
    {
        // The comparison is exact, so results of different arithmetic can differ. For example, 0.1
        // plus 0.2 is not equal to 0.3.
        return ((other.getX() == coordX) &&
                (other.getY() == coordY));
    }

    /**
     * euclidean distance; 0.0 if it cannot be computed.
     */

    public double distanceTo(Point p)
    {
        // A null p throws inside the try and yields 0.0, the same as two coincident points.
        try
        {
            return Math.sqrt((p.getX() - coordX) *
                (p.getX() - coordX) + (p.getY() - coordY) *
                (p.getY() - coordY));
        }
        catch (Exception e)
        {
            return 0.0;
        }
    }

    /**
     * The object a point lies on; a free point lies on none.
     */
    public Element getHost()
    {
        return null;
    }

    public void addDependent(Element other)
    {
        getChildren().add(other);
    }

    /**
     * returns the angle in radians from this point to (mouseX, -mouseY)
     */


public double angleTo(int mouseX, int mouseY)
{
    // Mouse y is negated into the point's frame. For example, from (0,0) the mouse (1,-1) gives
    // pi/4 and (-1,-1) gives 3pi/4. The result lies in [0, 2pi), and a mouse on the point gives
    // NaN.
    mouseY *= -1;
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
     * moves the point and refreshes all dependent objects; a null target is ignored.
     */

    public void moveTo(Point mouse)
{
    if (mouse == null)
        return;

    coordX = mouse.getX();
    coordY = mouse.getY();

    notifyDependents();
    }

    public void notifyDependents()
    {
          // This point is marked first, so a dependent that refreshes back into it stops at the
          // isUpdated checks.
          setUpdated(true);
          DrawableObject obj = getChildren().first();
          for (; obj != null; obj = getChildren().next())
          {
              // Only Element children that are not yet updated are refreshed; others are skipped.
              // Each refreshed child is then marked updated, even if its own guard made refresh()
              // do nothing.
              if (obj instanceof Element && !((Element) obj).isUpdated())
          {
                  obj.refresh();
          ((Element) obj).setUpdated(true);
              }
          }
          obj = getObservers().first();
          for (; obj != null; obj = getObservers().next())
          {
          // Observers that report up to date are not refreshed again.
          if (!((Observer) obj).isUpToDate())
              obj.refresh();
          }
          if (getLabel() != null)
          {
             getLabel().refresh();
          }
    }

    public void refresh()
    {
         notifyDependents();
    }


}
