/**
 * Per-frame logic for one enemy, run through Act. Act first turns the enemy into a lying body once
 * hp reaches zero. While it is noticed and alive, it walks toward or away from the hero, charges
 * power and fires arrows. Then it applies jumping or gravity against the ground blocks in
 * logic.map. Ranged enemies (melee false) keep 150–300 px of horizontal distance from the hero.
 * They charge only while standing, firing an EnemyArrow at 50 power or as soon as a move
 * interrupts the charge. Melee enemies close in to 55 px. xchange/ychange record the frame's net
 * movement.
 */
public class Enemy {
    int x, y, w ,h, jumptime, hp;
    int xchange,ychange;
    int dir;
    int power;
    boolean Noticed, jumping, fall, jump, melee, specialBehauvior;
    boolean attacking, strike, Alive;
    Logic logic;
    
    public Enemy(Logic l){
        logic=l;
        melee=false;
        specialBehauvior = false;
        Noticed = true;
        x=400;
        y=200;
        w=22;
        h=65;
        // Act treats any hp other than this starting 60 as damage taken and sets Noticed.
        hp=60;
        Alive=true;
    }
    
    public void Act(){
        // Runs once, since Alive is cleared. The swap lays the body flat, and y moves down by old
        // h minus old w, e.g. 65-22 = 43, so the bottom edge stays where it was.
        if(hp<=0 && Alive){
            Alive=false;
            int ww = w;
            w=h;
            h=ww;
            y+=w;
            y-=ww;
        }
        if(hp!=60) Noticed=true;
        int startdir = dir;
        int xstart = x;
        int ystart = y;
        xchange=0;
        ychange=0;
        if(Noticed && !specialBehauvior&&Alive){
            boolean moved = false;
            // Distances are measured between box centres, e.g. an enemy at x=400 (w 22) and the
            // hero at x=100 (w 17) give 411-108 = 303, so a ranged enemy steps closer.
            int xpw = w/2;
            xpw+=x;
            int hxpw = logic.hero.w/2;
            hxpw+=logic.hero.x;
            int distance = Math.abs(hxpw-xpw);
            int xprev=x;
            if(melee){
                //Liikutaanko
                if(distance>55){
                    moved = true;
                    if(logic.hero.x<x){
                        x-=2;
                        dir=0;
                    }
                    else{
                        x+=2;
                        dir=1;
                    }
                }
            }
            else{
                //Liikutaanko
                if(distance>300){
                    moved = true;
                    if(logic.hero.x<x){
                        x-=2;
                        dir=0;
                    }
                    else{
                        x+=2;
                        dir=1;
                    }
                }
                // Fleeing moves away from the hero but sets dir toward the hero's side, so the
                // enemy backs off still facing the hero.
                if(distance<150){//Juostaan pakoon
                    moved = true;
                    if(logic.hero.x<x){
                        x+=2;
                        dir=0;
                    }
                    else{
                        x-=2;
                        dir=1;
                    }
                }
            }
            // A move during a charge is undone together with the direction change, and the charged
            // arrow is fired this frame instead.
            if(moved && attacking){//Toimitaan niin että tämä lause voi pysäyttää liikkumisen
                x=xstart;
                y=ystart;
                dir=startdir;
                strike=true;
            }
            // A standing ranged enemy gains one power per frame and fires at 50, so a full shot
            // takes 50 still frames.
            if(!moved && !melee && !strike){
                attacking = true;
                power++;
                if(power>=50) strike=true;
            }
            if(strike){
                attacking=false;
                strike=false;
                // EnemyArrow reads power before it is reset; at 50 power its speed bonus is
                // (int)2.5 = 2.
                Arrow arrow = new EnemyArrow(this, power);
                logic.AddArrows(arrow);
                power=0;
            }
            // Only after moving: a block whose top is within 5 px of the feet lifts the enemy onto
            // it. A taller block undoes the x step and requests a jump unless the enemy is
            // falling.
            if(moved) for(int i=0;i<logic.map.groundAmount;i++){
                if(y < logic.map.ground[i].y+logic.map.ground[i].h &&//y rajat
                   y+h > logic.map.ground[i].y &&
                   x < logic.map.ground[i].x+logic.map.ground[i].w &&//x rajat
                   x+w > logic.map.ground[i].x){
                    int ero=Math.abs(logic.map.ground[i].y-(y+h));
                    if(ero<=5){// Korkeintaan 5:een vastaan törmäys korjalla
                        y=logic.map.ground[i].y-h;
                    }
                    else{
                        x=xprev;
                        xchange=0;
                        if(!fall) jump=true;
                    }
                }
            }
        }
        //Hyppääminen tai putoaminen
        if(jumping){
                // A jump lasts h/2 frames of 2 px, e.g. 32 frames and 64 px for height 65.
                jumptime--;
                y-=2;
                if(jumptime<=0){
                    jumping=false;
                }
                if(jump) jump=false;
            }
            // A jump requested this frame starts rising only on the next call, because the rising
            // step above already ran.
            if(jump){
                jumping=true;
                jumptime=h/2;
            }
            if(!jumping){
                boolean overground = false;
                boolean fallfalse=false;
                // A block counts as underfoot when the x ranges overlap or touch. Feet within 2 px
                // of its top snap onto it, and fallfalse stops later blocks from setting fall
                // again; otherwise the enemy drops 3 px a frame.
                for(int i=0;i<logic.map.groundAmount;i++){
                    if(x+w>=logic.map.ground[i].x &&
                      x<=logic.map.ground[i].x+logic.map.ground[i].w && 
                      !fallfalse){
                        overground=true;
                        int ero=Math.abs(logic.map.ground[i].y-(y+h));
                        if(ero<=2){// Korkeintaan 2:een vastaan törmäys korjalla
                            fall=false;
                            fallfalse=true;
                            y=logic.map.ground[i].y-h;
                        }
                        else fall=true;
                    }
                }
                if(!overground) fall=true;
                if(fall) y+=3;
            }
        // Measured from positions taken after any death shift, so they cover the walk, jump and
        // fall of this frame only.
        xchange=x-xstart;
        ychange=y-ystart;
    }
    
}
