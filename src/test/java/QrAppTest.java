/*
 * Drives a fresh QR_APP2 for each test and closes it afterwards. Clicks and keys go through
 * postEvent and are handled by the sketch's own thread, so their results are awaited with
 * Sketch.until. The chooser callbacks loadSelected and saveSelected are called directly and
 * checked at once. ControlP5 hit-tests each click against every control's box, and a click on a
 * button calls the sketch method of that button's name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import chart.ChartServer;
import pqrcode.Decoder;
import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/**
 * QR_APP2 driven as a user does: clicks and keys through the sketch's event queue, chosen files
 * through the chooser callbacks.
 */
public class QrAppTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	QR_APP2 app;

	@Before
	public void start() throws Exception {
		app = Sketch.run(new QR_APP2());
	}

	@After
	public void close() {
		Sketch.close(app);
	}

	void click(int x, int y) {
		// ControlP5.mouseEvent reacts only to CLICK actions.
		app.postEvent(new MouseEvent(null, 0, MouseEvent.CLICK, 0, x, y, PApplet.LEFT, 1));
	}

	void type(String keys) {
		// Each char becomes a TYPE event. A Textfield takes it only while it is active. '\b'
		// deletes the last character and '\n' submits the field.
		for (char k : keys.toCharArray())
			app.postEvent(new KeyEvent(null, 0, KeyEvent.TYPE, 0, k, 0));
	}

	File qrPng(String name, String text) throws Exception {
		File file = dir.newFile(name);
		// The code is encoded as UTF-8 and drawn black on white at 150 by 150.
		ImageIO.write(ChartServer.qr(text, 150, 150), "png", file);
		return file;
	}

	@Test
	public void loadShowsAndDecodesAPng() throws Exception {
		// The upper-case extension is accepted, as filechk("A.PNG", "png") shows below.
		File png = qrPng("code.PNG", "hello");
		app.loadSelected(png);
		assertEquals(png.getPath(), app.loadPath);
		assertEquals("hello", app.Qdecoder.getDecodedString());
		// the code's white margin over the black background
		Sketch.until("the image shows at (0,0)", () -> app.get(2, 2) == app.color(255));
	}

	@Test
	public void decodeShowsTheLoadedText() throws Exception {
		// Text beyond ASCII checks that the decoded string keeps its characters.
		app.loadSelected(qrPng("code.png", "日本語 text"));
		click(310, 100);
		Sketch.until("decode shows the text", () -> app.Qstring.equals("日本語 text"));
	}

	@Test
	public void typedTextIsSubmittedToInput() throws Exception {
		// This click activates the text field. "abcd\b" then leaves "abc" in it.
		click(310, 210);
		type("abcd\b");
		// Any click outside the field also deactivates it, because Textfield.click sets active to
		// whether the click was inside.
		click(310, 250);
		Sketch.until("INPUT gets the text", () -> "abc".equals(app.textValue));
	}

	@Test
	public void encodeFetchesTheCodeOfTheText() throws Exception {
		// Port 0 lets the system choose a free port. The proxy properties send the app's HTTP
		// requests there.
		HttpServer chart = ChartServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + chart.getAddress().getPort());
		// "a b&c" must be URL-encoded to survive. ChartServer splits the query on '&', so a raw
		// '&' would cut the text at "a b".
		for (String text : new String[] { "a b&c", "こんにちは" }) {
			click(310, 210);
			type(text + "\n");
			// Clicks encode, then decode, so the loop only passes if the text makes the full round
			// trip.
			click(310, 290);
			click(310, 100);
			Sketch.until("decode gives back " + text, () -> app.Qstring.equals(text));
		}
		chart.stop(0);
	}

	@Test
	public void qrsaveWritesTheImage() throws Exception {
		app.loadSelected(qrPng("code.png", "saved"));
		File out = new File(dir.getRoot(), "out.png");
		app.saveSelected(out);
		// The Decoder here is separate from the app's own, so the file on disk is checked by
		// itself.
		Decoder decoder = new Decoder(app);
		decoder.decodeImage(app.loadImage(out.getPath()));
		assertEquals("saved", decoder.getDecodedString());
	}

	@Test
	public void refusalsAndCancels() throws Exception {
		assertTrue(app.filechk("A.PNG", "png"));
		// with no dot the whole path is compared
		assertFalse(app.filechk("/tmp/png", "png"));
		app.loadSelected(qrPng("code.jpg", "jpg"));
		assertTrue("a .jpg loads nothing", app.img_empty);
		// A null file is a cancelled chooser, and it leaves loadPath as "*".
		app.loadSelected(null);
		assertEquals("*", app.loadPath);
		click(310, 330);
		Sketch.until("qrsave refuses", () -> app.MES.equals("画像が生成されていません"));
		app.saveSelected(null);
		assertEquals("*", app.loadPath);
	}
}
