/**
 * Bundles an int index, a String label and an int offset, all set through the constructor.
 */
final class Entry {
    public int index = 0;
    public String label = "";
    public int offset = 0;

    public Entry(int i, String s, int j) {
        super();
        index = i;
        label = s;
        offset = j;
    }
}
