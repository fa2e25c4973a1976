import processing.core.PApplet;

public class applet_exe extends PApplet {

	public void setup() {
		size(800, 800, P3D);
		colorMode(RGB, 255);
	}

	float count = 0f, step = 2f;

	public void draw() {
		background(0);
		
	    lights();
	    
		translate(width / 2, height / 2, 0f);

		// With step 2, each frame adds TWO_PI / 10 * 2 * .05 (about 0.063 rad) to the X turn; Y
		// and Z turn at 3/5 and 1/5 of that.
		rotateX(TWO_PI / 10 * count * .05f);
		rotateY(TWO_PI / 10 * count * .03f);
		rotateZ(TWO_PI / 10 * count * 0.01f);
		
		
		fill(255f, 0f, 0f);
		rectMode(CENTER);
		box(100f, 100f, 100f);

		fill(0f, 255f, 0f);
		pushMatrix();
		// Moving to the cube's face, rotating, then moving again swings the arm about that face,
		// not its own center.
		translate(50f, 0f, 0f);
		rotateY(TWO_PI / 10 * count * .01f);
		translate(50f, 0f, 0f);
		box(100f, 40f, 40f);
		// Restoring the matrix keeps the green arm's transforms off the blue arm.
		popMatrix();

		fill(0f, 0f, 255f);
		pushMatrix();
		translate(-50f, 0f, 0f);
		rotateZ(-TWO_PI / 10 * count * .01f);
		translate(-50f, 0f, 0f);
		box(100f, 40f, 40f);
		popMatrix();

		count += step;
	}

	static public void main(String[] passedArgs) {
		String[] appletArgs = new String[] { "--bgcolor=#F0F0F0", "applet_exe" };
		PApplet.main(appletArgs);
	}
}
