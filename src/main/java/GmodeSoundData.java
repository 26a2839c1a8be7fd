/*
 * Holds one MediaSound for GmodeSoundPlayer to assign to a track.
 */
import com.nttdocomo.ui.MediaSound;

public class GmodeSoundData{
	public MediaSound  data;
}
