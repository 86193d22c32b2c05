/*
 * The top-level fixed-size frame moves through three screens, menu, then story, then game. Each
 * switch removes the old panel, adds the new one and packs.
 */
import java.awt.Dimension;

import javax.swing.JFrame;

public class MainWindow extends JFrame {
	/**
	 * Runs before the constructor body and passes the frame being built.
	 */
	MainMenu mm = new MainMenu(this);
	Logic logic;
	StoryView sv;
	public MainWindow(){
		mm.setPreferredSize(new Dimension(800,600));
		add(mm);
		setTitle("Taru Valtasormuksesta");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		pack();
		setResizable(false);
		setLocationRelativeTo(null);
		setVisible(true);
	}
	
	public void NewGame(){
		remove(mm);
		mm = null;
		sv = new StoryView(this);
		sv.setPreferredSize(new Dimension(800,600));
		add(sv);
		pack();
	}
	
	public void StartPlaying(){
		remove(sv);
		sv = null;
		logic = new Logic(this);
		logic.addKeyListener(logic);
		logic.setPreferredSize(new Dimension(800,600));
		// The game loop runs on this separate thread, not on the Swing event thread.
		Thread th = new Thread(logic);
		logic.th = th;
		th.start();
		add(logic);
		pack();
		// Focus is needed so that Logic, as its own KeyListener, receives key presses.
		logic.setFocusable(true);
		logic.requestFocus();
	}
	
	public void ExitGame(){
		System.exit(0);
	}
	
	public static void main(String[] args){
		new MainWindow();
	}
}
