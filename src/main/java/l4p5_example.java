import lll.Loc.Loc;
import lll.Loc.Rod;
import lll.Loc.Ship;
import lll.Loc.Tag;
import lll.l4P5.l4p5;

import processing.core.PApplet;
import processing.core.PImage;

/**
 * Example of l4p5: primitives on the left, polygons in the middle, textured solids on the right.
 */
public class l4p5_example extends PApplet {
	PImage tex;

	public void setup() {
		size(600, 400, P3D);
		l4p5.setup(this);
		// four quarters: yellow, green / red, black
		tex = createImage(64, 64, RGB);
		for (int i = 0; i < tex.pixels.length; i++)
			tex.pixels[i] = color(i % 64 < 32 ? 255 : 0, i < 32 * 64 ? 255 : 0, 0);
		tex.updatePixels();
	}

	public void draw() {
		background(255);
		noStroke();
		fill(255, 0, 0);
		l4p5.box(new Ship(new Loc(100, 70, 0), new Loc(160, 70, 0), 80, 40));
		fill(0, 0, 255);
		l4p5.sphere(new Loc(100, 230, 0), 40);
		stroke(0);
		l4p5.line(new Rod(new Loc(20, 140, 0), new Loc(180, 160, 0)));
		l4p5.ellipse(new Tag(new Loc(50, 170, 0), new Loc(50, 200, 0), 60));
		fill(0, 255, 0);
		l4p5.rect(new Tag(new Loc(30, 300, 0), new Loc(30, 340, 0), 60));
		l4p5.box(new Rod(new Loc(150, 330, 0), new Loc(180, 360, 30)));
		noFill();
		l4p5.polygon(new Loc[] { new Loc(220, 40, 0), new Loc(380, 60, 0), new Loc(300, 160, 0) });
		l4p5.polygon(new Loc[] { new Loc(220, 220, 0), new Loc(380, 220, 0), new Loc(380, 380, 0),
				new Loc(220, 380, 0) }, tex);
		turn(70);
		l4p5.tmdSphere(50, tex);
		popMatrix();
		turn(200);
		l4p5.tmdHexapole(40, 80, tex);
		popMatrix();
		turn(330);
		l4p5.tmdCone(45, 90, tex);
		popMatrix();
	}

	/** Moves to a place in the right-hand column and turns there; the caller pops the matrix. */
	void turn(float y) {
		pushMatrix();
		translate(500, y, 0);
		rotateX(frameCount * 0.02f);
		rotateY(frameCount * 0.03f);
	}

	public static void main(String args[]) {
		PApplet.main(new String[] { "--bgcolor=#F0F0F0", "l4p5_example" });
	}
}
