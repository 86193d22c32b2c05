/**
 * A melee hitbox of 35x45 sits in front of the hero according to its dir, with its bottom at the
 * hero's feet, raised by half its offset from the hero's top (hero.y 300 and h 60 give 315 - 7 =
 * 308). Act re-places it each call and destroys any overlapping flying arrow.
 */
public class MeleeStrike {
	Hero hero;
	Logic logic;
	int time;
	int x;
	int y;
	int w;
	int h;
	int Power;
	public MeleeStrike(Hero he, int pow){
		hero = he;
		time = 10;
		Power = pow;
		w = 35;
		h = 45;
		logic = hero.logic;
		if (hero.dir == 0){
			this.x = hero.x - w;
		}else{
			this.x = hero.x + hero.w;
		}
		y = hero.y + hero.h;
		y = y - h;
		y = y - Math.abs(y - hero.y)/2;
	}
	
	public void Act(){
		if (hero.dir == 0){
			this.x = hero.x - w;
		}else{
			this.x = hero.x + hero.w;
		}
		y = hero.y + hero.h;
		y = y - h;
		y = y - Math.abs(y - hero.y)/2;
		//Heti kun yhden nuolen se saa kiinni
		for (int i = 0; i < logic.ArrowsAmount; i++){
			//AABB
			if (y < (logic.Arrows[i].y + logic.Arrows[i].h) && (y+h) > logic.Arrows[i].y
					&& x < (logic.Arrows[i].x + logic.Arrows[i].w) && (x+w) > logic.Arrows[i].x){
				logic.ArrowDestroy(logic.Arrows[i]);
			}
		}
	}
}
