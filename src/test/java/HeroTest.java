/*
 * Steers the hero with synthetic key events over the Game helper's manual ticks and checks
 * walking, stepping up, the view following, jumping, crouching under a block, charging and firing
 * the bow, and destroying an arrow with a melee swing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The hero on the shipped level, steered with the keys a player presses. */
public class HeroTest extends Game {

	@Test
	public void walksStepsUpJumpsAndIsStoppedByWalls() {
		Game.press(logic, KeyEvent.VK_LEFT);
		// Ten ticks to the left from the landing spot at 20 end at 11.
		Game.tick(logic, 10);
		assertEquals(11, hero.x);
		Game.release(logic, KeyEvent.VK_LEFT);

		Game.press(logic, KeyEvent.VK_RIGHT);
		Set<Integer> frames = new HashSet<>();
		for (int i = 0; i < 150; i++) {
			Game.tick(logic, 1);
			frames.add(hero.step);
		}
		Game.release(logic, KeyEvent.VK_RIGHT);
		assertEquals(461, hero.x);
		assertEquals(4, frames.size());
		// A bottom at 755 rather than the floor's 760 shows the hero has stepped onto higher
		// ground; the step frame took four values while walking.
		assertEquals(755, hero.y + hero.h);
		// The view keeps the hero's centre 320 pixels from its left edge.
		assertEquals(hero.x + hero.w / 2 - 320, logic.xview);
		Game.tick(logic, 1);
		assertEquals(0, hero.step);

		Game.press(logic, KeyEvent.VK_UP);
		int top = hero.y;
		for (int i = 0; i < 45; i++) {
			Game.tick(logic, 1);
			top = Math.min(top, hero.y);
		}
		// The jump peaks at least 78 above the standing top of 675 before falling back onto the
		// same ground.
		assertTrue(top <= 675 - 78);
		Game.tick(logic, 30);
		assertEquals(675, hero.y);
		assertFalse(hero.fall);
	}

	@Test
	public void crouchesAndCannotStandUpUnderABlock() {
		Game.press(logic, KeyEvent.VK_DOWN);
		Game.tick(logic, 1);
		assertEquals(60, hero.h);
		// Crouching shrinks the height from 80 to 60 and lowers y by 20, keeping the bottom at
		// 760.
		assertEquals(700, hero.y);

		Ground roof = new Ground();
		roof.x = hero.x - 10;
		roof.w = 40;
		roof.y = hero.y - 65;
		roof.h = 60;
		Ground[] level = logic.map.ground;
		// The block is appended to a copy of the ground array with groundAmount raised, and its
		// bottom at hero.y minus 5 leaves no room for the 80-high stance, so releasing down keeps
		// the crouch.
		logic.map.ground = Arrays.copyOf(level, level.length + 1);
		logic.map.ground[level.length] = roof;
		logic.map.groundAmount++;
		Game.release(logic, KeyEvent.VK_DOWN);
		Game.tick(logic, 1);
		assertEquals(60, hero.h);
		assertEquals(700, hero.y);

		logic.map.ground = level;
		logic.map.groundAmount--;
		Game.tick(logic, 1);
		assertEquals(80, hero.h);
		assertEquals(680, hero.y);
	}

	@Test
	public void bowChargesShootsAndHitsAnOrc() {
		faceRight();
		assertEquals(2, hero.Weapon);
		Game.press(logic, KeyEvent.VK_SPACE);
		Game.tick(logic, 120);
		assertEquals(100, hero.HitPower);

		Enemy orc = orcInFront(0, 180);
		Game.release(logic, KeyEvent.VK_SPACE);
		Game.tick(logic, 1);
		assertEquals(1, logic.ArrowsAmount);
		assertTrue(logic.Arrows[0] instanceof HeroArrow);
		assertEquals(5, logic.Arrows[0].powaddspeed);
		assertEquals(0, hero.HitPower);

		Game.press(logic, KeyEvent.VK_SPACE);
		Game.release(logic, KeyEvent.VK_SPACE);
		Game.tick(logic, 1);
		assertEquals(1, logic.ArrowsAmount);

		Game.tick(logic, 20);
		assertEquals(0, logic.ArrowsAmount);
		assertEquals(1, logic.usedArrowsAmount);
		assertTrue(logic.usedArrows[0].AtEnemy);
		assertEquals(0, logic.usedArrows[0].enemy);
		assertEquals(60 - 6 - 5, orc.hp);
	}

	@Test
	public void parryDestroysAnIncomingArrow() {
		faceRight();
		Game.press(logic, KeyEvent.VK_1);
		orcInFront(0, 180);
		Game.tick(logic, 50);
		assertEquals(1, logic.ArrowsAmount);
		Arrow shot = logic.Arrows[0];
		assertTrue(shot instanceof EnemyArrow);
		while (shot.x > hero.x + 60) Game.tick(logic, 1);

		Game.press(logic, KeyEvent.VK_SPACE);
		Game.release(logic, KeyEvent.VK_SPACE);
		Game.tick(logic, 1);
		assertNotNull(hero.melee);
		Game.tick(logic, 10);
		assertEquals(0, logic.ArrowsAmount);
		assertEquals(0, logic.usedArrowsAmount);
		assertEquals(50, hero.hp);
	}
}
