/*
 * Paints a header bar: a solid fill, an outlined logo image, a small framed button figure at the
 * right end and a version label. getPreferredSize gives the drawing width, or
 * BelvoZa.defaultWidth, by ScriptStore.barHeight. paint grows that size to the actual size and to
 * the minimums, then resizes the bar. When buffered is set, drawing goes to an off-screen image
 * that is then copied to the screen.
 */
package belvoza.ui;

import belvoza.BelvoZa;
import belvoza.messages.Diagnostics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

public class TopBar extends Panel {

	/**
	 * Prefix of the console trace printed when no logo is set.
	 */
	private static String tag = "[BarraSuperior]";

	public Image logo;

	int width;
	int height;

	/**
	 * Its width sizes the blank logo image that paint creates when logo is null, so it must be set
	 * before such a paint.
	 */
	ScriptStore parent;

	private Image offscreen;
	private boolean buffered;

	public Dimension getPreferredSize() {
		// Both branches return the same size: the drawing width, or BelvoZa.defaultWidth when that
		// is not positive, by barHeight.
		int width = (ScriptComponent.drawingWidth() > 0) ? ScriptComponent.drawingWidth()
				: BelvoZa.defaultWidth;
		int height =  ScriptStore.barHeight;
		if ( logo == null ) {
			System.out.println(tag+": "+getSize().width+" "+getSize().height+" | ");
		       return new Dimension(width,height);	
		}
		else {
			return new Dimension(width,height);
		}
	}

	public void paint (
	    Graphics g) {

		Color miolo =  new Color(30,100,180);
		Color contorno = new Color(60,130,200);
		Color circ = new Color(60,130,150);

		Color bordaEscura =  new Color(20,80,180);
		Color bordaClara =  new Color(80,160,240);
		Color corVersao =  new Color(0,50,100);


		int wmin = (ScriptComponent.drawingWidth() > 0) ? ScriptComponent.drawingWidth()
				                             : BelvoZa.defaultWidth;

		// A bar height that is not positive falls back to 41 pixels.
		int hmin =  ScriptStore.barHeight > 0 ?  ScriptStore.barHeight
				                      : 41;

		Dimension size = getSize();
		Dimension prefSize = getPreferredSize();
		// When the actual width is larger, the actual size replaces the preferred one in both
		// dimensions. Preferred 800 by 41 and actual 1000 by 30 give 1000 by 30, and the height is
		// then raised to hmin.
		prefSize = (prefSize.width < size.width) ? size : prefSize;
		this.width = prefSize.width;
		this.height = prefSize.height;

		this.width = (width < wmin) ? wmin : width;
		this.height = (height < hmin) ? hmin : height;

		// The bar resizes itself to the result on every paint.
		setSize(width,height);
		if ( height < 0 ) {
			setSize(ScriptComponent.drawingWidth(), ScriptStore.barHeight);
			return;
		}

		if (buffered) {
			if (offscreen==null) {
				try {
					// Created only once, at the size of the first buffered paint.
					offscreen = createImage(width,height);
				} // Need to catch a too big image.
				catch (IllegalArgumentException ex) {
					System.out.println("BS: "+ex+" larg="+width+" alt="+height+
	                       " AreaDeDesenho.largura()="+ScriptComponent.drawingWidth());
				}
			}
			g = offscreen.getGraphics();
		}

		if (logo==null) {
			System.out.println("BarraSuperior: logo="+logo );
			// Component.createImage returns null while the component is not displayable, and then
			// the fallback text below is drawn.
			logo = createImage(parent.getSize().width,ScriptStore.barHeight); 
		}

		g.setColor(miolo);
		g.fillRect(0,0,width,height);

		if (logo==null) {
			g.setFont(new Font("Courie", Font.BOLD, 10));
			g.drawString(
			    "belvoZa - http://www.geometry-tool.example/belvoza"
			        		,width/2 - 100, height/2);
			System.out.println(logo);
		}

		//Desenha o logotipo
		g.setColor(Color.black);
		g.drawRect(0,0,width-1,height-2);
		g.drawImage( logo, 1, 0, this);
		
		//Desenha o botão
		g.setColor(miolo);
		// The button is a 28-pixel square 8 pixels from the right edge, centred vertically, with
		// dark top and left edges and light bottom and right edges.
		g.fillRect(width-36, height/2-14, 28, 28);
		g.setColor(bordaEscura);
		g.drawLine(width-36, (height-28)/2, width-36, (height+28)/2);
		g.drawLine(width-36, (height-28)/2, width-7, (height-28)/2);
		g.setColor(bordaClara);
		g.drawLine(width-36, (height+28)/2, width-7, (height+28)/2);
		g.drawLine(width-7, (height-28)/2, width-7, (height+28)/2);
		g.setColor(contorno);
		// Inside it, three lines form a triangle beside a filled circle.
		g.drawLine(width-35, height/2, width-10, height/2);
		g.drawLine(width-35, height/2, width-10, height/2-10);
		g.drawLine(width-10, height/2-10, width-10, height/2);
		g.drawOval(width-25, height/2-5, 11, 11);
		g.setColor(circ);
		g.fillOval(width-24, height/2-5, 10, 10);
		
		// Desenha o número da versão
		g.setColor(corVersao);
		g.setFont(new Font("Courie", Font.BOLD, 8));
		// The x position derives from BelvoZa.defaultWidth, not from the bar's actual width.
		g.drawString(Diagnostics.getMessage("versao") + ": " + ScriptStore.version, BelvoZa.defaultWidth - 335, 10);
		
		if (buffered) {
			// The copy is skipped when no on-screen graphics are available.
			Graphics realGraphics = getGraphics();
			if (realGraphics!=null) {
				realGraphics.drawImage(offscreen,0,0,this); }}
	}

}
/* vi: set et ts=260 sw=2: */
