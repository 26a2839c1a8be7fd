/**
 * Stores one level as static 10-row, 9-column map and food grids plus enemy entry cells; init
 * zeroes both grids and sets all ten enemy slots to -1.
 */
public class BurgerTimeStage implements constfileObject {
	public static int stage[][];
	public static int food[][];
	public static int setCnt;
	public static int pointMax;
	public static int enemyPoint[];

	public BurgerTimeStage () {
		stage = new int[10][9];
		food = new int[10][9];
		enemyPoint = new int[10];
	}

	public void init () {
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 9; x++) {
				stage[y][x] = 0;
				food[y][x] = 0;
			}
		}

		setCnt = 0;
		pointMax = 0;
		for (int i = 0; i < 10; i++)		enemyPoint[i] = -1;
	}

}
