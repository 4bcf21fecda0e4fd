/*
 * Each test feeds typed lines to the stubbed server through serve and checks the text it prints.
 * Lines are "grant <player> <permission>", "wait <seconds>" or "<sender> <command> <args>", with
 * "console" the only sender that is not a player. Replies appear as "[sender] text", and commands
 * a player is made to run appear as "<player> issued server command: /<cmd>".
 */
package club.ralbevel;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.ExampleServer;
import org.junit.Test;

public class FrozenOrbQueueTest {

    /**
     * Swaps stdin and stdout and runs the server until the input lines run out, then restores
     * stdout only, so stdin stays on the spent input.
     */
    private static String serve(String lines) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        ExampleServer.main(null);
        System.setOut(stdout);
        return out.toString("UTF-8");
    }

    @Test
    public void guards() throws Exception {
        String out = serve("grant a frozenorb.queue\nb queue hub\nconsole queue hub\na queue nowhere\na queue hub now");
        assertTrue(out.contains("[b] §cYou don't have"));
        assertTrue(out.contains("[console] §cOnly players"));
        // The unknown-queue reply and the usage reply must sit on consecutive lines, so no other
        // output may come between these two commands.
        assertTrue(out.contains("[a] §cQueue not found\n[a] §cUsage: /queue 'name'"));
    }

    @Test
    public void config() throws Exception {
        Path config = Paths.get("plugins/FrozenOrbQueue/config.yml");
        // Deleting the file first makes the plug-in write the bundled defaults, which must match
        // the built resource line for line.
        Files.deleteIfExists(config);
        serve("");
        assertEquals(Files.readAllLines(Paths.get("classes/config.yml")), Files.readAllLines(config));
        Files.write(config, "left-queue: Bye\nqueues:\n  lobby: Lobby\n".getBytes());
        assertTrue(serve("grant a frozenorb.queue\na queue lobby\na queue leave\nwait 1").contains("position 1 of 1.\n[a] Bye"));
        Files.delete(config);
    }

    @Test
    public void queueTurns() throws Exception {
        String out = serve("grant a frozenorb.queue\ngrant b frozenorb.queue\ngrant c frozenorb.queue\ngrant d frozenorb.queue\n"
                + "grant d frozenorb.skipqueue\na queue hub\na queue hub\nb queue hub\nc queue hub\nc queue position\nb queue leave\nb queue leave\nb queue position\n"
                + "d queue hub\nwait 1");
        String sent = " issued server command: /hub\n";
        assertTrue(out.contains("of 1.\n[a] §cYou are already in a queue."));
        assertTrue(out.contains("position 3 of 3.\n[c] §aYour position in the queue is 3."));
        // d holds skipqueue, so within one second d is sent ahead of a even though d joined last;
        // c then hears it is first, and b, who left, is never sent.
        assertTrue(out.contains("[b] §cYou left the queue.\n[b] §cYou are not in a queue.\n[b] §cYou are not in a queue.\nd" + sent + "a" + sent + "[c] §aYour current position is 1\n"));
        assertTrue(out.endsWith("c" + sent));
        assertFalse(out.contains("b" + sent));
    }
}
