/**
 * A projectile that advances once per call to Act. The first call only clears wait; each later
 * call moves it 5 plus powaddspeed pixels toward dir and counts time down. It then tests its box
 * against targets and against every ground block, and from the 21st moving step it also sinks one
 * pixel per step. On an overlap it passes its box, facing and image data to logic.UsedArrowsAdd
 * and passes itself to logic.ArrowDestroy. Which targets it tests depends on whether the subclass
 * constructor set hero or enemy.
 */
public class Arrow {
    Logic logic;
    Hero hero;
    Enemy enemy;
    /**
     * Counts down by one per moving step; here it is read only by the sinking check below.
     */
    int time;
    int x, y, w, h;
    /**
     * dir 0 moves the arrow left (x decreases); any other value moves it right.
     */
    int Power, dir;
    /**
     * Subclasses set this to 5% of Power, truncated, and it raises both the speed per step and the
     * hp removed on a hit.
     */
    int powaddspeed;
    int type;
    /**
     * wdraw is the drawn length, longer than the hit box w; wdiff = wdraw - w lets Drawing shift
     * right-facing images left so the image ends at x+w.
     */
    int wdraw, wdiff;
    boolean wait = true; //Ensimmäisellä kierroksella nuoli ei vielä liiku
    
    public void Act(){
        if(!wait){
            time--;
            if(dir==0){
                x-=5+powaddspeed;
            }
            else{
                x+=5+powaddspeed;
            }
            // Hero arrows only hit enemies. Enemy arrows hit other enemies and the hero. An arrow
            // that has hit is gone after ArrowDestroy, so it checks nothing more.
            if(hero != null){
                if(DetectEnemyCollision()) return;
            }
            else if(enemy != null){
                if(DetectEnemyCollision() || DetectGoodCollision()) return;
            }
            // Standard rectangle overlap with strict comparisons, so blocks that only touch the
            // arrow's edges do not stop it.
            for(int i=0;i<logic.map.groundAmount;i++){
                if(y < logic.map.ground[i].y+logic.map.ground[i].h &&//y rajat
                   y+h > logic.map.ground[i].y &&
                   x < logic.map.ground[i].x+logic.map.ground[i].w &&//x rajat
                   x+w > logic.map.ground[i].x){
                    // A ground hit reports target index -1, the arrow's own dir for both facings,
                    // and depth 0.
                    logic.UsedArrowsAdd(true,x,y,wdraw,h,-1,false,dir,
                      dir,0,type,wdiff);
                    logic.ArrowDestroy(this);
                    break;
                }
            }
            // Both subclasses start time at 50, so sinking begins on the 21st moving step, when
            // time reaches 29.
            if(time<30) y++;
        }
        else{
            // A new arrow therefore stays at its spawn point for one call before it starts to
            // move.
            wait=false;
        }
    }
    
    /**
     * Checks each enemy in logic.enemy except the shooter, in index order. The first one that
     * overlaps takes the damage, and the arrow stops.
     */
    boolean DetectEnemyCollision(){
        for(int i=0;i<logic.enemyAmount;i++){
            if(enemy!=logic.enemy[i] && //Ei vahingoita kohtaavaa tahoa
               y < logic.enemy[i].y+logic.enemy[i].h &&//y rajat
               y+h > logic.enemy[i].y &&
               x < logic.enemy[i].x+logic.enemy[i].w &&//x rajat
               x+w > logic.enemy[i].x){
                logic.enemy[i].hp-=6+powaddspeed;
                // depth is how far the arrow reaches into the target: e.g. arrow x=90, wdraw=30
                // and enemy x=100 give 90+30-100 = 20; from the right side it is the enemy's right
                // edge minus x. Equal x values leave 0.
                int depth=0;
                if(x>logic.enemy[i].x){
                    depth = logic.enemy[i].x+logic.enemy[i].w;
                    depth -= x;
                }
                else if(x<logic.enemy[i].x){
                    depth = x+wdraw;
                    depth-=logic.enemy[i].x;
                }
                logic.UsedArrowsAdd(false, x,y,wdraw,h,i,false,dir,
                  logic.enemy[i].dir,depth,type,wdiff);
                logic.ArrowDestroy(this);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same test for the hero, with the same damage and depth rule. It reports index -1 with the
     * hero flag set and passes w rather than wdraw as the width.
     */
    boolean DetectGoodCollision(){
        if(y < logic.hero.y+logic.hero.h &&//y rajat
           y+h > logic.hero.y &&
           x < logic.hero.x+logic.hero.w &&//x rajat
           x+w > logic.hero.x){
            logic.hero.hp-=6+powaddspeed;
            int depth=0;
            if(x>logic.hero.x){
                depth = logic.hero.x+logic.hero.w;
                depth -= x;
            }
            else if(x<logic.hero.x){
                depth = x+wdraw;
                depth-=logic.hero.x;
            }
            logic.UsedArrowsAdd(false, x,y,w,h,-1,true,dir,
              logic.hero.dir,depth,type,wdiff);
            logic.ArrowDestroy(this);
            return true;
        }
        return false;
    }
}
