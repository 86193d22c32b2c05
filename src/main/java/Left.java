/*
 * A side panel of three vertically spaced buttons that steer a StoryView. Clicks reach
 * actionPerformed, which compares the event source with each button and calls Prev, Skip or Next
 * on the story. paintComponent fills a 160x600 black area, and Swing draws the buttons over it.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

class Left extends JPanel implements ActionListener{
    StoryView story;
    JButton Next, Prev, Skip;

    public Left(StoryView st){
        story=st;

        Prev = new JButton("Edellinen");
        Prev.addActionListener(this);
        Skip = new JButton("Skippaa");
        Skip.addActionListener(this);
        Next = new JButton("Seuraava");
        Next.addActionListener(this);

        // 100-px struts space the buttons inside one vertical Box, which is added to the panel as
        // its only child.
        Box box = Box.createVerticalBox();
        box.add(Box.createVerticalStrut(100));
        box.add(Prev);
        box.add(Box.createVerticalStrut(100));
        box.add(Skip);
        box.add(Box.createVerticalStrut(100));
        box.add(Next);
        add(box);
    }
    @Override
    public void actionPerformed(ActionEvent e){
        Object reason = e.getSource();
        if(reason==Prev) story.Prev();
        else if(reason==Skip) story.Skip();
        else if(reason==Next) story.Next();
    }
    @Override
    public void paintComponent(Graphics g){
        g.setColor(Color.black);
        g.fillRect(0, 0, 160,600);
    }
}
