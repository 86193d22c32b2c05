/*
 * Drives arrow hits with the Game helper's manual ticks: an orc's arrow sticks in the hero and
 * keeps its offset when he turns, a hero arrow into two stacked orcs hurts one, and an orc arrow
 * meeting an orc beside the hero stops there.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** Arrows that hit: the hero, and two targets at once. */
public class ArrowTest extends Game {
	@Test
	public void enemyArrowHurtsTheHeroAndTurnsWithHim() {
		faceRight();
		orcInFront(0, 180);
		Game.tick(logic, 80);
		assertEquals(50 - 6 - 2, hero.hp);
		assertEquals(1, logic.usedArrowsAmount);
		ArrowUsed stuck = logic.usedArrows[0];
		assertTrue(stuck.AtHero);
		assertTrue(stuck.x > hero.x);

		// Turning left flips the stuck arrow to the hero's other side, and from then on its
		// distance to him stays fixed.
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
		faceRight();
		orcInFront(0, 180);
		orcInFront(1, 180);
		Game.press(logic, KeyEvent.VK_SPACE);
		Game.release(logic, KeyEvent.VK_SPACE);
		Game.tick(logic, 40);
		assertEquals(0, logic.ArrowsAmount);
		assertEquals(1, logic.usedArrowsAmount);
		// Both orcs start at 60 hp, so a total loss of 6 means one hit.
		assertEquals(120 - 6, logic.enemy[0].hp + logic.enemy[1].hp);

		Game.press(logic, KeyEvent.VK_SPACE);
		Game.release(logic, KeyEvent.VK_SPACE);
		Game.tick(logic, 1);
		assertEquals(1, logic.ArrowsAmount);
	}

	@Test
	public void orcArrowIntoAnOrcBesideTheHeroSparesHim() {
		faceRight();
		orcInFront(0, 180);
		Game.tick(logic, 72);
		orcInFront(1, -5);
		Game.tick(logic, 1);
		assertEquals(60 - 6 - 2, logic.enemy[1].hp);
		assertEquals(50, hero.hp);
		assertEquals(0, logic.ArrowsAmount);
		assertEquals(1, logic.usedArrowsAmount);
	}
}
