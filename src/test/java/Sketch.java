import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.Assume;

import processing.core.PApplet;

/** Starts a sketch the way its main does and closes it again without exit(), which ends the JVM. */
class Sketch {
	static <T extends PApplet> T run(T sketch) throws InterruptedException {
		PApplet.runSketch(new String[] { sketch.getClass().getName() }, sketch);
		until("the sketch starts", () -> sketch.frameCount > 0);
		return sketch;
	}

	static void until(String what, BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(20))
			assertTrue("timed out waiting until " + what, System.currentTimeMillis() < end);
	}

	static void close(PApplet sketch) {
		sketch.dispose();
		sketch.frame.dispose();
	}

	/** JOGL 2.1.5-01, which P3D needs, has no natives for Arm. */
	static void assumeP3D() {
		Assume.assumeFalse(System.getProperty("os.arch").contains("aarch64"));
	}
}
