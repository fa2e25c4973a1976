package controlP5;

import java.util.ArrayList;

import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/**
 * Stand-in for the controlP5 library, which Maven Central does not serve: only what QR_APP2 calls.
 * The controls are drawn after the sketch's draw; a click on a button calls the sketch's public
 * method of the button's name with its value; a clicked text field takes the typed keys.
 */
public class ControlP5 {
	PApplet p5;
	ArrayList<Controller> controllers = new ArrayList<Controller>();

	public ControlP5(PApplet p5) {
		this.p5 = p5;
		p5.registerMethod("draw", this);
		p5.registerMethod("mouseEvent", this);
		p5.registerMethod("keyEvent", this);
	}

	public void addButton(String name, float value, int x, int y, int w, int h) {
		controllers.add(new Controller(this, name, value, x, y, w, h));
	}

	public Textfield addTextfield(String name, int x, int y, int w, int h) {
		Textfield field = new Textfield(this, name, x, y, w, h);
		controllers.add(field);
		return field;
	}

	public void draw() {
		p5.pushStyle();
		p5.noStroke();
		p5.textSize(12);
		for (Controller c : controllers)
			c.draw();
		p5.popStyle();
	}

	public void mouseEvent(MouseEvent e) {
		if (e.getAction() == MouseEvent.CLICK)
			for (Controller c : controllers)
				c.click(c.x <= e.getX() && e.getX() < c.x + c.w && c.y <= e.getY() && e.getY() < c.y + c.h);
	}

	public void keyEvent(KeyEvent e) {
		if (e.getAction() == KeyEvent.TYPE)
			for (Controller c : controllers)
				c.key(e.getKey());
	}

	/** Calls the sketch's public method of that name with arg. */
	void call(String name, Class<?> type, Object arg) {
		try {
			p5.getClass().getMethod(name, type).invoke(p5, arg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/** A button: a box showing its name. */
class Controller {
	ControlP5 cp5;
	String name;
	float value;
	int x, y, w, h;

	Controller(ControlP5 cp5, String name, float value, int x, int y, int w, int h) {
		this.cp5 = cp5;
		this.name = name;
		this.value = value;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	String label() {
		return name;
	}

	void draw() {
		cp5.p5.fill(0, 45, 90);
		cp5.p5.rect(x, y, w, h);
		cp5.p5.fill(255);
		cp5.p5.text(label(), x + 4, y + h - 6);
	}

	void click(boolean inside) {
		if (inside)
			cp5.call(name, int.class, (int) value);
	}

	void key(char k) {
	}
}
