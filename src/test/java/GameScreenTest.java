/*
 * Builds the game screen through the real menu clicks and checks what the start leaves: Logic as
 * the content pane, the level's ground, orcs and images, the hero's landing, the MIDI music, and
 * the game-over panel. Each test opens its own MainWindow and closes it with Game.close.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.sound.midi.MidiSystem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The game screen as "Skippaa" builds it: the level, the music, and the end of the game. */
public class GameScreenTest {
	MainWindow mw;

	@Before
	public void open() {
		mw = new MainWindow();
	}

	@After
	public void close() {
		Game.close(mw);
	}

	@Test
	public void levelIsLoadedAndTheHeroLandsOnItsFloor() throws Exception {
		Logic logic = Game.start(mw);
		assertSame(logic, mw.getContentPane().getComponent(0));
		assertSame(logic, logic.side.logic);
		Map map = logic.map;
		assertEquals(5, map.groundAmount);
		Ground floor = map.ground[0];
		assertEquals(0, floor.x);
		assertEquals(760, floor.y);
		assertEquals(2505, floor.w);
		assertEquals(3, logic.enemyAmount);
		assertEquals(695, logic.enemy[2].y);
		Drawing d = logic.draw;
		// Each assertLoads call waits on its own MediaTracker and fails if any image given errors.
		Game.assertLoads(d, d.Ground, d.Orc_R, d.Orc_L, d.DeadOrc, d.ArrowDown);
		Game.assertLoads(d, d.Elf_R);
		Game.assertLoads(d, d.Elf_L);
		Game.assertLoads(d, d.Arrow_R);
		Game.assertLoads(d, d.Arrow_L);
		// 150 ticks bring the hero down until his bottom meets the floor top at 760.
		Game.tick(logic, 150);
		assertFalse(logic.hero.fall);
		assertEquals(760, logic.hero.y + logic.hero.h);
		assertEquals(20, logic.hero.x);
	}

	@Test
	public void musicPlaysWithTheGame() throws Exception {
		Logic logic = Game.start(mw);
		assertTrue(logic.sound.sequencer.isRunning());
		long length = MidiSystem.getSequence(new File("Data/Sounds/Hobbit.mid")).getTickLength();
		assertEquals(length, logic.sound.sequencer.getSequence().getTickLength());
	}

	@Test
	public void gameOverCoversTheScreenAndStopsTheLoop() throws Exception {
		// play keeps the loop thread running, so zero hp must end it by itself; join waits at most
		// two seconds.
		Logic logic = Game.play(mw);
		logic.hero.hp = 0;
		logic.th.join(2000);
		assertFalse(logic.th.isAlive());
		assertFalse(logic.GameOn);
		assertTrue(logic.End.isVisible());
		assertEquals("H\u00e4visit", logic.dead.getText());
		assertEquals(800, logic.End.getPreferredSize().width);
	}
}
