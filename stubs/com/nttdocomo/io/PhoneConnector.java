/*
 * Stand-in for the DoJa phone runtime: the phone's connections, handed to microemu's Connector for the
 * schemes scratchpad (the application's persistent storage, a file of SPsize bytes, zero-filled when
 * new, read and written at pos for length bytes), resource (a file packed in the application's jar) and
 * http (com.nttdocomo.io.HttpConnection over java.net).
 */
package com.nttdocomo.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.StreamConnection;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorAdapter;

public class PhoneConnector extends ConnectorAdapter {
	private final File scratchpad;
	private final int spSize;

	private PhoneConnector(File scratchpad, int spSize) {
		this.scratchpad = scratchpad;
		this.spSize = spSize;
	}

	public static void register(File scratchpad, int spSize) throws IOException {
		try (RandomAccessFile f = new RandomAccessFile(scratchpad, "rw")) {
			if (f.length() < spSize)	f.setLength(spSize);
		}
		PhoneConnector c = new PhoneConnector(scratchpad, spSize);
		ImplFactory.registerGCF("scratchpad", c);
		ImplFactory.registerGCF("resource", c);
		ImplFactory.registerGCF("http", c);
	}

	public Connection open(String name, int mode, boolean timeouts) throws IOException {
		if (name.startsWith("scratchpad:"))	return new Scratchpad(name);
		if (name.startsWith("resource:///"))	return new Resource(name.substring(12));
		if (name.startsWith("http:"))		return new Http(name);
		throw new ConnectionNotFoundException(name);
	}

	private abstract static class Stream implements StreamConnection {
		public InputStream openInputStream() throws IOException {
			throw new IOException("not readable");
		}

		public OutputStream openOutputStream() throws IOException {
			throw new IOException("not writable");
		}

		public DataInputStream openDataInputStream() throws IOException {
			return new DataInputStream(openInputStream());
		}

		public DataOutputStream openDataOutputStream() throws IOException {
			return new DataOutputStream(openOutputStream());
		}

		public void close() {
		}
	}

	/** scratchpad:///0;pos=P,length=L */
	private class Scratchpad extends Stream {
		private final int pos;
		private final int length;

		Scratchpad(String name) throws IOException {
			int p = 0, l = spSize;
			for (String part : name.substring(name.indexOf(';') + 1).split(",")) {
				if (part.startsWith("pos="))		p = Integer.parseInt(part.substring(4));
				if (part.startsWith("length="))	l = Integer.parseInt(part.substring(7));
			}
			if (p < 0 || l < 0 || p + l > spSize)	throw new IOException("outside the scratchpad: " + name);
			pos = p;
			length = l;
		}

		public InputStream openInputStream() throws IOException {
			byte[] b = new byte[length];
			try (RandomAccessFile f = new RandomAccessFile(scratchpad, "r")) {
				f.seek(pos);
				f.readFully(b);
			}
			return new ByteArrayInputStream(b);
		}

		public OutputStream openOutputStream() {
			return new ByteArrayOutputStream() {
				public synchronized void write(byte[] b, int off, int len) {
					if (count + len > length)	throw new IndexOutOfBoundsException("past the stream's length");
					super.write(b, off, len);
				}

				public synchronized void write(int b) {
					write(new byte[] {(byte) b}, 0, 1);
				}

				public void close() throws IOException {
					try (RandomAccessFile f = new RandomAccessFile(scratchpad, "rw")) {
						f.seek(pos);
						f.write(buf, 0, count);
					}
				}
			};
		}
	}

	/** resource:///NAME; available() on its stream gives its whole length. */
	private static class Resource extends Stream {
		private final String name;

		Resource(String name) {
			this.name = name;
		}

		public InputStream openInputStream() throws IOException {
			try (InputStream in = PhoneConnector.class.getResourceAsStream("/" + name)) {
				if (in == null)		throw new ConnectionNotFoundException(name);
				return new ByteArrayInputStream(in.readAllBytes());
			}
		}
	}

	private static class Http extends Stream implements HttpConnection {
		private final HttpURLConnection conn;
		private final ByteArrayOutputStream body = new ByteArrayOutputStream();
		private byte[] reply;

		Http(String url) throws IOException {
			conn = (HttpURLConnection) new URL(url).openConnection();
		}

		public void setRequestMethod(String method) throws IOException {
			conn.setRequestMethod(method);
		}

		public void setRequestProperty(String key, String value) {
			conn.setRequestProperty(key, value);
		}

		public OutputStream openOutputStream() {
			return body;
		}

		public void connect() throws IOException {
			if (body.size() > 0) {
				conn.setDoOutput(true);
				try (OutputStream out = conn.getOutputStream()) {
					body.writeTo(out);
				}
			}
			try (InputStream in = conn.getInputStream()) {
				reply = in.readAllBytes();
			}
		}

		public InputStream openInputStream() throws IOException {
			if (reply == null)		throw new IOException("not connected");
			return new ByteArrayInputStream(reply);
		}

		public String getType() {
			return conn.getContentType();
		}

		public String getEncoding() {
			return conn.getContentEncoding();
		}

		public long getLength() {
			return conn.getContentLengthLong();
		}

		public void close() {
			conn.disconnect();
		}
	}
}
