import processing.core.PApplet;

public class anime2 extends PApplet {
	public void setup(){
		size(400,400);
		colorMode(RGB,255);
		strokeWeight(5);
		stroke(255,0,0);
	}
	float sx=random(0,400);
	float sy=random(0,400);
	// each frame draws a line from the previous end point to a new random point
	public void draw(){
		// Clearing every frame leaves only the newest segment visible, not an accumulating path.
		background(0,0,0);
		float px=random(0,400);
		float py=random(0,400);
		line(sx,sy,px,py);
		// The next frame's segment starts where this one ended.
		sx=px;
		sy=py;
	}
	 public static void main(String args[]) {
		    PApplet.main(new String[] { "--bgcolor=#F0F0F0", "anime2" });
		  }
}
