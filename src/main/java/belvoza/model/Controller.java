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

	public void setAnswer(int index, String answer) {
		model.choose(index, answer);
	}
}
