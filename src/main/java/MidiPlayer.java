/*
 * Plays one MIDI resource at a time. play picks a name from eventNames by index, loads it from
 * /audio as a .mid file and starts it. The single Player is a static field, so all instances share
 * it. Any failure is silently ignored.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class MidiPlayer
  implements UiConstants {
    private static Player player;

    public final void play(int i) {
        try {
            // Releases the previous clip first; when no player exists yet, stop's catch absorbs
            // the null dereference.
            stop();
            player = Manager.createPlayer(getClass().getResourceAsStream(new StringBuffer().append("/audio/").append(eventNames[i]).append(".mid").toString())
                , "audio/midi");
            player.start();
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    public static void stop() {
        try {
            player.stop();
            player.deallocate();
            player.close();
            player = null;
            System.gc();
            return;
        }
        catch (Exception exception) {
            return;
        }
    }
}
