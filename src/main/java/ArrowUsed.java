/**
 * Snapshot of an arrow that has stopped: its box, facing, image type and wdiff, plus what it hit.
 * AtWall and AtHero are copied from the arguments; AtEnemy is set only when enemyHit is not -1,
 * and enemy then holds that index into logic.enemy.
 */
public class ArrowUsed {
    int x, y, w, h;
    int enemy;
    int dir;
    int dirOfTarget;
    int depth;
    int type;
    int wdiff;
    boolean AtWall,AtEnemy,AtHero;
    
    public ArrowUsed(boolean atWall,int X,int Y,int W,int H,int enemyHit,
      boolean atHero,int dir,int dirOfTarget,int depth,int type,int wdiff){
        this.x=X;
        this.y=Y;
        this.w=W;
        this.h=H;
        this.dir=dir;
        this.dirOfTarget=dirOfTarget;
        this.depth = depth;
        this.wdiff = wdiff;
        enemy=enemyHit;
        AtWall=atWall;
        AtHero=atHero;
        this.type=type;
        if(enemy!=-1) AtEnemy=true;
    }
}
