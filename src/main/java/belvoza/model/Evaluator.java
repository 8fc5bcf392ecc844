package belvoza.model;

import belvoza.figure.DrawableObject;
import belvoza.figure.Element;

/**
 * Evaluates an exercise and keeps its answer sheet. A multiple-choice answer is right when it is
 * the choice numbered rightChoice; a construction is right when it holds the object named flag.
 */
public class Evaluator {
	private EvalContext context;
	private AnswerSheet answerSheet;
	private String flag;
	private int rightChoice;
	private boolean locked;
	/**
	 * Mirrors the answer sheet's result. Both are -1 until the first evaluation.
	 */
	private int result = -1;

	public Evaluator(EvalContext context, AnswerSheet answerSheet, String flag, int rightChoice) {
		this.context = context;
		this.answerSheet = answerSheet;
		this.flag = flag;
		this.rightChoice = rightChoice;
	}

	public AnswerSheet getAnswerSheet() {
		return answerSheet;
	}

	/**
	 * The object of the construction named by the exercise's flag, or null.
	 */
	public Element getFlag() {
		for (DrawableObject obj : context.getConstruction()) {
			Element element = (Element) obj;
			// Objects without a label never match, and neither does anything when flag is null.
			// The first object with that name wins.
			if (flag != null && element.getLabel() != null && flag.equals(element.getLabel().getName()))
				return element;
		}
		return null;
	}

	/**
	 * Evaluates the construction again, unless the result is locked.
	 */
	public void reset() {
		if (locked)
			return;
		// Right exactly when the flagged object is in the construction, wherever it is.
		result = getFlag() != null ? 1 : 0;
		answerSheet.setResult(result);
	}

	/**
	 * Evaluates the choice numbered index + 1.
	 */
	public void choose(int index) {
		if (locked)
			return;
		// index counts from 0 and rightChoice from 1, so index 2 is right when rightChoice is 3.
		result = (index + 1 == rightChoice) ? 1 : 0;
		answerSheet.setResult(result);
	}

	public int getResult() {
		return result;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
}
