/**
 * The hero's arrow has a 4x6 hit box, a 30-px image and type 0. It spawns outside the hero's
 * facing side, about halfway up, with a speed bonus of 5% of pow (5 at full power 100).
 */
public class HeroArrow extends Arrow {
    
    public HeroArrow(Hero source, int pow){
        hero = source;
        logic = hero.logic;
        time = 50;
        Power = pow;
        w=4;
        h=6;
        wdraw=30;
        if(hero.dir==0) x=hero.x-w;
        else x=hero.x+hero.w;
        y=hero.y+hero.h;
        y-=h;
        y-=Math.abs(y-hero.y)/2;
        dir = hero.dir;
        powaddspeed = (int)(Power*0.05);
        type=0;
        wdiff = wdraw-w;
    }
}
