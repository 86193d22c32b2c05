/**
 * An axis-aligned map block; collision code treats x, y as its top-left corner.
 */
public class Ground {
    int x;
    int y;
    int w;
    int h;
}
