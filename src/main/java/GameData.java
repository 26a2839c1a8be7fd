/*
 * Manages persistent scratchpad storage and the resources loaded from it. checkMonth and
 * writeConIDW maintain a 12-byte header at offset 0. Repeated download calls after init_download
 * copy one packed file per call into storage. Repeated dataload calls after init_dataload turn the
 * stored entries into strings, sounds and images. Records live at offset 12, loadStage fills the
 * static BurgerTimeStage arrays, and both loaders return true once finished.
 */
import com.nttdocomo.io.HttpConnection;
import com.nttdocomo.ui.Dialog;
import com.nttdocomo.ui.IApplication;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.MediaSound;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Calendar;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

public class GameData implements constfileSystem, constfileLibrary, constfileGame, constfileData, constfileObject {
	static final int RES_STR_TOP = 0;
	static final int RES_SND_TOP = 1;
	/**
	 * Resource index 0 is the string table, 1..21 are sounds and 22 onward are images; dataload
	 * subtracts these bases to get array slots.
	 */
	static final int RES_IMG_TOP = 22;

	static GmodeSystem gs;

	public int record[];
	public int list[];

	public Image imgBack;

	public String strTbl[];
	public Image resImage[];
	public GmodeSoundData resSound[];

	public int resCount;
	public int resMax;

	private int size[];
	private int pos[];

	public GameData (GmodeSystem g) {
		gs = g;

		record = new int[RECORD_MAX];
		list = new int[LIST_MAX];

		strTbl = new String[STR_MAX];
		resImage = new Image[IMG_ENTRY];
		resSound = new GmodeSoundData[SND_ENTRY];

		imgBack = Image.createImage(240, 240);
	}

	public boolean checkMonth () {
		boolean initFlag = false;
		Dialog d = new Dialog (2, "おしらせ");
		IApplication app = IApplication.getCurrentApp ();
		int conId = Integer.parseInt (app.getArgs()[1]);
		// The id from launch argument 1 is kept as id*2+1 in bytes 10..11, which writeConIDW
		// writes. A mismatch resets the stored month and time and makes the method return true.
		int conIdw = (conId << 1) + 1;

		try {
			DataInputStream in = Connector.openDataInputStream ("scratchpad:///0;pos=0,length=12");
			int spYear = in.readByte ();
			int spMonth = in.readByte ();
			long spTime = in.readLong ();
			int tmp = in.readShort ();
			in.close ();

			if (tmp != conIdw) {
				initFlag = true;
				spMonth = -1;
				spTime = 0;
			}

			HttpConnection conn = null;
			// With no valid month and argument 0 equal to "0", the id is posted to argument 2 plus
			// argument 3. The first two reply characters give the month. A negative month shows
			// the rest of the reply, launches argument 2 plus argument 4 plus the id, and
			// terminates.
			if (spMonth < 0 && app.getArgs()[0].equals("0")) {
				char work[] = new char[300];
				for (int i = 0; true; i++) {
					try {
						StringBuffer urlsb = new StringBuffer (app.getArgs()[2]);
						urlsb.append (app.getArgs()[3]);
						conn = (HttpConnection)Connector.open (urlsb.toString (), Connector.READ_WRITE);
						conn.setRequestMethod ("POST");
						conn.setRequestProperty ("Content-Type", "application/x-www-form-urlencoded");

						DataOutputStream out  = new DataOutputStream (conn.openOutputStream ());
						out.writeInt (conId);
						out.flush ();
						out.close ();

						conn.connect ();

						int len = 300;
						InputStreamReader ins = new InputStreamReader (conn.openInputStream ());
						ins.read (work, 0, len);
						ins.close ();

						conn.close ();

						String tmpstr = new String (work, 0, 2);
						spMonth = Integer.parseInt (tmpstr);
						if (spMonth < 0) {
							tmpstr = new String (work, 2, len - 2);
							d.setText (tmpstr);
							d.show ();

							String goUrl[] = new String[1];
							goUrl[0] = app.getArgs()[2] + app.getArgs()[4] + conId;
							app.launch (1, goUrl);
							app.terminate ();
						}
						break;
					} catch (Exception e) {
						if (conn != null)			conn.close ();
						conn = null;
						// Each failure waits 1024 ms; once the attempt with i = 5 fails, an error
						// dialog is shown and the app terminates.
						if (i >= 5) {
							d.setText ("通信エラー");
							d.show ();
							app.terminate ();
						}
						Thread.sleep (1024L);
					}
				}
			}

			Calendar cal = Calendar.getInstance ();
			long nowTime = cal.getTime().getTime ();
			// The clock is rejected when the year is too early or the stored time exceeds now by
			// more than 589824 ms.
			if (cal.get (Calendar.YEAR) < 2002 || spTime - nowTime > 589824L) {
				d.setText ("携帯電話の時計が合ってないようです");
				d.show ();
				app.terminate ();
			}
			// A month from another calendar month is stored as -1, so a later start with argument
			// 0 equal to "0" posts again.
			if (cal.get (Calendar.MONTH) + 1 != spMonth)	spMonth = -1;

			// Only the first 10 bytes are rewritten, leaving the stored id in bytes 10..11
			// untouched.
			DataOutputStream out = Connector.openDataOutputStream ("scratchpad:///0;pos=0,length=10");
			out.writeByte (spYear);
			out.writeByte (spMonth);
			out.writeLong (nowTime);
			out.flush ();
			out.close ();
		} catch (Exception e) {
			d.setText ("通信エラー");
			d.show ();
			app.terminate ();
		}

		return initFlag;
	}

	public void writeConIDW () {
		int conIdw = (Integer.parseInt (IApplication.getCurrentApp ().getArgs()[1]) << 1) + 1;
		try {
			DataOutputStream out = Connector.openDataOutputStream ("scratchpad:///0;pos=10,length=2");
			out.writeShort (conIdw);
			out.flush ();
			out.close ();
		} catch (Exception e) {
		}
	}

	public void init_download() {
		// Starting from the stored count byte lets an interrupted download resume at the next
		// unstored file.
		resCount = get (RESOURCE_COUNT);
		resMax = PACKFILE_MAX;
	}

	public boolean download () {
		byte buffer[] = new byte[2048];
		// File n gets a fixed slot starting at RESOURCE_DATA + PACKFILE_SIZE * n.
		int pos = RESOURCE_DATA + PACKFILE_SIZE * resCount;
		if (resCount >= resMax)		return true;

		StringBuffer url = new StringBuffer ("BurgerTime_900_EX");
		url.append (resCount);
		url.append (".dat");

		int retry = RETRY_COUNT;
		while (true) {
			HttpConnection conn = null;
			InputStream in = null;
			int flen;
			OutputStream out = null;
			try {
				StringBuffer urlsb = new StringBuffer ("resource:///");
				urlsb.append (url.toString ());
				in = Connector.openInputStream (urlsb.toString ());
				flen = in.available ();
				System.out.println ("flen=" + flen);
				flen = in.available ();
				out = openStorageAsOutputStream (pos, flen);
				int len;
				while ((len = in.read (buffer)) > 0) {
					out.write (buffer, 0, len);
				}
				out.flush ();
				close (out);
				close (in);
				close (conn);
				// The count byte advances only after the file is fully written, so a failed copy
				// is retried, not skipped; write keeps only the low 8 bits.
				out = openStorageAsOutputStream (RESOURCE_COUNT, 1);
				out.write (resCount + 1);
				out.flush ();
				close (out);
				resCount++;
			} catch (Exception e) {
				close (conn);
				close (in);
				close (out);
				try {
					Thread.sleep (1024L);
				} catch (Exception ee) {
				}
				// After RETRY_COUNT failures a dialog is shown and the app terminates; otherwise
				// the same file is tried again.
				if (--retry == 0) {
					Dialog d = new Dialog (2, "おしらせ");
					d.setText ("通信エラーが発生しました。");
					d.show ();
					IApplication.getCurrentApp ().terminate();
				}
				continue;
			}
			pos += flen;

			System.gc();
			return false;
		}
	}


	public void init_dataload() {
		DataInputStream in = null;

		resCount = 0;
		resMax = get (RESOURCE_DATA);
		// The entry count is a big-endian 16-bit value built from the two bytes at RESOURCE_DATA.
		resMax = (resMax << 8) | (get(RESOURCE_DATA + 1));
		pos = new int[resMax];
		size = new int[resMax];

		// 先頭一は固定
		pos[0] = 203;
		try {
			in = openStorageAsDataInputStream (pos[0], resMax * 2);
			// The table at offset 203 holds one 16-bit size per entry, and the data follows it
			// back to back. For example, three entries sized 100, 50 and 80 place entry 0 at 209,
			// entry 1 at 309 and entry 2 at 359.
			pos[0] += resMax * 2;
			for (int i = 0; i < resMax; i++) {
				size[i] = in.readShort ();
				if (i != 0)		pos[i] = pos[i - 1] + size[i - 1];
			}
			close (in);
		} catch (Exception e) {
			close (in);
		}
        // dataload stops 20 entries before the end, while pos and size still hold every entry.
        resMax -= 20;
		System.gc();
	}

	public boolean dataload () {
		// Each call handles one entry; a failing entry leaves resCount unchanged, so the next call
		// tries it again.
		if (resCount >= resMax)		return true;

		// 文字列テーブルのロード
		if (resCount < RES_SND_TOP) {
			DataInputStream in = null;
			try {
				in = openStorageAsDataInputStream (pos[resCount], size[resCount]);
		    	for (int i = 0; i < STR_MAX; i++) {
		    		strTbl[i] = in.readUTF();
		    	}
				close (in);
				resCount++;
			} catch (Exception e) {
				close (in);
			}
		// サウンドデータの設定
		} else if (resCount < RES_IMG_TOP) {
			try {
				MediaSound ms = MediaManager.getSound ("scratchpad:///0;pos=" + pos[resCount] + ",length=" + size[resCount]);
				ms.use();
				resSound[resCount - RES_SND_TOP] = new GmodeSoundData();
				resSound[resCount - RES_SND_TOP].data = ms;
				resCount++;
			} catch (Exception e) {
			}
		// 画像のロード & 設定
		} else {
			try {
				MediaImage mi = MediaManager.getImage ("scratchpad:///0;pos=" + pos[resCount] + ",length=" + size[resCount]);
				mi.use ();
				resImage[resCount - RES_IMG_TOP] = mi.getImage ();
				resCount++;
			} catch (Exception e) {
			}
		}
		System.gc ();
		return false;
	}

	public void init_record () {
		// Byte 15 is the low byte of record[0] in the big-endian int block that save_record writes
		// at offset 12, so once the defaults are saved it reads 1 and later starts take the load
		// path.
		int boot = get (15);

		if (boot == 0) {
			// Entries 4..13 start as a list descending from 20000 to 2000 in steps of 2000; entry
			// 3 stays 0.
			record[0] = 1;
			record[1] = 3;
			record[2] = 1;

			record[4] = 20000;
			record[5] = 18000;
			record[6] = 16000;
			record[7] = 14000;
			record[8] = 12000;
			record[9] = 10000;
			record[10] = 8000;
			record[11] = 6000;
			record[12] = 4000;
			record[13] = 2000;

			save_record ();
		} else {
			load_record ();
		}
	}

	public void load_record() {
		DataInputStream in = null;
		try {
			in = openStorageAsDataInputStream (12, 188);

			for (int i = 0; i < RECORD_MAX; i++) {
				record[i] = in.readInt();
			}
			close (in);
		} catch (Exception e) {
			close (in);
		}
		System.gc();
	}

	public void save_record() {
		DataOutputStream out = null;
		try {
			out = openStorageAsDataOutputStream (12, 188);

			for (int i = 0; i < RECORD_MAX; i++) {
				out.writeInt(record[i]);
			}
			out.flush();
			close (out);
		} catch (Exception e) {
			close (out);
		}
		System.gc();
	}

	public int get (int pos) {
		int ret = 0;
		InputStream in = null;
		try {
			in = openStorageAsInputStream (pos, 1);
			// read gives 0..255, or -1 at end of stream; ret stays 0 if opening or reading throws.
			ret = in.read ();
			close (in);
		} catch (Exception e) {
			close (in);
		}
		return ret;
	}

	public static InputStream openStorageAsInputStream (int pos, int len) throws IOException {
		InputStream in = null;
		in = Connector.openInputStream ("scratchpad:///0;pos=" + pos + ",length=" + len);
		// A null stream from Connector becomes an IOException, so callers handle a single failure
		// path.
		if (in == null)		throw new IOException ();

		return in;
	}

	public static DataInputStream openStorageAsDataInputStream (int pos, int len) throws IOException {
		DataInputStream in = null;
		in = Connector.openDataInputStream ("scratchpad:///0;pos=" + pos + ",length=" + len);
		if (in == null)		throw new IOException ();

		return in;
	}

	public static OutputStream openStorageAsOutputStream (int pos, int len) throws IOException {
		OutputStream out = null;
		out = Connector.openOutputStream ("scratchpad:///0;pos=" + pos + ",length=" + len);
		if (out == null)	throw new IOException ();

		return out;
	}

	public static DataOutputStream openStorageAsDataOutputStream (int pos, int len) throws IOException {
		DataOutputStream out = null;
		out = Connector.openDataOutputStream ("scratchpad:///0;pos=" + pos + ",length=" + len);
		if (out == null)	throw new IOException ();

		return out;
	}

	// util
	public static void close (InputStream in) {
		if (in != null) {
			try {
				in.close ();
			} catch (Exception e) {
			}
			in = null;
		}
	}

	public static void close (DataInputStream in) {
		if (in != null) {
			try {
				in.close ();
			} catch (Exception e) {
			}
			in = null;
		}
	}

	public static void close (OutputStream out) {
		if (out != null) {
			try {
				out.close ();
			} catch (Exception e) {
			}
			out = null;
		}
	}

	public static void close (DataOutputStream out) {
		if (out != null) {
			try {
				out.close ();
			} catch (Exception e) {
			}
			out = null;
		}
	}

	/**
	 * Close errors are swallowed; only this Connection variant reports them through
	 * GmodeSystem.errorDisplay.
	 */
	public static void close (Connection conn) {
		if (conn != null) {
			try {
				conn.close ();
			} catch (Exception e) {
				GmodeSystem.errorDisplay (e);
			}
			conn = null;
		}
	}

	public void loadStage (int num, BurgerTimeStage stg) {
		DataInputStream in = null;
		try {
			in = openStorageAsDataInputStream (pos[STG_TOP + num], size[STG_TOP + num]);
			// The two leading shorts are read only to skip past them. Cells then follow row by row
			// as 10 rows of 9 bytes, and a failed read leaves the remaining cells unchanged.
			int x = in.readShort();
			int y = in.readShort();
		    for (y = 0; y < 10; y++) {
		    	for (x = 0; x < 9; x++) {
		    		BurgerTimeStage.stage[y][x] = in.readByte();
		    	}
		    }
		    close (in);
		} catch (Exception e) {
			close (in);
		}

		try {
			in = openStorageAsDataInputStream (pos[FOD_TOP + num], size[FOD_TOP + num]);
			int x = in.readShort();
			int y = in.readShort();
		    for (y = 0; y < 10; y++) {
		    	for (x = 0; x < 9; x++) {
		    		BurgerTimeStage.food[y][x] = in.readByte();
		    	}
		    }
		    close (in);
		} catch (Exception e) {
			close (in);
		}

		BurgerTimeStage.pointMax = 0;
		for (int y = 0; y < 10; y++) {
			// Cells with value 4 in the outer columns 0 and 8 are recorded as 9 * y + x; row 3,
			// column 8 gives 35.
			if (BurgerTimeStage.stage[y][0] == 4)		BurgerTimeStage.enemyPoint[BurgerTimeStage.pointMax++] = 9 * y + 0;
			if (BurgerTimeStage.stage[y][8] == 4)		BurgerTimeStage.enemyPoint[BurgerTimeStage.pointMax++] = 9 * y + 8;
		}

		System.gc();
	}

}
