package cells;

/**
 * A pair. Chained through second, a cell is one link of a list whose values are in first.
 */
public final class Cell {
    public final int kind;
    public final boolean flag;
    public Object first;
    public Object second;

    public Cell(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    // Adds value at the end of the chain; a null chain starts a new one, which is returned.
    public static Cell append(Cell chain, Object value) {
        Cell cell = new Cell(0, false);
        cell.first = value;
        if (chain == null) {
            return cell;
        }
        Cell last = chain;
        while (last.second instanceof Cell) {
            last = (Cell) last.second;
        }
        last.second = cell;
        return chain;
    }
}
