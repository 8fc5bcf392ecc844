package belvoza.model;

/**
 * The answer given to an exercise and its result: 1 right, 0 wrong, -1 none yet.
 */
public class AnswerSheet {
	private String fileName;
	private String answer;
	private int result = -1;

	public AnswerSheet(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Clears the answer, before a new one is given.
	 */
	public void reset() {
		answer = null;
		result = -1;
	}

	public void record(String answer, int result) {
		this.answer = answer;
		this.result = result;
	}

	/**
	 * The exercise's file, as the page gave it.
	 */
	public String getFileName() {
		return fileName;
	}

	public String getAnswer() {
		return answer;
	}

	public int getResult() {
		return result;
	}
}
