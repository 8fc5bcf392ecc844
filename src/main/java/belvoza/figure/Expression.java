package belvoza.figure;

import belvoza.model.EvalContext;

/**
 * A numbered expression; text holds it. Only its description reads it.
 */
public class Expression extends Element {
	private int index;

	public Expression(int index, String text) {
		this.index = index;
		this.text = text;
	}

	public int getIndex() {
		return index;
	}

	public String toText(EvalContext context) {
		// The context is ignored; the stored text is returned.
		return text;
	}
}
