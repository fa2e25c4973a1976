/*
 * Starts three sketches, waits for given frames, and checks pixels against what each sketch should
 * draw. Anonymous subclasses record values inside draw() on the sketch's thread. They are read
 * once the frame count shows the values are written.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SketchesTest {
	@Test
	public void rotateDrawsTwelveTurnedSquares() throws Exception {
		rotate s = Sketch.run(new rotate());
		// the centre of the last square, turned 330 degrees, has green 11 * 20
		Sketch.until("the last square is drawn", () -> s.get(268, 218) == s.color(0, 220, 0));
		// The corner stays the white background.
		assertEquals(s.color(255), s.get(10, 10));
		Sketch.close(s);
	}

	@Test
	public void anime2DrawsARedLineToANewPointEachFrame() throws Exception {
		float[] xs = new float[2], ys = new float[2];
		int[] colours = new int[2];
		anime2 s = Sketch.run(new anime2() {
			public void draw() {
				super.draw();
				if (frameCount == 3 || frameCount == 4) {
					xs[frameCount - 3] = sx;
					ys[frameCount - 3] = sy;
					// get reads the pixel under the new line end, which should be red.
					colours[frameCount - 3] = get((int) sx, (int) sy);
				}
			}
		});
		// frameCount > 4 ensures frames 3 and 4 have both been recorded.
		Sketch.until("two frames are drawn", () -> s.frameCount > 4);
		Sketch.close(s);
		assertEquals(s.color(255, 0, 0), colours[0]);
		assertEquals(s.color(255, 0, 0), colours[1]);
		assertTrue(xs[0] != xs[1] && ys[0] != ys[1]);
	}

	@Test
	public void applet_exeTurnsALitRedCube() throws Exception {
		Sketch.assumeP3D();
		int[] hashes = new int[2], centre = new int[1];
		applet_exe s = Sketch.run(new applet_exe() {
			public void draw() {
				super.draw();
				if (frameCount == 5 || frameCount == 10) {
					loadPixels();
					// frameCount / 5 - 1 maps frame 5 to slot 0 and frame 10 to slot 1.
					hashes[frameCount / 5 - 1] = Arrays.hashCode(pixels);
					centre[0] = get(width / 2, height / 2);
				}
			}
		});
		Sketch.until("ten frames are drawn", () -> s.frameCount > 10);
		Sketch.close(s);
		float r = s.red(centre[0]), g = s.green(centre[0]), b = s.blue(centre[0]);
		// Red must be over 100 and more than twice both green and blue. For example, (200, 60, 60)
		// passes.
		assertTrue("red-dominant centre", r > 2 * g && r > 2 * b && r > 100);
		// Differing hashes show that the picture changed between frames 5 and 10.
		assertNotEquals(hashes[0], hashes[1]);
	}
}
