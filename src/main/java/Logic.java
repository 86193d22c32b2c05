/*
 * Logic runs the game screen: it lays out a sidebar, a drawing panel and a text area, loads the
 * map (which fills the enemy list) and starts the music. Its run method, on the thread MainWindow
 * starts, repeats a tick about every 20 ms: the hero acts, then living enemies, then arrows move,
 * the view is re-centred and both panels repaint. Key events only set flags on the hero, which
 * hero.Act reads on the next tick. Flying and stuck arrows are held in arrays that grow by one
 * copy per addition, with separate counts.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

public class Logic extends JPanel implements Runnable, KeyListener, ActionListener{
	MainWindow MW;
	Drawing draw;
	Hero hero;
	Map map;
	Sidebar side;
	JTextArea bottom;
	Thread th;
	boolean GameOn;
	/**
	 * enemy and enemyAmount are written by Map.loadMap, not by this class.
	 */
	Enemy[] enemy;
	ArrowUsed[] usedArrows;
	int usedArrowsAmount;
	int ArrowsAmount;
	int enemyAmount;
	Sounds sound;
	
	/**
	 * Top-left corner of the visible area in map coordinates, recomputed every tick by updateView.
	 */
	int xview, yview;
	JPanel pnl1, pnl2;
	Arrow[] Arrows;
	JPopupMenu End;
	JButton dead;
	public Logic(MainWindow mw){
		MW = mw;
		
		hero = new Hero(20, 300, this);
		setLayout(new BorderLayout());
		pnl1 = new JPanel();
		pnl1.setPreferredSize(new Dimension(160,600));
		pnl2 = new JPanel();
		pnl2.setPreferredSize(new Dimension(640,600));
		pnl2.setLayout(new BorderLayout());
		draw = new Drawing(this);
		pnl2.add(draw, BorderLayout.CENTER);
		side = new Sidebar();
		// Must be set before the sidebar paints, because its paint reads logic.hero.hp.
		side.logic = this;
		side.setPreferredSize(new Dimension(160,600));
		pnl1.add(side);
		bottom = new JTextArea(5, 5);
		bottom.setEditable(false);
		bottom.setPreferredSize(new Dimension(620,120));
		pnl2.add(bottom, BorderLayout.SOUTH);
		map = new Map(this);
		// Loading happens in the constructor, so enemy and enemyAmount are filled before the game
		// thread can reach gameLoop.
		map.loadMap(1);
		usedArrowsAmount = 0;
		sound = new Sounds();
		sound.PlayMusic();
		add(pnl1, BorderLayout.WEST);
		add(pnl2, BorderLayout.EAST);
	}
	
	/**
	 * GameOn is set here, and GameOver clears it, which ends the loop after the current tick.
	 */
	public void run(){
		GameOn = true;
		gameLoop();
	}
	
	public void gameLoop(){
		while (GameOn){
			//Toiminnot järjestyksen mukaan
			hero.Act();
			for (int i = 0; i < enemyAmount; i++){
				// A dead enemy's movement is zeroed so arrows stuck in it stop drifting.
				if (enemy[i].Alive){enemy[i].Act();}else{enemy[i].xchange = 0; enemy[i].ychange = 0;}
			}
			moveArrows();
			updateView();
			draw.repaint();
			side.repaint();
			// Sleeps the game thread for 20 ms, giving at most about 50 ticks per second; an
			// interruption is ignored.
			try{th.sleep(20);}catch(Exception e){}
		}
	}
	
	/**
	 * The popup covers the whole 800x600 panel, and its button exits through actionPerformed.
	 */
	public void GameOver(){
		End = new JPopupMenu();
		End.setPreferredSize(new Dimension(800,600));
		dead = new JButton("H\u00e4visit");
		dead.addActionListener(this);
		End.add(dead);
		End.show(this, 0, 0);
		GameOn = false;
	}
	
	public void actionPerformed(ActionEvent e){
		Object reason = e.getSource();
		if (reason == dead){
			System.exit(0);
		}
	}
	
	/**
	 * Centres the hero: xview = hero.x + hero.w/2 - draw.w/2, clamped to 0..1865, and likewise y
	 * clamped to 0..420. For example, with hero.x 1000, hero.w 30 and draw.w 640, this gives 1015
	 * - 320 = 695; with hero.x 100 it gives -205, which becomes 0.
	 */
	public void updateView(){
		//Keskitään hahmo alue-ikkunaan
		xview = hero.w/2;
		xview = hero.x + xview;
		xview = xview - draw.w/2;
		//Jos alue ei ylitä alueen olion vas. reunaa
		if (xview < 0){xview = 0;}
		yview = hero.h/2;
		yview = hero.y + yview;
		yview = yview - draw.h/2;
		//Jos alue ei ylitä alueen olion yläreunaa
		if (yview < 0){yview = 0;}
		//Jos alue ei ylitä kentän oikeaa reunaa
		if (xview > 1865){xview = 1865;}
		//Jos alue ei ylitä kentän alareunaa
		if (yview > 420){yview = 420;}
	}
	
	/**
	 * Flying arrows act on their own, while stuck arrows ride on their target's per-tick movement.
	 * When the target turns, a stuck arrow is mirrored to the other side and its dir is flipped,
	 * and dirOfTarget records the new facing so the flip happens only once per turn.
	 */
	public void moveArrows(){
		//Liikutetaan ek, kaikki nuolet
		if (ArrowsAmount != 0){
			for (int i = 0; i < ArrowsAmount; i++){
				Arrows[i].Act();
			}
		}
		for (int i = 0; i < usedArrowsAmount; i++){
			if (usedArrows[i].AtEnemy){
				int ene = usedArrows[i].enemy;
				// ene is the enemy index stored when the arrow hit.
				usedArrows[i].x += enemy[ene].xchange;
				usedArrows[i].y += enemy[ene].ychange;
				if (usedArrows[i].dirOfTarget != enemy[ene].dir){//Kuva käännetty
					// For example, x 200, arrow w 20, enemy w 40 and depth 5 give 200 - 20 + 40 -
					// 5 = 215.
					if (enemy[ene].dir == 1){
						usedArrows[i].x = usedArrows[i].x - usedArrows[i].w;
						usedArrows[i].x = usedArrows[i].x + enemy[ene].w;
						usedArrows[i].x = usedArrows[i].x - usedArrows[i].depth;
					}else{
						usedArrows[i].x = usedArrows[i].x + usedArrows[i].w;
						usedArrows[i].x = usedArrows[i].x - enemy[ene].w;
						usedArrows[i].x = usedArrows[i].x + usedArrows[i].depth;
					}
					if (usedArrows[i].dir == 0){usedArrows[i].dir = 1;}else{usedArrows[i].dir = 0;}
					usedArrows[i].dirOfTarget = enemy[ene].dir;
				}
			}else if (usedArrows[i].AtHero){
				usedArrows[i].x = usedArrows[i].x + hero.xchange;
				usedArrows[i].y = usedArrows[i].y + hero.ychange;
				if (usedArrows[i].dirOfTarget != hero.dir){//Kuva käännetty
					// The shift depends on both the hero's new facing and the arrow's own dir; in
					// the two mixed cases depth is applied twice.
					if (hero.dir == 0 && usedArrows[i].dir == 0){
						usedArrows[i].x = usedArrows[i].x - usedArrows[i].w;
						usedArrows[i].x = usedArrows[i].x - hero.w;
						usedArrows[i].x = usedArrows[i].x + usedArrows[i].depth;
					}else if (hero.dir == 1 && usedArrows[i].dir == 0){
						usedArrows[i].x = usedArrows[i].x - usedArrows[i].w;
						usedArrows[i].x = usedArrows[i].x - hero.w;
						usedArrows[i].x = usedArrows[i].x + usedArrows[i].depth;
						usedArrows[i].x = usedArrows[i].x + usedArrows[i].depth;
					}else if (hero.dir == 0 && usedArrows[i].dir == 1){
						usedArrows[i].x = usedArrows[i].x + usedArrows[i].w;
						usedArrows[i].x = usedArrows[i].x + hero.w;
						usedArrows[i].x = usedArrows[i].x - usedArrows[i].depth;
						usedArrows[i].x = usedArrows[i].x - usedArrows[i].depth;
					}else if (hero.dir == 1 && usedArrows[i].dir == 1){
						usedArrows[i].x = usedArrows[i].x + usedArrows[i].w;
						usedArrows[i].x = usedArrows[i].x + hero.w;
						usedArrows[i].x = usedArrows[i].x - usedArrows[i].depth;
					}
					if (usedArrows[i].dir == 0){usedArrows[i].dir = 1;}else{usedArrows[i].dir = 0;}
					usedArrows[i].dirOfTarget = hero.dir;
				}
			}
		}
	}
	
	/**
	 * After each call, ArrowsAmount equals Arrows.length; Arrows stays null until the first arrow
	 * is added.
	 */
	public void AddArrows(Arrow a){
		if (ArrowsAmount == 0){
			Arrows = new Arrow[1];
			Arrows[0] = a;
			ArrowsAmount++;
		}else{
			Arrow[] ar = new Arrow[ArrowsAmount+1];
			for (int i = 0; i < ArrowsAmount; i++){
				ar[i] = Arrows[i];
			}
			ar[ArrowsAmount] = a;
			Arrows = ar;
			ArrowsAmount++;
		}
	}
	
	/**
	 * The arguments go unchanged to the ArrowUsed constructor, and the array grows the same way as
	 * in AddArrows.
	 */
	public void UsedArrowsAdd(boolean AtWall, int x, int y, int w, int h, int enemy, boolean atHero, int dir, int hitDir, int depth, int type, int wdiff){
		if (usedArrowsAmount == 0){
			usedArrows = new ArrowUsed[1];
			usedArrows[0] = new ArrowUsed(AtWall, x, y, w, h, enemy, atHero, dir, hitDir, depth, type, wdiff);
			usedArrowsAmount++;
		}else{
			ArrowUsed[] usedArrowsTemp = new ArrowUsed[usedArrowsAmount+1];
			for (int i = 0; i < usedArrowsAmount; i++){
				usedArrowsTemp[i] = usedArrows[i];
			}
			usedArrowsTemp[usedArrowsAmount] = new ArrowUsed(AtWall, x, y, w, h, enemy, atHero, dir, hitDir, depth, type, wdiff);
			usedArrows = usedArrowsTemp;
			usedArrowsAmount++;
		}
	}
	
	/**
	 * Copies every other arrow, shifting later ones left by found. For example, removing b from
	 * [a,b,c] gives [a,c,null] with a count of 2. The count drops by one whatever happens, so the
	 * arrow passed in must be in the list.
	 */
	public void ArrowDestroy(Arrow arrow){
		int found = 0;
		Arrow[] ArrowsTemp = new Arrow[ArrowsAmount];
		for (int i = 0; i < ArrowsAmount; i++){
			if (Arrows[i] != arrow){
				ArrowsTemp[i-found] = Arrows[i];
			}else{
				found = 1;
			}
		}
		Arrows = ArrowsTemp;
		ArrowsAmount--;
	}
	
	/**
	 * Jumping is only accepted while not falling.
	 */
	public void keyPressed(KeyEvent e){
		// Left and right set dir to 0 or 1; the others set hero flags or the weapon number.
		int key = e.getKeyCode();
		if (key == KeyEvent.VK_LEFT){ hero.move = true; hero.dir = 0;}
		if (key == KeyEvent.VK_RIGHT){ hero.move = true; hero.dir = 1;}
		if (key == KeyEvent.VK_UP && hero.fall == false){ hero.jump = true;}
		if (key == KeyEvent.VK_DOWN){ hero.down = true;}
		if (key == KeyEvent.VK_SPACE){ hero.startAttack = true;}
		if (key == KeyEvent.VK_1){ hero.Weapon = 1;}
		if (key == KeyEvent.VK_2){ hero.Weapon = 2;}
	}
	
	public void keyReleased(KeyEvent e){
		int key = e.getKeyCode();
		// Releasing a direction stops the hero only if it still faces that way, so letting go of
		// an old key after pressing the opposite one keeps it moving.
		if (key == KeyEvent.VK_LEFT && hero.dir == 0){ hero.move = false;}
		if (key == KeyEvent.VK_RIGHT && hero.dir == 1){ hero.move = false;}
		if (key == KeyEvent.VK_DOWN){ hero.down = false;}
		// The strike is triggered on release of space, not on press.
		if (key == KeyEvent.VK_SPACE){ hero.Strike = true;hero.startAttack = false;}
	}
	
	public void keyTyped(KeyEvent e){
		
	}
	
	/**
	 * Paints a black background behind the child panels.
	 */
	public void paintComponent(Graphics g){
		g.setColor(Color.black);
		g.fillRect(0, 0, 800, 600);
		
	}
}
