/*
 * Shows one child component at a time through a CardLayout and draws a strip of rounded, labelled
 * tabs above it; a left click on a tab selects it. The tab names, titles and selected index are
 * static, so every TabPanel shares them, while the components, widths and drawing state belong to
 * each instance. setTabFont sizes the header and builds the corner outlines, and updateLayout
 * turns titles into tab positions and the header buffer. paint draws the strip into that buffer
 * and copies it out, so updateLayout must run before the first paint. Selecting a tab also makes
 * its ScriptComponent active and refreshes the application's panels.
 */
package belvoza.ui;

import belvoza.BelvoZa;
import belvoza.errors.ErrorLog;
import belvoza.figure.PolygonVertex;
import belvoza.scripting.DebugTrace;
import belvoza.setup.ScriptDefaults;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

public class TabPanel extends Panel implements MouseListener {

  /**
   * Sizes the modified flags, and is the initial capacity and growth step of both name vectors.
   */
  private static int maxTabs = 10;
  /**
   * Name createName returns while there are no tabs.
   */
  private static String defaultName = "0";

  /**
   * Text colour of the selected tab; selectedColor below fills the whole header strip.
   */
  private static Color tabColor = new Color(80,80,120);
  private static Color selectedColor = new Color(60,90,150);

  private static Color unselectedColor = new Color(60,60,100);

  private static Font tabFont = new Font ( "Helvetica", Font.PLAIN, 10 );
  private static Font selectedFont = new Font ( "Helvetica", Font.BOLD, 10 );

  /**
   * Width in pixels of the inset on each side of the content while the header is shown.
   */
  public int border = 1;

  FontMetrics fontMetrics;

  private int tabCount;

  /**
   * One-shot flag set by removeAll; the next getInsets returns zero insets and clears it.
   */
  boolean suppressInsets = false;


  /**
   * Entry i belongs to child component i; a title of "" makes the tab show its name instead.
   */
  static Vector tabNames = new Vector ( maxTabs, maxTabs );    // Tab names
  static Vector tabTitles = new Vector ( maxTabs, maxTabs );    // Tab titles
  /**
   * Set by setTitleAt and cleared by createName; an index of maxTabs or more throws
   * ArrayIndexOutOfBoundsException.
   */
  boolean [] modified = new boolean[maxTabs];

  /**
   * tabStarts[i] is the left edge of tab i's text in unscrolled header coordinates, and
   * tabStarts[tabCount] is the right end of the last tab; after updateLayout both arrays hold at
   * least tabCount+1 entries.
   */
  int [] tabStarts, tabWidths;
  static int selected;
  /**
   * Pixels the header is scrolled left; paint recomputes it to keep the selected tab in view.
   */
  int scrollOffset;

  int headerHeight;
  /**
   * Each corner outline has cornerPoints points; row 0 holds x and row 1 holds y.
   */
  int cornerPoints = 12;
  int [][] cornerLeft = new int[2][cornerPoints];
  int [][] cornerRight = new int[2][cornerPoints];

  /**
   * Off-screen header strip, at least the panel width wide and headerHeight high; paint needs it
   * to exist.
   */
  Image buffer;

  BelvoZa app;
  /**
   * A queue private to this panel, separate from the system event queue; selectTab peeks it for id
   * 202.
   */
  EventQueue eventQueue = new EventQueue();


  public static int getMaxTabs() {
    return maxTabs;
  }

  /**
   * Returns the title at index, or null when the index is out of range.
   */
  public static Object getStoredValue(
      int index) {
    try {
      return tabTitles.elementAt ( index );
    }
    catch ( Exception e ) {
      return null;
    }
  }

  public int getTabCount() {
    return tabCount;
  }

  public TabPanel(
    BelvoZa app) {

    setLayout(new CardLayout());
    setTabFont(tabFont);
    this.app = app;
    addMouseListener(this);
  }

  /**
   * Matches by identity among the first tabCount children and returns -1 when comp is not among
   * them.
   */
  int indexOfComponent(
    Component comp) {

    for (int i = 0 ; i < tabCount ; i++) {
      if (getComponent(i)==comp) {
        return i; }}
    return -1;
  }

  public static int getSelectedIndex() {
    return selected;
  }

  /**
   * Returns "" for an index out of range.
   */
  public String getTitleAt(
      int i) {
    try {
      return (String)tabTitles.elementAt ( i );
    }
    catch ( Exception e ) {
      return "";
    }
  }
  /**
   * Stores the title, flags the tab modified and lays out again; an index out of range is reported
   * to ErrorLog instead.
   */
  public void setTitleAt(
      String s,
      int i) {
    try {
      tabTitles.setElementAt ( s, i );
      modified[i] = true;
      updateLayout ();
      repaint ();
    }
    catch ( Exception ex ) {
      ErrorLog.report(ScriptStore.activeComponent,ex,"","i.i.pda");
      ErrorLog.flush();

    }
  }

  /* 
   * Cria nome para a folha 
   */
  public String createName () {
    String nome;
    // With three tabs this returns "3" and clears modified[3]; with none it returns defaultName. A
    // tabCount equal to maxTabs throws ArrayIndexOutOfBoundsException, which this catch does not
    // handle.
    if ( tabCount > 0 ) {
      try {
        nome = String.valueOf( tabCount );
        modified[tabCount] = false;
        return nome;
      }
      catch ( NumberFormatException nfe ) {
        System.out.println ("erro de formatação de nome em tabpanel");
      }
    }
    return defaultName;

  }

  /**
   * Adds comp to the container and the CardLayout under the name on every call. The name, an empty
   * title and a new tab count are recorded only when the name is new. While hidden, the layout
   * waits for doLayout.
   */
  public Component add(
      String name,
      Component comp) {

    // Record addition of new ScriptComponent.

    name = name.intern();
    super.add(name,comp);
    // Update only if not previously added.

    if (!tabNames.contains(name)) {
      tabNames.addElement(name);
      tabTitles.addElement("");
      tabCount++;

      if (isShowing()) {
        updateLayout();
        repaint(); }}
    return comp;
  }

  /**
   * The last remaining tab is never removed; it is reset instead. Otherwise the selection follows
   * the removal. Removing a tab before the selected one shifts selected down by one. Removing the
   * selected tab keeps its index modulo the new count, so removing the selected tab 3 of 4 selects
   * tab 0.
   */
  public void remove(
      Component comp) {

    if (tabCount>1) {
      int i = indexOfComponent(comp);
      tabCount--;
      super.remove(comp);

      // The name and title lists drop the same index as the component, so their entries stay
      // aligned with the children.
      tabNames.removeElementAt(i);
      tabTitles.removeElementAt(i);

      if (i < selected) {
        selectTab(selected-1,true); }
      else if (i==selected && tabCount>0) {
        selectTab(selected%tabCount,true); }

      if (isShowing()) {
        updateLayout(); }
      repaint(); }
    else if ( tabCount == 1 ) {
      ((ScriptComponent)getComponent ( tabCount - 1 )).reset ();
    }
  }

  /**
   * Removes tabs from the end until only the first remains, then resets it; suppressInsets makes
   * the next layout use zero insets.
   */
  public void removeAll() {
    if (tabCount>1) {
      suppressInsets = true; }
    while (tabCount>1) {
      remove(getComponent(tabCount-1)); }
    if ( tabCount == 1 ) {
      ((ScriptComponent)getComponent ( tabCount - 1 )).reset ();
    }
    repaint ();
  }

  /**
   * Without demand, the call is ignored for the current index or an index out of range. With
   * demand, no check is made, so i must be a valid index.
   */
  public void selectTab(
      int i,
      boolean demand) {

    // Set selected ScriptComponent.
    if (!demand) {
      if (i == selected || i < 0 || i >= tabCount) {
        return; }}
    if (tabCount > 0) {
      // selected is kept modulo tabCount, but the card shown and the component used below come
      // from i itself.
      selected = i%tabCount; }

    ( (CardLayout)getLayout()).show(this, (String)tabNames.elementAt ( i ));
    repaint();

    Component comp = getComponent(i);
    ScriptComponent sc = null;

    if ( comp instanceof ScriptComponent ) {
      sc = (ScriptComponent)comp;
      ScriptStore.activeComponent = sc;
    }


    // Pass a queued event with id 202, if any, on to comp.

    try {
      // Any exception from this dispatch is swallowed, so the selection goes on.
      comp.dispatchEvent(eventQueue.peekEvent ( 202 ));
    }
    catch (Exception e) {

    }

    comp.requestFocus();
    // For any component other than the application itself, this carries state into the new tab. It
    // sets the global vertex state, applies pending changes and restores the script's screen,
    // selection and defaults. It then refreshes each panel, and finally the tab's vertex state
    // becomes the global one.
    if (comp != BelvoZa.getInstance ()) {
      if ( PolygonVertex.getState () != 0 ) {
        BelvoZa.getInstance ().setVertexState ( PolygonVertex.getState () );
      }
      if ( ScriptComponent.pending != null ) {
        sc.applyPending ( ScriptComponent.pending, sc );
      }
      if ( sc.getScript () != null ) {
        sc.getToolbar ().setActive ( true );
        ScriptStore.setScreen ( sc.getScript ().getScreen() );
        sc.getScript ().setSelection ( sc.getScript ().getSelection () );
        ScriptDefaults.restore();
      }
      else if (  ScriptStore.parentScreen != null ){
        ScriptStore.setScreen(  ScriptStore.parentScreen );
      }

      BelvoZa.getInstance ().getPropertiesPanel().refresh(sc);
      app.setActiveComponent(sc);
      BelvoZa.getInstance ().getPropertiesPanel().refresh(sc);
      BelvoZa.getInstance ().getObjectPanel().refresh(sc);
      BelvoZa.getInstance ().getToolPanel().refresh(sc);
      app.getControlPanel().refresh(sc);
      PolygonVertex.setState ( sc.getVertexState () );
      BelvoZa.getInstance ().selectTool ( BelvoZa.getInstance ().currentTool );
    }
  }

  public void showComponent(
      Component comp) {
    // Uses no demand, so a component that is absent or already selected changes nothing.
    selectTab(indexOfComponent(comp),false);
  }

  /**
   * Only points within the header count. x is shifted by scrollOffset into unscrolled coordinates,
   * and tab i covers tabStarts[i] up to but not including tabStarts[i+1]. With starts 7, 41 and 75
   * and no scroll, x = 45 gives tab 1.
   */
  int tabAt(
    int x, int y) {

    if (y<=headerHeight) {
      x += scrollOffset;
      for (int i = 0 ; i < tabCount ; i++) {
        if (tabStarts[i] <= x && x < tabStarts[i+1]) {
          return i; }}}
    return -1;
  }

  // MouseListener implementation.

public void mouseEntered(
    MouseEvent e) {

  }

public void mousePressed(
    MouseEvent e) {

  }

public void mouseExited(
    MouseEvent e) {

  }

public void mouseReleased(
    MouseEvent e) {

  }

public void mouseClicked(
    MouseEvent e) {
    // The modifiers must equal BUTTON1_MASK exactly, so a click with a key held or with another
    // button selects nothing.
    if (e.getModifiers()==InputEvent.BUTTON1_MASK) {
      int i = tabAt(e.getX(),e.getY());
      if (i!=-1) {
        selectTab(i,true); }}
  }

  /**
   * The header takes space only when there are at least two tabs; otherwise, and once after
   * removeAll, the content fills the panel.
   */
  public Insets getInsets() {
    if (tabCount>1 && !suppressInsets) {
      return new Insets(headerHeight+border,border,border,border); }
    else {
      suppressInsets = false;
      return new Insets(0,0,0,0); }
  }

  public void setTabFont(
    Font font) {

    tabFont = font;
    fontMetrics = getFontMetrics(font);
    // dim is half the font height rounded up; for example, a height of 13 gives dim 7 and
    // headerHeight 14.
    int dim = (fontMetrics.getHeight() + 1)/2;
    headerHeight = 2*dim;
    // With 12 points h is 5, so each quarter arc uses 6 points spaced pi/10 apart.
    int h = (cornerPoints-2)/2;

    // Initialize corners
    /** Inicia a lista dos cantos das abas */
    for (int i = 0 ; i<=h ; i++) {
      // The first arc runs from (0, headerHeight) to (dim, dim) and the second from there to
      // (headerHeight, 0), an S from bottom left to top right; index h is written twice with the
      // same point.
      double a = Math.PI*i/2/h;
      int x = (int) (dim*Math.cos(a));
      int y = (int) (dim*Math.sin(a));

      /* Monta o canto esquerdo da aba */
      cornerLeft[0][i] = y;
      cornerLeft[1][i] = dim + x;
      cornerLeft[0][i+h] = headerHeight - x;
      cornerLeft[1][i+h] = dim - y; }

    /* Marca final da curva duplo */
    cornerLeft[0][2*h+1] = headerHeight;
    // The last point, at the bottom right, closes the polygon for filling.
    cornerLeft[1][2*h+1] = headerHeight;

    /* Constroe aba contraria de forma simetrica */
    for (int i = 0 ; i<cornerPoints ; i++) {
      // Mirroring x about zero gives the right-hand outline, which drawTab places at the tab's
      // right end.
      cornerRight[0][i] = -cornerLeft[0][i];
      cornerRight[1][i] = cornerLeft[1][i]; }
  }

  /**
   * Each tab is headerHeight plus the width of its title, or of its name when the title is empty,
   * laid out from headerHeight/2. With headerHeight 14 and texts 20 pixels wide, the starts are 7,
   * 41 and 75.
   */
  void updateLayout() {

    if (ScriptComponent.traceEnabled) {
      DebugTrace.print(); }

    // The arrays are reallocated only when they cannot hold tabCount+1 entries.
    if (tabStarts==null || tabStarts.length<=tabCount) {
      tabWidths = new int[tabCount+1];
      tabStarts = new int[tabCount+1]; }

    int x = headerHeight/2;
    for (int i = 0 ; i<tabCount ; i++) {
      tabStarts[i] = x;
      if ( (tabTitles.size () > i) && (!"".equals ( tabTitles.elementAt ( i ) ) )){
        tabWidths[i] = headerHeight + fontMetrics.stringWidth((String)tabTitles.elementAt(i)); }
      else {
        tabWidths[i] = headerHeight + fontMetrics.stringWidth((String)tabNames.elementAt(i)); }
      x += tabWidths[i]; }
    tabStarts[tabCount] = x;

    int w = getSize().width;
    // A panel not yet sized gets an 800-pixel-wide buffer.
    if (w<=0) {
      w = 800; }
    // The buffer is replaced only when it is too small, and is never shrunk.
    if (buffer==null ||
        buffer.getHeight(this) < headerHeight || buffer.getWidth(this) < w) {
      buffer = createImage(w,headerHeight); }
  }

  public void doLayout() {
    super.doLayout();
    updateLayout();
  }

  /**
   * Fills the outline with the background, then strokes only its first cornerPoints-1 points, so
   * the closing edges at the bottom stay undrawn; the translation is undone afterwards.
   */
  void drawTabShape(
      Graphics g,
      int x,
      int [][] shape) {

    /** Desenha a forma das abas utilizando aprtir da lista de cantos */

    g.translate(x,0);
    g.setColor(getBackground());
    g.fillPolygon(shape[0],shape[1],cornerPoints);
    g.setColor(getForeground());
    for (int i = 0 ; i < cornerPoints-2 ; i++) {
      g.drawLine(shape[0][i],shape[1][i],shape[0][i+1],shape[1][i+1]); }
    g.translate(-x,0);
  }

  /**
   * x is the left edge of the text. The left outline starts y0 before it and the mirrored right
   * outline ends y0 after x+w, with a filled rectangle and a top line between them.
   */
  void drawTab(
      Graphics g,
      int x,
      int i,
      boolean tabselected) {

    // Draw one tab

    int y0 = headerHeight/2;
    int w = tabWidths[i];

    drawTabShape(g,x-y0,cornerLeft);
    drawTabShape(g,x+w+y0,cornerRight);
    g.setColor ( getBackground () );
    g.fillRect ( x + y0, 0 , w - headerHeight, headerHeight );
    g.setColor ( getForeground () );
    g.drawLine(x+y0,0,x+w-y0,0);

    g.setFont(tabFont);

    // Only the selected tab gets tabColor and the bold font; the colour is reset afterwards, but
    // the font is not.
    if ( tabselected ) {
      g.setColor ( tabColor );
      g.setFont ( selectedFont );
    }

    if ( ( tabTitles.size () > i ) && !"".equals ( tabTitles.elementAt ( i ) )) {
      g.drawString((String)tabTitles.elementAt(i) ,
          x+y0,headerHeight-fontMetrics.getDescent()); }
    else {
      g.drawString((String)tabNames.elementAt(i),
          x+y0,headerHeight-fontMetrics.getDescent()); }

    if ( tabselected )
      g.setColor ( getForeground () );
  }

  /**
   * Calls paint straight away, without the background clear that Component.update does first.
   */
  public void update(
      Graphics g) {
    paint ( g );
  }


  /**
   * Draws the header into buffer and copies it to g; updateLayout must have created buffer first.
   */
  public void paint(
      Graphics g) {

    Dimension size = getSize();
    Graphics b = buffer.getGraphics();
    // corners is the spacing in pixels of collapsed tab stubs, and preselected is the most stubs
    // drawn on each side.
    int w = size.width-1, h = size.height-1, y0 = headerHeight/2,
    active = selected, corners = 4, preselected = 3;

    b.setColor ( selectedColor );
    b.fillRect ( 0, 0, w + 1, headerHeight );
    b.setColor(getForeground());

    if ( tabCount == 0 ) {
      b.drawLine(0,headerHeight,w,headerHeight);
    }
    else {

      // left and right bound the scroll offsets that keep the active tab and up to three stubs per
      // side visible. Outside that range the offset is recentred and kept from scrolling past the
      // last tab. Inside it the offset is kept, short of scrolling past the last tab.
      int left = tabStarts[active]-y0-Math.min(preselected,active)*corners,
      right = tabStarts[active+1]-w+y0+Math.min(tabCount-active,preselected)*corners;
      if (scrollOffset<right || scrollOffset>left) {
        scrollOffset = Math.min( Math.max(0,(right+left)/2),tabStarts[tabCount]+y0-w); }
      else {
        scrollOffset = Math.min(scrollOffset,Math.max(0,tabStarts[tabCount]+y0-w)); }
      // n becomes the first tab before the active one whose start lies past the visible left edge.
      // Tabs before n-1 shrink to stubs, tab n-1 is drawn after them, and tabs n to active-1
      // appear at their scrolled positions.
      int n = 0, x = scrollOffset+y0;
      while (n<active && tabStarts[n]<=x) n++;
      if (n>0) {
        x = 0;
        for (int i = Math.max(0,n-preselected) ; i < n-1 ; i++) {
          drawTabShape(b,x,cornerLeft);
          x += corners; }
        drawTab(b,x+y0,n-1,false); }
      for (int i = n ; i < active ; i++) {
        x = tabStarts[i]-scrollOffset;
        drawTab(b,x,i,false); }

      // The right side mirrors this, working from the visible right edge.
      n = tabCount-1; x = scrollOffset+w-y0;
      while (n>active && tabStarts[n+1]>=x) n--;
      if (n<tabCount-1) {
        x = w;
        for (int i = Math.min(tabCount-1,n+preselected) ; i > n+1 ; i--) {
          drawTabShape(b,x,cornerRight);
          x -= corners; }
        drawTab(b,x-y0-tabWidths[n+1],n+1,false); }
      for (int i = n ; i > active ; i--) {
        x = tabStarts[i]-scrollOffset;
        drawTab(b,x,i,false); }

      // Clearing the line under the active tab and drawing it last lets it overlap its neighbours
      // and open onto the content.
      b.clearRect(tabStarts[active]-y0-scrollOffset+2,headerHeight-1,tabWidths[active]+headerHeight-1,1);
      drawTab(b,tabStarts[active]-scrollOffset,active,true);

      // The header's bottom line runs only on either side of the active tab.
      b.drawLine(0,headerHeight-1,
          tabStarts[active]-y0-scrollOffset+1,headerHeight-1);
      b.drawLine(tabStarts[active+1]+y0-scrollOffset-1,headerHeight-1,
          w,headerHeight-1);
    }

    g.drawImage(buffer,0,0,this);
    // The right, bottom and left edges frame the content area below the header.
    g.drawLine(w,headerHeight,w,h);
    g.drawLine(w,h,0,h);
    g.drawLine(0,h,0,headerHeight);
  }
}
