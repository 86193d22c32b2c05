/**
 * State and per-frame update of the player, driven by the flags move, down, jump, startAttack and
 * Strike, which Act reads. Act applies crouching, walking with step-up and wall checks, jumping
 * and gravity against the ground in logic.map. It then handles attacks: holding startAttack
 * charges HitPower up to 100, and Strike releases it as a MeleeStrike (Weapon 1) or as a HeroArrow
 * followed by a 15-frame cooldown (Weapon 2). Act ends by recording net movement and advancing the
 * walk frame.
 */
public class Hero {
    int x, y, w, h;
    int dir, jumptime, normal_h, down_h;
    int HitPower, Weapon, hp;
    int cooldown, xchange, ychange;
    int step, substep;
    
    boolean move, fall, jump, jumping, down, startAttack, Strike;
    
    Logic logic;
    MeleeStrike melee;
    
    public Hero(int X, int Y, Logic l){
        x=X;
        y=Y;
        logic=l;
        normal_h=80;
        down_h=60;
        // With Weapon 2 a release fires arrows and with 1 it makes melee strikes; any other value
        // releases nothing but still resets HitPower.
        Weapon=2;
        hp=50;
        step=0; substep=0;
        w=17;
        h=normal_h;
    }
    
    public void Act(){
        if(hp<=0) logic.GameOver();
        int xstart = x;
        int ystart = y;
        xchange = 0;
        ychange = 0;
        if(cooldown>0) cooldown--;
        // Crouching lowers the top edge by 20, from height 80 to 60, so the feet stay in place.
        if(down && h != down_h){
            y+=20;
            h=down_h;
        }
        else if(!down && h!=normal_h){
            y-=20;
            h=normal_h;
            // Standing up is reverted if the taller box would overlap ground, keeping the hero
            // crouched under low blocks.
            for(int i=0;i<logic.map.groundAmount;i++){
                if(y < logic.map.ground[i].y+logic.map.ground[i].h &&//y rajat
                   y+h > logic.map.ground[i].y &&
                   x < logic.map.ground[i].x+logic.map.ground[i].w &&//x rajat
                   x+w > logic.map.ground[i].x){
                    y+=20;
                    h=down_h;
                }
            }
        }
        if(move){
            int xprev=x;
            if(dir==0){
                x-=3;
            }
            else{
                x+=3;
            }
            for(int i=0;i<logic.map.groundAmount;i++){
                if(y < logic.map.ground[i].y+logic.map.ground[i].h &&//y rajat
                   y+h > logic.map.ground[i].y &&
                   x < logic.map.ground[i].x+logic.map.ground[i].w &&//x rajat
                   x+w > logic.map.ground[i].x){
                    // A block whose top is within 5 px of the feet is stepped onto; any other
                    // overlap blocks the move by restoring x.
                    int ero=Math.abs(logic.map.ground[i].y-(y+h));
                    if(ero<=5){// Korkeintaan 5:een vastaan törmäys korjalla
                        y=logic.map.ground[i].y-h;
                    }
                    else x=xprev;
                }
            }
        }
        if(jumping){
            jumptime--;
            y-=2;
            for(int i=0;i<logic.map.groundAmount;i++){//Maahan osuminen lopettaa hypyn
                if(y < logic.map.ground[i].y+logic.map.ground[i].h &&//y rajat
                   y+h > logic.map.ground[i].y &&
                   x < logic.map.ground[i].x+logic.map.ground[i].w &&//x rajat
                   x+w > logic.map.ground[i].x){
                    // Undoing the 2 px rise on contact leaves a jump into a ceiling at the last
                    // clear position.
                    y+=2;
                    jumping=false;
                }
            }
            if(jumptime<=0){
                jumping=false;
            }
            if(jump) jump=false;
        }
        if(jump){
            jumping=true;
            // A jump lasts h/2 frames of 2 px each: 40 frames and 80 px standing, 30 frames and 60
            // px crouched.
            jumptime=h/2;
        }
        if(!jumping){
            boolean overground = false;
            boolean fallfalse=false;
            for(int i=0;i<logic.map.groundAmount;i++){
                if(x+w>=logic.map.ground[i].x &&
                  x<=logic.map.ground[i].x+logic.map.ground[i].w && !fallfalse){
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
        // During cooldown any pending release or charge is discarded.
        if(cooldown>0){
            Strike=false;
            startAttack=false;
        }
        // While a strike is active it counts down and Strike is ignored, so only one MeleeStrike
        // exists at a time.
        if(melee!=null){
            Strike=false;
            melee.time--;
            if(melee.time<=0) melee=null;
            else melee.Act();
        }
        if(Strike){
            startAttack=false;
            if(Weapon==1){
                melee = new MeleeStrike(this, HitPower);
            }
            if(Weapon==2){
                Arrow arrow = new HeroArrow(this, HitPower);
                logic.AddArrows(arrow);
                cooldown=15;//Viive ennen seuraavaa nuolta
            }
            // Every release resets HitPower, so the next attack charges from 0.
            HitPower=0;
            Strike=false;
        }
        if(startAttack && melee==null){
            HitPower++;
            if(HitPower>100) HitPower=100;
        }
        xchange=x-xstart;
        ychange=y-ystart;
        // Walking advances the frame every 5 calls and wraps after 3, cycling through 0–3;
        // standing keeps frame 0.
        if(move){
            substep++;
            if(substep>=5){
                step++;
                substep=0;
            }
        }
        else{
            substep++;
            step=0;
        }
        if(step>3) step=0;
    }
}
