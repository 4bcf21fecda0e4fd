package club.ralbevel;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.ExampleServer;
import org.junit.Test;

public class FrozenOrbQueueTest {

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
        assertTrue(out.contains("[a] §cQueue not found\n[a] §cUsage: /queue 'name'"));
    }

}
