import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Arrows that hit: the hero, and two orcs at once. */
public class ArrowTest {
	MainWindow mw;
	Logic logic;
	Hero hero;

	@Before
	public void land() throws Exception {
		mw = new MainWindow();
		logic = Game.landed(mw);
		hero = logic.hero;
		Game.press(logic, KeyEvent.VK_RIGHT);
		Game.tick(logic, 1);
		Game.release(logic, KeyEvent.VK_RIGHT);
	}

	@After
	public void close() {
		Game.close(mw);
	}

	@Test
	public void enemyArrowHurtsTheHeroAndTurnsWithHim() {
		Enemy orc = logic.enemy[0];
		orc.x = hero.x + 180;
		orc.y = 695;
		orc.power = 0;
		Game.tick(logic, 80);
		assertEquals(50 - 6 - 2, hero.hp);
		assertEquals(1, logic.usedArrowsAmount);
		ArrowUsed stuck = logic.usedArrows[0];
		assertTrue(stuck.AtHero);
		assertTrue(stuck.x > hero.x);

		Game.press(logic, KeyEvent.VK_LEFT);
		Game.tick(logic, 1);
		assertEquals(1, stuck.dir);
		assertTrue(stuck.x < hero.x);
		int offset = stuck.x - hero.x;
		Game.tick(logic, 2);
		assertEquals(offset, stuck.x - hero.x);
	}

	@Test
	public void arrowIntoTwoOrcsInOnePlaceHitsOnce() {
		for (int i = 0; i < 2; i++) {
			logic.enemy[i].x = hero.x + 180;
			logic.enemy[i].y = 695;
			logic.enemy[i].power = 0;
		}
		Game.press(logic, KeyEvent.VK_SPACE);
		Game.release(logic, KeyEvent.VK_SPACE);
		Game.tick(logic, 40);
		assertEquals(0, logic.ArrowsAmount);
		assertEquals(1, logic.usedArrowsAmount);
		assertEquals(120 - 6, logic.enemy[0].hp + logic.enemy[1].hp);

		Game.press(logic, KeyEvent.VK_SPACE);
		Game.release(logic, KeyEvent.VK_SPACE);
		Game.tick(logic, 1);
		assertEquals(1, logic.ArrowsAmount);
	}
}
