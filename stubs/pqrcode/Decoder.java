package pqrcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import processing.core.PApplet;
import processing.core.PImage;

/**
 * Stand-in for the pqrcode library, which Maven Central does not serve: only what QR_APP2 calls.
 * The decoding is handed on to ZXing.
 */
public class Decoder {
	String decoded = "";

	public Decoder(PApplet parent) {
	}

	/** Reads the QR code in the image; with none readable the decoded string is empty. */
	public void decodeImage(PImage img) {
		decoded = "";
		try {
			img.loadPixels();
			RGBLuminanceSource source = new RGBLuminanceSource(img.width, img.height, img.pixels);
			decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (Exception e) {
			PApplet.println("no QR code read: " + e);
		}
	}

	public String getDecodedString() {
		return decoded;
	}
}
