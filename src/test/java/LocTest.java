/*
 * Checks Loc's polar placement and shift, and a Rod's length, unit vector and ends, against
 * hand-worked values.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import lll.Loc.Loc;
import lll.Loc.Rod;

import processing.core.PApplet;

/** The geometry that l4p5's shapes rest on. */
public class LocTest {
	@Test
	public void geometry() {
		Loc l = new Loc();
		// At latitude HALF_PI, c = 2 * cos(HALF_PI), which is near 0, so only z = 2 is left. The
		// 1e-5 tolerance absorbs float cos not being exactly zero.
		assertLoc(0, 0, 2, l.movePolar(2, PApplet.HALF_PI, 1));
		assertLoc(0, 0, -2, l.movePolar(2, -PApplet.HALF_PI, 1));
		assertLoc(0, 2, 0, l.movePolar(2, 0, PApplet.HALF_PI));
		// movePolar changes l in place, so shift starts from (0, 2, 0).
		assertLoc(0, 2, 3, l.shift(0, 0, 3));
		Rod r = new Rod(new Loc(1, 1, 1), new Loc(4, 5, 1));
		// Bow minus stern is (3, 4, 0), a 3-4-5 triangle, so the fore vector is (0.6, 0.8, 0).
		assertEquals(5, r.length(), 1e-5);
		assertLoc(0.6f, 0.8f, 0, r.fore());
		assertLoc(3, 4, 0, r.fore().scale(r.length()));
		assertLoc(1, 1, 1, r.stern());
		assertLoc(4, 5, 1, r.bow());
	}

	static void assertLoc(float x, float y, float z, Loc l) {
		assertEquals(x, l.x, 1e-5);
		assertEquals(y, l.y, 1e-5);
		assertEquals(z, l.z, 1e-5);
	}
}
