package belvoza;

import belvoza.model.AnswerSheet;
import belvoza.model.Controller;
import belvoza.model.Evaluator;
import belvoza.ui.Environment;
import belvoza.ui.ScriptComponent;
import belvoza.ui.ScriptStore;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Panel;

/**
 * The applet's engine: toolbar, drawing area (the exercise's context) and board. The applet's
 * parameters set it up: layout ("ADD": the area takes the whole height), tipo ("1": multiple
 * choice), alternativas (the choices, separated by "|"), resposta (the number of the right
 * choice), marca (the name of the object a construction must hold) and arquivo (the exercise's
 * file, handed back by arquivoWeb()).
 */
public class BelvoZaPanel extends Panel {
	public AnswerBoard board;
	public String layoutMode;
	public String answerType;

	private Applet applet;
	private ScriptStore toolbar;
	private ScriptComponent context;
	private Controller controller;

	public BelvoZaPanel(Applet applet) {
		this.applet = applet;
		setLayout(new BorderLayout());
	}

	public void init() {
		// Clears what an earlier init() added, so a second init() does not add the parts twice.
		removeAll();
		Environment.setApplet(true);
		layoutMode = applet.getParameter("layout");
		answerType = applet.getParameter("tipo");
		String rightChoice = applet.getParameter("resposta");
		toolbar = new ScriptStore(applet.getCodeBase());
		context = new ScriptComponent(toolbar);
		Evaluator evaluator = new Evaluator(context, new AnswerSheet(applet.getParameter("arquivo")),
				applet.getParameter("marca"), rightChoice == null ? 0 : Integer.parseInt(rightChoice.trim()));
		context.setEvaluator(evaluator);
		controller = new Controller(evaluator);
		// Choices are shown only for tipo "1"; with any other tipo, or none, the board has no
		// choices.
		board = new AnswerBoard("1".equals(answerType) ? applet.getParameter("alternativas") : null);
		// From here on, status messages go to the board's line; the field is static and shared.
		ScriptStore.messageBar = board.status;
		add("North", toolbar);
		add("Center", context);
		add("South", board);
	}

	/**
	 * Makes this applet's area the active one, with its tool shown.
	 */
	public void start() {
		// Makes this area the one selectTool acts on.
		ScriptStore.activeComponent = context;
		BelvoZa.selectTool(context.getTool());
		validate();
	}

	public void stop() {
		// Clears the active area only if it is still this one, so an area made active elsewhere is
		// kept.
		if (ScriptStore.activeComponent == context)
			ScriptStore.activeComponent = null;
	}

	public void destroy() {
		// destroy() stops first, then resets the area.
		stop();
		context.reset();
	}

	public void setAppletHeight(int height) {
		setSize(getSize().width, height);
	}

	public AnswerBoard getBoard() {
		return board;
	}

	public ScriptComponent getContext() {
		return context;
	}

	public Controller getController() {
		return controller;
	}
}
