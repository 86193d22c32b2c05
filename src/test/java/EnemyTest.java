/*
 * Checks the orcs of the shipped level after the Game helper has landed the hero: walking toward
 * him or backing off, the fifty-tick charge before a shot, arrows stuck in an orc, and the
 * flattened body at zero hp.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** The orcs of the shipped level, ticked with the hero landed at the left end. */
public class EnemyTest extends Game {
	@Test
	public void farOrcComesCloseOrcBacksOff() {
		Enemy far = logic.enemy[2];
		Enemy close = orcInFront(0, 60);
		int farX = far.x;
		Game.tick(logic, 1);
		// Orcs move 2 per tick: the far one closes in, and the one at 60 backs off to 62.
		assertEquals(farX - 2, far.x);
		assertEquals(0, far.dir);
		assertEquals(hero.x + 62, close.x);
		assertEquals(0, close.dir);
	}

	@Test
	public void standingOrcShootsAfterFiftyTicksOfCharge() {
		Enemy orc = orcInFront(0, 230);
		Game.tick(logic, 49);
		assertEquals(0, logic.ArrowsAmount);
		Game.tick(logic, 1);
		assertEquals(1, logic.ArrowsAmount);
		assertSame(orc, logic.Arrows[0].enemy);
		assertEquals(0, logic.Arrows[0].dir);
	}

	@Test
	public void stuckArrowRidesAlongAndTurnsWithTheOrc() {
		faceRight();
		Enemy orc = orcInFront(0, 40);
		Game.press(logic, KeyEvent.VK_SPACE);
		Game.release(logic, KeyEvent.VK_SPACE);
		Game.tick(logic, 10);
		assertEquals(1, logic.usedArrowsAmount);
		ArrowUsed stuck = logic.usedArrows[0];
		assertTrue(stuck.AtEnemy);
		assertEquals(1, stuck.dir);

		int offset = stuck.x - orc.x;
		int orcX = orc.x;
		Game.tick(logic, 10);
		assertEquals(orcX + 20, orc.x);
		assertEquals(offset, stuck.x - orc.x);

		// Moving the hero 400 to the orc's right turns the orc, and the stuck arrow's dir flips
		// with it.
		hero.x = orc.x + 400;
		Game.tick(logic, 1);
		assertEquals(1, orc.dir);
		assertEquals(0, stuck.dir);
		assertEquals(1, stuck.dirOfTarget);
	}

	@Test
	public void orcAtZeroHpLiesFlat() {
		Enemy orc = logic.enemy[2];
		int bottom = orc.y + orc.h;
		orc.hp = 0;
		Game.tick(logic, 1);
		assertFalse(orc.Alive);
		assertEquals(65, orc.w);
		assertEquals(22, orc.h);
		// Dying reshapes the orc to 65 by 22 and keeps its bottom edge where it was.
		assertEquals(bottom, orc.y + orc.h);
	}
}
