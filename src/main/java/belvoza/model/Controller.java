package belvoza.model;

/**
 * Hands the answers given in the applet to the exercise's model (its evaluator).
 */
public class Controller {
	private Evaluator model;

	public Controller(Evaluator model) {
		this.model = model;
	}

	public Evaluator getModel() {
		return model;
	}

	/**
	 * The choice numbered index + 1 was given, with that text.
	 */
	public void setAnswer(int index, String answer) {
		// The result rests on index alone. A locked evaluator leaves it unchanged.
		model.choose(index);
	}
}
