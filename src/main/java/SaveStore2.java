/*
 * Keeps save data in the RMS record store "GM10Store" as comma-joined records, with a public array
 * mirroring each one. On an empty store, open seeds twelve all-zero records in a fixed order:
 * texts as UTF at id 1, then plain-byte records for flags, progress, dish, five lane rows, times,
 * items and custom dish. It then reads every record back into the arrays, replacing them. open
 * must run first, since store starts null. setText and setFlag change one slot and rewrite that
 * whole record. updateRecord keeps the best score pairs. Errors are printed and swallowed.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class SaveStore2
  implements UiConstants {
    /**
     * Text fields from record id 1. Slots 4/5 and 9/10 hold name and score pairs, filled from slot
     * 0 by updateRecord.
     */
    public String[] texts;
    public int[] progress;
    private int[] dishRecord;
    public int[][] laneRecords;
    private long[] timeRecord;
    private String[] itemRecord;
    /**
     * The text record id is baseIndex + 1; every later record id is baseIndex + stride + n.
     */
    public int baseIndex;
    public int stride;
    private int stringCount;
    public int customDish[];
    public int flags[];
    private int flagCount;
    private RecordStore store;
    private GameCanvas2 gameCanvas;
    /**
     * Set only when open finds the store empty and seeds it.
     */
    public boolean firstRun;

    public SaveStore2(GameCanvas2 gamecanvas2, int i, int j, int k, int l) {
        store = null;
        baseIndex = 0;
        stride = 0;
        stringCount = 0;
        flags = null;
        flagCount = 0;
        firstRun = false;
        gameCanvas = gamecanvas2;
        // With baseIndex 0 and stride 1, texts map to id 1, flags to id 2 and custom dish to id
        // 12, matching the order open adds them.
        baseIndex = 0;
        stride = 1;
        stringCount = 11;
        flagCount = 3;
        flags = new int[flagCount];
        texts = new String[stringCount];
        progress = new int[20];
        dishRecord = new int[20];
        laneRecords = new int[5][7];
        timeRecord = new long[17];
        itemRecord = new String[10];
        customDish = new int[21];
    }

    public final void updateRecord(int i, int j) {
        System.out.println(new StringBuffer().append("addRecord: ").append(j).toString());
        try {
            // Type 7 compares against slot 5, any other type against slot 10. For example, i = 3,
            // texts[10] = "120", j = 150 gives texts[9] = texts[0] and texts[10] = "150". A
            // non-numeric slot throws, and the exception is only logged.
            if (j > 
                    Integer.parseInt(texts[i == 7
                                       ? 5
                                       : 10])) {
                if (i == 7) {
                    texts[4] = texts[0];
                    texts[5] = new StringBuffer().append("").append(j).toString();
                }
                else {
                    texts[9] = texts[0];
                    texts[10] = new StringBuffer().append("").append(j).toString();
                }
                // Re-saves record 1 with every text slot, including the score pair just changed.
                setText(0, texts[0]);
                System.out.println("addRecord data good!");
            }
            return;
        }
        catch (Exception exception) {
            System.out.println(new StringBuffer().append("addRecord() error:").append(exception.toString()).toString());
            return;
        }
    }

    public final void open() {
        try {
            // Passing true creates the store if it does not exist yet.
            store = RecordStore.openRecordStore("GM10Store", true);
            if (store.getNumRecords() == 0) {
                firstRun = true;
                // Builds stringCount zero fields: eleven gives "0,0,…,0" with ten commas.
                String s = "0";
                for (int i = 0; i < stringCount - 1; i++)
                    s = new StringBuffer().append(s).append(",0").toString();

                // Id -1 makes writeRecord append. Adding in this order fixes the ids that the
                // reads below expect, starting at 1.
                writeRecord(-1, s, true);
                s = "0";
                for (int j = 0; j < flagCount - 1; j++)
                    s = new StringBuffer().append(s).append(",0").toString();

                writeRecord(-1, s, false);
                s = "0";
                for (int k = 0; k < progress.length - 1; k++)
                    s = new StringBuffer().append(s).append(",0").toString();

                writeRecord(-1, s, false);
                s = "0";
                for (int l = 0; l < dishRecord.length - 1; l++)
                    s = new StringBuffer().append(s).append(",0").toString();

                writeRecord(-1, s, false);
                s = "0";
                for (int i1 = 0; i1 < laneRecords[0].length - 1; i1++)
                    s = new StringBuffer().append(s).append(",0").toString();

                // All five lane rows get the same seven-zero string, as ids 5 to 9.
                for (int j1 = 0; j1 < laneRecords.length; j1++)
                    writeRecord(-1, s, false);

                s = "0";
                for (int k1 = 0; k1 < timeRecord.length - 1; k1++)
                    s = new StringBuffer().append(s).append(",0").toString();

                writeRecord(-1, s, false);
                s = "0";
                for (int l1 = 0; l1 < itemRecord.length - 1; l1++)
                    s = new StringBuffer().append(s).append(",0").toString();

                writeRecord(-1, s, false);
                s = "0";
                for (int i2 = 0; i2 < customDish.length - 1; i2++)
                    s = new StringBuffer().append(s).append(",0").toString();

                writeRecord(-1, s, false);
            }
            System.out.println(new StringBuffer().append("cnt:").append(store.getNumRecords()).toString());
            // Records are read back even right after seeding, so array lengths follow the stored
            // field counts, not the constructor's sizes.
            texts = GameCanvas2.splitCsv(readRecord(baseIndex + 1, "", true));
            flags = GameCanvas2.parseInts(GameCanvas2.splitCsv(readRecord(baseIndex + stride + 1, "", false)));
            progress = GameCanvas2.parseInts(GameCanvas2.splitCsv(readRecord(baseIndex + stride + 2, "", false)));
            dishRecord = GameCanvas2.parseInts(GameCanvas2.splitCsv(readRecord(baseIndex + stride + 3, "", false)));
            for (int j2 = 0; j2 < laneRecords.length; j2++)
                laneRecords[j2] = GameCanvas2.parseInts(GameCanvas2.splitCsv(readRecord(baseIndex + stride + 4 + j2, "", false)));

            // baseIndex + stride + 9 = 10, the record just after the five lane rows (5 to 9).
            timeRecord = GameCanvas2.parseLongs(GameCanvas2.splitCsv(readRecord(baseIndex + stride + 9, "", false)));
            itemRecord = GameCanvas2.splitCsv(readRecord(baseIndex + stride + 10, "", false));
            customDish = GameCanvas2.parseInts(GameCanvas2.splitCsv(readRecord(baseIndex + stride + 11, "", false)));
            return;
        }
        catch (Exception exception) {
            System.out.println(new StringBuffer().append("setRecord Fail:").append(exception.getMessage()).toString());
            return;
        }
    }

    public final void close() {
        try {
            store.closeRecordStore();
            store = null;
            return;
        }
        catch (Exception exception) {
            System.out.println(new StringBuffer().append("colseStore Fail:").append(exception.getMessage()).toString());
            return;
        }
    }

    /**
     * Returns fallback when the id is missing or decoding fails. utf must match the mode the
     * record was written with.
     */
    public final String readRecord(int id, String fallback, boolean utf) {
        String text = fallback;
        try {
            byte bytes[] = store.getRecord(id);
            // Plain records use the platform default charset; UTF records carry the
            // DataOutputStream length prefix.
            if (!utf)
                text = new String(bytes);
            else
                text = (new DataInputStream(new ByteArrayInputStream(bytes))).readUTF();
        }
        catch (Exception exception) {
            System.out.println(new StringBuffer().append("readStore id = ").append(id).append(":").append(exception).toString());
        }
        return text;
    }

    public final void writeRecord(int id, String s, boolean utf) {
        try {
            byte bytes[] = encode(s, utf);
            // Appends when id is -1 or lies past the record count; otherwise overwrites in place.
            // With 3 records, id 5 appends, and that new record gets the next free id rather than
            // 5.
            if (id == -1 || store.getNumRecords() < id)
                store.addRecord(bytes, 0, bytes.length);
            else
                store.setRecord(id, bytes, 0, bytes.length);
            return;
        }
        catch (Exception exception) {
            System.out.println(new StringBuffer().append("Store writeObject(): ").append(exception.getMessage()).toString());
            return;
        }
    }

    /**
     * Returns null if encoding fails; writeRecord then throws on bytes.length and only logs it.
     */
    private static byte[] encode(String s, boolean utf) {
        byte bytes[] = null;
        try {
            if (!utf) {
                bytes = s.getBytes();
            }
            else {
                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                (new DataOutputStream(bytearrayoutputstream)).writeUTF(s);
                bytes = bytearrayoutputstream.toByteArray();
            }
        }
        catch (Exception exception) {
            System.out.println(new StringBuffer().append("Store getBytes(): ").append(exception).toString());
        }
        return bytes;
    }

    public final void setText(int i, String s) {
        try {
            texts[i] = s;
            // Joins every slot with commas, whatever i was, so the whole record 1 is rewritten.
            s = new StringBuffer().append("").append(texts[0]).toString();
            for (int j = 1; j < texts.length; j++)
                s = new StringBuffer().append(s).append(",").append(texts[j]).toString();

            // The text record is always written in UTF mode, matching readRecord(…, true) in open.
            writeRecord(baseIndex + 1, s, true);
            return;
        }
        catch (Exception exception) {
            System.out.println(new StringBuffer().append("setData Fail:").append(exception.toString()).toString());
            return;
        }
    }

    /**
     * Updates one flag and saves all flags as plain bytes to id baseIndex + stride + 1 (2). A bad
     * index is swallowed without a log line.
     */
    public final void setFlag(int i, int j) {
        try {
            flags[i] = j;
            String s = new StringBuffer().append("").append(flags[0]).toString();
            for (int k = 1; k < flags.length; k++)
                s = new StringBuffer().append(s).append(",").append(flags[k]).toString();

            writeRecord(baseIndex + stride + 1, s, false);
            return;
        }
        catch (Exception exception) {
            return;
        }
    }
}
