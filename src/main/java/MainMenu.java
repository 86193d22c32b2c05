/*
 * The title menu shows a background image with two buttons, which call MainWindow.NewGame or
 * MainWindow.ExitGame.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class MainMenu extends JPanel implements ActionListener {
	MainWindow MW;
	JButton newGame;
	JButton exit;
	Image Tausta;
	public MainMenu(MainWindow mw){
		MW = mw;
		newGame = new JButton("Uusi Peli");
		newGame.addActionListener(this);
		newGame.setPreferredSize(new Dimension(128,48));
		exit = new JButton("Lopeta");
		exit.addActionListener(this);
		exit.setPreferredSize(new Dimension(128,48));
		setLayout(new BorderLayout());
		add(newGame, BorderLayout.NORTH);
		add(exit, BorderLayout.SOUTH);
		// Toolkit.getImage loads asynchronously; passing this as the observer to drawImage makes
		// the panel repaint as image data arrives.
		try{Tausta = Toolkit.getDefaultToolkit().getImage("Data/Graphics/Tausta.jpg");}catch(Exception e){}
	}
	
	public void actionPerformed(ActionEvent e){
		// The source is compared by identity with the two buttons.
		Object reason = e.getSource();
		if (reason == newGame){
			MW.NewGame();
		}else if (reason == exit){
			MW.ExitGame();
		}
	}
	
	public void paintComponent(Graphics g){
		g.drawImage(Tausta, 0, 0, this);
	}
}
