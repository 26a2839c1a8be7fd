import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A program started in its own JVM, as a user starts it, with its output collected. */
class Child {
	final Process process;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	Child(String mainClass, String... args) throws IOException {
		List<String> cmd = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.awt.headless=true", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), mainClass));
		cmd.addAll(List.of(args));
		process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		Thread t = new Thread(() -> {
			try (InputStream in = process.getInputStream()) {
				in.transferTo(out);
			} catch (IOException e) {
			}
		});
		t.setDaemon(true);
		t.start();
	}

	String output() {
		synchronized (out) {
			return out.toString(StandardCharsets.UTF_8);
		}
	}

	/** Waits until the output holds the text, at most 20 s. */
	Child await(String text) throws InterruptedException {
		for (int i = 0; i < 400 && !output().contains(text); i++)	Thread.sleep(50);
		return this;
	}

	/** Waits for the end: its exit code. */
	int exit() throws InterruptedException {
		if (!process.waitFor(30, TimeUnit.SECONDS))	process.destroyForcibly();
		return process.waitFor();
	}

	/** A copy of the ADF whose base URL names a free port of this machine. */
	static File adf(int port) throws IOException {
		File f = File.createTempFile("adf", ".jam");
		f.deleteOnExit();
		Files.writeString(f.toPath(), Files.readString(Game.ADF.toPath()).replace("localhost:8900", "localhost:" + port));
		return f;
	}

	static int freePort() throws IOException {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}
}
