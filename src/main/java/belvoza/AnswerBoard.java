package belvoza;

import belvoza.model.Construction;
import belvoza.model.EvalContext;
import belvoza.ui.StatusBar;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.FlowLayout;
import java.awt.Panel;

/**
 * The applet's board: a status line, and the choices of a multiple-choice exercise.
 */
public class AnswerBoard extends Panel {
	public StatusBar status = new StatusBar();
	/**
	 * Empty rather than null when there are no choices, so getAnswers() never returns null and
	 * getSelected() returns 0.
	 */
	private String[] answers = new String[0];
	private Checkbox[] boxes;

	/**
	 * choices: the texts of the choices separated by "|", or null for none.
	 */
	public AnswerBoard(String choices) {
		setLayout(new BorderLayout());
		Panel choicePanel = new Panel(new FlowLayout(FlowLayout.LEFT));
		if (choices != null)
			answers = choices.split("\\|");
		// All boxes share one group, so at most one choice is checked at a time.
		CheckboxGroup group = new CheckboxGroup();
		boxes = new Checkbox[answers.length];
		for (int i = 0; i < answers.length; i++) {
			boxes[i] = new Checkbox(answers[i], group, false);
			choicePanel.add(boxes[i]);
		}
		add("North", status);
		add("Center", choicePanel);
	}

	public String[] getAnswers() {
		return answers;
	}

	/**
	 * The number of the choice checked, from 1; 0 when none is.
	 */
	public int getSelected() {
		for (int i = 0; i < boxes.length; i++)
			if (boxes[i].getState())
				return i + 1;
		return 0;
	}

	/**
	 * The construction's descriptions, one a line.
	 */
	public String describe(EvalContext context, Construction construction) {
		return construction.describe(context, false);
	}
}
