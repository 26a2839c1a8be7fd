/*
 * Packs the readable sources beside it into the game's four resource packs, BurgerTime_900_EX0..3.dat.
 * Run by the Maven build:  java res/Packer.java res target/classes
 *
 * The packs are one archive cut into 40960-byte pieces: a big-endian short count (103), 103 big-endian
 * short sizes, then the entries end to end: 0 the strings (strings.txt, 104 writeUTF strings), 1..21 the
 * sounds (silent Standard MIDI Files), 22..82 the images (images.txt, blank one-colour GIFs), 83..92 the
 * stage grids and 93..102 the food grids (stages.txt; each a short 9, a short 10, then 10 rows of 9 bytes).
 */
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public class Packer {
	static final int PACKS = 4;
	static final int PACK_SIZE = 40960;

	public static void main(String[] args) throws IOException {
		Path src = Path.of(args[0]);
		List<byte[]> entries = new ArrayList<>();

		List<String> strings = Files.readAllLines(src.resolve("strings.txt"), StandardCharsets.UTF_8);
		if (strings.size() != 104)	throw new IOException("strings.txt needs 104 lines, has " + strings.size());
		ByteArrayOutputStream str = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(str);
		for (String s : strings)	out.writeUTF(s);
		entries.add(str.toByteArray());

		for (int i = 0; i < 21; i++)	entries.add(silentMidi());

		for (String line : lines(src.resolve("images.txt"))) {
			String[] f = line.split("\\s+");
			int rgb = Integer.parseInt(f[3], 16);
			byte[] r = {(byte) (rgb >> 16)}, g = {(byte) (rgb >> 8)}, b = {(byte) rgb};
			BufferedImage img = new BufferedImage(Integer.parseInt(f[1]), Integer.parseInt(f[2]), BufferedImage.TYPE_BYTE_BINARY, new IndexColorModel(1, 1, r, g, b));
			ByteArrayOutputStream gif = new ByteArrayOutputStream();
			ImageIO.write(img, "gif", gif);
			entries.add(gif.toByteArray());
		}

		List<byte[]> stages = new ArrayList<>(), foods = new ArrayList<>();
		List<String> grid = lines(src.resolve("stages.txt"));
		for (int i = 0; i < grid.size(); i += 11) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(b);
			d.writeShort(9);
			d.writeShort(10);
			for (int y = 1; y <= 10; y++) {
				for (String v : grid.get(i + y).trim().split("\\s+"))	d.writeByte(Integer.parseInt(v));
			}
			(grid.get(i).equals("stage") ? stages : foods).add(b.toByteArray());
		}
		entries.addAll(stages);
		entries.addAll(foods);
		if (entries.size() != 103)	throw new IOException("103 entries needed, have " + entries.size());

		ByteArrayOutputStream arc = new ByteArrayOutputStream();
		out = new DataOutputStream(arc);
		out.writeShort(entries.size());
		for (byte[] e : entries)	out.writeShort(e.length);
		for (byte[] e : entries)	out.write(e);
		byte[] all = arc.toByteArray();
		if (all.length > PACKS * PACK_SIZE)	throw new IOException("archive too big: " + all.length);

		File dest = new File(args[1]);
		dest.mkdirs();
		for (int n = 0; n < PACKS; n++) {
			int from = Math.min(all.length, n * PACK_SIZE), to = Math.min(all.length, (n + 1) * PACK_SIZE);
			Files.write(new File(dest, "BurgerTime_900_EX" + n + ".dat").toPath(), Arrays.copyOfRange(all, from, to));
		}
	}

	/** The lines that are neither blank nor comments. */
	static List<String> lines(Path p) throws IOException {
		List<String> l = new ArrayList<>();
		for (String s : Files.readAllLines(p, StandardCharsets.UTF_8)) {
			if (!s.isBlank() && !s.startsWith("#"))	l.add(s);
		}
		return l;
	}

	/** A format-0 Standard MIDI File whose one track holds only its end. */
	static byte[] silentMidi() throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		d.writeBytes("MThd");
		d.writeInt(6);
		d.writeShort(0);
		d.writeShort(1);
		d.writeShort(480);
		d.writeBytes("MTrk");
		d.writeInt(4);
		d.write(new byte[] {0, (byte) 0xff, 0x2f, 0});
		return b.toByteArray();
	}
}
