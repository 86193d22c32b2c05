/**
 * Holds a single int item, set at construction.
 */
public class Inventory {
    int item;
    
    public Inventory(int Item){
        item = Item;
    }
}
