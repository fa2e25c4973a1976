package chart;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the web chart service whose URL QR_APP2.mk_google_str builds, which this machine
 * can't reach. It serves /chart?chs=WxH&cht=qr&chl=TEXT on a loopback port as the W×H PNG of the
 * QR code of TEXT. QR_APP2 reaches it through the JVM's proxy settings:
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 */
public class ChartServer {
	public static HttpServer start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/chart", ChartServer::chart);
		server.start();
		return server;
	}

	static void chart(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		String query = ex.getRequestURI().getRawQuery();
		for (String pair : (query == null ? "" : query).split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
		}
		try {
			String[] size = q.get("chs").split("x");
			if (!"qr".equals(q.get("cht")) || q.get("chl").isEmpty())
				throw new IllegalArgumentException("cht=qr and chl=TEXT are needed");
			BufferedImage img = qr(q.get("chl"), Integer.parseInt(size[0]), Integer.parseInt(size[1]));
			ex.sendResponseHeaders(200, 0);
			try (OutputStream out = ex.getResponseBody()) {
				ImageIO.write(img, "png", out);
			}
		} catch (Exception e) {
			ex.sendResponseHeaders(400, -1);
			ex.close();
		}
	}

	/** The QR code of text, UTF-8, as a w×h image. */
	public static BufferedImage qr(String text, int w, int h) throws WriterException {
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
		BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < m.getHeight(); y++)
			for (int x = 0; x < m.getWidth(); x++)
				img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
		return img;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
		System.out.println("chart stand-in on 127.0.0.1:" + args[0]);
	}
}
