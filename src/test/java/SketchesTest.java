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
		assertEquals(s.color(255), s.get(10, 10));
		Sketch.close(s);
	}

	@Test
	public void anime2DrawsARedLineToANewPointEachFrame() throws Exception {
		float[] ends = new float[4];
		int[] colours = new int[2];
		anime2 s = Sketch.run(new anime2() {
			public void draw() {
				super.draw();
				if (frameCount == 3 || frameCount == 4) {
					ends[frameCount - 3] = sx;
					ends[frameCount - 1] = sy;
					colours[frameCount - 3] = get((int) sx, (int) sy);
				}
			}
		});
		Sketch.until("two frames are drawn", () -> s.frameCount > 4);
		Sketch.close(s);
		assertEquals(s.color(255, 0, 0), colours[0]);
		assertEquals(s.color(255, 0, 0), colours[1]);
		assertTrue(ends[0] != ends[1] && ends[2] != ends[3]);
	}

	@Test
	public void applet_exeTurnsALitRedCube() throws Exception {
		Sketch.assumeP3D();
		int[] seen = new int[3];
		applet_exe s = Sketch.run(new applet_exe() {
			public void draw() {
				super.draw();
				if (frameCount == 5 || frameCount == 10) {
					loadPixels();
					seen[frameCount / 5] = Arrays.hashCode(pixels);
					seen[0] = get(width / 2, height / 2);
				}
			}
		});
		Sketch.until("ten frames are drawn", () -> s.frameCount > 10);
		Sketch.close(s);
		float r = s.red(seen[0]), g = s.green(seen[0]), b = s.blue(seen[0]);
		assertTrue("red-dominant centre", r > 2 * g && r > 2 * b && r > 100);
		assertNotEquals(seen[1], seen[2]);
	}
}
