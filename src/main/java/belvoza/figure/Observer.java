package belvoza.figure;

/**
 * An object that follows others: its text, and whether it is up to date in this pass.
 */
public abstract class Observer extends DrawableObject {
	/**
	 * The text starts out empty, not null.
	 */
	public String text = "";

	/**
	 * New objects start up to date.
	 */
	protected boolean updated = true;

	public boolean isUpToDate() {
		return updated;
	}
}
