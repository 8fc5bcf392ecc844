package belvoza.figure;

import belvoza.model.EvalContext;

/**
 * A named, numbered measure; text holds its value. Only the descriptions read it.
 */
public class Distance extends Element {
	private int index;
	private String name;

	public Distance(int index, String name, String text) {
		this.index = index;
		this.name = name;
		// text is the field inherited from Observer; toText returns it whatever the context.
		this.text = text;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public String toText(EvalContext context) {
		return text;
	}
}
