/*
 * A Processing sketch with buttons to load a PNG and decode its QR code, to turn typed text into a
 * QR image fetched from a chart URL, and to save the shown image. ControlP5 calls each button's
 * public method of the same name. load opens a chooser whose result reaches loadSelected, which
 * loads the image and passes it to Qdecoder; decode then reads the string Qdecoder produced.
 * submit makes the textfield send its text to INPUT, and encode builds the URL from that text,
 * then loads and decodes the image.
 */
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import controlP5.ControlP5;
import controlP5.Textfield;

import pqrcode.Decoder;

import processing.core.PApplet;
import processing.core.PImage;

public class QR_APP2 extends PApplet {
	ControlP5 load;
	ControlP5 decode;

	ControlP5 CP5text;
	ControlP5 encode;
	ControlP5 Qsave;

	/**
	 * Shown in place of a path when a file chooser is cancelled.
	 */
	String NO_FILE = "*";
	String loadPath = "";
	String Qstring = ""; // decoded string
	String textValue = "";
	String MES = "ファイルを選択してください";

	Textfield CP5Textfield;

	PImage img;
	PImage img2;
	boolean img_empty = true;

	public void setup() {
		smooth();
		size(600, 400);
		load = new ControlP5(this);
		decode = new ControlP5(this);
		Qdecoder = new Decoder(this);
		CP5text = new ControlP5(this);
		encode = new ControlP5(this);
		Qsave = new ControlP5(this);

		load.addButton("load", 1, 300, 50, 50, 20);
		decode.addButton("decode", 2, 300, 90, 50, 20);
		CP5Textfield = CP5text.addTextfield("INPUT", 300, 200, 180, 20);
		CP5text.addButton("submit", 0, 300, 240, 40, 20);
		encode.addButton("encode", 1, 300, 280, 40, 20);
		Qsave.addButton("qrsave", 3, 300, 320, 40, 20);
		background(0);

	}

	public void draw() {
		fill(255);
		textSize(16);
		text(MES, 160, 20);

		text(loadPath, 160, 40);
		text(Qstring, 160, 80);
		text(textValue, 20, 210);
		// img stays null until load or encode sets it, so this flag keeps image() from drawing
		// nothing.
		if (img_empty == false)
			image(img, 0, 0);
	}

	// load button
	public void load(int value) {
		background(0);
		MES = "ファイル選択されました";
		selectInput("load", "loadSelected");
	}

	public void loadSelected(File file) {
		loadPath = file == null ? null : file.getPath();
		if (loadPath == null) {
			// The chooser gives null on cancel. The path becomes "*" so draw always has a string
			// to print.
			loadPath = NO_FILE;
			println("slect QRcode PNG");

		} else if (this.filechk(loadPath, "png")) {
			img = loadImage(loadPath);
			img_empty = false;
			Qdecoder.decodeImage(img);

		}
		println("end");
		println(loadPath);

	}

	public boolean filechk(String path, String extension) {
		boolean result = false;
		// Takes the text after the last dot, so "a.PNG" gives "png" and matches; with no dot,
		// lastIndexOf gives -1 and the whole path is compared.
		String ext = path.substring(path.lastIndexOf(".") + 1);
		ext = ext.toLowerCase();

		if (ext.equals(extension)) {
			result = true;
		}

		return result;
	}

	// decode button
	public void decode(int value) {
		background(0);
		// Gives a result only after loadSelected or encode has called decodeImage.
		Qstring = Qdecoder.getDecodedString();
		MES = "QRコードからデータに変換しました";
		print(Qstring);
	}

	// submit button
	public void submit(int value) {
		background(0);
		MES = "文字列を入力しました．ENCODEを押してください";
		// Makes the textfield fire its event, which calls INPUT with the typed text.
		CP5Textfield.submit();
	}

	// text_box
	public void INPUT(String textValue) {
		println("a textfield event for controller 'texting': " + textValue);
		this.textValue = textValue;

	}

	public void encode(int value) {
		img_empty = false;
		background(0);
		MES = "QRコードに変化しました";
		if (textValue != null) {
			img = loadImage(mk_google_str(textValue), "PNG");
			Qdecoder.decodeImage(img);

		}

	}

	// google mk url
	public String mk_google_str(String text) {
		String baseUrl = "http://chart.apis.google.com/chart?";
		String size = "150";

		// the text is a query parameter value, so it must be URL-encoded
		String encodedText;
		try {
			encodedText = URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			encodedText = text;
		}

		// For the text "a b" the value becomes "a+b", giving chs=150x150&cht=qr&chl=a+b.
		String url = baseUrl + "chs=" + size + "x" + size + "&" + "cht=qr"
				+ "&" + "chl=" + encodedText;
		println(url);
		return url;

	}

	// QRcode save
	public void qrsave(int value) {
		background(0);
		MES = "QRコードを保存します";
		if (img_empty == true) {

			MES = "画像が生成されていません";
		} else {
			MES = "QRコードを保存しました";

			// The chosen file arrives later in saveSelected, which writes img there and reuses
			// loadPath so draw shows the save path.
			selectOutput("write", "saveSelected");
		}

	}

	public void saveSelected(File file) {
		loadPath = file == null ? null : file.getPath();
		if (loadPath == null) {
			loadPath = NO_FILE;
			println("slect QRcode PNG");
		} else {

			img.save(loadPath);
		}
		println("Path" + loadPath);

	}

	// QR decode
	Decoder Qdecoder;

	static public void main(String args[]) {
		PApplet.main(new String[] { "--bgcolor=#F0F0F0", QR_APP2.class
				.getName() });
	}
}
