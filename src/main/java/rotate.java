import processing.core.PApplet;

public class rotate extends PApplet
{

	@Override
	public void setup()
	{
		size(400,400);
		colorMode(RGB,255);
		background(255,255,255);
		noStroke();
		int angle = 30;
		int side = 100;
		translate(200,200);  
		// Twelve 30-degree turns make one full circle; green runs 0 to 220, staying under the 255
		// maximum.
		for(int i = 0; i < 12; i++) {
			fill(0,( i * 20 ),0);
			rect(0,0,side,side);
			// Rotations accumulate, so each square is drawn 30 degrees past the previous one.
			rotate(radians(angle));
		}
		noLoop();
	}

	/**
	 * Launches this sketch as a standalone application.
	 * 
	 * @param args Command line parameters (ignored)
	 */
	public static void main(String[] args)
	{
		PApplet.main(new String[] {"--bgcolor=#F0F0F0","rotate"});
	}

}
