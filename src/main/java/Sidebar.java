/*
 * A fixed 160x600 black panel showing a title and the hero's HP out of 50, read from logic on each
 * paint.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public class Sidebar extends JPanel {
	Logic logic;
	
	public Dimension getPreferredSize(){
		return new Dimension(160, 600);
	}

	@Override
	public void paint(Graphics g) {
		g.setColor(Color.black);
		g.fillRect(0, 0, 160, 600);
		g.setColor(Color.white);
		g.drawString("Haltiasoturi",5,20);
		g.drawString("HP:"+logic.hero.hp+"/50",5,40);
	}
	
}
