final class Entry {
    public int index = 0;
    public String label = "";

    public Entry(int i, String s, int j) {
        super();
        index = i;
        label = s;
    }
}
