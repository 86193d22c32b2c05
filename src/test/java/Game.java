import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.KeyEvent;

/**
 * Test helper: starts the game the way a player does, then ticks it by hand in the order of
 * Logic.gameLoop, so that each test sees every step.
 */
class Game {
	/** "Uusi Peli", then "Skippaa". The game thread is let start, then stopped. */
	static Logic start(MainWindow mw) throws InterruptedException {
		mw.mm.newGame.doClick();
		mw.sv.left.Skip.doClick();
		Logic logic = mw.logic;
		while (!logic.GameOn) Thread.sleep(5);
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

	/** The hero falls onto the floor of the level, with the orcs still far to the right. */
	static Logic landed(MainWindow mw) throws InterruptedException {
		Logic logic = start(mw);
		tick(logic, 150);
		return logic;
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
