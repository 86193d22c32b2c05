import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;

/**
 * Test helper: starts the game the way a player does, then ticks it by hand in the order of
 * Logic.gameLoop, so that each test sees every step. The tests that extend it begin with the hero
 * landed on the floor of the shipped level, the orcs still far to the right.
 */
abstract class Game {
	MainWindow mw;
	Logic logic;
	Hero hero;

	@Before
	public void land() throws InterruptedException {
		mw = new MainWindow();
		logic = start(mw);
		tick(logic, 150);
		hero = logic.hero;
	}

	@After
	public void close() {
		close(mw);
	}

	void faceRight() {
		press(logic, KeyEvent.VK_RIGHT);
		tick(logic, 1);
		release(logic, KeyEvent.VK_RIGHT);
	}

	/** Puts orc i on the floor this far in front of the hero, fresh, with no charge. */
	Enemy orcInFront(int i, int distance) {
		Enemy orc = logic.enemy[i];
		orc.x = hero.x + distance;
		orc.y = 695;
		orc.power = 0;
		return orc;
	}

	/** "Uusi Peli", then "Skippaa"; returns once the game loop runs. */
	static Logic play(MainWindow mw) throws InterruptedException {
		mw.mm.newGame.doClick();
		mw.sv.left.Skip.doClick();
		Logic logic = mw.logic;
		while (!logic.GameOn) Thread.sleep(5);
		return logic;
	}

	/** As play, then the game loop is stopped so that the test ticks it itself. */
	static Logic start(MainWindow mw) throws InterruptedException {
		Logic logic = play(mw);
		logic.GameOn = false;
		logic.th.join();
		return logic;
	}

	/** Ticks as Logic.gameLoop does, without its sleep and repaint. */
	static void tick(Logic logic, int ticks) {
		for (int t = 0; t < ticks; t++) {
			logic.hero.Act();
			for (int i = 0; i < logic.enemyAmount; i++) {
				if (logic.enemy[i].Alive) logic.enemy[i].Act();
				else { logic.enemy[i].xchange = 0; logic.enemy[i].ychange = 0; }
			}
			logic.moveArrows();
			logic.updateView();
		}
	}

	static void press(Logic logic, int key) {
		logic.keyPressed(new KeyEvent(logic, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	static void release(Logic logic, int key) {
		logic.keyReleased(new KeyEvent(logic, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	/** Fails when an image file is missing or can't be read. */
	static void assertLoads(Component c, Image... images) throws InterruptedException {
		MediaTracker tracker = new MediaTracker(c);
		for (Image image : images) tracker.addImage(image, 0);
		tracker.waitForAll();
		assertFalse(tracker.isErrorAny());
	}

	/** Closes the window and the music it started. */
	static void close(MainWindow mw) {
		if (mw.logic != null) {
			mw.logic.GameOn = false;
			if (mw.logic.sound.sequencer != null) mw.logic.sound.sequencer.close();
		}
		mw.dispose();
	}
}
