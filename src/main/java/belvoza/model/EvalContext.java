package belvoza.model;

/**
 * What an exercise is evaluated on: the drawing area and its construction.
 */
public interface EvalContext {
	void setSize(int width, int height);

	/**
	 * True once the area has been given a size to draw in.
	 */
	boolean isFilled();

	/**
	 * The exercise's evaluator, or null outside an exercise.
	 */
	Evaluator getEvaluator();

	/**
	 * Fetch this on each use: an area replaces its construction when it is reset.
	 */
	Construction getConstruction();
}
