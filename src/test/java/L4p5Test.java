/*
 * Runs the example sketch once for the whole class, keeps a copy of the pixels of its third frame,
 * and checks colours where each shape is drawn. The sketch is closed before any test runs, but s
 * stays usable for color() and width. at() turns a point into an index into that copy. For
 * example, (100, 70) gives 70 * 600 + 100 = 42100.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;

/** Reads what the example sketch draws through l4p5. */
public class L4p5Test {
	static int[] shot;
	static PApplet s;

	@BeforeClass
	public static void runExample() throws Exception {
		Sketch.assumeP3D();
		s = Sketch.run(new l4p5_example() {
			public void draw() {
				super.draw();
				if (frameCount == 3) {
					loadPixels();
					// clone() keeps frame 3's values, because later frames go on drawing into the
					// same pixels array.
					shot = pixels.clone();
				}
			}
		});
		// Sketch.until polls every 20 ms and fails after 20 seconds.
		Sketch.until("three frames are drawn", () -> shot != null);
		Sketch.close(s);
	}

	static int at(int x, int y) {
		return shot[y * s.width + x];
	}

	@Test
	public void primitivesFillTheirPlaces() {
		assertEquals("box(Ship)", s.color(255, 0, 0), at(100, 70));
		assertEquals("sphere(Loc)", s.color(0, 0, 255), at(100, 230));
		assertEquals("ellipse(Tag)", s.color(0, 0, 255), at(50, 170));
		assertEquals("rect(Tag)", s.color(0, 255, 0), at(40, 320));
		assertEquals("box(Rod)", s.color(0, 255, 0), at(150, 330));
		// The box(Rod) spans y 330 to 360, so y 300 above it still shows the white background.
		assertEquals("box(Rod) is the rod's size", s.color(255), at(150, 300));
	}

	@Test
	public void texturedPolygonTakesUvFromItsBoundingBox() {
		// The texture's top-left quarter is yellow, because x = i % 64 < 32 gives red and i < 32 *
		// 64 gives green. The polygon's box runs from 220 to 380, so (226, 226) maps near uv (0,
		// 0).
		assertEquals(s.color(255, 255, 0), at(226, 226));
		assertEquals(s.color(0, 255, 0), at(374, 226));
		assertEquals(s.color(255, 0, 0), at(226, 374));
		assertEquals(s.color(0), at(374, 374));
	}

	@Test
	public void texturedSolidsCoverTheirCentres() {
		// the texture has no blue, the white background has
		for (int y : new int[] { 70, 200, 330 })
			assertEquals("solid at y " + y, 0f, s.blue(at(500, y)), 0);
	}
}
