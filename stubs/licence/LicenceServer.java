/*
 * Stand-in for the game's licence server, which answers its monthly contract check. It runs on this
 * machine, on the port of the base URL in the ADF's AppParam, reads the contract id the game POSTs and
 * always refuses: a negative month ("-1") followed by a message. It never answers a month.
 *
 *   java -cp target/game.jar licence.LicenceServer BurgerTime_900.jam
 */
package licence;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import com.nttdocomo.ui.Phone;
import com.sun.net.httpserver.HttpServer;

public class LicenceServer {
	static final String REFUSAL = "-1ご契約を確認できませんでした。契約ページへ移動します。";

	public static void main(String[] args) throws IOException {
		String base = Phone.readAdf(new File(args[0])).get("AppParam").split(" +")[2];
		int port = URI.create(base).getPort();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			String id = body.length < 4 ? "?" : String.valueOf(new DataInputStream(new ByteArrayInputStream(body)).readInt());
			System.out.println("licence: contract " + id + " refused (" + exchange.getRequestURI() + ")");
			byte[] reply = REFUSAL.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		System.out.println("licence server stand-in on port " + port + ": it refuses every contract");
	}
}
