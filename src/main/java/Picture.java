/*
 * A panel that draws one of four story images, Story0 to Story3, chosen by kuva, which StoryView
 * steps.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

class Picture extends JPanel{
	Image[] Kuva;
	int kuva = 0;
	public Picture(){
		try{
			Kuva = new Image[4];
			for (int i = 0; i < 4; i++){
				Kuva[i] = Toolkit.getDefaultToolkit().getImage("Data/Graphics/Story"+i+".jpg");
			}
		}catch(Exception e){}

	}
	
	public void paint(Graphics g){
		g.drawImage(Kuva[kuva], 0, 0, this);
	}
}
