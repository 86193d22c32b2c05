/*
 * Reads a whitespace-separated integer file: the map type and ground count, then x y w h for each
 * ground, then the enemy count and x y for each enemy. The enemies are written straight into
 * Logic.
 */
import java.io.File;
import java.util.Scanner;

public class Map {
	Logic logic;
	File file;
	Scanner scanner;
	Ground[] ground;
	int maptype;
	int groundAmount;
	int mapW;
	int mapH;
	public Map(Logic l){
		logic = l;
	}
	
	public void loadMap(int level){
		try{
			file = new File("Data/Maps/cccc.txt");
			scanner = new Scanner(file);
		}catch(Exception e){System.out.println("Error Loading Map");}
		maptype = scanner.nextInt();
		int grounds = scanner.nextInt();
		groundAmount = grounds;
		// All Ground objects are created first, then filled in the order they appear in the file.
		Ground[] g = new Ground[grounds];
		for(int i = 0; i < grounds; i++){
			g[i] = new Ground();
		}
		for (int i = 0; i < grounds; i++){
			g[i].x = scanner.nextInt();
			g[i].y = scanner.nextInt();
			g[i].w = scanner.nextInt();
			g[i].h = scanner.nextInt();
		}
		ground = g;
		int enemys = scanner.nextInt();
		Enemy[] enemy = new Enemy[enemys];
		for (int i = 0; i < enemys; i++){
			enemy[i] = new Enemy(logic);
			enemy[i].x = scanner.nextInt();
			enemy[i].y = scanner.nextInt();
		}
		// Replaces the Logic enemy list and its count together, so the game loop's bound matches
		// the array.
		logic.enemy = enemy;
		logic.enemyAmount = enemys;
		
		scanner.close();
	}
}
