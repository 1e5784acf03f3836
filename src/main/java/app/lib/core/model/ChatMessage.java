/*
 * Holds one immutable entry; the kind is stored as a byte and widened to int when read back.
 */
package app.lib.core.model;

/**
 * One line of the Bluetooth connection log: its text and its kind (0 normal, 1 error).
 */
public class ChatMessage {

	private final String text;
	private final byte type;

	public ChatMessage(String text, byte type) {
		this.text = text;
		this.type = type;
	}

	public CharSequence getText() {
		return text;
	}

	public int getType() {
		return type;
	}
}
