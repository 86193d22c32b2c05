/*
 * The story screen puts Left on the west and a picture above a read-only text area. pic.kuva is
 * the page index from 0 to 3, and textUpdate shows that page's text. Next past the last page, or
 * Skip, hands over to MainWindow.StartPlaying.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JTextArea;

public class StoryView extends JPanel {
	MainWindow gw;
	JPanel Right;
	Left left;
	Picture pic;
	JTextArea jta;
	public StoryView(MainWindow gww){
		gw = gww;
		setLayout(new BorderLayout());
		left = new Left(this);
		left.setPreferredSize(new Dimension(160,600));
		Right = new JPanel();
		Right.setPreferredSize(new Dimension(640,600));
		pic = new Picture();
		pic.setPreferredSize(new Dimension(640,480));
		jta = new JTextArea();
		jta.setEditable(false);
		jta.setPreferredSize(new Dimension(640,120));
		Right.setLayout(new BorderLayout());
		Right.add(pic, BorderLayout.CENTER);
		Right.add(jta, BorderLayout.SOUTH);
		add(left, BorderLayout.WEST);
		add(Right, BorderLayout.CENTER);
		// Shows page 0's text, since kuva starts at 0.
		textUpdate();
	}
	
	/**
	 * Selects the text by pic.kuva; any index outside 0 to 3 matches no case and leaves the text
	 * unchanged.
	 */
	public void textUpdate(){
		switch(pic.kuva){
		case 0: jta.setText("Kauan sitten, kun maailmassa oli viel\u00e4 rauha,\n"+
				"ihmiset, haltiat, k\u00e4\u00e4pi\u00f6t ja puolituiset eliv\u00e4t sulassa sovussa kesken\u00e4\u00e4n Keskimantereella.\n"+
				"Rauha ei kuitenkaan kest\u00e4nyt ikuisesti...");
			break;
		case 1: jta.setText("Etel\u00e4st\u00e4 alkoi kantautua huhuja Pahuuden Ruhtinaasta,\n"+
				"Safwan Orjuuttajasta, joka komensi hurjien \u00f6rkkien laumoja.\n"+
				"Yksi kerrallaan etel\u00e4iset maat vaipuivat h\u00e4nen valtansa alle.\n"+
				"Sotaan tottumattomat kansat alkoivat h\u00e4diss\u00e4\u00e4n valmistautua pahimman varalle.");
			break;
		case 2: jta.setText("Safwan, joka oli taitava takoja, takoi itselleen Valtasormuksen,\n"+ 
				"taikakalun, joka antoi h\u00e4nelle yliluonnoliset voimat.\n"+
				"Valtasormuksen mahtia ei k\u00e4ynyt kenenk\u00e4\u00e4n vastustaminen,\n"+
				"ja kaikki toivo alkoi n\u00e4ytt\u00e4\u00e4 menetetylt\u00e4...");
			break;
		case 3: jta.setText("Mutta jotkut eiv\u00e4t alistuneet.\n"+
				"Joukko urheita sotureita l\u00e4hti taistelemaan Safwania vastaan.\n"+
				"Er\u00e4s haltioiden uusista tulokkaista l\u00e4hetettiin puolustamaan puolituisten maita...");
			break;
		}
	}
	
	/**
	 * From page 3, kuva becomes 4 and Skip swaps in the game; the repaint and textUpdate that
	 * follow act on the removed panel and change nothing visible.
	 */
	public void Next(){
		pic.kuva++;
		if (pic.kuva > 3){Skip();}
		pic.repaint();
		textUpdate();
	}
	
	/**
	 * Clamps at page 0, so Prev on the first page just redraws it.
	 */
	public void Prev(){
		pic.kuva--;
		if (pic.kuva < 0){pic.kuva = 0;}
		pic.repaint();
		textUpdate();
	}
	
	/**
	 * Starts the game from any page without showing the remaining ones.
	 */
	public void Skip(){
		gw.StartPlaying();
	}
}
