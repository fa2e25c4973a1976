package controlP5;

import processing.core.PApplet;

/**
 * Stand-in for controlP5's text field: once clicked it takes the typed keys, Backspace deletes and
 * Enter submits. Its name shows below it.
 */
public class Textfield extends Controller {
	String text = "";
	boolean active;

	Textfield(ControlP5 cp5, String name, int x, int y, int w, int h) {
		super(cp5, name, 0, x, y, w, h);
	}

	/** Hands the text to the sketch's public method named like the field, and clears the field. */
	public void submit() {
		cp5.call(name, String.class, text);
		text = "";
	}

	String label() {
		return active ? text + "_" : text;
	}

	void draw() {
		super.draw();
		cp5.p5.text(name, x, y + h + 14);
	}

	void click(boolean inside) {
		active = inside;
	}

	void key(char k) {
		if (!active)
			return;
		if (k == PApplet.BACKSPACE)
			text = text.substring(0, Math.max(0, text.length() - 1));
		else if (k == PApplet.ENTER || k == PApplet.RETURN)
			submit();
		else if (!Character.isISOControl(k))
			text += k;
	}
}
