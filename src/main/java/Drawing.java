/*
 * A Swing panel that paints one frame of the game state held in a Logic object. The constructor
 * loads sprite images from Data/Graphics. paintComponent reads logic fields and paints, in this
 * order, a blue background, ground blocks with a tiled image, enemies, the hero, the hero's melee
 * box, flying arrows, stopped arrows and a power bar. Every world position is shifted by
 * logic.xview and logic.yview, which act as a camera offset. Later draws cover earlier ones, so
 * arrows appear over the characters and the bar appears over everything.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

public class Drawing extends JPanel {
    Logic logic;
    
    /**
     * Elf_R/Elf_L hold walking frames at 0–3 and, at 4, the frame shown while startAttack is set.
     * Arrow_R/Arrow_L are indexed by arrow type: 0 from HeroArrow, 2 from EnemyArrow.
     */
    Image[] Elf_R,Elf_L,Arrow_R,Arrow_L;
    Image Ground,Orc_R,Orc_L,DeadOrc,ArrowDown;
    
    boolean groundDrawn;
    /**
     * These match the 640x480 preferred size and bound the background fill.
     */
    int w,h;
    
    @Override public Dimension getPreferredSize(){
        return new Dimension(640,480);
    }

    public Drawing(Logic l) {
        logic=l;
        w=640;
        h=480;
        
        // Toolkit.getImage returns at once and loads the image in the background. Passing this as
        // the ImageObserver in drawImage lets the panel repaint as the image data arrives.
        try{
            Elf_R = new Image[5];
            Elf_L = new Image[5];
            Arrow_R = new Image[3];
            Arrow_L = new Image[3];
            // This loop fills only indices 0–3; index 4 is set just below.
            for(int i=0;i<4;i++){
                Elf_R[i]=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Leodir_R"+i+".png");
                Elf_L[i]=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Leodir_L"+i+".png");
            }
            Elf_R[4]=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Leodir_R_R.png");
            Elf_L[4]=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Leodir_L_R.png");
            Arrow_R[0]=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Elven_Arrow_R.png");
            Arrow_R[1]=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Human_Arrow_R.png");
            Arrow_R[2]=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Orcish_Arrow_R.png");
            Arrow_L[0]=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Elven_Arrow_L.png");
            Arrow_L[1]=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Human_Arrow_L.png");
            Arrow_L[2]=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Orcish_Arrow_L.png");
            ArrowDown=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Elven_Arrow_D.png");
            Orc_R=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Orc_R.png");
            Orc_L=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Orc_L.png");
            DeadOrc=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/OrcDead.png");
            Ground=Toolkit.getDefaultToolkit().getImage
                  ("Data/Graphics/Ground.png");
        }
        catch(Exception e){}
    }
    
    public void paintComponent(Graphics g){
        g.setColor(Color.blue);
        // The full-panel fill wipes the previous frame before anything else is drawn.
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(73,182,73));
        for(int i=0;i<logic.map.groundAmount;i++){
            // Each block is first filled solid green, then the ground image is tiled along it,
            // starting 5 px above its top edge.
            g.fillRect(logic.map.ground[i].x-logic.xview,logic.map.ground[i].y
              -logic.yview,
              logic.map.ground[i].w,logic.map.ground[i].h);
            //Kuvan leveys on -1, kunnes kuva on ladattu
            int groundWidth=Ground.getWidth(this);
            // Tiles step by the image width, e.g. width 32 on a 100-wide block draws at offsets 0,
            // 32, 64 and 96, the last one overhanging the block. The groundWidth>0 test also keeps
            // a width of -1 or 0 from looping forever.
            for(int ii=0;groundWidth>0 && ii<logic.map.ground[i].w;ii+=groundWidth){
                g.drawImage(Ground,logic.map.ground[i].x+ii-logic.xview,
                  logic.map.ground[i].y-5-logic.yview,this);
            }
        }
        
        // Dead enemies are still drawn, using DeadOrc, so their bodies stay on screen.
        if(logic.enemyAmount!=0){
            for(int i=0;i<logic.enemyAmount;i++){
                if(logic.enemy[i].Alive){
                    if(logic.enemy[i].dir==0){
                        g.drawImage(Orc_L,logic.enemy[i].x-logic.xview,
                          logic.enemy[i].y-logic.yview,this);
                    }
                    else{
                        g.drawImage(Orc_R,logic.enemy[i].x-logic.xview,
                          logic.enemy[i].y-logic.yview,this);
                    }
                }
                else{
                    g.drawImage(DeadOrc,logic.enemy[i].x-logic.xview,
                      logic.enemy[i].y-logic.yview,this);
                }
            }
        }
        // The sprite is drawn left of the hero box: 30 px for the left attack frame, 10 for the
        // right one and 5 for walking frames. step stays in 0–3 because Hero.Act wraps it.
        if(logic.hero.dir==0){
            if(logic.hero.startAttack){
                g.drawImage(Elf_L[4],logic.hero.x-logic.xview-30,
                  logic.hero.y-logic.yview,this);
            }
            else{
                g.drawImage(Elf_L[logic.hero.step],
                  logic.hero.x-logic.xview-5,logic.hero.y-logic.yview,this);
            }
        }
        else{
            if(logic.hero.startAttack){
                g.drawImage(Elf_R[4],logic.hero.x-logic.xview-10,
                  logic.hero.y-logic.yview,this);
            }
            else{
                g.drawImage(Elf_R[logic.hero.step],
                  logic.hero.x-logic.xview-5,logic.hero.y-logic.yview,this);
            }
        }
        // The active melee box is shown as a plain white rectangle.
        if(logic.hero.melee!=null){
            g.setColor(Color.white);
            g.fillRect(logic.hero.melee.x-logic.xview,
              logic.hero.melee.y-logic.yview,
              logic.hero.melee.w,logic.hero.melee.h);
        }
        if(logic.ArrowsAmount!=0){
            for(int i=0;i<logic.ArrowsAmount;i++){
                // Left-facing arrows are drawn at x; right-facing ones are shifted left by wdiff
                // so the long image ends at the hit box's front edge.
                if(logic.Arrows[i].dir==0){
                    g.drawImage(Arrow_L[logic.Arrows[i].type],logic.Arrows[i].x
                      -logic.xview,logic.Arrows[i].y-logic.yview,this);
                }
                else{
                    g.drawImage(Arrow_R[logic.Arrows[i].type],logic.Arrows[i].x
                      -logic.xview-logic.Arrows[i].wdiff,
                      logic.Arrows[i].y-logic.yview,this);
                }
            }
        }
        if(logic.usedArrowsAmount!=0){
            for(int i=0;i<logic.usedArrowsAmount;i++){
                boolean drawn=false;
                // AtEnemy is tested first, so the -1 index of wall and hero hits never reaches
                // logic.enemy. Arrows stuck in a dead enemy switch to the downward image.
                if(logic.usedArrows[i].AtEnemy &&
                  !logic.enemy[logic.usedArrows[i].enemy].Alive){
                    g.drawImage(ArrowDown,logic.usedArrows[i].x
                      -logic.xview,logic.usedArrows[i].y-logic.yview,this);
                    drawn=true;
                }
                if(logic.usedArrows[i].dir==0 && !drawn){//Vasen
                    g.drawImage(Arrow_L[logic.usedArrows[i].type],
                      logic.usedArrows[i].x-logic.xview,
                      logic.usedArrows[i].y-logic.yview,this);
                    drawn=true;
                }
                else if(!drawn){//Oikea
                    g.drawImage(Arrow_R[logic.usedArrows[i].type],
                      logic.usedArrows[i].x-logic.xview-
                      logic.usedArrows[i].wdiff,logic.usedArrows[i].y
                      -logic.yview,this);
                }
            }
        }
        
        g.setColor(Color.black);
        // The outline is 101x21 at (100,20), and the red fill is HitPower pixels wide, so the
        // 0–100 range kept by Hero.Act fits just inside it.
        g.drawRect(100, 20, 101, 21);
        g.setColor(Color.red);
        g.fillRect(101, 21, logic.hero.HitPower, 20);
    }
}
