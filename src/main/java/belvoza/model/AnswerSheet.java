package belvoza.model;

/**
 * The result of the answer given to an exercise: 1 right, 0 wrong, -1 none yet.
 */
public class AnswerSheet {
	private String fileName;
	/**
	 * Stays -1 until an answer is evaluated; reset() brings it back to -1.
	 */
	private int result = -1;

	public AnswerSheet(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Clears the result, before a new answer is given.
	 */
	public void reset() {
		result = -1;
	}

	/**
	 * The exercise's file, as the page gave it.
	 */
	public String getFileName() {
		return fileName;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
