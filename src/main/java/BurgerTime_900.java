/**
 * Constructs GmodeDevice and GmodeSoundPlayer, then passes a new GameMain to entry.
 */
public class BurgerTime_900 extends GmodeBoot {
    public void entryApplicationElement() {
		new GmodeDevice ();
		new GmodeSoundPlayer ();
        entry(new GameMain(), 0);
    }
}
