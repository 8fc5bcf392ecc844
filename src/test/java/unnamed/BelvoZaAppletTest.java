/*
 * Drives BelvoZaApplet the way an embedding page would. Parameters come through an AppletStub,
 * init and start build the engine panel, and answers are read back through getAnswer,
 * getEvaluation and resultado. Helpers check one multiple-choice box or click on the drawing area
 * in coordinates centered on that area, with y pointing up. Each start call replaces applet and
 * engine with new ones.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import belvoza.BelvoZaPanel;
import belvoza.ui.ScriptComponent;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The applet as a page starts it and asks it for the answer.
 */
public class BelvoZaAppletTest {
	private BelvoZaApplet applet;
	private BelvoZaPanel engine;

	/**
	 * Takes alternating name and value pairs; an odd count makes parameters[i + 1] throw, and any
	 * name that is not given reads as null through the stub.
	 */
	private void start(String... parameters) {
		final Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < parameters.length; i += 2)
			values.put(parameters[i], parameters[i + 1]);
		applet = new BelvoZaApplet();
		applet.setStub(new AppletStub() {
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return null;
			}

			public URL getCodeBase() {
				return null;
			}

			public String getParameter(String name) {
				return values.get(name);
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
				applet.setSize(width, height);
			}
		});
		applet.init();
		applet.start();
		// The engine is taken to be the applet's first child after init.
		engine = (BelvoZaPanel) applet.getComponent(0);
	}

	/**
	 * Checks only the n-th box in the board's second child, counting from one, and clears every
	 * other box.
	 */
	private void choose(int n) {
		int i = 0;
		for (Component c : ((java.awt.Container) engine.board.getComponent(1)).getComponents())
			((Checkbox) c).setState(++i == n);
	}

	private void click(int x, int y) {
		ScriptComponent area = engine.getContext();
		// Maps centered coordinates to pixels: in a 600 by 346 area, (100, 0) becomes (400, 173).
		// A press followed by a release at the same point makes one click.
		int sx = area.getSize().width / 2 + x, sy = area.getSize().height / 2 - y;
		area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, 0, sx, sy, 1, false, MouseEvent.BUTTON1));
		area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_RELEASED, 0, 0, sx, sy, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void initSizesTheAreaBelowTheToolbarOrToTheFullHeight() {
		start("width", "600", "height", "400");
		assertEquals(600, engine.getContext().getSize().width);
		// Without a layout parameter the area is 54 pixels shorter than the applet; with layout
		// ADD it takes the full 400.
		assertEquals(400 - 54, engine.getContext().getSize().height);
		start("width", "600", "height", "400", "layout", "ADD");
		assertEquals(400, engine.getContext().getSize().height);
	}

	@Test
	public void aNarrowAppletSaysSoInItsStatusLine() {
		start("width", "300", "height", "400");
		assertTrue(engine.board.status.getText().startsWith("Largura insuficiente para o applet: o mínimo é 560"));
		assertTrue(engine.board.status.getText().endsWith("(atualmente está com 300)"));
	}

	@Test
	public void aMultipleChoiceIsRightOnlyForTheAnswerChoice() {
		// resposta counts from one, so choice 2 is 15 out of 12|15|18, and until a box is checked
		// the answer is empty and the evaluation is 0.
		start("width", "600", "height", "400", "tipo", "1", "alternativas", "12|15|18", "resposta", "2",
				"arquivo", "ex1.html");
		assertEquals("", applet.getAnswer());
		assertEquals(0, applet.getEvaluation());
		choose(1);
		assertEquals("12", applet.getAnswer());
		assertEquals(0, applet.getEvaluation());
		choose(2);
		assertEquals("15", applet.getAnswer());
		assertEquals(1, applet.getEvaluation());
		assertEquals(1, applet.resultado());
		assertEquals("ex1.html", applet.arquivoWeb());
		// After preparaResposta, resultado gives -1 even though the right box is still checked.
		applet.preparaResposta();
		assertEquals(-1, applet.resultado());
	}

	@Test
	public void aConstructionIsDescribedAndRightWhenItHoldsTheFlaggedObject() {
		start("width", "600", "height", "400", "marca", "a");
		// On an empty board the answer is -1 and the status line reports the empty drawing area.
		assertEquals("-1", applet.getAnswer());
		assertEquals("A área de desenho está vazia", engine.board.status.getText());
		engine.getContext().setTool(ScriptComponent.SEGMENT);
		click(0, 0);
		click(100, 0);
		// Two clicks with the segment tool create points A and B and segment a. The answer lists
		// each with a trailing newline, and the evaluation is 1 because marca names a.
		assertEquals("A:= Ponto ( 0.0,0.0 )\nB:= Ponto ( 100.0,0.0 )\na:= Segmento ( A,B )\n", applet.getAnswer());
		assertEquals(1, applet.getEvaluation());
		assertEquals(1, applet.resultado());
		applet.stop();
		applet.destroy();

		// With marca z the same construction is rated 0, and removing the evaluator leaves the
		// description unchanged.
		start("width", "600", "height", "400", "marca", "z");
		engine.getContext().setTool(ScriptComponent.SEGMENT);
		click(0, 0);
		click(100, 0);
		String description = applet.getAnswer();
		assertEquals(0, applet.getEvaluation());
		engine.getContext().setEvaluator(null);
		assertEquals(description, applet.getAnswer());
	}
}
