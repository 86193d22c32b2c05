/**
 * An enemy's arrow, spawned just outside the shooter's facing side, about halfway up its body. It
 * has a 5x6 hit box, a 25-px image, image type 2 and a speed bonus of 5% of pow.
 */
public class EnemyArrow extends Arrow {
    
    public EnemyArrow(Enemy source, int pow){
        enemy = source;
        logic = enemy.logic;
        time = 50;
        Power = pow;
        w=5;
        h=6;
        wdraw=25;
        if(enemy.dir==0) x=enemy.x-w;
        else x=enemy.x+enemy.w;
        y=enemy.y+enemy.h;
        y-=h;
        y-=Math.abs(y-enemy.y)/2;
        dir = enemy.dir;
        powaddspeed = (int)(Power*0.05);
        type=2;
        wdiff = wdraw-w;
    }
}
