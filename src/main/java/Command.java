/**
 * Keeps only its label text; the type and id arguments are ignored.
 */
public class Command {
	public final static int SCREEN = 0;

	public String txt;

	public Command (String str, int type, int id) {
		txt = str;
	}

}
