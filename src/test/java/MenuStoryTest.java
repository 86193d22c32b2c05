/*
 * Opens MainWindow and clicks the menu and story buttons as a player would, checking which panel
 * fills the content pane, the page number and text shown, and that the last page or Skippaa starts
 * the game loop.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;

import org.junit.After;
import org.junit.Test;

/** The menu and the story pages, clicked through as a player does. */
public class MenuStoryTest {
	MainWindow mw;

	@After
	public void close() {
		Game.close(mw);
	}

	@Test
	public void windowOpensOnTheMenu() throws Exception {
		mw = new MainWindow();
		assertEquals("Taru Valtasormuksesta", mw.getTitle());
		assertSame(mw.mm, mw.getContentPane().getComponent(0));
		assertEquals(new Dimension(800, 600), mw.mm.getSize());
		assertEquals("Uusi Peli", mw.mm.newGame.getText());
		assertEquals("Lopeta", mw.mm.exit.getText());
		Game.assertLoads(mw.mm, mw.mm.Tausta);
	}

	@Test
	public void lopetaEndsTheGame() {
		boolean[] ended = {false};
		// The override records the call in place of ExitGame's own work.
		mw = new MainWindow() {
			@Override
			public void ExitGame() {
				ended[0] = true;
			}
		};
		mw.mm.exit.doClick();
		assertTrue(ended[0]);
	}

	@Test
	public void newGameShowsTheFirstStoryPage() throws Exception {
		mw = new MainWindow();
		mw.mm.newGame.doClick();
		// Leaving the menu drops the mm reference and puts sv in its place.
		assertNull(mw.mm);
		assertSame(mw.sv, mw.getContentPane().getComponent(0));
		assertEquals(0, mw.sv.pic.kuva);
		assertTrue(mw.sv.jta.getText().startsWith("Kauan sitten"));
		Game.assertLoads(mw.sv.pic, mw.sv.pic.Kuva);
	}

	@Test
	public void storyPagesTurnAndTheLastStartsTheGame() throws Exception {
		mw = new MainWindow();
		mw.mm.newGame.doClick();
		Left left = mw.sv.left;
		String first = mw.sv.jta.getText();
		// Prev on the first page leaves page 0 and its text unchanged.
		left.Prev.doClick();
		assertEquals(0, mw.sv.pic.kuva);
		assertEquals(first, mw.sv.jta.getText());
		left.Next.doClick();
		assertEquals(1, mw.sv.pic.kuva);
		assertTrue(mw.sv.jta.getText().startsWith("Etel\u00e4st\u00e4"));
		left.Prev.doClick();
		assertEquals(0, mw.sv.pic.kuva);
		assertEquals(first, mw.sv.jta.getText());
		left.Next.doClick();
		left.Next.doClick();
		left.Next.doClick();
		assertEquals(3, mw.sv.pic.kuva);
		assertTrue(mw.sv.jta.getText().startsWith("Mutta jotkut"));
		// Page 3 is the last, and no Logic exists until Next is pressed there.
		assertNull(mw.logic);
		left.Next.doClick();
		assertGameRunning();
	}

	@Test
	public void skipStartsTheGame() throws Exception {
		mw = new MainWindow();
		mw.mm.newGame.doClick();
		mw.sv.left.Skip.doClick();
		assertGameRunning();
	}

	void assertGameRunning() throws InterruptedException {
		assertNotNull(mw.logic);
		// Starting the game also drops the story view.
		assertNull(mw.sv);
		assertSame(mw.logic, mw.getContentPane().getComponent(0));
		assertTrue(mw.logic.th.isAlive());
		// The loop thread may still be starting, so the test waits before reading GameOn.
		Thread.sleep(100);
		assertTrue(mw.logic.GameOn);
	}
}
